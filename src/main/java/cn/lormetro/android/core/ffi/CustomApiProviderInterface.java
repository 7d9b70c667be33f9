/*
 * Lists the five async operations of the custom API provider in the Kotlin suspend form: each
 * takes a Continuation and returns either its result or the coroutine suspension marker.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface CustomApiProviderInterface {

    /**
     * A single shared instance; its class has a private constructor and no members.
     */
    Companion Companion = new Companion();

    Object confirmLyrics(CustomLyricConfirmRequest request, Continuation continuation);

    Object getConfigSnapshot(Continuation continuation);

    Object testCoverApi(String first, String second, Continuation continuation);

    Object testLyricApi(String first, String second, String third, Continuation continuation);

    Object testLyricConfirmApi(String first, String second, String third, String fourth, Continuation continuation);

    final class Companion {

        private Companion() {
        }
    }
}
