package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.lormetro.android.R

/**
 * Button labels of the start screen's error states (ScreenContentLambda2 kind 0): [retryCore]
 * restarts the core after it failed to start, [retry] reopens the app after its settings could
 * not be read.
 */
object StartupLabels {
    @JvmField
    val retryCore: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.startup_retry_core)) }

    @JvmField
    val retry: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.startup_retry)) }
}
