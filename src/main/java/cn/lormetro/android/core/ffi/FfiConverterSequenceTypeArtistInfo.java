/*
 * Converts a list of ArtistInfo records to and from a byte buffer. The layout is a 4-byte int
 * count followed by each record encoded by FfiConverterTypeArtistInfo, in list order.
 * allocationSize_I7RO_PI counts exactly the bytes write produces and read consumes. Because the
 * interface is implemented without a type argument, Object-typed overloads cast their input and
 * forward to the List-typed methods, which use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeArtistInfo implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceTypeArtistInfo INSTANCE = new FfiConverterSequenceTypeArtistInfo();
   public static final int $stable = 0;

   private FfiConverterSequenceTypeArtistInfo() {}

   @Override
   public List<ArtistInfo> read(ByteBuffer buf) {
      // An empty buffer throws BufferUnderflowException here, and a negative count makes the
      // ArrayList constructor throw.
      int len = buf.getInt();
      ArrayList<ArtistInfo> list = new ArrayList<>(len);
      for (int index = 0; index < len; index++) {
         // The records are decoded in sequence from the same buffer, giving back the order in
         // which write emitted them.
         list.add(FfiConverterTypeArtistInfo.INSTANCE.read(buf));
      }
      return list;
   }

   public void write(List<ArtistInfo> value, ByteBuffer buf) {
      Iterator iterator = StringFormatter.putSizeAndIterate(value, buf);
      while (iterator.hasNext()) {
         // Each element is cast to ArtistInfo, so a foreign element throws ClassCastException
         // after earlier bytes are already in buf.
         ArtistInfo item = (ArtistInfo) iterator.next();
         FfiConverterTypeArtistInfo.INSTANCE.write(item, buf);
      }
   }

   public long allocationSize_I7RO_PI(List<ArtistInfo> value) {
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (ArtistInfo item : value) {
         // The per-record sizes are summed and the count bytes added; for example, an empty list
         // needs 0 + 4 = 4 bytes, and two 25-byte records need 54.
         StringFormatter.addLong(FfiConverterTypeArtistInfo.INSTANCE.allocationSize_I7RO_PI(item), sizes);
      }
      // 4 bytes for the element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public Object lift(Object o) {
      // The cast selects the typed lift, and a non-ByValue argument throws ClassCastException.
      return lift((RustBuffer.ByValue) o);
   }

   @Override
   public List<ArtistInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object o) {
      return lower((List) o);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer((List) o);
   }

   public RustBuffer.ByValue lower(List<ArtistInfo> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<ArtistInfo> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<ArtistInfo> lift(RustBuffer.ByValue value) {
      // The default's result is returned as a List with an unchecked cast.
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write((List) o, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      // Forwards to the List version; a non-List argument throws ClassCastException.
      return allocationSize_I7RO_PI((List) o);
   }
}
