/*
 * Converts a list of AuthMethod values to and from a byte buffer. The layout is a 4-byte int count
 * followed by each value as encoded by FfiConverterTypeAuthMethod, in list order. The interface is
 * parameterized with List<? extends AuthMethod>, so write, allocationSize_I7RO_PI, lift and lower
 * override it directly without Object-typed overloads. The lift and lower methods defer to the
 * interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeAuthMethod implements FfiConverterRustBuffer<List<? extends AuthMethod>> {
   public static final FfiConverterSequenceTypeAuthMethod INSTANCE = new FfiConverterSequenceTypeAuthMethod();
   public static final int $stable = 0;

   private FfiConverterSequenceTypeAuthMethod() {}

   @Override
   public List<AuthMethod> read(ByteBuffer buf) {
      // A count of 0 gives an empty list, and a negative count makes new ArrayList throw
      // IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<AuthMethod> list = new ArrayList<>(len);
      for (int index = 0; index < len; index++) {
         // Each value is decoded where the previous one ended in buf, so the result keeps the
         // write order.
         list.add(FfiConverterTypeAuthMethod.INSTANCE.read(buf));
      }
      return list;
   }

   @Override
   public void write(List<? extends AuthMethod> value, ByteBuffer buf) {
      Iterator iterator = StringFormatter.putSizeAndIterate(value, buf);
      while (iterator.hasNext()) {
         AuthMethod item = (AuthMethod) iterator.next();
         // Elements go out in the iterator's order, which is the order read rebuilds.
         FfiConverterTypeAuthMethod.INSTANCE.write(item, buf);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(List<? extends AuthMethod> value) {
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (AuthMethod item : value) {
         // Example: values sized 1, 1 and 5 sum to 7, plus 4 count bytes, for 11.
         StringFormatter.addLong(FfiConverterTypeAuthMethod.INSTANCE.allocationSize_I7RO_PI(item), sizes);
      }
      // 4 bytes for the element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public List<AuthMethod> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(List<? extends AuthMethod> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends AuthMethod> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<AuthMethod> lift(RustBuffer.ByValue value) {
      // The default's result is cast to List without an element check.
      return (List) FfiConverterRustBuffer.super.lift(value);
   }
}
