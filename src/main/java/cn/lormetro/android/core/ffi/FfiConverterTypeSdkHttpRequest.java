/*
 * Serializes an SdkHttpRequest to and from a ByteBuffer by passing each field to its own converter
 * in a fixed order: method, URL, headers, body, optional timeout, then the follow-redirects flag.
 * allocationSize_I7RO_PI adds up the field sizes so a caller can size the buffer before write
 * fills it. read takes the fields back in that same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSdkHttpRequest implements FfiConverterRustBuffer<SdkHttpRequest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSdkHttpRequest INSTANCE = new FfiConverterTypeSdkHttpRequest();

   private FfiConverterTypeSdkHttpRequest() {
   }

   @Override
   public long allocationSize_I7RO_PI(SdkHttpRequest value) {
      long sizeForMethod = FfiConverterTypeSdkHttpMethod.INSTANCE.allocationSize_I7RO_PI(value.getMethod());
      long sizeForUrl = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl());
      long sizeForHeaders = FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders());
      long sizeForBody = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getBody());
      long sizeForTimeoutMs = FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getTimeoutMs_6VbMDqA());
      long sizeForFollowRedirects = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFollowRedirects());
      // The total is the sum of the six field sizes. A field added here but not to write and read
      // would make the reserved size differ from the bytes actually written.
      return sizeForMethod + sizeForUrl + sizeForHeaders + sizeForBody + sizeForTimeoutMs + sizeForFollowRedirects;
   }

   @Override
   public SdkHttpRequest read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so each read moves the buffer past one
      // field before the next read starts. This order must stay the same as in write.
      return new SdkHttpRequest(FfiConverterTypeSdkHttpMethod.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
   }

   @Override
   public void write(SdkHttpRequest value, ByteBuffer buf) {
      FfiConverterTypeSdkHttpMethod.INSTANCE.write(value.getMethod(), buf);
      FfiConverterString.INSTANCE.write(value.getUrl(), buf);
      FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getBody(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getTimeoutMs_6VbMDqA(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getFollowRedirects(), buf);
   }
}
