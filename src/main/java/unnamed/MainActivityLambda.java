/*
 * Zero-argument Kotlin lambda that calls one of three MainActivity methods, chosen by kind, and
 * returns that method's result.
 */
package unnamed;

import cn.lormetro.android.ui.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityLambda extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return mainActivity.c();
            case 1:
                return mainActivity.f();
            // Any kind other than 0 or 1, including a negative one, calls d().
            default:
                return mainActivity.d();
        }
    }
}
