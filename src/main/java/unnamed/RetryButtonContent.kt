package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.lormetro.android.R

private val retryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry)) }

/** Button contents the compiled screens pass: [o] the retry label (ScreenContentLambda3 kind 1). */
object xp5 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val o: Function3<RowScope, Any?, Any?, Any?> = (retryContent as Any) as Function3<RowScope, Any?, Any?, Any?>
}
