/*
 * Converts a PlexOAuthAttemptState to and from the flat byte layout of a RustBuffer by handing
 * each of its eight fields to that field type's converter. read and write must visit the fields in
 * the same order, and allocationSize_I7RO_PI must add up the same fields so a buffer can be sized
 * before write fills it. The class keeps no state, so the one shared INSTANCE serves every caller.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlexOAuthAttemptState implements FfiConverterRustBuffer<PlexOAuthAttemptState> {
   public static final FfiConverterTypePlexOAuthAttemptState INSTANCE = new FfiConverterTypePlexOAuthAttemptState();
   public static final int $stable = 0;

   @Override
   public PlexOAuthAttemptState read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so this argument list is the wire
      // order: attempt id, status, elapsed seconds, timeout seconds, optional error message,
      // resources, optional server, libraries. Swapping two reads would shift every later field.
      return new PlexOAuthAttemptState(FfiConverterString.INSTANCE.read(buf), FfiConverterTypePlexOAuthAttemptStatus.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceTypePlexResource.INSTANCE.read(buf), FfiConverterOptionalTypeServerInfo.INSTANCE.read(buf), FfiConverterSequenceTypeLibraryInfo.INSTANCE.read(buf));
   }

   @Override
   public void write(PlexOAuthAttemptState value, ByteBuffer buf) {
      // Writes in exactly the order read consumes, so a field added here must go in at the same
      // position in read and in allocationSize_I7RO_PI.
      FfiConverterString.INSTANCE.write(value.getAttemptId(), buf);
      FfiConverterTypePlexOAuthAttemptStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterLong.INSTANCE.write(value.getElapsedSecs(), buf);
      FfiConverterLong.INSTANCE.write(value.getTimeoutSecs(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
      FfiConverterSequenceTypePlexResource.INSTANCE.write(value.getResources(), buf);
      FfiConverterOptionalTypeServerInfo.INSTANCE.write(value.getServer(), buf);
      FfiConverterSequenceTypeLibraryInfo.INSTANCE.write(value.getLibraries(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexOAuthAttemptState value) {
      // Each field's encoded size is added up. The status term is always 4, from its converter,
      // while the string, optional and sequence terms vary with their content.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttemptId()) + FfiConverterTypePlexOAuthAttemptStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getElapsedSecs()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTimeoutSecs()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage()) + FfiConverterSequenceTypePlexResource.INSTANCE.allocationSize_I7RO_PI(value.getResources()) + FfiConverterOptionalTypeServerInfo.INSTANCE.allocationSize_I7RO_PI(value.getServer()) + FfiConverterSequenceTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value.getLibraries());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexOAuthAttemptState value) {
      // Passes straight through to the FfiConverterRustBuffer default, as do the other three lift
      // and lower methods below, so all buffer handling lives in the interface.
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public PlexOAuthAttemptState liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexOAuthAttemptState value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexOAuthAttemptState lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   private FfiConverterTypePlexOAuthAttemptState() {
   }
}
