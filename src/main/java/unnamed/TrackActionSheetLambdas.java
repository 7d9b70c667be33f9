/*
 * Small function objects that the track action sheet and its list-item surface pass around instead
 * of inline lambdas, plus a few static forwarders. Click objects capture a callback together with
 * the track or a dismiss action. Restart objects capture every argument of a ComposeUiHelpers
 * function and call it again with the Composer they are given. Content objects check their change
 * bits with shouldExecute, then either draw through SheetUi or ComposeUiHelpers or skip to the
 * group end. Every field is final and set once in a constructor, so no object here holds mutable
 * state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Lambdas and small statics of ComposeUiHelpers' track action sheet and list-item surface. */

/** A sheet action's click: hands the track to its callback (kinds 2-9: favourite, play next, queue, download, album, artist, detail, remove, add). */
final class TrackActionClick implements Function0 {
    private final Function1 callback; private final MediaTrack track;
    /**
     * The kind argument is accepted and dropped, so all nine actions share this class and differ
     * only in the callback they capture.
     */
    TrackActionClick(Function1 callback, MediaTrack track, int kind) { this.callback = callback; this.track = track; }
    /**
     * Whatever the callback returns is discarded, and the click always reports Unit.
     */
    @Override public Object invoke() { callback.invoke(track); return Unit.INSTANCE; }
}

/** Kind 0: run the action (search lyrics), then dismiss the sheet. */
final class ActionThenDismiss implements Function0 {
    private final Function0 action, dismiss;
    ActionThenDismiss(Function0 action, Function0 dismiss, int kind) { this.action = action; this.dismiss = dismiss; }
    /**
     * The order matters: action runs first and dismiss second. If action throws, dismiss is never
     * reached and the sheet stays open.
     */
    @Override public Object invoke() { action.invoke(); dismiss.invoke(); return Unit.INSTANCE; }
}

