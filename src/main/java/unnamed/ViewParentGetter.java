/*
 * Exposes ViewParent.getParent as a Kotlin Function1, through one shared INSTANCE. invoke casts
 * its argument to ViewParent and returns the parent. Applying it repeatedly yields successive
 * ancestors until getParent returns null.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewParentGetter extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1, owner class, name and JVM signature describe the referenced method. Kotlin's
     * function-reference equality compares these values.
     */
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(
            1,
            ViewParent.class,
            "getParent", "getParent()Landroid/view/ViewParent;",
            0
    );

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ViewParent argument throws ClassCastException.
        return ((ViewParent) obj).getParent();
    }
}
