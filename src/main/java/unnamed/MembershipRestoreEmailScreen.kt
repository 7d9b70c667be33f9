/*
 * Draws the restore-by-email page: a field for the purchase email, a button that asks
 * MembershipViewModel2 to send a verification code, a field for that code, and a button that
 * submits both for the restore. The typed text lives in saveable local state. Loading and messages
 * come from the view model's state flow, which the buttons and the message line both read. Sending
 * needs a non-blank email and restoring needs both fields. Neither button works while a request is
 * loading.
 */
@file:JvmName("MembershipRestoreEmailScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "membership_restore_email", opened from the membership page's restore menu:
 * the email address of the purchase, a verification code sent to it, and the restore itself
 * (MembershipViewModel2.sendEmailCode / restoreByEmail). The first commit registers the route
 * but holds no body for it; this page is the app's own. The licence service's answer shows
 * under the form.
 */
@Composable
fun MembershipRestoreEmailScreen(navController: NavHostController) {
    val viewModel: MembershipViewModel2 = graphViewModel()
    // Collected as Compose state so the buttons and the message line redraw whenever loading or a
    // message changes.
    val state by viewModel.state.collectAsState()
    // rememberSaveable keeps the typed text across recreation such as rotation; both start empty,
    // so both buttons start disabled.
    var email by rememberSaveable { mutableStateOf("") }
    var code by rememberSaveable { mutableStateOf("") }
    BrowseScaffold(stringResource(R.string.membership_restore_by_email), navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each edit also calls resetState on the view model, as the code field does.
            OutlinedTextField(
                email, { email = it; viewModel.resetState() },
                Modifier.fillMaxWidth().testTag("membership_restore_email_field"),
                label = { Text(stringResource(R.string.membership_email)) },
                singleLine = true,
            )
            // Disabled while a request is loading, so a second send can't start on top of the
            // first.
            OutlinedButton(
                { viewModel.sendEmailCode(email) },
                Modifier.fillMaxWidth().testTag("membership_restore_email_send_code"),
                enabled = !state.isLoading && email.isNotBlank(),
            ) { Text(stringResource(R.string.membership_email_send_code)) }
            OutlinedTextField(
                code, { code = it; viewModel.resetState() },
                Modifier.fillMaxWidth().testTag("membership_restore_email_code_field"),
                label = { Text(stringResource(R.string.membership_email_code)) },
                singleLine = true,
            )
            // Needs a non-blank email and code and no request loading; an email with a blank code
            // leaves it off.
            Button(
                { viewModel.restoreByEmail(email, code) },
                Modifier.fillMaxWidth().testTag("membership_restore_email_submit"),
                enabled = !state.isLoading && email.isNotBlank() && code.isNotBlank(),
            ) { Text(stringResource(R.string.membership_restore)) }
            // An error wins when both are set: errorMessage "x" with successMessage "y" shows "x",
            // drawn in the theme's error colour rather than primary.
            val message = state.errorMessage ?: state.successMessage
            if (message != null) {
                Text(
                    message,
                    Modifier.testTag("membership_restore_email_message"),
                    color = if (state.errorMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
