/*
 * Composable body that wires navigation and drawer state into a scaffold. It starts an effect
 * keyed on the navigation state, using a callback remembered against the navigation and drawer
 * state, then passes a content lambda and the scope to the scaffold factory. When the flags show
 * no change and the composer is skipping, the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each argument is stored once and read on every invocation.
 */
public final class ScaffoldLambda implements Function2 {
    public final ScaffoldContent content;
    public final DrawerState drawerState;
    public final NavState navState;
    public final ScaffoldScope scope;
    public final ParcelableState snackbarHost;

    public ScaffoldLambda(NavState navState, DrawerState drawerState, ScopeHolder scopeHolder, ParcelableState parcelableState, ScaffoldContent scaffoldContent) {
        this.navState = navState;
        this.drawerState = drawerState;
        this.scope = scopeHolder;
        this.snackbarHost = parcelableState;
        this.content = scaffoldContent;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits equal 2 when nothing changed, and only then, with the composer also
        // skipping, is the body bypassed. For example, flags 2 while skipping skip the body, and
        // flags 3 run it.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            NavState navState = this.navState;
            boolean changed = composer.changed(navState);
            DrawerState drawerState = this.drawerState;
            boolean anyChanged = changed | composer.changed(drawerState);
            Object rememberedValue = composer.rememberedValue();
            // The callback is recreated when either state changes or nothing has been remembered
            // yet; otherwise the earlier instance is reused.
            if (anyChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ScaffoldCallback(this.snackbarHost, navState, drawerState, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineBuilders.launchedEffect(navState, (Function1) rememberedValue, composer);
            ComposableLambda2 contentLambda = Intrinsics.composableLambda(-497631156, new ScaffoldContentLambda(this.content, 0, navState), composer);
            ScaffoldFactory.scaffold(navState, this.scope, contentLambda, composer, 384);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
