/*
 * Zero-argument function that passes a fixed value to its callback and returns Unit, with kind
 * choosing the value. Kinds 0, 2, 3, 5 and 20 pass false, and 1 and 4 pass true. Kinds 6 to 9 pick
 * a sort or a downloads tab, 10 to 19 pick a route, and 21 to 24 pick a playback order or a
 * playlist source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueProducer implements Function0 {
    /**
     * Chosen at construction. Any value above 23, or below 0, falls to the default branch, which
     * passes PlaylistSource.SHARED.
     */
    public final int kind;
    public final Function1 callback;

    public ValueProducer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LibraryRoute libraryRoute = LibraryRoute.INSTANCE;
        SettingsRoute settingsRoute = SettingsRoute.INSTANCE;
        SearchRoute searchRoute = SearchRoute.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 1:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 2:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 3:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 4:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 5:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 6:
                callback.invoke(PlayHistorySort.RECENT_PLAYED);
                return unit;
            case 7:
                callback.invoke(PlayHistorySort.TOP_PLAYED);
                return unit;
            case 8:
                callback.invoke(DownloadsTab.TASKS);
                return unit;
            case 9:
                callback.invoke(DownloadsTab.OFFLINE);
                return unit;
            case 10:
                callback.invoke(MainRoute.INSTANCE);
                return unit;
            case 11:
                callback.invoke(libraryRoute);
                return unit;
            case 12:
                callback.invoke(searchRoute);
                return unit;
            case 13:
                callback.invoke(libraryRoute);
                return unit;
            case 14:
                callback.invoke(settingsRoute);
                return unit;
            case 15:
                callback.invoke(settingsRoute);
                return unit;
            case 16:
                callback.invoke(searchRoute);
                return unit;
            case 17:
                // A new SourceRoute is created on each call, while the other routes are shared
                // singleton instances.
                callback.invoke(new SourceRoute(SourceKind.Server));
                return unit;
            case 18:
                callback.invoke(new SourceRoute(SourceKind.Custom));
                return unit;
            case 19:
                callback.invoke(AboutRoute.INSTANCE);
                return unit;
            case 20:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 21:
                callback.invoke(PlaybackOrder.SEQUENTIAL);
                return unit;
            case 22:
                callback.invoke(PlaybackOrder.SHUFFLE);
                return unit;
            case 23:
                callback.invoke(PlaylistSource.MY);
                return unit;
            default:
                callback.invoke(PlaylistSource.SHARED);
                return unit;
        }
    }
}
