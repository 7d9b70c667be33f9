/*
 * Adapts one of two rendering calls into a two-argument function that takes a composer and an
 * Integer and always returns Unit. The constructor chosen sets actionIndex: 0 routes to
 * TextSegmenter.render and 1 to UiHelpers.render, each with the same stored modifier, label and
 * flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionWrapper implements Function2 {
    public final int actionIndex;
    public final int changedFlags;
    public final int flags;
    public final String label;
    public final Modifier modifier;

   public ComposableActionWrapper(Modifier modifier, String label, int flags, int changedFlags) {
      this.actionIndex = 0;
      this.modifier = modifier;
      this.label = label;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   /**
    * Only the swapped order of label and modifier tells this constructor apart from the one above,
    * and that order is what selects the UiHelpers branch.
    */
   public ComposableActionWrapper(String label, Modifier modifier, int flags, int changedFlags) {
      this.actionIndex = 1;
      this.label = label;
      this.modifier = modifier;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (this.actionIndex) {
            case 0:
                // The lowest bit of the stored flags is set before BitUtils.updateFlags gets them,
                // while changedFlags is passed on unchanged.
                TextSegmenter.render(BitUtils.updateFlags(this.flags | 1), this.changedFlags, composer, this.modifier, this.label);
                break;
            default:
                UiHelpers.render(BitUtils.updateFlags(this.flags | 1), this.changedFlags, composer, this.modifier, this.label);
                break;
        }
        return Unit.INSTANCE;
    }
}
