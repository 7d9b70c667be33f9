/*
 * Implements one two-argument function object that stands for many different Compose content
 * lambdas and callbacks. A constructor records an integer kind plus up to three captured objects,
 * and invoke switches on that kind to cast the captures back to their real types and run the
 * matching body. Most kinds treat the first argument as the Composer and the second as the
 * changed-flags Integer. They then either forward to another composable, or emit layout nodes
 * directly and remember callbacks in the composition slot table. Kinds 3, 19 and 22 are plain
 * callbacks that take data rather than a Composer, while the largest bodies build a server
 * configuration form whose fields read a shared state holder and write back through view-model
 * methods.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.tooling.PreviewActivity;

import cn.lormetro.android.core.ffi.QueueBuildSourceKind;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Composable lambda bodies shared by several screens; {@link #kind} selects which body runs
 * and {@link #first}, {@link #second} and {@link #third} hold its captured values.
 */
public final class ComposeBlock implements Function2 {
    /**
     * Selects the branch of invoke; values 0 through 28 have their own case, and any other value,
     * including negatives, falls to the default case, which expects the server-configuration
     * capture types.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind and is only checked when invoke casts it, so
     * a mismatch surfaces as a ClassCastException at call time rather than at construction.
     */
    public final Object first;
    /**
     * Second captured value, often the click or change callback; cast per kind inside invoke.
     */
    public final Object second;
    /**
     * Third captured value, often the caller's Modifier; cast per kind inside invoke.
     */
    public final Object third;

