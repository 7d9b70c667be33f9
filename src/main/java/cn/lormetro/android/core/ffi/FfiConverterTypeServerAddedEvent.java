/*
 * Converts a ServerAddedEvent to and from a ByteBuffer as four fields in a row: server id string,
 * server type enum, optional nickname and timestamp string. allocationSize_I7RO_PI sums their
 * sizes, write puts them out in that order, and read takes them back in the same order to rebuild
 * the event.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerAddedEvent implements FfiConverterRustBuffer<ServerAddedEvent> {
   public static final int $stable = 0;
   public static final FfiConverterTypeServerAddedEvent INSTANCE = new FfiConverterTypeServerAddedEvent();

   private FfiConverterTypeServerAddedEvent() {
   }

   @Override
   public long allocationSize_I7RO_PI(ServerAddedEvent value) {
      long sizeForServerId = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
      long sizeForServerType = FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType());
      long sizeForNickname = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname());
      // The timestamp is carried as a plain string, so here it is sized and copied like the id and
      // never parsed.
      long sizeForTimestamp = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
      return sizeForServerId + sizeForServerType + sizeForNickname + sizeForTimestamp;
   }

   @Override
   public ServerAddedEvent read(ByteBuffer buf) {
      // The constructor takes exactly the four decoded fields, read in the same order write uses,
      // with no extra trailing argument.
      return new ServerAddedEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public void write(ServerAddedEvent value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
      FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
   }
}
