/*
 * A two-argument function that invokes one of two composable calls, selected by a kind the
 * constructor fixes. Kind 0 wraps size and content in an aa block built through
 * KotlinIntrinsics.I, then passes color, icon and that block to cw.g, and skips the work when
 * composer.O reports nothing to emit. Kind 1 forwards modifier, size and color to appLog.f.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotFunction implements Function2 {
    public final int kind;
    public final long color;
    public final Object subject;
    public final float size;
    public final Object slot;

    public ContentSlotFunction(long color, f55 icon, float size, ye0 content) {
        this.kind = 0;
        this.color = color;
        this.subject = icon;
        this.size = size;
        this.slot = content;
    }

    /**
     * Sets kind 1, so invoke routes every call to the default branch. In that branch subject is
     * read as the AppLog and slot as the modifier.
     */
    public ContentSlotFunction(AppLog appLog, v13 modifier, float size, long color, int flags) {
        this.kind = 1;
        this.subject = appLog;
        this.slot = modifier;
        this.size = size;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                f55 icon = (f55) this.subject;
                ye0 content = (ye0) this.slot;
                wo1 composer = (wo1) obj;
                int changed = (Integer) obj2;
                // composer.O receives bit 0 of changed and a flag that is false when the low two
                // bits equal 2. For example, changed = 2 gives O(0, false) and changed = 3 gives
                // O(1, true). When O returns false, R() is called instead of emitting.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ye0 body = KotlinIntrinsics.I(-1767363041, new aa(this.size, content), composer);
                    cw.g(this.color, icon, body, composer, 384);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                AppLog appLog = (AppLog) this.subject;
                v13 modifier = (v13) this.slot;
                wo1 composer = (wo1) obj;
                ((Integer) obj2).getClass();
                appLog.f(modifier, this.size, this.color, composer, BitUtils.A(3073));
                return Unit.INSTANCE;
            }
        }
    }
}
