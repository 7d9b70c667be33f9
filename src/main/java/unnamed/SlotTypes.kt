package unnamed

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cn.lormetro.android.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

// The small state and callback classes ComposableSlot's kinds read (one class per name the first
// commit uses). The merged lambda classes hold only the kinds ComposableSlot builds.

// Kind 10: the online-quality setters, as bound references to SettingsViewModel's methods.

/** `viewModel::setXxx` of SettingsViewModel (kind 15: mobile quality, 16: Wi-Fi quality, 17: transcode format). */
class SetterReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                      @Suppress("UNUSED_PARAMETER") unused: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = boundReceiver as SettingsViewModel
        when (kind) {
            15 -> viewModel.setMobileOnlineAudioQuality(p1 as AudioQuality)
            16 -> viewModel.setWifiOnlineAudioQuality(p1 as AudioQuality)
            else -> viewModel.setOnlineTranscodeFormat(p1 as OnlineTranscodeFormat)
        }
        return Unit
    }
}

/** `viewModel::loadDiscoverData` of DiscoverViewModel (kind 1). */
class LoadReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                    @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as DiscoverViewModel).loadDiscoverData()
}

/** A view model whose header reload re-reads the session (ComposableSlot kind 11). */
interface SessionViewModel {
    fun onSessionChanged()
}

/** `viewModel::onSessionChanged` (kind 5). */
class SessionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                       @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as SessionViewModel).onSessionChanged()
}

// Kinds 12 to 14: the server check and the local-folder scan.

/** The state of a server's library check. */
sealed class CheckState
object CheckIdle : CheckState()
object CheckPreparing : CheckState()
object CheckLoading : CheckState()
class CheckProgress(@JvmField val remaining: Long, @JvmField val total: Long) : CheckState()
class CheckItems(@JvmField val entries: List<Any?>) : CheckState()
object CheckDone : CheckState()

/** The server form's state as its save/confirm button reads it. */
class ServerConfigUiState(@JvmField val confirmed: Boolean, @JvmField val busy: Boolean, @JvmField val selection: Any?)

/** A local library's scan: its id, state ("pending", "running", "cancelling", ...), counters and error. */
class ScanTask(
    @JvmField val scanId: String,
    @JvmField val status: String?,
    @JvmField val scannedFiles: Long,
    @JvmField val addedTracks: Long,
    @JvmField val error: String?,
)

/** The scan card's state: the folder to scan and the last scan task. */
data class ScanUiState(@JvmField val rootPath: String = "", @JvmField val task: ScanTask? = null)

/**
 * Click actions (kind 11: start the check, [first] the view model, [second] the check state;
 * 12: confirm, [first] the confirm callback, [second] the form state; 14: open a navigation item).
 */
class ClickAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            11 -> (second as MutableState<CheckState>).value = CheckPreparing
            12 -> {
                val state = (second as MutableState<ServerConfigUiState>).value
                (first as (Any?, Any?) -> Any?).invoke(state.selection, state)
            }
            else -> (second as Navigator).navigate(first as NavItem)
        }
    }
}

// Kind 15: a navigation item.

class NavItem(@JvmField val route: String)

fun interface Navigator {
    fun navigate(item: NavItem)
}

/** Fades the item out while selected (kind 2), with [spec]. */
class AlphaEffect(
    private val alpha: AnimatedFloat,
    private val selected: Boolean,
    private val spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") onSelect: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alpha.animatable.animateTo(if (selected) 0f else 1f, spec)
    }
}

/** Shrinks the item to 80 % while selected, with [spec]. */
class ScaleEffect(
    private val scale: AnimatedFloat,
    private val selected: Boolean,
    private val spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scale.animatable.animateTo(if (selected) 0.8f else 1f, spec)
    }
}

/** The item's semantics (kind 6): a tab, selected or not, described by [label]. */
class SemanticsAction(private val selected: Boolean, private val label: String, @Suppress("UNUSED_PARAMETER") item: NavItem, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
        receiver.contentDescription = label
        receiver.role = Role.Tab
    }
}

// Kinds 1 to 3: the tab pages of a navigation host.

class TabState(@JvmField var selected: Any? = null)

class ScreenMetrics

/** Selects a tab ([kind] 3: from the discover page, 4: from a library page). */
class TabCallback(private val tabs: TabState, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(tab: Any?) {
        tabs.selected = tab
    }
}

/** Goes back in [host] (kinds 2 and 4). */
class NavAction(private val host: NavHostController, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        host.popOnce()
    }
}

/** Opens a route in [host] (kind 16). */
class NavCallback(private val host: NavHostController, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        host.navigate(route)
    }
}

/**
 * Four-capture actions (kind 2: the tab host's navigation graph, a library page per argument and
 * the discover page; kind 7: registers a host controller in a view registry until disposed).
 */
class QuadAction(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (kind == 7) {
            val registry = d as ViewRegistry
            registry.register(a as HostController)
            return { registry.unregister(a) }
        }
        val builder = p as NavGraphBuilder
        val tabs = a as TabState
        val padding = c as PaddingValues
        val host = d as NavHostController
        builder.composable("library/{argument}") { entry ->
            val argument = entry.arguments?.getString("argument") ?: ""
            ComposableSlot(argument, padding, host, tabs, 1).invoke(argument, currentComposer, 0)
        }
        builder.composable("discover/{argument}?discoverPreset={discoverPreset}") { entry ->
            ComposableSlot(entry, padding, host, tabs, 2).invoke(entry.arguments?.getString("argument") ?: "", currentComposer, 0)
        }
        return Unit
    }
}

// Kind 0: a host layout with an optional controller registered in its view's registry.

class HostController

interface HostScope

/** The host's content as a compiled composable body. */
fun interface ContentSlot {
    fun content(composer: androidx.compose.runtime.Composer, changed: Int)
}

