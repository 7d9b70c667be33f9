/*
 * Converts MembershipLifetimeProductSnapshot to and from the FFI byte form as seven fields: id,
 * title, description, price string, raw price as a double, currency code and currency symbol.
 * allocationSize adds up each field's size and write emits the fields in that order. read consumes
 * them in the same order to build the snapshot by position. Lift and lower delegate to
 * FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipLifetimeProductSnapshot implements FfiConverterRustBuffer<MembershipLifetimeProductSnapshot> {
   public static final int $stable = 0;

   public static final FfiConverterTypeMembershipLifetimeProductSnapshot INSTANCE = new FfiConverterTypeMembershipLifetimeProductSnapshot();

   private FfiConverterTypeMembershipLifetimeProductSnapshot() {
   }

   public long allocationSize_I7RO_PI(MembershipLifetimeProductSnapshot snapshot) {
      // The total is six string sizes plus one double size; it must list the same fields as write
      // so the buffer fits exactly.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getTitle())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getDescription())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getPrice())
              + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(snapshot.getRawPrice())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getCurrencyCode())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(snapshot.getCurrencySymbol());
   }

   public MembershipLifetimeProductSnapshot lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public MembershipLifetimeProductSnapshot liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public MembershipLifetimeProductSnapshot read(ByteBuffer buffer) {
      // Arguments are evaluated left to right: four strings, then the double, then two more
      // strings. Since six of the seven fields are strings, a misordered read would still succeed
      // but would mix up text such as the title and description.
      return new MembershipLifetimeProductSnapshot(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterDouble.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer));
   }

   public void write(MembershipLifetimeProductSnapshot snapshot, ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(snapshot.getId(), buffer);
      FfiConverterString.INSTANCE.write(snapshot.getTitle(), buffer);
      FfiConverterString.INSTANCE.write(snapshot.getDescription(), buffer);
      FfiConverterString.INSTANCE.write(snapshot.getPrice(), buffer);
      // The raw price sits between the price string and the currency code, so moving it changes
      // the position of every later field.
      FfiConverterDouble.INSTANCE.write(snapshot.getRawPrice(), buffer);
      FfiConverterString.INSTANCE.write(snapshot.getCurrencyCode(), buffer);
      FfiConverterString.INSTANCE.write(snapshot.getCurrencySymbol(), buffer);
   }

   public RustBuffer.ByValue lower(MembershipLifetimeProductSnapshot snapshot) {
      return FfiConverterRustBuffer.super.lower(snapshot);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(MembershipLifetimeProductSnapshot snapshot) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(snapshot);
   }
}
