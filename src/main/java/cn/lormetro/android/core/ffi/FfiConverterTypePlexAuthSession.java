/*
 * Converts an auth session to and from a byte buffer as six strings and one long, in the order
 * authorization URL, pin code, pin id, session id, client id, key id and private key. read, write
 * and allocationSize_I7RO_PI each walk this order, and the constructor takes the values by
 * position.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlexAuthSession implements FfiConverterRustBuffer<PlexAuthSession> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlexAuthSession INSTANCE = new FfiConverterTypePlexAuthSession();

    private FfiConverterTypePlexAuthSession() {
    }

    @Override
    @NotNull
    public PlexAuthSession read(@NotNull ByteBuffer buf) {
        // The long pin id sits third, between two strings; the four strings after it share one
        // converter, so reordering them would exchange values without any decoding error.
        return new PlexAuthSession(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlexAuthSession value) {
        // Each string's size comes from the string converter, so the total grows with the text
        // lengths rather than being fixed.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthorizationUrl()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPinCode()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPinId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSessionId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getClientId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlexKeyId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlexPrivateKey());
    }

    @Override
    public void write(@NotNull PlexAuthSession value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAuthorizationUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getPinCode(), buf);
        FfiConverterLong.INSTANCE.write(value.getPinId(), buf);
        FfiConverterString.INSTANCE.write(value.getSessionId(), buf);
        FfiConverterString.INSTANCE.write(value.getClientId(), buf);
        FfiConverterString.INSTANCE.write(value.getPlexKeyId(), buf);
        FfiConverterString.INSTANCE.write(value.getPlexPrivateKey(), buf);
    }
}
