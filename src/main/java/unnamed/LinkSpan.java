/*
 * Clickable span wrapping a link annotation. onClick only calls getClass on the annotation, which
 * throws if it is null, and starts no action itself.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {
   public final LinkAnnotation action;

   public LinkSpan(LinkAnnotation action) {
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      this.action.getClass();
   }
}
