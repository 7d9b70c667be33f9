/*
 * Renders one recommendation item in a list. For a given index it looks up the item, tags it with
 * a key made from the prefix and index, and draws it with a remembered callback and the configured
 * start and end padding. It follows Compose's changed-flag scheme, so the body can be skipped when
 * neither the item scope nor the index has changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ListItemContent implements Renderer {

    public final Function1 itemContent;
    public final float endPadding;
    public final List items;
    public final String keyPrefix;
    public final float startPadding;

    public ListItemContent(List list, String str, Function1 function1, float f, float f2) {
        this.items = list;
        this.keyPrefix = str;
        this.itemContent = function1;
        this.startPadding = f;
        this.endPadding = f2;
    }

    @Override // unnamed.Renderer
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // When the caller left the bits under mask 6 unset, they are computed here: 4 if the scope
        // instance changed, 2 if not.
        if ((changedFlags & 6) == 0) {
            i = (composer.changedInstance(itemScope) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        // The index gets the same treatment under mask 48: 32 if changed, 16 if not.
        if ((changedFlags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // The body may be skipped only when i & 147 equals 146. Any other combination, such as a
        // changed index setting bit 32 instead of 16, forces execution.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            RecommendationItem item = (RecommendationItem) this.items.get(index);
            // Must be balanced by endReplaceableGroup on the same path.
            composer.startReplaceableGroup(-1854595611);
            // For example, prefix "daily" and index 3 give the tag "daily_3".
            String str = this.keyPrefix + "_" + index;
            Modifier modifierTag = ModifierFactory.tag(ModifierTags.NUMBER, str);
            Function1 function1 = this.itemContent;
            boolean anyChanged = composer.changedInstance(function1) | composer.changed(item);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when the content function or the item changes, or when
            // nothing has been remembered yet; otherwise recomposition reuses the same instance.
            if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ItemCallback(function1, item, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineFactory.createItem(item, (Function0) rememberedValue, modifierTag, this.startPadding, this.endPadding, composer, 0, 0);
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
