/*
 * Declares the five user actions in the Continuation-passing form of Kotlin suspend functions, so
 * each returns Object holding either the result or the suspension marker. UserActions implements
 * them over its native handle.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UserActionsInterface {
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * The rating is a signed byte here; the implementation lowers it as an unsigned byte.
     */
    Object rate_Zo7BePA(String itemId, byte rating, Continuation continuation);

    Object star(String itemId, FavoriteItemType itemType, Continuation continuation);

    Object starMany(List<FavoriteItem> items, Continuation continuation);

    Object unstar(String itemId, FavoriteItemType itemType, Continuation continuation);

    Object unstarMany(List<FavoriteItem> items, Continuation continuation);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
