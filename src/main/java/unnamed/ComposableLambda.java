/*
 * Turns a set of captured arguments into a two-argument function that a composer calls with itself
 * and a changed-flags Integer. It forwards everything to one of three composable functions and
 * returns Unit. The constructors fill shared Object slots, and classId decides at invoke time
 * which types those slots hold and which target receives them. The first constructor always sets
 * classId 0; the second takes classId from its caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    public final Function0 block;
    public final Modifier content;
    public final boolean enabled;
    /**
     * The five Object fields are untyped slots whose meaning depends on classId: context, for
     * example, is a ScopeHolder for id 0 but a WindowManagerBoundsHolder otherwise.
     */
    public final Object context;
    public final Object launcher;
    public final Object scope;
    public final Object config;
    public final Object dispatcher;
    /**
     * Changed bits given at construction; invoke passes source | 1 to BitUtils.markDirty, so for
     * source 6 the value handed to markDirty is 7.
     */
    public final int source;

    public ComposableLambda(Function0 block, Modifier content, boolean enabled, ScopeHolder scopeHolder, ContentHolder contentHolder, StateHolder stateHolder, OwnerHolder ownerHolder, ComposableLambda2 composableLambda, int source) {
        this.classId = 0;
        this.block = block;
        this.content = content;
        this.enabled = enabled;
        this.context = scopeHolder;
        this.launcher = contentHolder;
        this.scope = stateHolder;
        this.config = ownerHolder;
        this.dispatcher = composableLambda;
        this.source = source;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        int flags = this.source;
        Unit unit = Unit.INSTANCE;
        Object lambdaBase = this.dispatcher;
        Object configValue = this.config;
        Object scopeValue = this.scope;
        Object launcherValue = this.launcher;
        Object contextValue = this.context;
        // Any classId other than 0 or 1 takes the default branch, which expects launcher to hold
        // an Integer index instead of a StackSizingOption.
        switch (id) {
            case 0: {
                ScopeHolder scopeHolder = (ScopeHolder) contextValue;
                ContentHolder contentHolder = (ContentHolder) launcherValue;
                StateHolder stateHolder = (StateHolder) scopeValue;
                OwnerHolder ownerHolder = (OwnerHolder) configValue;
                ComposableLambda2 composableLambda = (ComposableLambda2) lambdaBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The cast and getClass call above throw if the changed argument is null or not an
                // Integer; its value is otherwise unused, and the dirty flags come from source.
                int dirty = BitUtils.markDirty(flags | 1);
                Function0 booleanSupplier = this.block;
                Modifier modifier = this.content;
                // Case 0 receives the holders in constructor order, with the composer and dirty
                // flags appended last.
                CoroutineUtils.runComposable(booleanSupplier, modifier, this.enabled, scopeHolder, contentHolder, stateHolder, ownerHolder, composableLambda, composer, dirty);
                return unit;
            }
            case 1: {
                WindowManagerBoundsHolder boundsHolder = (WindowManagerBoundsHolder) contextValue;
                StackSizingOption sizingOption = (StackSizingOption) launcherValue;
                Function1 firstCallback = (Function1) scopeValue;
                Function1 secondCallback = (Function1) configValue;
                Function0 trailingBlock = (Function0) lambdaBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dirty = BitUtils.markDirty(flags | 1);
                // Both lyrics targets receive enabled and block before the two callbacks, and the
                // modifier after the trailing block, unlike case 0.
                NowPlayingScreenKt.drawLyricsContent(boundsHolder, sizingOption, this.enabled, this.block, firstCallback, secondCallback, trailingBlock, this.content, composer, dirty);
                return unit;
            }
            default: {
                WindowManagerBoundsHolder boundsHolder = (WindowManagerBoundsHolder) contextValue;
                Integer index = (Integer) launcherValue;
                Function1 firstCallback = (Function1) scopeValue;
                Function1 secondCallback = (Function1) configValue;
                Function0 trailingBlock = (Function0) lambdaBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dirty = BitUtils.markDirty(flags | 1);
                NowPlayingScreenKt.drawLyricsContentForIndex(boundsHolder, index, this.enabled, this.block, firstCallback, secondCallback, trailingBlock, this.content, composer, dirty);
                return unit;
            }
        }
    }

    /**
     * Stores callbacks into the generic slots: firstCallback in scope, secondCallback in config
     * and trailingBlock in dispatcher; invoke reads them back from the same slots.
     */
    public ComposableLambda(WindowManagerBoundsHolder boundsHolder, Object launcher, boolean enabled, Function0 block, Function1 firstCallback, Function1 secondCallback, Function0 trailingBlock, Modifier content, int source, int classId) {
        this.classId = classId;
        this.context = boundsHolder;
        this.launcher = launcher;
        this.enabled = enabled;
        this.block = block;
        this.scope = firstCallback;
        this.config = secondCallback;
        this.dispatcher = trailingBlock;
        this.content = content;
        this.source = source;
    }
}
