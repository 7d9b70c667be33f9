/*
 * Shows the first-run welcome and privacy consent in one scrolling column and runs the consent
 * save. Two remembered values link the agree button to that save: saving disables the button while
 * the save runs, and error holds the failure text shown above the buttons. A successful Result
 * replaces this route with main; a failed one fills error and enables the button again.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "welcome" route (first run): what the app is and what it keeps, and the privacy policy
 * to accept. Accepting saves `ui.privacy_policy_accepted` through the activity's [MainViewModel]
 * and opens "main" in place of this screen; declining closes the app. A failed save stays here
 * and shows why.
 */
@Composable
fun WelcomeScreen(navController: NavHostController) {
    // The cast throws when the host is not a ComponentActivity; this one activity serves as
    // view-model owner, link context and finish target.
    val activity = LocalActivity.current as ComponentActivity
    // Scoped to the activity rather than the navigation entry, so this is the MainViewModel
    // instance the activity itself holds.
    val viewModel: MainViewModel = viewModel(viewModelStoreOwner = activity)
    val scope = rememberCoroutineScope()
    // Plain remember, so both values start over if the activity is recreated.
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Read here because stringResource is composable and cannot be called inside the onFailure
    // callback.
    val saveFailed = stringResource(R.string.welcome_privacy_save_failed)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.welcome_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.welcome_message), style = MaterialTheme.typography.bodyLarge)
        Text(stringResource(R.string.welcome_privacy_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.welcome_privacy_summary), style = MaterialTheme.typography.bodyMedium)
        // The policy the summary asks to read, opened as the about page opens it.
        val privacyUrl = stringResource(R.string.about_privacy_policy_url)
        TextButton({ ContextLinkAction(0, activity, privacyUrl).invoke() }, Modifier.testTag("welcome.privacyPolicyLink")) {
            Text(stringResource(R.string.about_privacy_policy))
        }
        // Cleared at the start of each attempt, so an old failure never shows beside a new save.
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = {
                saving = true
                error = null
                // Navigation must happen on the main thread, whichever thread the save resumes on.
                scope.launch(Dispatchers.Main) {
                    // A failure with message "timeout" shows "<saveFailed>: timeout"; a null or
                    // blank message shows saveFailed alone.
                    viewModel.acceptPrivacyPolicy().fold(
                        onSuccess = {
                            navController.navigate("main") {
                                // Removing welcome itself from the back stack keeps Back on main
                                // from returning to the consent screen.
                                popUpTo("welcome") { inclusive = true }
                            }
                        },
                        onFailure = { error = it.message?.takeIf { m -> m.isNotBlank() }?.let { m -> "$saveFailed: $m" } ?: saveFailed },
                    )
                    // Runs after either branch, so a failed save enables the agree button again
                    // for another try.
                    saving = false
                }
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth().testTag("welcome.privacyAgreeButton"),
        ) {
            Text(stringResource(R.string.welcome_privacy_agree))
        }
        // Declining saves nothing; it only finishes the activity.
        TextButton(
            onClick = { activity.finish() },
            modifier = Modifier.fillMaxWidth().testTag("welcome.privacyDeclineButton"),
        ) {
            Text(stringResource(R.string.welcome_privacy_decline))
        }
    }
}
