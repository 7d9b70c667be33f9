package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// The membership sections, menus, fields and callbacks SettingsPageContent calls (kinds 0, 1, 5,
// 6 and the playback settings rows), over the membership view model (MembershipViewModel2) and
// the settings view model (SettingsViewModel).

/** A function reference the screens remember (Kotlin's FunctionReferenceImpl). */
abstract class FunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)

/** A two-argument action (the email section's bind, the action sheet's item action). */
interface CoroutineFunction : (Any?, Any?) -> Any?

/** References to the settings view model's switch setters (kinds 13-16). */
class OneArgReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int,
    private val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val vm = boundReceiver as SettingsViewModel
        val on = p1 as Boolean
        when (kind) {
            13 -> vm.setAutoPlayOnStartup(on)
            14 -> vm.setMusicRoamingEnabled(on)
            15 -> vm.setMixWithOthers(on)
            else -> vm.setVolumeFadeInOut(on)
        }
        return Unit
    }
}

/** MembershipViewModel2.bindEmail(email, code) as a reference (kind 5). */
class TwoArgReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), CoroutineFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (boundReceiver as MembershipViewModel2).bindEmail(p1 as String, p2 as String)
        return Unit
    }
}

/** The membership page's actions: 0 clears the shown message, 1 checks the status again. */
class MembershipAction(private val viewModel: MembershipViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.resetState() else viewModel.refreshAfterPurchase()
    }
}

/** Starts the purchase from [activity] (the payment SDK needs it). */
class ActivityAction(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: MembershipViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.purchase(activity)
    }
}

/** Opens the about page's links (0 privacy policy, 1 licences) in a browser. */
class ContextLinkAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val context: Context, private val url: String) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}

/** The server-detail body's state (SettingsPageContent kind 1). */
class ServerDetailState(
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val detail: ServerDetailInfo? = null,
    @JvmField val nickname: String = "",
    @JvmField val dirty: Boolean = false,
    @JvmField val saving: Boolean = false,
)

/** What the server-detail body shows of a server: its type and address. */
class ServerDetailInfo(@JvmField val type: ServerKind, @JvmField val address: String?)

/** A server type with the name the server-detail body shows: the name the add-server form gives it. */
class ServerKind(@JvmField val type: LocationType) {
    fun displayName(): String = type.displayName()
}

/** Button contents of the membership product card. */
object MembershipButtonContents {
    @JvmField
    val purchase: @Composable RowScope.() -> Unit = { MaterialText(stringResource(R.string.membership_purchase)) }

    @JvmField
    val restore: @Composable RowScope.() -> Unit = { MaterialText(stringResource(R.string.membership_restore)) }
}

object MembershipPage {
    @JvmField
    val retryLabel: @Composable RowScope.() -> Unit = { MaterialText(stringResource(R.string.retry)) }

    @JvmField
    val deleteLabel: @Composable RowScope.() -> Unit = { MaterialText(stringResource(R.string.server_detail_delete)) }

    /** Whether the user has a membership, a paid one or a beta trial. */
    @JvmStatic
    @Composable
    fun statusCard(status: MembershipEntitlementSnapshot) {
        val text = when {
            status.isPaidMember -> stringResource(R.string.membership_status_member)
            status.isBetaTrialActive -> stringResource(R.string.membership_status_trial)
            else -> stringResource(R.string.membership_status_none)
        }
        Card(Modifier.fillMaxWidth()) {
            MaterialText(text, Modifier.padding(16.dp).testTag("membership_status"), style = MaterialTheme.typography.titleMedium)
        }
    }

    @JvmStatic
    @Composable
    fun spacer() {
        Spacer(Modifier.height(4.dp))
    }

    /** The status check: a refresh button. */
    @JvmStatic
    @Composable
    fun detailsSection(state: MembershipUiState, onRefresh: () -> Unit) {
        CoroutineUtils.outlinedButton(onRefresh, Modifier.testTag("membership_refresh_button"), enabled = !state.isLoading && !state.processing) {
            MaterialText(stringResource(R.string.membership_refresh))
        }
    }

