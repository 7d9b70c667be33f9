/*
 * Declares the six asynchronous cache operations that CacheManager implements, each taking a
 * Continuation and returning Object, the shape Kotlin suspend functions have when called from
 * Java.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface CacheManagerInterface {

    static final Companion Companion = CacheManagerInterface.Companion.$$INSTANCE;

    Object clear(Continuation continuation);

    Object clearStreamAudio(Continuation continuation);

    Object enforceStreamAudioQuota_I7RO_PI(Continuation continuation);

    Object getStats(Continuation continuation);

    Object getStreamAudioStats(Continuation continuation);

    /**
     * Takes an entry id and a variant string, in that order, as the implementation names them.
     */
    Object lookupStreamAudioFileUrl(String str, String str2, Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
