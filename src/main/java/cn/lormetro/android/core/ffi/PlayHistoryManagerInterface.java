/*
 * Declares the three history queries that PlayHistoryManager implements, in the compiled form of
 * Kotlin suspend functions: each takes a trailing Continuation and returns Object, which holds
 * either the result or the suspension marker.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;
import kotlin.UInt;

public interface PlayHistoryManagerInterface {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    Object getStats(String key, String optionalKey, Continuation continuation);

    Object listHistory_HqaIMu8(String key, String optionalKey, UInt optionalCount, Continuation continuation);

    Object listRecentlyPlayed_HqaIMu8(String key, String optionalKey, UInt optionalCount, Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