    /** The product card (SettingsPageContent kind 6) with its restore menu. */
    @JvmStatic
    @Composable
    fun purchaseSection(state: MembershipUiState, onPurchase: () -> Unit, onRestoreOrder: () -> Unit, onRestoreEmail: () -> Unit) {
        val menuExpanded = remember { mutableStateOf(false) }
        val body = SettingsPageContent(state, onPurchase, menuExpanded, onRestoreOrder, onRestoreEmail)
        Card(Modifier.fillMaxWidth()) {
            body.invoke(this, currentComposer, 0)
        }
    }

    /** The last result (error or success) of a membership action; tapping it clears it. */
    @JvmStatic
    @Composable
    fun actionsSection(state: MembershipUiState, onDismiss: () -> Unit) {
        val message = state.errorMessage ?: state.successMessage ?: return
        MaterialText(
            message,
            Modifier.fillMaxWidth().testTag("membership_message").clickable(onClick = onDismiss),
            color = if (state.errorMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
        )
    }

    @JvmStatic
    @Composable
    fun purchaseInfo(purchaseTimeMs: Long, platform: String?) {
        val time = DateFormat.getDateTimeInstance().format(Date(purchaseTimeMs))
        MaterialText(stringResource(R.string.membership_purchase_time, time, platform ?: "-"), style = MaterialTheme.typography.bodyMedium)
    }

    /** Email and code fields and the bind button (paid members only). */
    @JvmStatic
    @Composable
    fun emailSection(processing: Boolean, onBind: CoroutineFunction) {
        var email by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { MaterialText(stringResource(R.string.membership_email)) })
            OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { MaterialText(stringResource(R.string.membership_email_code)) })
            CoroutineUtils.button({ onBind(email, code) }, Modifier.fillMaxWidth(), enabled = !processing && email.isNotBlank() && code.isNotBlank()) {
                MaterialText(stringResource(R.string.membership_bind_email))
            }
        }
    }

    @JvmStatic
    @Composable
    fun footer(hasMembership: Boolean) {
        MaterialText(
            stringResource(if (hasMembership) R.string.membership_footer_member else R.string.membership_footer_none),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /** The restore menu's two entries: by order number and by email. Each closes the menu first. */
    @JvmStatic
    @Composable
    fun restoreMenuItems(onRestoreOrder: () -> Unit, onRestoreEmail: () -> Unit, expanded: MutableState<Boolean>) {
        DropdownMenuItem(
            text = { MaterialText(stringResource(R.string.membership_restore_by_order)) },
            onClick = { expanded.value = false; onRestoreOrder() },
            modifier = Modifier.testTag("membership_restore_order_item"),
        )
        DropdownMenuItem(
            text = { MaterialText(stringResource(R.string.membership_restore_by_email)) },
            onClick = { expanded.value = false; onRestoreEmail() },
            modifier = Modifier.testTag("membership_restore_email_item"),
        )
    }

    /** The server-detail save button's label: saving or save. */
    @JvmStatic
    @Composable
    fun saveLabel(state: ServerDetailState) {
        MaterialText(stringResource(if (state.saving) R.string.server_detail_saving else R.string.server_detail_save))
    }
}

object TextFields {
    /** Material3 OutlinedTextField with a label, a placeholder and an error text under it. */
    @JvmStatic
    @Composable
    fun outlinedField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String?,
        modifier: Modifier? = null,
        placeholder: String? = null,
        @Suppress("UNUSED_PARAMETER") leading: Any? = null,
        error: String? = null,
        readOnly: Boolean = false,
        singleLine: Boolean = true,
        @Suppress("UNUSED_PARAMETER") keyboardOptions: Any? = null,
        @Suppress("UNUSED_PARAMETER") keyboardActions: Any? = null,
    ) {
        OutlinedTextField(
            value,
            onValueChange,
            (modifier ?: Modifier).fillMaxWidth(),
            readOnly = readOnly,
            singleLine = singleLine,
            label = label?.let { { MaterialText(it) } },
            placeholder = placeholder?.let { { MaterialText(it) } },
            isError = error != null,
            supportingText = error?.let { { MaterialText(it) } },
        )
    }
}

