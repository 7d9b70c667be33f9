/*
 * Draws the mobile-data playback consent dialog of a PlaybackQueueViewModel as a restartable
 * composable written directly against Composer calls, which the private extensions below rename.
 * MobileDataPlaybackConfirmationDialog reads the confirmation from ub4.k. With none it ends its
 * group and returns early. Otherwise it remembers a dismiss callback (hy0 kind 24) and passes the
 * button, title and message slots (pp, xs0, lk2) through pz.b to ConsentDialogBridge.alert. The
 * confirm, cancel and always-allow choices call cancelTransport with ALLOW, CANCEL and
 * ALLOW_ALWAYS. Each exit path registers a zr3 so the dialog can rerun with its own arguments.
 */
package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.ScopeUpdateScope

// The mobile-data confirmation dialog, moved here from PlayerUtils.kt (still pending) as it
// stands; the extensions below give its compiled-form composer calls their Compose names.

private fun ComposerImpl.Z(key: Int) {
    startRestartGroup(key)
}

private fun ComposerImpl.h(value: Any?): Boolean = changedInstance(value)

/**
 * The argument order is the reverse of shouldExecute: the forced bit comes first.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
private fun ComposerImpl.O(forced: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, forced)

private fun ComposerImpl.L(): Any? = rememberedValue()

private fun ComposerImpl.i0(value: Any?) = updateRememberedValue(value)

private fun ComposerImpl.R() = skipToGroupEnd()

private fun ComposerImpl.r(): ScopeUpdateScope? = endRestartGroup()

/** The restart lambda of a ScopeUpdateScope (write-only). */
private var ScopeUpdateScope.d: (ComposerImpl, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

fun MobileDataPlaybackConfirmationDialog(viewModel: PlaybackQueueViewModel, composer: ComposerImpl, changed: Int) {
    composer.Z(1726118974)
    // When bits 1 and 2 of changed are both clear, the caller said nothing about viewModel, so
    // changedInstance decides. It gives 4 for a different instance and 2 for the same one. For
    // example, changed = 0 with the same view model gives dirty = 2.
    val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
    // With dirty = 2, (dirty & 3) != 2 is false and dirty & 1 is 0, so the body is skipped. Dirty
    // = 4 or 3 runs it.
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val confirmation = ub4.k(viewModel.mobileDataPlaybackConfirmation, composer, 0).value as MobileDataConfirmation?
        if (confirmation == null) {
            // This early exit ends the restart group itself and returns, so the second
            // endRestartGroup at the end is never reached for this pass.
            val scope = composer.r()
            if (scope != null) {
                scope.d = zr3(viewModel, changed, 3)
            }
            return
        }
        val invalid = composer.h(viewModel)
        var onDismiss = composer.L()
        // The first composition finds the Empty sentinel in the slot. A new view model instance
        // also rebuilds the reference, so dismiss always targets the current view model.
        if (invalid || onDismiss === tg0.a) {
            onDismiss = hy0(
                0, viewModel, PlaybackQueueViewModel::class.java, "dismissMobileDataPlaybackConfirmation",
                "dismissMobileDataPlaybackConfirmation()V", 0, 0, 24,
            )
            composer.i0(onDismiss)
        }
        // Of these arguments, pz.b forwards only the dismiss callback and the confirm, dismiss,
        // title and text slots. The rest, including the flags, are dropped.
        pz.b(
            onDismiss as () -> Unit,
            d52.I(-774954762, pp(viewModel, 3), composer),
            null,
            d52.I(206000052, pp(viewModel, 4), composer),
            d52.I(1186954866, xs0(24, confirmation), composer),
            d52.I(-470051375, lk2(confirmation, 10, viewModel), composer),
            null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276,
        )
    } else {
        composer.R()
    }
    // endRestartGroup returns null when the group needs no restart scope, and then no zr3 is
    // registered.
    val scope = composer.r() ?: return
    scope.d = zr3(viewModel, changed, 0)
}

