package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * A pager page's composable content (PagerScope, page, Composer, changed): HorizontalPager calls it
 * as its page lambda, which ends in [renderTrackInfo].
 */
public interface PageRenderer extends Function4 {
    Object renderTrackInfo(Object scope, Object page, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object page, Object composer, Object changed) {
        return renderTrackInfo(scope, page, composer, changed);
    }
}
