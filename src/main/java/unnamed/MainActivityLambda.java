package unnamed;

import cn.lormetro.android.ui.MainActivity;

/**
 * Deferred call into MainActivity chosen by kind: 0 calls c, 1 calls f, and any other value calls
 * d.
 */
public final class MainActivityLambda extends o72 implements mn1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return mainActivity.c();
            case 1:
                return mainActivity.f();
            default:
                return mainActivity.d();
        }
    }
}
