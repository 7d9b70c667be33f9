/*
 * Serializes a Submit2FaRequest as a server type followed by four strings: url, username, password
 * and OTP code. read, write and allocationSize_I7RO_PI all follow that fixed order. Because all
 * four strings share one converter, swapping any two would silently mix up the fields rather than
 * fail.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSubmit2FARequest implements FfiConverterRustBuffer<Submit2FaRequest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSubmit2FARequest INSTANCE = new FfiConverterTypeSubmit2FARequest();

   private FfiConverterTypeSubmit2FARequest() {
   }

   @Override
   public Submit2FaRequest read(ByteBuffer buf) {
      // The four string reads are told apart only by position: evaluated left to right, they
      // become url, username, password and OTP code.
      return new Submit2FaRequest(FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(Submit2FaRequest value) {
      long size = FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword());
      return size + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOtpCode());
   }

   @Override
   public void write(Submit2FaRequest value, ByteBuffer buf) {
      // The server type goes first, because read expects it before any string.
      FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
      FfiConverterString.INSTANCE.write(value.getUrl(), buf);
      FfiConverterString.INSTANCE.write(value.getUsername(), buf);
      FfiConverterString.INSTANCE.write(value.getPassword(), buf);
      FfiConverterString.INSTANCE.write(value.getOtpCode(), buf);
   }
}
