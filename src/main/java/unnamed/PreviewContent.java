/*
 * Compose content lambda that draws one of fifteen button variants, chosen by kind and all wired
 * to the same onClick. Each branch casts its arguments to a ComposeContext and an Integer of
 * change flags. It then either emits its button or calls skipGroup when shouldCompose returns
 * false. Kinds 0 to 2, 6 and 9 to 13 use CoroutineNameHolder.textButton; kinds 3 to 5, 7, 8 and
 * the default use CoroutineUtils.button. The branches differ only in which label holder they read,
 * plus a rounded shape for kind 3 and a test tag for kind 7 and the default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    /**
     * Any value outside 0 to 13 falls to the default branch, which is the privacy-agree button.
     */
    public final int kind;
    public final Function0 onClick;

    public PreviewContent(int i, Function0 onClick) {
        this.kind = i;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BaseModifier modifier = BaseModifier.INSTANCE;
        Function0 onClick = this.onClick;
        Unit unit = Unit.INSTANCE;
        // Every branch returns Unit, whether it drew the button or skipped.
        Object obj3 = unit;
        switch (i) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two flag bits equal 2. Flags 2
                // and 6 give false, while flags 0, 1 and 3 give true. The lowest bit is passed on
                // separately as the first argument.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Label comes from Samples; kinds 1 and 2 make the same call with the
                    // PreviewSamples and ModifierFactory labels.
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, Samples.buttonLabel, composer, 1572864, 62);
                    break;
                } else {
                    composer.skipGroup();
                    break;
                }
            case 1 :
                ComposeContext previewComposer = (ComposeContext) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (previewComposer.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, PreviewSamples.buttonLabel, previewComposer, 1572864, 62);
                    break;
                } else {
                    previewComposer.skipGroup();
                    break;
                }
            case 2:
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer2.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, ModifierFactory.buttonLabel, composer2, 1572864, 62);
                    break;
                } else {
                    composer2.skipGroup();
                    break;
                }
            case 3:
                ComposeContext composer3 = (ComposeContext) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer3.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Only branch that passes a shape, ShapeFactory.rounded(12.0f), in the fourth
                    // position; the other button calls pass null there. Its last argument is 502,
                    // where kinds 4, 5 and 8 pass 510.
                    CoroutineUtils.button(onClick, null, false, ShapeFactory.rounded(12.0f), null, null, BitUtils.shapedButtonLabel, composer3, 805306368, 502);
                    break;
                } else {
                    composer3.skipGroup();
                    break;
                }
            case 4:
                ComposeContext composer4 = (ComposeContext) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer4.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Kinds 4 and 5 differ only in the BitUtils label they read, buttonLabel or
                    // secondaryButtonLabel.
                    CoroutineUtils.button(onClick, null, false, null, null, null, BitUtils.buttonLabel, composer4, 805306368, 510);
                    break;
                } else {
                    composer4.skipGroup();
                    break;
                }
            case 5:
                ComposeContext composer5 = (ComposeContext) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer5.shouldCompose(intValue6 & 1, (intValue6 & 3) != 2)) {
                    CoroutineUtils.button(onClick, null, false, null, null, null, BitUtils.secondaryButtonLabel, composer5, 805306368, 510);
                    break;
                } else {
                    composer5.skipGroup();
                    break;
                }
            case 6:
                ComposeContext composer6 = (ComposeContext) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer6.shouldCompose(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Text button with BitUtils.textButtonLabel, taking the same arguments as the
                    // other textButton branches.
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, BitUtils.textButtonLabel, composer6, 1572864, 62);
                    break;
                } else {
                    composer6.skipGroup();
                    break;
                }
            case 7:
                ComposeContext composer7 = (ComposeContext) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer7.shouldCompose(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Applies ModifierFactory.testTag with the serverDetail.deleteConfirm tag to
                    // the base modifier. The extra modifier comes with different trailing numbers,
                    // 805306416 and 508, the same pair the default branch uses.
                    CoroutineUtils.button(onClick, ModifierFactory.testTag(modifier, "serverDetail.deleteConfirm"), false, null, null, null, ServerDetailLambdas.deleteConfirmLabel, composer7, 805306416, 508);
                    break;
                } else {
                    composer7.skipGroup();
                    break;
                }
            case 8:
                ComposeContext composer8 = (ComposeContext) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer8.shouldCompose(intValue9 & 1, (intValue9 & 3) != 2)) {
                    CoroutineUtils.button(onClick, null, false, null, null, null, ServerDetailLambdas.buttonLabel, composer8, 805306368, 510);
                    break;
                } else {
                    composer8.skipGroup();
                    break;
                }
            case 9:
                ComposeContext serverComposer = (ComposeContext) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (serverComposer.shouldCompose(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Kinds 9 to 13 repeat the same textButton call, each reading the label of a
                    // different holder.
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, ServerDetailLambdas.textButtonLabel, serverComposer, 1572864, 62);
                    break;
                } else {
                    serverComposer.skipGroup();
                    break;
                }
            case 10:
                ComposeContext composer9 = (ComposeContext) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer9.shouldCompose(intValue11 & 1, (intValue11 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, SessionLookup.buttonLabel, composer9, 1572864, 62);
                    break;
                } else {
                    composer9.skipGroup();
                    break;
                }
            case 11:
                ComposeContext composer10 = (ComposeContext) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer10.shouldCompose(intValue12 & 1, (intValue12 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, LibraryIdResolver.buttonLabel, composer10, 1572864, 62);
                    break;
                } else {
                    composer10.skipGroup();
                    break;
                }
            case 12:
                ComposeContext composer11 = (ComposeContext) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer11.shouldCompose(intValue13 & 1, (intValue13 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, CollectionHelpers.buttonLabel, composer11, 1572864, 62);
                    break;
                } else {
                    composer11.skipGroup();
                    break;
                }
            case 13:
                ComposeContext composer12 = (ComposeContext) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer12.shouldCompose(intValue14 & 1, (intValue14 & 3) != 2)) {
                    CoroutineNameHolder.textButton(onClick, null, false, null, null, ScreenLambdas.buttonLabel, composer12, 1572864, 62);
                    break;
                } else {
                    composer12.skipGroup();
                    break;
                }
            default:
                ComposeContext composer13 = (ComposeContext) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer13.shouldCompose(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Like kind 7, this branch attaches a test tag, here
                    // welcome.privacyAgreeButton, with the same trailing numbers.
                    CoroutineUtils.button(onClick, ModifierFactory.testTag(modifier, "welcome.privacyAgreeButton"), false, null, null, null, CoroutineFactory.privacyAgreeLabel, composer13, 805306416, 508);
                    break;
                } else {
                    composer13.skipGroup();
                    break;
                }
        }
        return obj3;
    }
}