/** Composer.Empty (the remembered-slot sentinel). */
object tg0 {
    /**
     * The sentinel an unused remembered slot holds, compared by identity against
     * rememberedValue().
     */
    @JvmField val a: Any = ComposerImpl.Empty
}

/**
 * A bound function reference of the consent dialog (kind 24: PlaybackQueueViewModel.
 * dismissMobileDataPlaybackConfirmation), as the compiled form builds it.
 */
class hy0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int,
    private val kind: Int,
) : no1(arity, receiver, owner, name, signature, flags, 0), Function0<Any?> {
    /**
     * The kind chosen at construction picks which method is called on the bound receiver. Any kind
     * other than 24, 19 or 20 throws IllegalStateException, and every handled kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            24 -> (boundReceiver as PlaybackQueueViewModel).dismissMobileDataPlaybackConfirmation()
            // The proxy page's save and connection test (ScreenContentLambda3's default kind).
            19 -> (boundReceiver as CacheSettingsHolder).save()
            20 -> (boundReceiver as CacheSettingsHolder).testConnection()
            else -> error("hy0: unknown kind $kind")
        }
        return Unit
    }
}

/** Material 3 AlertDialog (dismiss, confirm button, modifier, dismiss button, title, text). */
object pz {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(
        onDismissRequest: () -> Unit,
        confirmButton: Any,
        modifier: Any?,
        dismissButton: Any?,
        title: Any?,
        text: Any?,
        shape: Any?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        properties: Any?,
        composer: ComposerImpl,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        ConsentDialogBridge.alert(
            onDismissRequest,
            confirmButton as (ComposerImpl, Int) -> Unit,
            dismissButton as ((ComposerImpl, Int) -> Unit)?,
            title as ((ComposerImpl, Int) -> Unit)?,
            text as ((ComposerImpl, Int) -> Unit)?,
            composer,
        )
    }
}

/** The consent dialog's buttons: kind 3 plays this once over mobile data, kind 4 cancels. */
class pp(private val viewModel: PlaybackQueueViewModel, private val kind: Int) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (kind) {
            3 -> ConsentDialogBridge.button("继续播放", "player.mobileDataConfirm", { viewModel.cancelTransport(TransportResult.ALLOW) }, composer)
            4 -> ConsentDialogBridge.button("取消", "player.mobileDataCancel", { viewModel.cancelTransport(TransportResult.CANCEL) }, composer)
            else -> error("pp: unknown kind $kind")
        }
    }
}

/** The consent dialog's title (kind 24). */
class xs0(private val kind: Int, private val confirmation: MobileDataConfirmation) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Only kind 24 is handled; any other kind throws IllegalStateException when the slot is
        // drawn.
        check(kind == 24) { "xs0: unknown kind $kind" }
        ConsentDialogBridge.text(confirmation.title, "player.mobileDataTitle", composer)
    }
}

/** The consent dialog's text (kind 10): the message, and the choice of always allowing it. */
class lk2(
    private val confirmation: MobileDataConfirmation,
    private val kind: Int,
    private val viewModel: PlaybackQueueViewModel,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        check(kind == 10) { "lk2: unknown kind $kind" }
        ConsentDialogBridge.message(
            confirmation.message,
            { viewModel.cancelTransport(TransportResult.ALLOW_ALWAYS) },
            composer,
        )
    }
}

/** Restart of MobileDataPlaybackConfirmationDialog (kinds 0 and 3). */
class zr3(private val viewModel: PlaybackQueueViewModel, private val changed: Int, @Suppress("unused") private val kind: Int) :
    (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, ignored: Int) {
        // The incoming flags are ignored. The dialog reruns with the captured changed, with bit 0
        // set so the forced bit passes to shouldExecute; for example, changed = 0 becomes 1 before
        // updateChangedFlags.
        MobileDataPlaybackConfirmationDialog(viewModel, composer, ConsentDialogBridge.updateChangedFlags(changed or 1))
    }
}
