/*
 * Captures every argument of one PlaybackHost.render call, so the call can be replayed later as a
 * two-argument function that takes a UiComposer and an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaAdapter implements Function2 {
   public final PlaybackHost host;
   public final RangeLayout style;
   public final UiModifier theme;
   public final boolean enabled;
   public final ColorSpec colors;
   public final Function2 content;
   public final Function3 shape;
   public final float width;
   public final float height;
   /**
    * Changed-flag bits from the first call; invoke sets bit 1 on them before each replay.
    */
   public final int flags;

   public ComposableLambdaAdapter(PlaybackHost host, RangeLayout style, UiModifier theme, boolean enabled, ColorSpec colors, Function2 content, Function3 shape, float width, float height, int flags) {
      this.host = host;
      this.style = style;
      this.theme = theme;
      this.enabled = enabled;
      this.colors = colors;
      this.content = content;
      this.shape = shape;
      this.width = width;
      this.height = height;
      this.flags = flags;
   }

   // Re-invokes the render call with the captured arguments.
   @Override
   public final Object invoke(Object composer, Object changed) {
      UiComposer uiComposer = (UiComposer)composer;
      ((Integer)changed).intValue();
      // For example, captured flags of 6 become 7 after the OR, and 7 is the value
      // BitUtils.updateChangedFlags receives.
      int updatedFlags = BitUtils.updateChangedFlags(this.flags | 1);
      this.host.render(this.style, this.theme, this.enabled, this.colors, this.content, this.shape, this.width, this.height, uiComposer, updatedFlags);
      return VoidValue.INSTANCE;
   }
}