/** Restart of showLabeledText (kind 5). */
final class LabeledTextRestart implements Function2 {
    private final ComposableLambda content; private final String label; private final Function0 onClick; private final Modifier modifier;
    /**
     * changed holds the caller's Compose change bits; defaults is handed back exactly as recorded,
     * not recomputed.
     */
    private final int changed, defaults;
    LabeledTextRestart(ComposableLambda content, String label, Function0 onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.content = content; this.label = label; this.onClick = onClick; this.modifier = modifier; this.changed = changed; this.defaults = defaults;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // ORing 1 into changed sets the lowest bit, the same bit the content objects below pass to
        // shouldExecute as its force flag, so the re-run is marked as forced. updateChangedFlags
        // then adjusts the remaining bits for the new call.
        ComposeUiHelpers.showLabeledText(content, label, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of showWithDefaults. */
final class SurfaceWithDefaultsRestart implements Function2 {
    /**
     * container and content are kept as raw longs and passed through untouched.
     */
    private final int id, changed, defaults; private final Modifier modifier; private final long container, content;
    private final Function3 headline; private final Function2 trailing; private final ComposableLambda body;
    SurfaceWithDefaultsRestart(int id, Modifier modifier, long container, long content, Function3 headline, Function2 trailing, ComposableLambda body, int changed, int defaults) {
        this.id = id; this.modifier = modifier; this.container = container; this.content = content; this.headline = headline;
        this.trailing = trailing; this.body = body; this.changed = changed; this.defaults = defaults;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // The argument order must match showWithDefaults exactly; container and content are both
        // long, so swapping them would still compile.
        ComposeUiHelpers.showWithDefaults(id, modifier, container, content, headline, trailing, body, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of showSurface. */
final class SurfaceRestart implements Function2 {
    private final Modifier modifier; private final long container, content; private final Function3 headline;
    private final Function2 trailing; private final ComposableLambda body; private final int changed;
    SurfaceRestart(Modifier modifier, long container, long content, Function3 headline, Function2 trailing, ComposableLambda body, int changed) {
        this.modifier = modifier; this.container = container; this.content = content; this.headline = headline; this.trailing = trailing;
        this.body = body; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // This call has no defaults mask, unlike the restart of showWithDefaults, so only the
        // change bits are carried over.
        ComposeUiHelpers.showSurface(modifier, container, content, headline, trailing, body, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of showTrackHeader (kind 0). */
final class TrackHeaderRestart implements Function2 {
    private final MediaTrack track; private final Modifier modifier; private final int changed;
    /**
     * kind is ignored; only the track, the modifier and the change bits are kept.
     */
    TrackHeaderRestart(MediaTrack track, Modifier modifier, int changed, int kind) { this.track = track; this.modifier = modifier; this.changed = changed; }
    @Override public Object invoke(Object composer, Object ignored) {
        ComposeUiHelpers.showTrackHeader(track, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of showTrackActionSheet. */
final class TrackActionSheetRestart implements Function2 {
    /**
     * Holds every argument of showTrackActionSheet except the Composer, so a re-run rebuilds the
     * sheet with the same track, flags and callbacks.
     */
    private final MediaTrack track; private final boolean favorite, downloadActive; private final Function0 onDismiss, onSearchLyrics;
    private final Function1 onFavorite, onPlayNext, onAddToQueue, onDownload, onViewAlbum, onViewArtist, onViewTrackDetail, onAdd, onRemove;
    private final TrackActionMenuType menuType; private final Modifier modifier; private final int changed;
    TrackActionSheetRestart(MediaTrack track, boolean favorite, Function0 onDismiss, Function1 onFavorite, Function1 onPlayNext, Function1 onAddToQueue,
            Function1 onDownload, boolean downloadActive, TrackActionMenuType menuType, Function1 onViewAlbum, Function1 onViewArtist,
            Function1 onViewTrackDetail, Function1 onAdd, Function1 onRemove, Function0 onSearchLyrics, Modifier modifier, int changed) {
        this.track = track; this.favorite = favorite; this.onDismiss = onDismiss; this.onFavorite = onFavorite; this.onPlayNext = onPlayNext;
        this.onAddToQueue = onAddToQueue; this.onDownload = onDownload; this.downloadActive = downloadActive; this.menuType = menuType;
        this.onViewAlbum = onViewAlbum; this.onViewArtist = onViewArtist; this.onViewTrackDetail = onViewTrackDetail; this.onAdd = onAdd;
        this.onRemove = onRemove; this.onSearchLyrics = onSearchLyrics; this.modifier = modifier; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Nine adjacent parameters share the type Function1, so a swapped pair would still compile
        // but send taps to the wrong action; keep this order identical to showTrackActionSheet.
        ComposeUiHelpers.showTrackActionSheet(track, favorite, onDismiss, onFavorite, onPlayNext, onAddToQueue, onDownload, downloadActive,
                menuType, onViewAlbum, onViewArtist, onViewTrackDetail, onAdd, onRemove, onSearchLyrics, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The list-item surface's content (kind 0). */
final class SurfaceBodyContent implements Function2 {
    private final ComposableLambda content; private final Function2 trailing; private final Function3 headline;
    SurfaceBodyContent(ComposableLambda content, Function2 trailing, Function3 headline, int kind) { this.content = content; this.trailing = trailing; this.headline = headline; }
    @Override public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Mask 3 reads the force bit and the bit above it. For changed = 2, 2 & 3 = 2, so the
        // first argument is false and the composer may skip. For changed = 3 or changed = 0, the
        // result is not 2, so the body runs. surfaceBody is called with 0 change bits.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) SheetUi.surfaceBody(content, trailing, headline, c, 0);
        else c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/** Semantics of the list-item surface (kind 14): one traversal group. */
final class TraversalGroupSemantics implements Function1 {
    TraversalGroupSemantics(int kind) { }
    @Override public Object invoke(Object receiver) {
        // Setting true makes the surface and its children one group in accessibility traversal
        // order.
        SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) receiver, true);
        return Unit.INSTANCE;
    }
}

/** The default headline (kind 1): the string resource [id]. */
final class StringHeadline implements Function3 {
    private final int id;
    StringHeadline(int id, int kind) { this.id = id; }
    @Override public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Mask 17 is 16 | 1. For changed = 16, the result is 16, so the composer may skip. For
        // changed = 17 or changed = 0, the result is not 16, so the headline is drawn from
        // resource id.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) SheetUi.headline(id, c, 0);
        else c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/** The artwork placeholder (kind 3). */
final class ArtworkPlaceholder implements Function2 {
    private final Shape shape;
    ArtworkPlaceholder(Shape shape, int kind) { this.shape = shape; }
    @Override public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Uses the same skip test as the surface content and draws the placeholder clipped to the
        // captured shape.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) SheetUi.placeholder(shape, c, 0);
        else c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/** The action sheet's header (kind 12): the track's artwork, title and artist. */
final class TrackSheetHeader implements Function2 {
    private final MediaTrack track;
    /**
     * Unlike the other constructors here, this one takes kind first and the track second.
     */
    TrackSheetHeader(int kind, MediaTrack track) { this.track = track; }
    @Override public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Modifier.Companion is the empty modifier, so the header gets no extra size or padding
        // here.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) ComposeUiHelpers.showTrackHeader(track, Modifier.Companion, c, 0);
        else c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/** The artists a track links to. */
final class TrackArtists {
    /**
     * A plain static forwarder; each call asks TrackActionParts again, and nothing is cached.
     */
    static List F(MediaTrack track) { return TrackActionParts.artistsOf(track); }
}

/** The sheet's "view artist" action. */
final class ViewArtistAction {
    /**
     * Returns whatever TrackActionParts.viewArtistAction builds for this track and callback.
     */
    static y4 l(MediaTrack track, Function1 onViewArtist) { return TrackActionParts.viewArtistAction(track, onViewArtist); }
}

/** Byte helpers of the payment SDK's AES code: d copies a key/IV array. */
final class kb4 {
    /**
     * Arrays.copyOf with the source's own length returns a new array with equal contents, so
     * changing the copy leaves the argument intact; a null argument throws NullPointerException.
     */
    static byte[] d(byte[] bytes) { return Arrays.copyOf(bytes, bytes.length); }
}

/** Base64 decoding of the payment SDK's AES code. */
final class zf4 {
    /**
     * With DEFAULT flags, padding and line breaks are accepted; malformed input throws
     * IllegalArgumentException.
     */
    static byte[] e(byte[] base64) { return android.util.Base64.decode(base64, android.util.Base64.DEFAULT); }
}