object ServerManagementUi {
    /** A server's library scan card: a running scan, "scan now" and the automatic-scan switch. */
    @JvmStatic
    @Composable
    fun scanCard(scanning: Boolean, onAutoScanChange: (Boolean) -> Unit, status: String?, autoScan: Boolean, onScan: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (status != null) MaterialText(status, style = MaterialTheme.typography.bodyMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                CoroutineUtils.button(onScan, Modifier.testTag("serverScan.button"), enabled = !scanning) {
                    if (scanning) Progress.indicator(Modifier.width(18.dp).height(18.dp), 0L, 2f) else MaterialText("扫描")
                }
                Spacer(Modifier.weight(1f))
                Switch(autoScan, onAutoScanChange, Modifier.testTag("serverScan.autoSwitch"))
            }
        }
    }
}

object SettingsMenuIcons {
    @JvmStatic
    @Composable
    fun icon(icon: androidx.compose.ui.graphics.vector.ImageVector) {
        androidx.compose.material3.Icon(icon, contentDescription = null)
    }
}

/** The action sheet's model (SettingsPageContent kind 3): which item is highlighted. */
class MessageCenter {
    @JvmField
    val selected: MutableState<Int?> = mutableStateOf(null)

    fun currentIndex(): Int? = selected.value
}

/** Whether the action sheet is shown; an item's action hides it first. */
class SheetHostState {
    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(true)

    fun hide() {
        visible.value = false
    }
}

/**
 * The sheet navigation's selection callback. It is remembered without keys and captures nothing
 * (kind 1 of a merged class the first commit does not hold), so a selection changes nothing here;
 * the items' own actions (ActionSheetContent) do the work.
 */
class IndexCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

object ModalSheet {
    /** The action sheet's body: a column tagged [testTag] holding [content]. */
    @JvmStatic
    @Composable
    fun navigation(
        @Suppress("UNUSED_PARAMETER") selectedIndex: Int?,
        modifier: Modifier? = null,
        @Suppress("UNUSED_PARAMETER") onSelect: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") header: Any? = null,
        testTag: String,
        @Suppress("UNUSED_PARAMETER") colors: Any? = null,
        content: Any,
    ) {
        Column((modifier ?: Modifier).fillMaxWidth().testTag(testTag)) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
}

/** The search bar's layout: its height in dp. */
class SearchLayout(@JvmField val dimension: Float)

/**
 * What the search field (SettingsPageContent kind 4) edits: the query text, and the last query
 * submitted.
 */
class SessionManager {
    @JvmField
    val query: MutableState<String> = mutableStateOf("")

    @JvmField
    val submitted: MutableState<String?> = mutableStateOf(null)
}

/** Kind 4's query callbacks: kind 1 submits [text] (the query shown when built). */
class SessionCallback(private val session: SessionManager, private val text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        session.submitted.value = (p1 as? String) ?: text
        return Unit
    }
}

/** Kind 4's query-change callback (kind 2): the search bar keeps no layout state of its own. */
class LayoutCallback(@Suppress("UNUSED_PARAMETER") layout: SearchLayout, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

/**
 * Kind 4's MainViewModel actions (kind 0). The first commit holds no MainViewModel member they
 * could call (its MainViewModel is the start-up view model), so they are inert.
 */
class ViewModelAction(@Suppress("UNUSED_PARAMETER") viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** Kind 4's MainViewModel callbacks (kinds 14, 15); inert for the same reason as [ViewModelAction]. */
class ViewModelCallback(@Suppress("UNUSED_PARAMETER") viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

/**
 * The scan card's auto-scan switch (kind 2). ServerManagementViewModel (helper srv) has no
 * auto-scan setter yet, so the switch changes nothing until it does.
 */
class ServerCallback(@Suppress("UNUSED_PARAMETER") viewModel: ServerManagementViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

object ActionSheetItems {
    /** One row per item; a tap hides the sheet, then runs [onAction] with the item and its index. */
    @JvmStatic
    @Composable
    fun items(sheetState: SheetHostState, items: List<*>, onAction: CoroutineFunction, scope: kotlinx.coroutines.CoroutineScope, sheetModel: MessageCenter) {
        items.forEachIndexed { index, item ->
            MaterialText(
                item.toString(),
                Modifier.fillMaxWidth().clickable {
                    sheetModel.selected.value = index
                    sheetState.hide()
                    scope.launch { onAction(item, index) }
                }.padding(horizontal = 16.dp, vertical = 12.dp).testTag("action_sheet_item"),
            )
        }
    }
}