/** Stores a value into [state] (kind 22). */
class StateSetter(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

class HostLayoutState(@JvmField val scope: HostScope, @JvmField val onChange: (Any?) -> Unit)

class NodeFactory(@JvmField val state: HostLayoutState)

class LayoutNodeHolder(@JvmField val factory: NodeFactory)

/** The controllers hosted in one view. */
interface ViewRegistry {
    fun register(controller: HostController)
    fun unregister(controller: HostController)
}

object ViewRegistries {
    /** A registry that takes priority over the view's own (none by default). */
    @JvmField var override: ViewRegistry? = null
}

/** A view's registry, kept as one of its tags. */
class ViewTagRegistry(@Suppress("UNUSED_PARAMETER") view: View) : ViewRegistry {
    private val controllers = LinkedHashSet<HostController>()
    override fun register(controller: HostController) { controllers.add(controller) }
    override fun unregister(controller: HostController) { controllers.remove(controller) }
}

/** A remembered effect: runs [effect] when remembered and its returned cleanup when forgotten. */
class DisposableEffectAction(private val effect: (Any?) -> Any?) : RememberObserver {
    private var cleanup: Any? = null
    override fun onRemembered() { cleanup = effect(null) }
    @Suppress("UNCHECKED_CAST")
    override fun onForgotten() { (cleanup as? () -> Unit)?.invoke(); cleanup = null }
    override fun onAbandoned() {}
}

object HostDefaults {
    @JvmField val flags: Int = 0
}

class ControllerModifier(@Suppress("UNUSED_PARAMETER") controller: HostController) : Modifier by Modifier

/** The host's content (kind 26): the slot's content. */
class SlotContent(@Suppress("UNUSED_PARAMETER") state: HostLayoutState, @Suppress("UNUSED_PARAMETER") kind: Int, private val slot: ContentSlot) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startReplaceGroup(SLOT_KEY)
        slot.content(composer, changed and 0xe)
        composer.endReplaceGroup()
    }

    private companion object {
        const val SLOT_KEY = 0x51c0
    }
}

object Hosts {
    @JvmStatic
    @Composable
    fun hostLayout(@Suppress("UNUSED_PARAMETER") holder: LayoutNodeHolder, modifier: Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }
}

// Kind 4: a list's sort bar.

enum class SortOption(@JvmField val label: Int) {
    NAME(R.string.slot_sort_name),
    RECENT(R.string.slot_sort_recent),
}

fun interface SelectionCallbacks {
    fun onSortChanged(option: SortOption)
}

/** Stores the chosen sort, tells [onSortChange] and the list's callbacks (kind 1). */
class SelectionAction(
    private val onSortChange: (SortOption) -> Unit,
    private val callbacks: SelectionCallbacks,
    private val sortState: MutableState<SortOption>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SortOption) -> Unit {
    override fun invoke(option: SortOption) {
        sortState.value = option
        onSortChange(option)
        callbacks.onSortChanged(option)
    }
}

// Kind 5: a labelled item.

interface LabeledItemScope

class ItemContext

object LabeledItems {
    /** A clickable row showing [label] then [content]. */
    @Composable
    fun labeledItem(label: String, @Suppress("UNUSED_PARAMETER") selected: Boolean?, context: ItemContext,
                    content: @Composable (ItemContext) -> Unit, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(label)
            Spacer(Modifier.width(8.dp))
            content(context)
        }
    }
}

// Kinds 6 and 7: the server connection form.

class ConnectionForm(
    @JvmField val serverText: String,
    @JvmField val libraryToggle: Boolean,
    @JvmField val mediaToggle: Boolean,
    @JvmField val secretText: String,
    @JvmField val secretToggle: Boolean,
)

// Kind 9: the name dialog.

sealed class FormMode
object CreateMode : FormMode()
class EditMode(@JvmField val name: String) : FormMode()

/** Writes the typed text into [state] (kind 10). */
class TextChangeAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** Submits the trimmed text (kind 2). */
class SubmitAction(private val onSubmit: (String) -> Unit, private val state: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = onSubmit(state.value.trim())
}

fun interface TextValidator {
    fun isValid(text: String): Boolean
}

object Validators {
    @JvmField val nonBlank = TextValidator { it.isNotBlank() }
}

// The default kind: a text field's context menu.

class AnnotatedText(@JvmField val text: String)

class TextValue(@JvmField val text: AnnotatedText, @JvmField val selection: Long)

class TextLayoutHolder

fun interface FocusState {
    fun hasFocus(): Boolean
}

interface HoverSupport

class HoverSupportImpl(private val enabled: Boolean) : HoverSupport {
    fun isEnabled(): Boolean = enabled
}

object UiLocals {
    @JvmField val localPressFlag = compositionLocalOf { false }
    @JvmField val localHoverSupport = compositionLocalOf<HoverSupport> { HoverSupportImpl(false) }
}

class PressState(@JvmField val pressFlag: Boolean) {
    @JvmField var menuOpen: Boolean = false
}

/** A collapsed or ranged selection packed as start (high 32 bits) and end (low 32 bits). */
class TextRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed ushr 32).toInt() == packed.toInt()
    }
}

/** Closes the context menu when the text or selection changes (kind 8). */
class PressEffect(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val state: PressState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.menuOpen = false
    }
}

/** Opens the context menu on a long press. */
class ContextMenuAction(
    private val state: PressState,
    @Suppress("UNUSED_PARAMETER") layout: TextLayoutHolder,
    @Suppress("UNUSED_PARAMETER") value: TextValue,
    @Suppress("UNUSED_PARAMETER") focus: FocusState,
    @Suppress("UNUSED_PARAMETER") brush: SolidBrush,
) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        state.menuOpen = true
    }
}

