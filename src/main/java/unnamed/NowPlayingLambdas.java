/*
 * Holds the small function objects that the now-playing composables hand to Compose. Restart
 * lambdas call the same NowPlayingScreenKt function again with the arguments and change masks
 * captured on its first run; the rest are click callbacks, semantics blocks, graphics-layer blocks
 * and composable content slots. Each object keeps its inputs in final fields set by the
 * constructor and reads State or MutableState values only inside invoke, so each call sees the
 * current value rather than the one at creation. Where invoke branches on a kind number, one named
 * kind selects one branch and every other kind falls to the other. During a drag, s83 kind 3 sets
 * a MutableState flag to true and writes a FloatStateBox through h; SeekDragEnd reads a
 * FloatStateBox through g, seeks, and sets its flag back to false.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

/*
 * NowPlayingScreenKt's lambda classes: restart lambdas (each re-runs its composable with the
 * captured arguments), remembered callbacks, semantics and graphics-layer blocks and composable
 * contents. Merged classes hold only the kinds the screen uses.
 */

/** Restart of PlayerArtwork. */
final class PlayerArtworkRestart implements Function2 {
    /**
     * Fields a through g hold PlayerArtwork's arguments in call order, and changed is the change
     * mask the original call received.
     */
    private final String a, b, c; private final boolean d; private final Function1 e; private final boolean f;
    private final Modifier g; private final int changed;
    PlayerArtworkRestart(String a, String b, String c, boolean d, Function1 e, boolean f, Modifier g, int changed) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.changed = changed;
    }
    /**
     * Compose calls this with the composer when the group must recompose, and the second argument
     * is not read. OR-ing 1 into the mask sets its lowest bit, Compose's force flag, so the
     * restarted call runs its body instead of skipping. updateChangedFlags then adjusts the
     * remaining per-parameter bits for a restart.
     */
    @Override public Object invoke(Object composer, Object ignored) {
        NowPlayingScreenKt.PlayerArtwork(a, b, c, d, e, f, g, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of PlayerActionRow. */
final class PlayerActionRowRestart implements Function2 {
    private final boolean a; private final Function0 b; private final boolean c; private final Function0 d;
    private final boolean e; private final long f; private final int g; private final SleepTimerExpiry h;
    private final SleepTimerPhase2 i; private final boolean j, k; private final Function1 l, m; private final Function0 n;
    /**
     * Fifteen parameters exceed the ten that one change mask holds at three bits each, so the
     * original call carried a second mask, changed1. The defaults mask records which parameters
     * were left at their default values.
     */
    private final boolean o; private final int changed, changed1, defaults;
    PlayerActionRowRestart(boolean a, Function0 b, boolean c, Function0 d, boolean e, long f, int g, SleepTimerExpiry h, SleepTimerPhase2 i,
            boolean j, boolean k, Function1 l, Function1 m, Function0 n, boolean o, int changed, int changed1, int defaults) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o;
        this.changed = changed; this.changed1 = changed1; this.defaults = defaults;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Only the first mask gets the force bit. changed1 goes through updateChangedFlags alone,
        // and defaults passes unchanged because it records omitted arguments, not change state.
        NowPlayingScreenKt.PlayerActionRow(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, (Composer) composer,
                updateChangedFlags(changed | 1), updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of AnimatedArtwork. */
final class AnimatedArtworkRestart implements Function2 {
    private final String a, b, c; private final boolean d; private final StateFlow e; private final boolean f;
    /**
     * Nine parameters fit one change mask, and defaults tells AnimatedArtwork which of them were
     * omitted on the first call, so the restart keeps the same defaults.
     */
    private final Function1 g; private final boolean h; private final Modifier i; private final int changed, defaults;
    AnimatedArtworkRestart(String a, String b, String c, boolean d, StateFlow e, boolean f, Function1 g, boolean h, Modifier i, int changed, int defaults) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.changed = changed; this.defaults = defaults;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Same restart shape as PlayerArtworkRestart, with defaults passed through untouched after
        // the adjusted mask.
        NowPlayingScreenKt.AnimatedArtwork(a, b, c, d, e, f, g, h, i, (Composer) composer, updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of ArtworkLyricsSwitcher. */
final class ArtworkLyricsSwitcherRestart implements Function2 {
    private final NowPlayingState a; private final String b, c; private final StateFlow d, e; private final boolean f;
    private final Function0 g; private final Function1 h, i; private final Function0 j; private final Function1 k;
    private final Modifier l; private final int changed;
    ArtworkLyricsSwitcherRestart(NowPlayingState a, String b, String c, StateFlow d, StateFlow e, boolean f, Function0 g, Function1 h, Function1 i, Function0 j,
            Function1 k, Modifier l, int changed) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Twelve parameters would need a second mask under the three-bits-each layout, yet the
        // call takes only one, so changed is the sole mask here.
        NowPlayingScreenKt.ArtworkLyricsSwitcher(a, b, c, d, e, f, g, h, i, j, k, l, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of LyricsPanelState (kind 1, current line as a StateFlow) and LyricsPanel (kind 2, as a value). */
final class LyricsPanelRestart implements Function2 {
    /**
     * b is typed Object because the two targets differ in this parameter: kind 1 takes a
     * StateFlow, and the other kind takes an Integer.
     */
    private final wm5 a; private final Object b; private final boolean c; private final Function0 d;
    private final Function1 e, f; private final Function0 g; private final Modifier h; private final int changed, kind;
    LyricsPanelRestart(wm5 a, Object b, boolean c, Function0 d, Function1 e, Function1 f, Function0 g, Modifier h, int changed, int kind) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
        this.changed = changed; this.kind = kind;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        int flags = updateChangedFlags(changed | 1);
        // Any kind other than 1 takes the LyricsPanel branch, so b must then hold an Integer, or
        // the cast throws ClassCastException.
        if (kind == 1) {
            NowPlayingScreenKt.LyricsPanelState(a, (StateFlow) b, c, d, e, f, g, h, (Composer) composer, flags);
        } else {
            NowPlayingScreenKt.LyricsPanel(a, (Integer) b, c, d, e, f, g, h, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}

/** Restart of LandscapeNowPlaying. */
final class LandscapeNowPlayingRestart implements Function2 {
    /**
     * The four StateFlows b through e are passed through without being collected here. The target
     * reads them when it recomposes.
     */
    private final NowPlayingState a; private final StateFlow b, c, d, e; private final boolean f; private final TrackRowActions g;
    private final TransportActions h; private final LyricsActions i; private final SleepTimerActions j; private final CollapseGesture k; private final Modifier l;
    private final int changed, changed1;
    LandscapeNowPlayingRestart(NowPlayingState a, StateFlow b, StateFlow c, StateFlow d, StateFlow e, boolean f, TrackRowActions g, TransportActions h, LyricsActions i, SleepTimerActions j, CollapseGesture k, Modifier l,
            int changed, int changed1) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.changed = changed; this.changed1 = changed1;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Twelve parameters need two masks. The force bit goes only into the first mask, and the
        // second is only rewritten by updateChangedFlags.
        NowPlayingScreenKt.LandscapeNowPlaying(a, b, c, d, e, f, g, h, i, j, k, l, (Composer) composer,
                updateChangedFlags(changed | 1), updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}

/** Restart of PortraitNowPlaying. */
final class PortraitNowPlayingRestart implements Function2 {
    private final NowPlayingState a; private final StateFlow b, c, d, e; private final boolean f; private final TrackRowActions g;
    private final TransportActions h; private final LyricsActions i; private final SleepTimerActions j; private final PortraitPage k; private final CollapseGesture l;
    private final Modifier m; private final int changed, changed1;
    /**
     * Same layout as the landscape restart plus the PortraitPage argument k, which makes thirteen
     * parameters across two masks.
     */
    PortraitNowPlayingRestart(NowPlayingState a, StateFlow b, StateFlow c, StateFlow d, StateFlow e, boolean f, TrackRowActions g, TransportActions h, LyricsActions i, SleepTimerActions j, PortraitPage k, CollapseGesture l,
            Modifier m, int changed, int changed1) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.m = m; this.changed = changed; this.changed1 = changed1;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        NowPlayingScreenKt.PortraitNowPlaying(a, b, c, d, e, f, g, h, i, j, k, l, m, (Composer) composer,
                updateChangedFlags(changed | 1), updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}

/** Restart of NowPlayingScreen. */
final class NowPlayingScreenRestart implements Function2 {
    private final NowPlayingState a; private final StateFlow b, c, d, e; private final boolean f; private final TrackRowActions g;
    private final TransportActions h; private final LyricsActions i; private final SleepTimerActions j; private final PortraitPage k; private final CollapseGesture l;
    private final WindowLayoutClass m; private final Modifier n; private final int changed, changed1;
    NowPlayingScreenRestart(NowPlayingState a, StateFlow b, StateFlow c, StateFlow d, StateFlow e, boolean f, TrackRowActions g, TransportActions h, LyricsActions i, SleepTimerActions j, PortraitPage k, CollapseGesture l,
            WindowLayoutClass m, Modifier n, int changed, int changed1) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.changed = changed; this.changed1 = changed1;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Fourteen parameters, the widest call here, still fit in two masks. m carries the
        // WindowLayoutClass along with everything the portrait and landscape restarts take.
        NowPlayingScreenKt.NowPlayingScreen(a, b, c, d, e, f, g, h, i, j, k, l, m, n, (Composer) composer,
                updateChangedFlags(changed | 1), updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}

/** Restart of PlaybackControls. */
final class PlaybackControlsRestart implements Function2 {
    /**
     * Seven parameters fit one mask, so no second mask or defaults mask is kept.
     */
    private final StateFlow a; private final PlaybackMode2 b; private final Function0 c, d, e, f, g; private final int changed;
    PlaybackControlsRestart(StateFlow a, PlaybackMode2 b, Function0 c, Function0 d, Function0 e, Function0 f, Function0 g, int changed) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        NowPlayingScreenKt.PlaybackControls(a, b, c, d, e, f, g, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of SeekBar (kind 2). */
final class SeekBarRestart implements Function2 {
    private final long a; private final Long b; private final Function1 c; private final int changed;
    SeekBarRestart(long a, Long b, Function1 c, int changed, int kind) { this.a = a; this.b = b; this.c = c; this.changed = changed; }
    @Override public Object invoke(Object composer, Object ignored) {
        // b is passed as the boxed Long that was captured, so a null value reaches SeekBar as
        // null.
        NowPlayingScreenKt.SeekBar(a, b, c, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of SeekBarState (kind 9). */
final class SeekBarStateRestart implements Function2 {
    private final StateFlow a; private final Function1 b; private final int changed;
    SeekBarStateRestart(StateFlow a, Function1 b, int changed, int kind) { this.a = a; this.b = b; this.changed = changed; }
    @Override public Object invoke(Object composer, Object ignored) {
        // The StateFlow is passed rather than its value, so the restarted SeekBarState collects
        // the flow itself.
        NowPlayingScreenKt.SeekBarState(a, b, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of SleepTimerButton. */
final class SleepTimerButtonRestart implements Function2 {
    private final boolean a; private final long b; private final int c; private final SleepTimerExpiry d;
    private final SleepTimerPhase2 e; private final boolean f, g; private final Function1 h, i; private final Function0 j;
    private final int changed;
    SleepTimerButtonRestart(boolean a, long b, int c, SleepTimerExpiry d, SleepTimerPhase2 e, boolean f, boolean g, Function1 h, Function1 i,
            Function0 j, int changed) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Ten parameters fill exactly one mask, so a single changed value covers them all.
        NowPlayingScreenKt.SleepTimerButton(a, b, c, d, e, f, g, h, i, j, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of PlayerTopBar (kind 27). */
final class n implements Function2 {
    private final Function0 a; private final int changed;
    n(Function0 a, int changed, int kind) { this.a = a; this.changed = changed; }
    @Override public Object invoke(Object composer, Object ignored) {
        // The smallest restart here: one callback and one mask.
        NowPlayingScreenKt.PlayerTopBar(a, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of TrackInfo. */
final class jt implements Function2 {
    private final String a, b, c, d; private final boolean e; private final Function0 f, g, h, i, j; private final int changed;
    jt(String a, String b, String c, String d, boolean e, Function0 f, Function0 g, Function0 h, Function0 i, Function0 j, int changed) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.changed = changed;
    }
    @Override public Object invoke(Object composer, Object ignored) {
        // Ten parameters again fill one mask. The five Function0 callbacks f through j are passed
        // in the captured order.
        NowPlayingScreenKt.TrackInfo(a, b, c, d, e, f, g, h, i, j, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The lyrics signature (kinds 0 portrait, 1 landscape): "track|song=...|lyrics" as the node's description. */
final class LyricsSignatureSemantics implements Function1 {
    private final NowPlayingState state;
    LyricsSignatureSemantics(NowPlayingState state, int kind) { this.state = state; }
    @Override public Object invoke(Object receiver) {
        // The song key takes k() when it returns non-null and otherwise falls back to h(), which
        // also supplies the first argument. k() is read twice, once for the test and once for the
        // value.
        String song = state.k() != null ? state.k() : state.h();
        // lyricsSignature assembles the string from h(), the chosen song key and the state's i
        // field. NowPlayingUi.describe sets that string on the receiving semantics node.
        NowPlayingUi.describe((SemanticsPropertyReceiver) receiver, NowPlayingScreenKt.lyricsSignature(state.h(), song, state.i));
        return Unit.INSTANCE;
    }
}

/** The lyrics tab (kind 8): turns the portrait page between artwork (0) and lyrics (1). */
final class am2 implements Function0 {
    private final PortraitPage page;
    am2(CollapseGesture gesture, int kind, PortraitPage page) { this.page = page; }
    @Override public Object invoke() {
        // Only a value of exactly 1 maps to 0. Any other value, including 0 or an out-of-range 2,
        // maps to 1, so repeated taps alternate between 0 and 1.
        page.b.invoke(page.a == 1 ? 0 : 1);
        return Unit.INSTANCE;
    }
}

/**
 * Graphics layers of the artwork/lyrics switch: kind 0 the artwork (offset y in dp, rotation y,
 * alpha), kind 1 the lyrics (scale, offset y in dp, alpha).
 */
final class ArtworkLyricsLayer implements Function1 {
    /**
     * a, b and c are animated State values read on every layer pass. What the first two mean
     * depends on kind, while c is always the alpha.
     */
    private final State a, b, c; private final int kind;
    ArtworkLyricsLayer(State a, State b, State c, int kind) { this.a = a; this.b = b; this.c = c; this.kind = kind; }
    @Override public Object invoke(Object receiver) {
        GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
        // Values are read through Number, so a Float, Double or Integer state all work, but a null
        // or non-numeric value throws.
        float first = ((Number) a.getValue()).floatValue();
        float second = ((Number) b.getValue()).floatValue();
        if (kind == 0) {
            // The offset is held in dp and converted to pixels with the layer's density: 12 at a
            // density of 2.75 gives a 33 px shift.
            scope.setTranslationY(first * scope.getDensity());
            // GraphicsLayerScope takes this rotation about the vertical axis in degrees.
            scope.setRotationY(second);
        } else {
            // The same factor scales both axes, so the lyrics grow or shrink without distortion.
            scope.setScaleX(first);
            scope.setScaleY(first);
            scope.setTranslationY(second * scope.getDensity());
        }
        // Alpha comes from c in both kinds and is set after the kind-specific properties.
        scope.setAlpha(((Number) c.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}

/** A text node's description (kinds 8 track id, 9 title, 10 artist). */
final class bq implements Function1 {
    private final String text;
    bq(String text, int kind) { this.text = text; }
    @Override public Object invoke(Object receiver) {
        // A null text becomes an empty description, so describe always receives a non-null string.
        NowPlayingUi.describe((SemanticsPropertyReceiver) receiver, text == null ? "" : text);
        return Unit.INSTANCE;
    }
}

/** The sleep timer sheet's visibility: kinds 0 and 1 open it, 2 closes it. */
final class SleepSheetVisibility implements Function0 {
    private final int kind; private final MutableState visible;
    SleepSheetVisibility(int kind, MutableState visible) { this.kind = kind; this.visible = visible; }
    @Override public Object invoke() {
        // The test is kind != 2, so every kind except 2 opens the sheet, not only 0 and 1.
        visible.setValue(kind != 2);
        return Unit.INSTANCE;
    }
}

/** Kind 6: the play button's state description (playing/paused); kind 7: the artwork's scale layer. */
final class f8 implements Function1 {
    private final State state; private final int kind;
    f8(State state, int kind) { this.state = state; this.kind = kind; }
    @Override public Object invoke(Object receiver) {
        if (kind == 6) {
            // Boolean.TRUE.equals treats null or any non-Boolean value as not playing instead of
            // throwing.
            boolean playing = Boolean.TRUE.equals(state.getValue());
            NowPlayingUi.describe((SemanticsPropertyReceiver) receiver, playing ? "正在播放" : "已暂停");
        } else {
            // Any kind other than 6 takes this branch and needs a numeric state. The one factor is
            // applied to both scale axes.
            float scale = ((Number) state.getValue()).floatValue();
            ((GraphicsLayerScope) receiver).setScaleX(scale);
            ((GraphicsLayerScope) receiver).setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}

/** The play/pause button's symbol (kind 3). */
final class PlayPauseGlyph implements Function2 {
    private final State playing;
    PlayPauseGlyph(State playing, int kind) { this.playing = playing; }
    @Override public Object invoke(Object composer, Object changed) {
        // A null or non-Boolean state counts as paused here too, matching f8 kind 6.
        boolean isPlaying = Boolean.TRUE.equals(playing.getValue());
        // The glyph shows the action a tap performs: the pause symbol while playing and the play
        // symbol otherwise, each paired with its own description text.
        NowPlayingUi.GlyphOnPrimary(isPlaying ? "⏸" : "▶", isPlaying ? "暂停" : "播放", (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The sleep timer sheet's content. */
final class SleepTimerSheetContent implements Function3 {
    private final boolean active; private final SleepTimerPhase2 phase; private final long remaining;
    private final boolean supportsAfterCurrentTrack; private final Function0 onCancel; private final MutableState sheetVisible;
    private final boolean finishCurrentTrack; private final Function1 onFinishCurrentTrackChange; private final Function1 onStart;
    private final int presetMinutes;
    SleepTimerSheetContent(boolean active, SleepTimerPhase2 phase, long remaining, boolean supportsAfterCurrentTrack, Function0 onCancel,
            MutableState sheetVisible, boolean finishCurrentTrack, Function1 onFinishCurrentTrackChange, Function1 onStart,
            Resources resources, int presetMinutes, SleepTimerExpiry expiry) {
        this.active = active; this.phase = phase; this.remaining = remaining;
        this.supportsAfterCurrentTrack = supportsAfterCurrentTrack; this.onCancel = onCancel; this.sheetVisible = sheetVisible;
        this.finishCurrentTrack = finishCurrentTrack; this.onFinishCurrentTrackChange = onFinishCurrentTrackChange;
        this.onStart = onStart; this.presetMinutes = presetMinutes;
    }
    @Override public Object invoke(Object columnScope, Object composer, Object changed) {
        // The arguments are reordered from the constructor, with the booleans and preset minutes
        // ahead of the callbacks. Both trailing masks are 0, the Compose value for uncertain
        // parameters, so SleepTimerSheet compares every argument itself.
        NowPlayingUi.SleepTimerSheet(active, phase, remaining, supportsAfterCurrentTrack, finishCurrentTrack, presetMinutes,
                onCancel, onFinishCurrentTrackChange, onStart, sheetVisible, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/** The seek bar's drag end: seeks to the dragged fraction of the duration and ends the drag. */
final class SeekDragEnd implements Function0 {
    private final long duration; private final Function1 onSeek; private final MutableState dragging; private final FloatStateBox position;
    SeekDragEnd(long duration, Function1 onSeek, MutableState dragging, FloatStateBox position) {
        this.duration = duration; this.onSeek = onSeek; this.dragging = dragging; this.position = position;
    }
    @Override public Object invoke() {
        // The product of g() and duration is truncated toward zero by the long cast. For example,
        // 0.25 and 200000 give 50000, and a duration of 0 always seeks to 0.
        onSeek.invoke((long) (position.g() * duration));
        // The flag is cleared only after onSeek has been called with the target.
        dragging.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/** The loop button (kinds 0 portrait, 1 landscape): turns loop playback over. */
final class LoopToggleClick implements Function0 {
    private final TransportActions actions; private final NowPlayingState state;
    LoopToggleClick(TransportActions actions, NowPlayingState state, int kind) { this.actions = actions; this.state = state; }
    @Override public Object invoke() {
        // The new value is the negation of the state's h field at tap time, so each tap flips it.
        // actions.g receives the result boxed.
        actions.g.invoke(!state.h);
        return Unit.INSTANCE;
    }
}

/** The album cover's content: the loaded artwork, else a placeholder. */
final class CoverContent implements Function2 {
    private final String url; private final MutableState drawable;
    CoverContent(String url, MutableState drawable, boolean ownArtwork) { this.url = url; this.drawable = drawable; }
    @Override public Object invoke(Object composer, Object changed) {
        // Reading drawable's value inside the composable subscribes this content to it, so it
        // recomposes when the state changes. Whatever the state holds is cast to Drawable.
        NowPlayingUi.Cover((Drawable) drawable.getValue(), url, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** Plain lyrics' list content (kind 0). */
final class PlainLyricsContent implements Function1 {
    private final ArrayList lines;
    PlainLyricsContent(int kind, ArrayList lines) { this.lines = lines; }
    @Override public Object invoke(Object scope) {
        // The list is handed over as held, and plainLines adds its items to the LazyListScope
        // receiver.
        NowPlayingUi.plainLines((LazyListScope) scope, lines);
        return Unit.INSTANCE;
    }
}

/** A tapped synced line (kind 0): seeks to its start, the lyrics' offset applied. */
final class LyricsLineSeek implements Function1 {
    private final long offset; private final Function1 onSeekTo;
    LyricsLineSeek(long offset, Function1 onSeekTo, int kind) { this.offset = offset; this.onSeekTo = onSeekTo; }
    @Override public Object invoke(Object line) {
        Long start = ((LyricsLine) line).getStartMs();
        // A line without a start time is ignored. Otherwise the offset is subtracted and the
        // result is clamped at zero. A start of 1200 with offset 500 seeks to 700, a start of 300
        // with offset 500 seeks to 0, and an offset of -200 moves 1200 to 1400.
        if (start != null) onSeekTo.invoke(Math.max(0L, start - offset));
        return Unit.INSTANCE;
    }
}

/** A lyrics line's text (kind 9) or key (kind 10). */
final class p93 implements Function1 {
    private final int kind;
    p93(int kind) { this.kind = kind; }
    @Override public Object invoke(Object line) {
        LyricsLine lyricsLine = (LyricsLine) line;
        // Any kind other than 9 returns the index, so one class serves as both text mapper and
        // item key provider depending on its kind.
        return kind == 9 ? lyricsLine.getText() : lyricsLine.getIndex();
    }
}

/** The landscape lyrics tab (kind 1): the lyrics are always shown there, so a tap changes nothing. */
final class qa3 implements Function0 {
    qa3(int kind) { }
    @Override public Object invoke() { return Unit.INSTANCE; }
}

/** The artwork's dominant colour into the screen's state (kinds 0 landscape, 1 portrait). */
final class DominantColorSink implements Function1 {
    private final MutableState state;
    DominantColorSink(int kind, MutableState state) { this.state = state; }
    @Override public Object invoke(Object color) {
        // The value is stored without a type check, so the state holds whatever type the caller
        // passes.
        state.setValue(color);
        return Unit.INSTANCE;
    }
}

/** Kind 3: the seek bar drags (position into the drag state); kind 4: the cover's description (url, loaded). */
final class s83 implements Function1 {
    private final Object a; private final int kind; private final Object b;
    s83(Object a, int kind, Object b) { this.a = a; this.kind = kind; this.b = b; }
    @Override public Object invoke(Object value) {
        // Kind 3 receives a number, and any other kind receives a semantics receiver. The fields
        // swap roles: for kind 3, a is the dragging flag and b the FloatStateBox; otherwise a is
        // the url and b the drawable state.
        if (kind == 3) {
            ((MutableState) a).setValue(Boolean.TRUE);
            ((FloatStateBox) b).h(((Number) value).floatValue());
        } else {
            // Loaded means only that the drawable state is non-null. A url a.jpg with an image
            // gives cover:a.jpg|loaded, and a null url gives just cover: before any suffix.
            boolean loaded = ((MutableState) b).getValue() != null;
            NowPlayingUi.describe((SemanticsPropertyReceiver) value, "cover:" + (a == null ? "" : a) + (loaded ? "|loaded" : ""));
        }
        return Unit.INSTANCE;
    }
}

/** The sleep timer button's alpha layer (kind 2). */
final class vo implements Function1 {
    /**
     * The alpha is fixed when the object is built, unlike the State-backed layers above, so
     * changing it needs a new instance.
     */
    private final float alpha;
    vo(int kind, float alpha) { this.alpha = alpha; }
    @Override public Object invoke(Object receiver) {
        ((GraphicsLayerScope) receiver).setAlpha(alpha);
        return Unit.INSTANCE;
    }
}

/** Toggle symbols: kind 8 favourite, 9 lyrics tab, 10 loop. */
final class ToggleGlyph implements Function2 {
    private final int kind; private final boolean on;
    ToggleGlyph(int kind, boolean on) { this.kind = kind; this.on = on; }
    @Override public Object invoke(Object composer, Object changed) {
        // Kind 8 picks a filled or outline heart from on. Kind 9 has a fixed symbol, and every
        // other kind gets the loop symbol.
        String symbol = kind == 8 ? (on ? "♥" : "♡") : kind == 9 ? "词" : "↻";
        // Descriptions follow the same split: on picks between two texts for kind 8, is ignored
        // for kind 9, and is passed to loopLabel for the rest.
        String description = kind == 8 ? (on ? "取消收藏" : "收藏") : kind == 9 ? "歌词" : PlayerModelsKt.loopLabel(on);
        NowPlayingUi.Glyph(symbol, description, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The artwork signature (kind 10): artwork key, song key, url and whether it loaded, as the node's description. */
final class ArtworkSignatureSemantics implements Function1 {
    private final String a, b, c; private final MutableState d;
    ArtworkSignatureSemantics(String a, String b, String c, MutableState d, int kind) { this.a = a; this.b = b; this.c = c; this.d = d; }
    @Override public Object invoke(Object receiver) {
        // a and b are concatenated as they are, so a null key appears as the text null, while c
        // falls back to empty. With c null and no drawable, the result reads key|song=id||empty.
        NowPlayingUi.describe((SemanticsPropertyReceiver) receiver,
                a + "|song=" + b + "|" + (c == null ? "" : c) + "|" + (d.getValue() != null ? "loaded" : "empty"));
        return Unit.INSTANCE;
    }
}

/** The lyrics list was scrolled by the user (kind 3). */
final class wk implements Function1 {
    private final Function0 onScrollInteraction;
    wk(int kind, Function0 onScrollInteraction) { this.onScrollInteraction = onScrollInteraction; }
    @Override public Object invoke(Object ignored) {
        // The incoming argument is not read, and each call triggers onScrollInteraction exactly
        // once.
        onScrollInteraction.invoke();
        return Unit.INSTANCE;
    }
}

/** The play mode button's symbol (kind 0). */
final class PlayModeGlyph implements Function2 {
    private final PlaybackMode2 mode;
    PlayModeGlyph(PlaybackMode2 mode, int kind) { this.mode = mode; }
    @Override public Object invoke(Object composer, Object changed) {
        String symbol;
        // Only SHUFFLE and SINGLE_LOOP have their own symbols; every other mode uses the default
        // symbol.
        switch (mode) {
            case SHUFFLE: symbol = "🔀"; break;
            case SINGLE_LOOP: symbol = "🔂"; break;
            default: symbol = "🔁"; break;
        }
        // The description comes from the mode's own getLabel, not from a text chosen here, so it
        // stays in step with the mode.
        NowPlayingUi.Glyph(symbol, mode.getLabel(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
