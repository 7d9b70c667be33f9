package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import cn.lormetro.android.R

/**
 * The node updates that a compiled layout emits between createNode/useNode and endNode, callable
 * from Java (Compose's own [Updater] is an inline class whose members Java can't name).
 */
object NodeUpdates {
    /** Applies [value] to the node through [setter] when inserting or when it differs from the last one. */
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        Updater<T>(composer).set(value, setter)
    }

    /** Runs [block] on the node once, when it is inserted. */
    @JvmStatic
    fun <T> attach(block: Function1<T, Unit>, composer: Composer) {
        Updater<T>(composer).init(block)
    }

    /** Sets the node's composite key hash (when inserting or when it changed), then attaches [block]. */
    @JvmStatic
    fun <T> updateHash(hash: Int, composer: Composer, setter: Function2<T, Int, Unit>, nodeComposer: Composer, block: Function1<T, Unit>) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            composer.apply(hash, setter)
        }
        Updater<T>(nodeComposer).init(block)
    }

    /**
     * A page header's actions: back, search and reload ([onNavigate] opens a route; the header
     * offers none of its own).
     */
    @JvmStatic
    @Composable
    fun headerActions(
        onBack: () -> Unit,
        onSearch: () -> Unit,
        onReload: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onNavigate: (String) -> Unit,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") extra: Any?,
    ) {
        Row(modifier ?: Modifier) {
            TextButton(onClick = onBack, Modifier.testTag("header.back")) { Text(stringResource(R.string.action_back)) }
            TextButton(onClick = onSearch, Modifier.testTag("header.search")) { Text(stringResource(R.string.slot_search)) }
            TextButton(onClick = onReload, Modifier.testTag("header.reload")) { Text(stringResource(R.string.slot_reload)) }
        }
    }
}
