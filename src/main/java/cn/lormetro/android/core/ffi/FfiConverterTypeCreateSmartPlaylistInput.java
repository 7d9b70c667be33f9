/*
 * Serializes a CreateSmartPlaylistInput as its name, an optional description and a nested
 * SmartPlaylistDefinition, written back to back into one byte buffer. The definition is encoded by
 * its own converter, so this class only fixes the order of the three fields.
 * allocationSize_I7RO_PI, read and write must keep that order in step for the sizes and the bytes
 * to line up.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCreateSmartPlaylistInput implements FfiConverterRustBuffer<CreateSmartPlaylistInput> {
   public static final FfiConverterTypeCreateSmartPlaylistInput INSTANCE = new FfiConverterTypeCreateSmartPlaylistInput();

   private FfiConverterTypeCreateSmartPlaylistInput() {}

   @Override
   public long allocationSize_I7RO_PI(CreateSmartPlaylistInput value) {
      if (value == null) throw new NullPointerException();
      // The nested definition's size comes from its own converter, so this total grows with
      // whatever that definition contains.
      return (
         FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                       value.getName()
         ) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getDescription()
         ) + FfiConverterTypeSmartPlaylistDefinition.INSTANCE.allocationSize_I7RO_PI(
                                                               value.getDefinition()
         )
      );
   }

   @Override
   public RustBuffer.ByValue lower(CreateSmartPlaylistInput value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public CreateSmartPlaylistInput lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public CreateSmartPlaylistInput read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // Read order matches write: name, then description, then the definition, which is read back
      // by the same converter that wrote it.
      return new CreateSmartPlaylistInput(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterTypeSmartPlaylistDefinition.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(CreateSmartPlaylistInput value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getDescription(), buf);
      FfiConverterTypeSmartPlaylistDefinition.INSTANCE.write(value.getDefinition(), buf);
   }
}
