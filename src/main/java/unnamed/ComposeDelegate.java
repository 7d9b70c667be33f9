/*
 * Packs captured arguments into a two-argument function that a composer invokes. It then forwards
 * them, with the composer and recomputed dirty flags, to one of four composable factories and
 * returns Unit. Three constructors fill the same untyped slots: the second fixes classId 1, the
 * third fixes classId 2, and the first takes any id. At invoke time classId selects the branch and
 * so the types each slot is cast back to. The id and the stored objects must therefore match, or a
 * ClassCastException follows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    /**
     * Generic slots: subject, primary, secondary and tertiary hold different types per classId.
     * Subject, for example, is a Function0 for ids 0, 1 and the default, but a RangeLayout for id
     * 2.
     */
    public final Object subject;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object primary;
    public final Object secondary;
    /**
     * Typed as LambdaBase, yet cast to ComposableLambda2 for ids 0 to 2 and to Function0 in the
     * default branch.
     */
    public final LambdaBase lambda;
    public final Object tertiary;
    /**
     * Changed bits saved at construction; invoke passes flags | 1 to BitUtils.markDirty, so flags
     * 4 becomes 5 before marking.
     */
    public final int flags;

    public ComposeDelegate(Function0 subject, Modifier modifier, boolean enabled, Object primary, Object secondary, Object tertiary, LambdaBase lambda, int flags, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.lambda = lambda;
        this.flags = flags;
    }

    /**
     * Argument order differs from field order: lambda comes first, and primary carries a Function2
     * that case 1 casts back.
     */
    public ComposeDelegate(ComposableLambda2 lambda, Function0 subject, Modifier modifier, Function2 primary, boolean enabled, ContextHolder secondary, OwnerHolder tertiary, int flags) {
        this.classId = 1;
        this.lambda = lambda;
        this.subject = subject;
        this.modifier = modifier;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    /**
     * Here lambda and tertiary both hold ComposableLambda2 content, read back in case 2 as
     * firstContent and secondContent.
     */
    public ComposeDelegate(RangeLayout subject, Modifier modifier, boolean enabled, ColorSpec primary, EventEmitter2 secondary, ComposableLambda2 lambda, ComposableLambda2 tertiary, int flags) {
        this.classId = 2;
        this.subject = subject;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.lambda = lambda;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.flags;
        LambdaBase lambdaBase = this.lambda;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        Object subjectValue = this.subject;
        switch (id) {
            case 0: {
                Function0 booleanSupplier = (Function0) subjectValue;
                ScopeHolder scopeHolder = (ScopeHolder) primaryValue;
                ScopeState scopeState = (ScopeState) secondaryValue;
                ScopeExtra scopeExtra = (ScopeExtra) tertiaryValue;
                ComposableLambda2 composableLambda = (ComposableLambda2) lambdaBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument is checked only for being a non-null Integer; the dirty
                // value is derived from the stored flags, not from it.
                int dirty = BitUtils.markDirty(changedFlags | 1);
                CoroutineScopeFactory.create(booleanSupplier, this.modifier, this.enabled, scopeHolder, scopeState, scopeExtra, composableLambda, composer, dirty);
                return unit;
            }
            case 1: {
                ComposableLambda2 composableLambda = (ComposableLambda2) lambdaBase;
                Function0 booleanSupplier = (Function0) subjectValue;
                Function2 suspendFunction2 = (Function2) primaryValue;
                ContextHolder contextHolder = (ContextHolder) secondaryValue;
                OwnerHolder ownerHolder = (OwnerHolder) tertiaryValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dirty = BitUtils.markDirty(changedFlags | 1);
                // ScreenFactory takes the lambda first and enabled after the Function2, mirroring
                // the second constructor's order.
                ScreenFactory.create(composableLambda, booleanSupplier, this.modifier, suspendFunction2, this.enabled, contextHolder, ownerHolder, composer, dirty);
                return unit;
            }
            case 2: {
                RangeLayout rangeLayout = (RangeLayout) subjectValue;
                ColorSpec colorSpec = (ColorSpec) primaryValue;
                EventEmitter2 eventEmitter2 = (EventEmitter2) secondaryValue;
                ComposableLambda2 firstContent = (ComposableLambda2) lambdaBase;
                ComposableLambda2 secondContent = (ComposableLambda2) tertiaryValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dirty = BitUtils.markDirty(changedFlags | 1);
                RangeLayoutFactory.build(rangeLayout, this.modifier, this.enabled, colorSpec, eventEmitter2, firstContent, secondContent, composer, dirty);
                return unit;
            }
            // Ids other than 0, 1 and 2 land here and expect all five slots to hold Function0
            // blocks for TextSegmenter.segmentText.
            default: {
                Function0 subjectBlock = (Function0) subjectValue;
                Function0 primaryBlock = (Function0) primaryValue;
                Function0 secondaryBlock = (Function0) secondaryValue;
                Function0 tertiaryBlock = (Function0) tertiaryValue;
                Function0 lambdaBlock = (Function0) lambdaBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dirty = BitUtils.markDirty(changedFlags | 1);
                TextSegmenter.segmentText(subjectBlock, this.modifier, this.enabled, primaryBlock, secondaryBlock, tertiaryBlock, lambdaBlock, composer, dirty);
                return unit;
            }
        }
    }
}
