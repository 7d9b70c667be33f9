/*
 * Java-callable forwards of the membership page's composable sections: each method hands its
 * arguments and the Composer to the MembershipPage function of the same name. Every forward passes
 * 0 as the changed flags instead of the caller's value, so Compose is told nothing about which
 * arguments are unchanged. The two label fields are MembershipPage's lambdas cast to Function3.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The membership page's sections as SettingsPageContent calls them (see MembershipPage). */
public final class MembershipSections {
    public static final Function3 retryLabel = (Function3) MembershipPage.retryLabel;
    public static final Function3 deleteLabel = (Function3) MembershipPage.deleteLabel;

    private MembershipSections() {
    }

    public static void statusCard(MembershipEntitlementSnapshot status, Composer composer, int changed) {
        MembershipPage.statusCard(status, composer, 0);
    }

    /**
     * The changed flags come first here and in footer; footer also takes hasMembership last, while
     * MembershipPage.footer takes it first.
     */
    public static void spacer(int changed, Composer composer) {
        MembershipPage.spacer(composer, 0);
    }

    public static void detailsSection(MembershipUiState state, Function0 onRefresh, Composer composer, int changed) {
        MembershipPage.detailsSection(state, onRefresh, composer, 0);
    }

    public static void purchaseSection(MembershipUiState state, Function0 onPurchase, Function0 onRestoreOrder, Function0 onRestoreEmail, Composer composer, int changed) {
        MembershipPage.purchaseSection(state, onPurchase, onRestoreOrder, onRestoreEmail, composer, 0);
    }

    public static void actionsSection(MembershipUiState state, Function0 onDismiss, Composer composer, int changed) {
        MembershipPage.actionsSection(state, onDismiss, composer, 0);
    }

    /**
     * purchaseTimeMs is passed through untouched, as a time in milliseconds.
     */
    public static void purchaseInfo(long purchaseTimeMs, String platform, Composer composer, int changed) {
        MembershipPage.purchaseInfo(purchaseTimeMs, platform, composer, 0);
    }

    public static void emailSection(boolean processing, CoroutineFunction onBind, Composer composer, int changed) {
        MembershipPage.emailSection(processing, onBind, composer, 0);
    }

    public static void footer(int changed, Composer composer, boolean hasMembership) {
        MembershipPage.footer(hasMembership, composer, 0);
    }
}
