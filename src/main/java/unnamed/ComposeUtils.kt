package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** View-model lookups of the Compose screens (what hiltViewModel does before it asks the store). */
object ComposeUtils {
    /**
     * The factory for view models of [owner] (hilt's createHiltViewModelFactory): the hosting
     * activity's default factory, which builds the app's injected view models and hands the rest
     * to the activity's saved-state factory, so a navigation entry gets the same view models as
     * the activity does, created with the entry's own extras. Null when [owner] has no default
     * factory; the lookup then uses the store's plain factory.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun l(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        if (owner !is HasDefaultViewModelProviderFactory) return null
        val activity = composer.consume(LocalContext).findActivity()
        return (activity ?: owner).defaultViewModelProviderFactory
    }

    private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
