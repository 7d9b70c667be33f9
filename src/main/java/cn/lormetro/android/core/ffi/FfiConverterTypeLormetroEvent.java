/*
 * Encodes and decodes the top-level event union, in which each LormetroEvent variant wraps one
 * payload encoded by that payload type's converter. read dispatches on the leading int tag with a
 * switch. write and allocationSize_I7RO_PI dispatch on the runtime class with instanceof. A new
 * variant therefore needs a case in read and a branch with the same number in both other methods.
 * The remaining methods forward to the FfiConverterRustBuffer defaults, and the class keeps no
 * state but its static INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Converts LormetroEvent to and from bytes. A 4-byte tag from 1 to 10 picks the variant, followed
 * by the single wrapped event encoded by that event type's converter. These tags are separate from
 * those in FfiConverterTypeLormetroError, so the same number means a different thing there.
 */
public final class FfiConverterTypeLormetroEvent implements FfiConverterRustBuffer<LormetroEvent> {
    /**
     * The single shared converter, assigned in the static initializer below.
     */
    public static final FfiConverterTypeLormetroEvent INSTANCE;
    public static final int $stable=0;

    /**
     * Private, so INSTANCE remains the only object.
     */
    private FfiConverterTypeLormetroEvent() {}

    @Override
    public LormetroEvent lift(RustBuffer.ByValue rustBuffer) {
        // Forwards to the interface's default lift.
        return FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    @Override
    public LormetroEvent liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LormetroEvent read(ByteBuffer byteBuffer) {
        // Reads the 4-byte tag. The chosen payload converter then reads from the position right
        // after it.
        int enum_value=byteBuffer.getInt();
        switch(enum_value)
        {
            // Example: a buffer whose first int is 1 yields a Playback wrapping whatever
            // FfiConverterTypePlaybackEvent reads from the bytes that follow.
            case (1)-> {
                return new LormetroEvent.Playback((FfiConverterTypePlaybackEvent.INSTANCE)
                        .read(byteBuffer));
            }
            case (2)-> {
                return new LormetroEvent.Queue((FfiConverterTypeQueueChangeEvent.INSTANCE).read(byteBuffer));
            }
            case (3)-> {
                return new LormetroEvent.Download((FfiConverterTypeDownloadEvent.INSTANCE).read(byteBuffer));
            }
            case (4)-> {
                return new LormetroEvent.ServerConfig((FfiConverterTypeServerConfigChangeEvent.INSTANCE).read(byteBuffer));
            }
            case (5)-> {
                return new LormetroEvent.Authentication((FfiConverterTypeAuthenticationEvent.INSTANCE).read(byteBuffer));
            }
            case (6)-> {
                return new LormetroEvent.Sync((FfiConverterTypeSyncTaskEvent.INSTANCE).read(byteBuffer));
            }
            case (7)-> {
                // Tags 7 and 8 are both playback-related but separate from tag 1, and each has its
                // own payload converter.
                return new LormetroEvent.PlaybackPreparation((FfiConverterTypePlaybackPreparationEvent.INSTANCE).read(byteBuffer));
            }
            case (8)-> {
                return new LormetroEvent.PlaybackControlCenter((FfiConverterTypePlaybackControlCenterEvent.INSTANCE).read(byteBuffer));
            }
            case (9)-> {
                // Tag 9 delivers an error as an ordinary event value here, not as a
                // LormetroException.
                return new LormetroEvent.Error((FfiConverterTypeErrorEvent.INSTANCE).read(byteBuffer));
            }
            // AppConfig is tag 10, not next to ServerConfig (tag 4). The numbers follow the case
            // order shared with write, not the topic.
            case (10)-> {
                return new LormetroEvent.AppConfig((FfiConverterTypeAppConfigChangeEvent.INSTANCE).read(byteBuffer));
            }
        }
        // An unknown tag is reported through ErrorLog.d, and null is returned if that
        // call comes back.
        ErrorLog.d("invalid enum value, something is very wrong!!");
        return null;
    }

    @Override
    public void write(LormetroEvent lormetroEvent, ByteBuffer byteBuffer) {
        // Each branch writes its tag, passes the payload to the same converter read uses for that
        // tag, and then returns at once.
        if(lormetroEvent instanceof LormetroEvent.Playback){
            byteBuffer.putInt(1);
            FfiConverterTypePlaybackEvent.INSTANCE.write(((LormetroEvent.Playback)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.Queue){
            byteBuffer.putInt(2);
            FfiConverterTypeQueueChangeEvent.INSTANCE.write(((LormetroEvent.Queue)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.Download){
            byteBuffer.putInt(3);
            FfiConverterTypeDownloadEvent.INSTANCE.write(((LormetroEvent.Download)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.ServerConfig){
            byteBuffer.putInt(4);
            FfiConverterTypeServerConfigChangeEvent.INSTANCE.write(((LormetroEvent.ServerConfig)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.Authentication){
            byteBuffer.putInt(5);
            FfiConverterTypeAuthenticationEvent.INSTANCE.write(((LormetroEvent.Authentication)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.Sync){
            byteBuffer.putInt(6);
            FfiConverterTypeSyncTaskEvent.INSTANCE.write(((LormetroEvent.Sync)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.PlaybackPreparation){
            byteBuffer.putInt(7);
            FfiConverterTypePlaybackPreparationEvent.INSTANCE.write(((LormetroEvent.PlaybackPreparation)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.PlaybackControlCenter){
            byteBuffer.putInt(8);
            FfiConverterTypePlaybackControlCenterEvent.INSTANCE.write(((LormetroEvent.PlaybackControlCenter)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        // Error is written as tag 9 with an ErrorEvent payload, matching case 9 of read.
        if(lormetroEvent instanceof LormetroEvent.Error){
            byteBuffer.putInt(9);
            FfiConverterTypeErrorEvent.INSTANCE.write(((LormetroEvent.Error)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        if(lormetroEvent instanceof LormetroEvent.AppConfig){
            byteBuffer.putInt(10);
            FfiConverterTypeAppConfigChangeEvent.INSTANCE.write(((LormetroEvent.AppConfig)lormetroEvent).getEvent(),byteBuffer);
            return;
        }
        // An unmatched event writes nothing and only calls ErrorLog.c().
        ErrorLog.c();
    }

    /**
     * Forwards to the interface's default lowerIntoRustBuffer.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LormetroEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);  }

    /**
     * For each matched variant the size is 4 for the tag plus the payload converter's size. The
     * branches mirror write one for one.
     */
    @Override
    public long allocationSize_I7RO_PI(LormetroEvent lormetroEvent) {
        if(lormetroEvent instanceof LormetroEvent.Playback)
        {
            // Example: a Playback counts 4 plus FfiConverterTypePlaybackEvent's size for its
            // event, the same bytes write emits after putInt(1).
            return (4L)+(FfiConverterTypePlaybackEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Playback)lormetroEvent).getEvent()));
        }
        if (lormetroEvent instanceof LormetroEvent.Queue) {
            return (4L)+FfiConverterTypeQueueChangeEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Queue)lormetroEvent).getEvent());
        }
        if (lormetroEvent instanceof LormetroEvent.Download) {
            return (4L)+FfiConverterTypeDownloadEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Download)lormetroEvent).getEvent());
        }
        if(lormetroEvent instanceof LormetroEvent.ServerConfig){
            return (4L)+FfiConverterTypeServerConfigChangeEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.ServerConfig)lormetroEvent).getEvent());
        }
        if (lormetroEvent instanceof LormetroEvent.Authentication) {
            return (4L)+FfiConverterTypeAuthenticationEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Authentication)lormetroEvent).getEvent());
        }
        if(lormetroEvent instanceof LormetroEvent.Sync){
            return (4L)+FfiConverterTypeSyncTaskEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Sync)lormetroEvent).getEvent());
        }
        if (lormetroEvent instanceof LormetroEvent.PlaybackPreparation) {
            return (4L)+FfiConverterTypePlaybackPreparationEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.PlaybackPreparation)lormetroEvent).getEvent());
        }
        if(lormetroEvent instanceof LormetroEvent.PlaybackControlCenter) {
            return (4L)+FfiConverterTypePlaybackControlCenterEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.PlaybackControlCenter)lormetroEvent).getEvent());
        }
        if(lormetroEvent instanceof LormetroEvent.Error) {
            return (4L)+FfiConverterTypeErrorEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.Error)lormetroEvent).getEvent());
        }
        if (lormetroEvent instanceof LormetroEvent.AppConfig) {
            return (4L)+FfiConverterTypeAppConfigChangeEvent.INSTANCE.allocationSize_I7RO_PI(((LormetroEvent.AppConfig)lormetroEvent).getEvent());
        }
        // For an unmatched event, 0 is returned after ErrorLog.c().
        ErrorLog.c();
        return 0;
    }

    /**
     * Forwards to the interface's default lower.
     */
    @Override
    public RustBuffer.ByValue lower(LormetroEvent o) {
        return FfiConverterRustBuffer.super.lower(o);
    }

    static {
        // Runs once when the class initializes and fixes INSTANCE.
        FfiConverterTypeLormetroEvent ffiConverterTypeLormetroEvent = new FfiConverterTypeLormetroEvent();
        INSTANCE = ffiConverterTypeLormetroEvent;
    }
}
