/*
 * A composable lambda whose id picks one of two bodies. Id 0 fills the placeholder slot: it uses
 * the owner's custom content if set, else an error icon when showIcon is true, else a spinner, and
 * the last two are padded by ICON_PADDING. Any other id runs the owner's body. Both bodies skip
 * their group when the composer reports nothing to redo.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int id;
    public final PlaceholderOwner owner;

    public PlaceholderContent(PlaceholderOwner placeholderOwner, int id) {
        this.id = id;
        this.owner = placeholderOwner;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        PlaceholderOwner placeholderOwner = this.owner;
        switch (i) {
            case 0:
                Function2 content = placeholderOwner.content;
                ComposerImpl composer = (ComposerImpl) composerObject;
                int changed = (Integer) changedObject;
                // shouldExecute gets the lowest bit of changed and whether its two low bits are
                // other than 2; when it returns false, the group is skipped instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    float iconPadding = Dimens.ICON_PADDING;
                    if (content != null) {
                        // Each branch opens and closes its own replaceable group under a distinct
                        // key, so switching branches replaces that group's content.
                        composer.startReplaceableGroup(-1442608871);
                        content.invoke(composer, 0);
                        composer.end(false);
                    } else if (placeholderOwner.showIcon) {
                        composer.startReplaceableGroup(-1771121625);
                        IconKt.Icon(CoroutineUtils.painterResource(R.drawable.ic_error_outline, 0, composer), null, PaddingKt.padding(Modifier.Companion.$$INSTANCE, iconPadding), 0L, composer, 56, 8);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1442593336);
                        Spinner.show(composer, PaddingKt.padding(Modifier.Companion.$$INSTANCE, iconPadding));
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ComposerImpl bodyComposer = (ComposerImpl) composerObject;
                int bodyChanged = (Integer) changedObject;
                if (bodyComposer.shouldExecute(bodyChanged & 1, (bodyChanged & 3) != 2)) {
                    placeholderOwner.body.invoke(bodyComposer, 0);
                } else {
                    bodyComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
