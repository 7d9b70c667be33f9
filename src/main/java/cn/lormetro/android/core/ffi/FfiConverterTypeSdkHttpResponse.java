/*
 * Converts an SdkHttpResponse to and from a ByteBuffer as three fields in a row: status code,
 * header sequence and body bytes. allocationSize_I7RO_PI adds their sizes, write puts them in that
 * order, and read takes them back in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSdkHttpResponse implements FfiConverterRustBuffer<SdkHttpResponse> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSdkHttpResponse INSTANCE = new FfiConverterTypeSdkHttpResponse();

   private FfiConverterTypeSdkHttpResponse() {
   }

   @Override
   public long allocationSize_I7RO_PI(SdkHttpResponse value) {
      // The status code uses the unsigned-short converter's allocationSizeOf, readValue and
      // writeValue, not the generic methods the other two fields use.
      long sizeForStatusCode = FfiConverterUShort.INSTANCE.allocationSizeOf(value.getStatusCode_Mh2AYeg());
      long sizeForHeaders = FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders());
      long sizeForBody = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getBody());
      return sizeForStatusCode + sizeForHeaders + sizeForBody;
   }

   @Override
   public SdkHttpResponse read(ByteBuffer buf) {
      return new SdkHttpResponse(FfiConverterUShort.INSTANCE.readValue(buf), FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
   }

   @Override
   public void write(SdkHttpResponse value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.writeValue(value.getStatusCode_Mh2AYeg(), buf);
      FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getBody(), buf);
   }
}
