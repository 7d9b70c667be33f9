/*
 * Compose content lambda that captures a view model, a fraction and ten callbacks. When invoked
 * with a composer and change flags, it renders them through ControlsLayout.layout. Each call
 * passes the same captured values, and the flags given to the layout come from
 * BitUtils.updateChangedFlags(1) rather than from the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackControlsContent implements Function2 {
    public final DiscoverViewModel viewModel;
    /**
     * Passed through unchanged to the layout.
     */
    public final float fraction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;

    public PlaybackControlsContent(DiscoverViewModel discoverViewModel, float fraction,
                                   Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback,
                                   Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction,
                                   Function1 fifthCallback, Function1 sixthCallback, int changed) {
        this.viewModel = discoverViewModel;
        this.fraction = fraction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Function1 fifthCallback = this.fifthCallback;
        Function1 sixthCallback = this.sixthCallback;
        // Arguments must stay in ControlsLayout.layout's parameter order. The four Function1
        // callbacks come first, then the four Function0 actions, then the last two callbacks, the
        // composer from the first argument and the flags.
        ControlsLayout.layout(this.viewModel, this.fraction, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, fifthCallback, sixthCallback, (Composer) obj, BitUtils.updateChangedFlags(1));
        // Function2 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
