/*
 * Three-argument composable lambda whose behaviour depends on variant. Variant 0 calls content
 * directly, and every other variant hands it to SlotRenderer.render. Both paths cast the receiver
 * to the type the variant expects, and both skip the group when the composer reports that no work
 * is needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConditionalInvoker implements Function3 {
    public final int variant;
    public final Function2 content;

    public ConditionalInvoker(int i, Function2 content) {
        this.variant = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Function2 content = this.content;
        switch (this.variant) {
            case 0: {
                AnimatedContentReceiver receiver = (AnimatedContentReceiver) obj;
                TreeComposer composer = (TreeComposer) obj2;
                int flags = (Integer) obj3;
                // The second test is false only when the masked bits equal exactly 16. For flags
                // 16 it is false and the first argument is 0; for flags 17 it is true and the
                // first argument is 1.
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                VisibilityReceiver receiver = (VisibilityReceiver) obj;
                TreeComposer composer = (TreeComposer) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    SlotRenderer.render(content, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