    /**
     * Fixes kind at 14, so the captures must be a callback and two MutableState objects in the
     * slots case 14 reads them from.
     */
    public ComposeBlock(final Function0 second, final MutableState first, final MutableState third) {
        this.kind = 14;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixes kind at 4; case 4 reads first as the s35, second as the content lambda and third as
     * the Modifier. The trailing int is not stored.
     */
    public ComposeBlock(final Modifier third, final s35 first, final ComposableLambda second, final int n) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * General form: kind comes from n, and o, o2 and o3 become first, second and third in that
     * order.
     */
    public ComposeBlock(final Object o, final Object o2, final Object o3, final int n) {
        this.kind = n;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    /**
     * Takes kind from n2 and stores the middle object in third and the last object in second, the
     * reverse of their argument positions; the int n and the boolean are not stored.
     */
    public ComposeBlock(final Object first, final Object third, final Object second, final int n, final int n2, final boolean b) {
        this.kind = n2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Takes kind from n2 with the callback stored as second; the int n is not stored.
     */
    public ComposeBlock(final Function0 second, final Object first, final Object third, final int n, final int n2) {
        this.kind = n2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Like the s35 constructor but with kind supplied by n, which lets cases such as 2 and 15
     * receive a Modifier, a captured object and a content lambda.
     */
    public ComposeBlock(final Modifier third, final Object first, final ComposableLambda second, final int n) {
        this.kind = n;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes kind from the second int n2; the first int is not stored, and the three objects go to
     * first, second and third in order.
     */
    public ComposeBlock(final int n, final int n2, final Object first, final Object second, final Object third) {
        this.kind = n2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs the body chosen by kind. For composable kinds o is the Composer and o2 the boxed
     * changed flags; several kinds ignore o2 and instead pass a flag value computed by pp2.A from
     * a constant. Every branch returns Unit.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Modifier.Companion companion = Modifier.Companion;
        // Sentinel the composer returns from rememberedValue for a slot that has never been
        // written; each remember step below compares against it to detect first composition.
        final fl5 empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        // The captures are read into locals once so each case can cast them to the types it
        // expects.
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            // Forwards the captures and the composer to po2.b. o2 is not read here, so any skip
            // decision is left to the callee.
            case 0: {
                final y4 item = (y4) first;
                final Function0 onClick = (Function0) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                po2.b(item, onClick, modifier, composer, pp2.A(1));
                return unit;
            }
            // Same forwarding shape as case 0, with the content lambda passed through to d52.a.
            case 1: {
                final Function0 onClick = (Function0) second;
                final o5 item = (o5) first;
                final ComposableLambda content = (ComposableLambda) third;
                final Composer composer = (Composer) o;
                d52.a(onClick, item, content, composer, pp2.A(385));
                return unit;
            }
            case 2: {
                final Modifier modifier = (Modifier) third;
                final MutableState state = (MutableState) first;
                final ComposableLambda content = (ComposableLambda) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                // Compose skip check: when the low two bits of the changed flags equal 2, the
                // caller reports no argument changes and the composer may skip. For example,
                // changed = 2 gives (2 & 3) = 2 and allows skipping through skipToGroupEnd, while
                // changed = 3 forces the body to run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Remembers an o7 built from the captured state the first time this slot is
                    // seen; later recompositions reuse it, so the Function1 handed to xp5.X keeps
                    // the same identity.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new o7(1, state);
                        composer.updateRememberedValue(remembered);
                    }
                    final Modifier layoutModifier = xp5.X(modifier, (Function1) remembered);
                    // Box measure policy anchored at the top start, with the boolean argument
                    // passed as true.
                    final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    // The composite key hash is folded to an int so it can be stored on the node
                    // below.
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves any composed modifier elements against this
                    // composer before the result is attached to the node.
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, layoutModifier);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // emit the layout node, creating it when inserting and reusing it otherwise
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The node properties are set in this order: measure policy, resolved
                    // composition locals, key hash, the deactivated-node assertion, and then the
                    // materialized modifier.
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    final Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Emits the captured content into the box through i01.x.
                    i01.x(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain callback rather than a composable: o is not read, and o2 carries the ak3
            // value. The queue is asked to build from the held id as a playlist source, passing
            // the playlist's e value and that order.
            case 3: {
                final StateHolder idState = (StateHolder) first;
                final yv3 playlist = (yv3) second;
                final nv3 queue = (nv3) third;
                final ak3 order = (ak3) o2;
                final String value = (String) idState.getValue();
                // A null id leaves the queue untouched, so this callback does nothing until
                // idState holds a value.
                if (value != null) {
                    op0.T(queue, value, QueueBuildSourceKind.PLAYLIST, order, playlist.e, null, null, null, null, 240);
                }
                return unit;
            }
            // Forwards modifier, item and content to ho5.f.
            case 4: {
                final Modifier modifier = (Modifier) third;
                final s35 item = (s35) first;
                final ComposableLambda content = (ComposableLambda) second;
                final Composer composer = (Composer) o;
                ho5.f(modifier, item, content, composer, pp2.A(385));
                return unit;
            }
            // Forwards item and both Function1 callbacks to xp5.j, with onFirst taken from second
            // and onSecond from third.
            case 5: {
                final kn0 item = (kn0) first;
                final Function1 onFirst = (Function1) second;
                final Function1 onSecond = (Function1) third;
                final Composer composer = (Composer) o;
                xp5.j(item, onFirst, onSecond, composer, pp2.A(1));
                return unit;
            }
            // Top bar variant: the title comes from the static lambda mo5.c. The navigation slot
            // wraps onBack and the actions slot wraps detail in composable lambdas built on each
            // run, each under its own fixed key, and all are passed to xp5.k with g63.DETAIL.
            case 6: {
                final z75 item = (z75) first;
                final Function0 onBack = (Function0) second;
                final xo0 detail = (xo0) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final ComposableLambda title = mo5.c;
                    final ComposableLambda navigation = d52.I(85785413, new n(8, onBack), composer);
                    final ComposableLambda actions = d52.I(-1133317074, new op(6, detail), composer);
                    xp5.k(g63.DETAIL, title, null, navigation, actions, item, composer, 27702, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards item, onClick and modifier to ju2.h.
            case 7: {
                final d01 item = (d01) first;
                final Function0 onClick = (Function0) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                ju2.h(item, onClick, modifier, composer, pp2.A(1));
                return unit;
            }
            // Same forwarding as case 7, but for an lf3 item and ju2.z.
            case 8: {
                final lf3 item = (lf3) first;
                final Function0 onClick = (Function0) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                ju2.z(item, onClick, modifier, composer, pp2.A(1));
                return unit;
            }
            // Same top bar shape as case 6, but with g63.SETTINGS, the title cw.d and an actions
            // slot built from the captured MutableState instead of an xo0.
            case 9: {
                final z75 item = (z75) first;
                final Function0 onBack = (Function0) second;
                final MutableState state = (MutableState) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final ComposableLambda title = cw.d;
                    final ComposableLambda navigation = d52.I(913340515, new n(10, onBack), composer);
                    final ComposableLambda actions = d52.I(1792902810, new p71(0, state), composer);
                    xp5.k(g63.SETTINGS, title, null, navigation, actions, item, composer, 27702, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds a remembered k4 callback from item, target and state and passes it as the
            // first argument of cn5.i, with cw.h as the content.
            case 10: {
                final h81 item = (h81) first;
                final l71 target = (l71) second;
                final MutableState state = (MutableState) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A bitwise OR rather than || makes both change checks run every time. Each
                    // check uses its own slot in the composition, and short-circuiting would shift
                    // the later slots on recompositions where the first check is true.
                    final boolean argsChanged = composer.changedInstance(item) | composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt when item is a different instance, when target has
                    // changed, or when the slot is empty on first composition; state is not part
                    // of this key.
                    if (argsChanged || remembered == empty) {
                        remembered = new k4(item, target, state, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    cn5.i((Function0) remembered, null, false, null, null, null, cw.h, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards text, onClick and item to cn5.d.
            case 11: {
                final String text = (String) first;
                final Function0 onClick = (Function0) second;
                final h81 item = (h81) third;
                final Composer composer = (Composer) o;
                cn5.d(text, onClick, item, composer, pp2.A(1));
                return unit;
            }
            // Forwards item, onClick and modifier to ap5.g.
            case 12: {
                final sr item = (sr) first;
                final Function0 onClick = (Function0) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                ap5.g(item, onClick, modifier, composer, pp2.A(1));
                return unit;
            }
            // The captures are read out of order: first and third are the two strings and second
            // is the callback passed to dc5.e.
            case 13: {
                final String text = (String) first;
                final String secondText = (String) third;
                final Function0 onClick = (Function0) second;
                final Composer composer = (Composer) o;
                dc5.e(text, secondText, onClick, composer, pp2.A(1));
                return unit;
            }
            // Calls el.c with wm5.j, a navigation slot wrapping onClick and a content slot built
            // from both MutableState captures.
            case 14: {
                final Function0 onClick = (Function0) second;
                final MutableState state = (MutableState) first;
                final MutableState otherState = (MutableState) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    el.c(wm5.j, null, d52.I(-1693336800, new n(25, onClick), composer),
                            d52.I(1046440265, new tr(state, otherState, 1), composer), 0.0F, null, null, null, null, composer, 3462, 498);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits a column whose modifier starts from the caller's modifier, passes through
            // op0.P and an5.z, and gets the captured padding last through op0.a0. The content then
            // runs inside the node.
            case 15: {
                final Modifier modifier = (Modifier) third;
                final sc4 padding = (sc4) first;
                final ComposableLambda content = (ComposableLambda) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final Modifier layoutModifier = op0.a0(an5.z(op0.P(modifier, 0.0F, nz2.a, 1), x42.Max), padding);
                    // Column policy with top arrangement and start alignment.
                    final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, layoutModifier);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    final Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Calls the content with jd0.a as its first argument and flag 6; endNode
                    // follows the content so the children it emits attach to this column.
                    content.b(jd0.a, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards to dc5.l with the same capture layout as cases 7 and 8.
            case 16: {
                final dr3 item = (dr3) first;
                final Function0 onClick = (Function0) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                dc5.l(item, onClick, modifier, composer, pp2.A(385));
                return unit;
            }
            // The flags for wm5.h come from pp2.A; dk0.a sits between the modifier and the second
            // string, and both booleans are passed as true.
            case 17: {
                final String text = (String) first;
                final Modifier modifier = (Modifier) third;
                final String secondText = (String) second;
                final Composer composer = (Composer) o;
                final int flags = pp2.A(12607537);
                wm5.h(text, modifier, dk0.a, secondText, true, true, composer, flags);
                return unit;
            }
            // Forwards the o83 state, the fa4 params and the content to DialogUtils.renderDialog.
            case 18: {
                final o83 state = (o83) first;
                final fa4 params = (fa4) second;
                final ComposableLambda content = (ComposableLambda) third;
                final Composer composer = (Composer) o;
                DialogUtils.renderDialog(state, params, content, composer, pp2.A(385));
                return unit;
            }
            // Plain callback that takes a Float in o and does not read o2. It launches a coroutine
            // in the captured scope with the empty context and default start, and returns without
            // waiting for the ip work built from the value, target and state.
            case 19: {
                final CoroutineScope scope = (CoroutineScope) first;
                final jf4 target = (jf4) second;
                final o83 state = (o83) third;
                final float floatValue = (Float) o;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ip(floatValue, target, state, null, 1));
                return unit;
            }
            // Draws an indicator: the base modifier gets the test tag indicator, then a remembered
            // f8 through pp2.r, then bp5.o with params.c and the captured shape, and the result is
            // passed to r30.a.
            case 20: {
                final StateHolder holder = (StateHolder) first;
                final pa3 params = (pa3) second;
                final ym4 shape = (ym4) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final Modifier indicator = ho5.y(companion, "indicator");
                    // changed compares by equality, so the f8 is rebuilt only on first composition
                    // or when holder no longer equals the previous value.
                    final boolean holderChanged = composer.changed(holder);
                    Object remembered = composer.rememberedValue();
                    if (holderChanged || remembered == empty) {
                        remembered = new f8(holder, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    r30.a(bp5.o(pp2.r(indicator, (Function1) remembered), params.c, shape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a message through DialogUtils.renderMessage with the captured class and
            // method names whenever the skip check passes.
            case 21: {
                final String className = (String) first;
                final String methodName = (String) second;
                final Object[] parameters = (Object[]) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final int previewFlag = PreviewActivity.D;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DialogUtils.renderMessage(className, methodName, composer, Arrays.copyOf(parameters, 0));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain callback fed an absolute Float position in o. holder.element records how much
            // has been applied so far, so only the difference is sent on. With holder.element = 10
            // and a value of 25, the 15 is converted by scroll.d and scroll.h, handed to
            // source.a.c, and the converted consumed amount comes back; if that amount were 12,
            // holder.element becomes 22 and the next call starts from there.
            case 22: {
                final Ref.FloatRef holder = (Ref.FloatRef) first;
                final jd4 scroll = (jd4) second;
                final hd4 source = (hd4) third;
                final float floatValue = (Float) o;
                final long delta = scroll.h(scroll.d(floatValue - holder.element));
                final jd4 target = source.a;
                final float consumed = scroll.d(scroll.g(target.c(target.k, delta, 1)));
                // Adding the consumed amount rather than the requested one keeps holder in step
                // with what the target actually took.
                holder.element += consumed;
                return unit;
            }
            // Forwards item, onChange and modifier to xd4.j.
            case 23: {
                final yd4 item = (yd4) first;
                final Function1 onChange = (Function1) second;
                final Modifier modifier = (Modifier) third;
                final Composer composer = (Composer) o;
                xd4.j(item, onChange, modifier, composer, pp2.A(385));
                return unit;
            }
            // Emits one layout node that holds two content lambdas. Three slots are remembered in
            // a fixed order: a coroutine scope from wm5.v, a vf4 built from that scope and the
            // au4, and an o33 measure policy built from the vf4, each created only when its slot
            // is empty. The order matters because each rememberedValue call reads the next slot,
            // so reordering these steps would hand each step another step's object.
            case 24: {
                final Function2 firstContent = (Function2) first;
                final ComposableLambda secondContent = (ComposableLambda) second;
                final au4 state = (au4) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = wm5.v(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    final CoroutineScope scope = (CoroutineScope) rememberedScope;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = new vf4(scope, state);
                        composer.updateRememberedValue(rememberedState);
                    }
                    final vf4 layoutState = (vf4) rememberedState;
                    // The node's modifier comes from an5.s rather than from a captured value.
                    final Modifier modifier = an5.s();
                    // Both contents go into one list, which f0 wraps and a new
                    // ComposableLambdaImpl with a fixed key turns into the single child content;
                    // these three objects are created on every run and are not remembered.
                    final List contents = CollectionsKt.listOf(new Function2[]{firstContent, secondContent});
                    final f0 body = new f0(5, contents);
                    final ComposableLambda combined = new ComposableLambdaImpl(1271844412, true, body);
                    Object rememberedPolicy = composer.rememberedValue();
                    if (rememberedPolicy == empty) {
                        rememberedPolicy = new o33(layoutState);
                        composer.updateRememberedValue(rememberedPolicy);
                    }
                    // The remembered o33 is read back through bp2 and used as the node's measure
                    // policy.
                    final MeasurePolicy measurePolicy = (bp2) rememberedPolicy;
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    final Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    i01.x(0, combined, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards list, onSelect and onClick to ta4.e; the two callbacks come from third and
            // second respectively.
            case 25: {
                final List list = (List) first;
                final Function1 onSelect = (Function1) third;
                final Function0 onClick = (Function0) second;
                final Composer composer = (Composer) o;
                ta4.e(list, onSelect, onClick, composer, pp2.A(1));
                return unit;
            }
            // Column holding a title text, an 8-unit spacer and a code field tagged
            // serverConfig.otpField, whose value is code and whose edits go to onChange.
            case 26: {
                final MessageSource source = (MessageSource) first;
                final String code = (String) second;
                final Function1 onChange = (Function1) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    final Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    m45.b(StringResources_androidKt.stringResource(2131624478, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142);
                    SpacerKt.Spacer(SizeModifiers.height(companion, 8.0F), composer, 0);
                    final String label = StringResources_androidKt.stringResource(2131624493, composer, 0);
                    final e72 options = new e72(3, 0, 123);
                    final Modifier otpField = TestTagKt.testTag(companion, "serverConfig.otpField");
                    // The error text stays null unless source is an ErrorMessageSource, in which
                    // case nu2.g supplies it from a string resource under its own group key.
                    String errorText = null;
                    if (source instanceof ErrorMessageSource) {
                        errorText = nu2.g(composer, 1348625077, 2131624477, composer, false);
                    } else {
                        // The empty replace group, with a different key, gives the non-error
                        // branch a group of its own, so switching between error and no error
                        // replaces that group without disturbing the slots that follow.
                        composer.startReplaceGroup(1348729702);
                        composer.endReplaceGroup();
                    }
                    DialogUtils.renderField(code, onChange, label, otpField, null, errorText, null, false, false, options, null, composer, 3072, 384, 12240);
                    // Closes the column after its three children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards onClick, content and viewModel to ta4.f.
            case 27: {
                final Function0 onClick = (Function0) second;
                final Function2 content = (Function2) first;
                final ServerConfigViewModel viewModel = (ServerConfigViewModel) third;
                final Composer composer = (Composer) o;
                ta4.f(onClick, content, viewModel, composer, pp2.A(1));
                return unit;
            }
            // Main server configuration body: a title, a host field, a row holding port and path,
            // an SSL switch and an optional username hint. Every value is read from configState at
            // the point of use, and every edit goes to a view-model method through a remembered
            // DispatchLambda.
            case 28: {
                final ServerConfigViewModel viewModel = (ServerConfigViewModel) first;
                final StateHolder configState = (StateHolder) second;
                final StateHolder statusState = (StateHolder) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    br.c(((ServerConfigState) configState.getValue()).title, SizeKt.fillMaxWidth(companion, 1.0F), composer, 48);
                    final String host = ((ServerConfigState) configState.getValue()).host;
                    // changedInstance keys the callback on the view model's identity, so a new
                    // view model instance rebuilds it and the same instance reuses the remembered
                    // function.
                    final boolean hostChanged = composer.changedInstance(viewModel);
                    Object onHostChange = composer.rememberedValue();
                    if (hostChanged || onHostChange == empty) {
                        // Each DispatchLambda binds one ServerConfigViewModel method by name and
                        // JVM signature; the trailing number differs per method, from 2 for host
                        // to 7 for password.
                        onHostChange = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updateHost", "updateHost(Ljava/lang/String;)V", 0, 0, 2);
                        composer.updateRememberedValue(onHostChange);
                    }
                    final no1 hostCallback = (no1) onHostChange;
                    final String hostLabel = StringResources_androidKt.stringResource(2131624479, composer, 0);
                    final String hostPlaceholder = StringResources_androidKt.stringResource(2131624480, composer, 0);
                    final Modifier hostField = TestTagKt.testTag(companion, "serverConfig.hostField");
                    final MessageSource status = (MessageSource) statusState.getValue();
                    final ProtocolHttp http = ProtocolHttp.INSTANCE;
                    final boolean isHttp = d52.q(status, http);
                    final ProtocolHttps https = ProtocolHttps.INSTANCE;
                    // Host editing is enabled only when d52.q matches the status to ProtocolHttp
                    // or ProtocolHttps and the configuration is not read-only. For example, an
                    // https status with readOnly true still disables the field; the same rule is
                    // recomputed for port, path and the SSL switch.
                    final boolean hostEnabled = (isHttp || d52.q((MessageSource) statusState.getValue(), https))
                            && !((ServerConfigState) configState.getValue()).readOnly;
                    final e72 hostOptions = new e72(5, 6, 115);
                    DialogUtils.renderField(host, (Function1) hostCallback, hostLabel, hostField, hostPlaceholder, null, null, hostEnabled, false, hostOptions, null, composer, 3072, 384, 12128);
                    // The row spaces its children 16 units apart and aligns them to the top; port
                    // and path are placed inside it until the endNode further down.
                    final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new fr(16.0F, true, new oj2(7)), Alignment.Companion.getTop(), composer, 6);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    final Integer keyHash = hashCode;
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Port and path follow the same pattern as host, each remembering its own
                    // callback in the next slot, keyed on the view model instance.
                    final String port = ((ServerConfigState) configState.getValue()).port;
                    final boolean portChanged = composer.changedInstance(viewModel);
                    Object onPortChange = composer.rememberedValue();
                    if (portChanged || onPortChange == empty) {
                        final DispatchLambda lambda = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updatePort", "updatePort(Ljava/lang/String;)V", 0, 0, 3);
                        composer.updateRememberedValue(lambda);
                        onPortChange = lambda;
                    }
                    final no1 portCallback = (no1) onPortChange;
                    final String portLabel = StringResources_androidKt.stringResource(2131624486, composer, 0);
                    final String portPlaceholder = StringResources_androidKt.stringResource(2131624487, composer, 0);
                    if (!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // The port field's modifier is an l92 given weight 1.0, capped at
                    // Float.MAX_VALUE, with the port test tag added, so port shares the row with
                    // path.
                    final Modifier portField = TestTagKt.testTag(new l92(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                            "serverConfig.portField");
                    final boolean portEnabled = (d52.q((MessageSource) statusState.getValue(), http) || d52.q((MessageSource) statusState.getValue(), https))
                            && !((ServerConfigState) configState.getValue()).readOnly;
                    final e72 portOptions = new e72(3, 6, 115);
                    DialogUtils.renderField(port, (Function1) portCallback, portLabel, portField, portPlaceholder, null, null, portEnabled, false, portOptions, null, composer, 0, 384, 12128);
                    final String path = ((ServerConfigState) configState.getValue()).path;
                    final boolean pathChanged = composer.changedInstance(viewModel);
                    Object onPathChange = composer.rememberedValue();
                    if (pathChanged || onPathChange == empty) {
                        final DispatchLambda lambda = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updatePath", "updatePath(Ljava/lang/String;)V", 0, 0, 4);
                        composer.updateRememberedValue(lambda);
                        onPathChange = lambda;
                    }
                    final no1 pathCallback = (no1) onPathChange;
                    final String pathLabel = StringResources_androidKt.stringResource(2131624484, composer, 0);
                    final String pathPlaceholder = StringResources_androidKt.stringResource(2131624485, composer, 0);
                    final float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // Path receives the same weight of 1.0 as the port field.
                    final Modifier pathField = TestTagKt.testTag(new l92(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                            "serverConfig.pathField");
                    final boolean pathEnabled = (d52.q((MessageSource) statusState.getValue(), http) || d52.q((MessageSource) statusState.getValue(), https))
                            && !((ServerConfigState) configState.getValue()).readOnly;
                    // Unlike the host and port fields, path is given no e72 options object.
                    DialogUtils.renderField(path, (Function1) pathCallback, pathLabel, pathField, pathPlaceholder, null, null, pathEnabled, false, null, null, composer, 0, 0, 16224);
                    // Ends the row, so the SSL switch and the hint below are siblings of the row,
                    // not its children.
                    composer.endNode();
                    final String sslLabel = StringResources_androidKt.stringResource(2131624491, composer, 0);
                    // The switch writes booleans through updateUseSSL, matching the boolean
                    // signature given to its DispatchLambda.
                    final boolean useSsl = ((ServerConfigState) configState.getValue()).useSsl;
                    final boolean sslChanged = composer.changedInstance(viewModel);
                    Object onSslChange = composer.rememberedValue();
                    if (sslChanged || onSslChange == empty) {
                        final DispatchLambda lambda = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updateUseSSL", "updateUseSSL(Z)V", 0, 0, 5);
                        composer.updateRememberedValue(lambda);
                        onSslChange = lambda;
                    }
                    final no1 sslCallback = (no1) onSslChange;
                    final boolean sslEnabled = (d52.q((MessageSource) statusState.getValue(), http) || d52.q((MessageSource) statusState.getValue(), https))
                            && !((ServerConfigState) configState.getValue()).readOnly;
                    final Modifier sslSwitch = TestTagKt.testTag(companion, "serverConfig.sslSwitch");
                    DialogUtils.renderSwitch(sslLabel, useSsl, (Function1) sslCallback, null, sslSwitch, sslEnabled, false, composer, 24576);
                    // The hint appears only when usernameHint is non-empty. It formats that hint
                    // into a string resource and uses the small body style and the
                    // onSurfaceVariant colour of the theme read from the oo2.a composition local.
                    if (((ServerConfigState) configState.getValue()).usernameHint.length() > 0) {
                        composer.startReplaceGroup(1658774324);
                        final String hint = StringResources_androidKt.stringResource(2131624490, new Object[]{((ServerConfigState) configState.getValue()).usernameHint}, composer, 0);
                        final ProvidableCompositionLocal themeLocal = oo2.a;
                        final TextStyle style = ((mo2) composer.consume(themeLocal)).b.getBodySmall();
                        m45.b(hint, null, ((mo2) composer.consume(themeLocal)).onSurfaceVariant(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                                0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group with a different key mirrors the hint branch, so the
                        // composition keeps a consistent shape when the hint appears or
                        // disappears.
                        composer.startReplaceGroup(1659094182);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Default branch, reached for kind 29 and any other value without its own case. It
            // shows a username field and a password field that are enabled only while the
            // configuration is not read-only, with no protocol check as in case 28.
            default: {
                final ServerConfigViewModel viewModel = (ServerConfigViewModel) first;
                final tj1 focusTarget = (tj1) second;
                final StateHolder configState = (StateHolder) third;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final String username = ((ServerConfigState) configState.getValue()).username;
                    final boolean usernameChanged = composer.changedInstance(viewModel);
                    Object onUsernameChange = composer.rememberedValue();
                    if (usernameChanged || onUsernameChange == empty) {
                        onUsernameChange = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updateUsername", "updateUsername(Ljava/lang/String;)V", 0,
                                0, 6);
                        composer.updateRememberedValue(onUsernameChange);
                    }
                    final Function1 usernameCallback = (Function1) (no1) onUsernameChange;
                    final String usernameLabel = StringResources_androidKt.stringResource(2131624492, composer, 0);
                    final Modifier usernameField = TestTagKt.testTag(companion, "serverConfig.usernameField");
                    final boolean usernameEnabled = !((ServerConfigState) configState.getValue()).readOnly;
                    final e72 usernameOptions = new e72(0, 6, 119);
                    // The keyboard action handler is a TextLambda over focusTarget, remembered and
                    // rebuilt only when focusTarget becomes a different instance; it is wrapped in
                    // d72 and passed as the field's action argument.
                    final boolean focusChanged = composer.changedInstance(focusTarget);
                    Object onNext = composer.rememberedValue();
                    if (focusChanged || onNext == empty) {
                        onNext = new TextLambda(16, focusTarget);
                        composer.updateRememberedValue(onNext);
                    }
                    final Function1 nextAction = (Function1) onNext;
                    DialogUtils.renderField(username, usernameCallback, usernameLabel, usernameField, null, null, null, usernameEnabled, false, usernameOptions, new d72(nextAction, null, 59), composer, 3072, 384, 3952);
                    final String password = ((ServerConfigState) configState.getValue()).password;
                    final boolean passwordChanged = composer.changedInstance(viewModel);
                    Object onPasswordChange = composer.rememberedValue();
                    if (passwordChanged || onPasswordChange == empty) {
                        onPasswordChange = new DispatchLambda(1, viewModel, ServerConfigViewModel.class, "updatePassword", "updatePassword(Ljava/lang/String;)V", 0,
                                0, 7);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    // The password goes through renderSecretField rather than renderField, with
                    // its own e72 options and test tag, and its change callback dispatches to
                    // updatePassword.
                    DialogUtils.renderSecretField(password, (Function1) (no1) onPasswordChange, StringResources_androidKt.stringResource(2131624483, composer, 0), TestTagKt.testTag(companion, "serverConfig.passwordField"),
                            !((ServerConfigState) configState.getValue()).readOnly, new e72(7, 7, 115), null, composer, 100666368);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
