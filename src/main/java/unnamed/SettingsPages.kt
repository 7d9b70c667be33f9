@file:JvmName("SettingsPages")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

// Hosts of SettingsPageContent's bodies. The first commit holds the bodies (kind 2 about, kind 0
// the membership page, the default kind the playback settings rows) but not the screens around
// them (LambdaDispatcher's WelcomeArgs/ScreenArgs kinds are missing), so these hosts are written
// here: each puts the first commit's body in a scaffold with a back button.

/** The route "about": SettingsPageContent kind 2 (name and version, privacy policy, licences). */
@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    val version = remember(context) { appVersion(context) }
    val body = SettingsPageContent(
        stringResource(R.string.about_app_name),
        version,
        stringResource(R.string.about_privacy_policy_url),
        context,
        stringResource(R.string.about_licenses_url),
        2,
    )
    BrowseScaffold(stringResource(R.string.about_title), navController) { padding ->
        SettingsCardColumn(padding) { Card(Modifier.fillMaxWidth(), content = pageSection(ABOUT_KEY, body)) }
    }
}

/** The app's version name from its package (the manifest's versionName). */
private fun appVersion(context: Context): String? =
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()

/**
 * The route "membership": SettingsPageContent kind 0 over the membership view model
 * (MembershipViewModel2): status, details, the product card with purchase and restore (kind 6),
 * purchase info, email binding for paid members, footer. The restore menu opens the routes
 * "membership_restore_order" and "membership_restore_email". The status is refreshed on entry
 * (refreshIfNeeded).
 */
@Composable
fun MembershipScreen(navController: NavHostController) {
    val viewModel = graphViewModel<MembershipViewModel2>()
    val state = viewModel.state.collectAsState()
    val activity = LocalContext.current as Activity
    LaunchedEffect(viewModel) { viewModel.refreshIfNeeded() }
    val body = remember(viewModel, activity) {
        SettingsPageContent(
            viewModel,
            activity,
            { navigateIfBound(navController, "membership_restore_order") },
            { navigateIfBound(navController, "membership_restore_email") },
            state,
            0,
        )
    }
    val page = rememberComposableLambda(MEMBERSHIP_KEY, true, body)
    BrowseScaffold(stringResource(R.string.membership_title), navController) { padding ->
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            page.invoke(padding, currentComposer, 0)
        }
    }
}

/**
 * The playback settings section: SettingsPageContent's default kind (auto play on start,
 * music roaming (member-only), mix with others, volume fade, and the ReplayGain and online
 * quality pages), over the settings view model. The first commit holds no settings page or route
 * that lists this section: [PlaybackSettingsScreen] shows it; [navController] opens the two pages
 * it links to.
 */
@Composable
fun PlaybackSettingsSection(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state = viewModel.uiState.collectAsState()
    val membership by viewModel.entitlements.snapshot.collectAsState()
    val roaming = RoamingAvailability(membership?.hasMembership == true)
    val body = SettingsPageContent(
        viewModel,
        roaming,
        { navigateIfBound(navController, "replay_gain_settings") },
        { navigateIfBound(navController, "online_audio_quality") },
        state,
        -1,
    )
    Card(Modifier.fillMaxWidth(), content = pageSection(PLAYBACK_SECTION_KEY, body))
}

/** The route "playback_settings" (the app's own, home's settings menu opens it): [PlaybackSettingsSection]. */
@Composable
fun PlaybackSettingsScreen(navController: NavHostController) =
    BrowseScaffold(stringResource(R.string.settings_playback_title), navController) { padding ->
        SettingsCardColumn(padding) { PlaybackSettingsSection(navController) }
    }

/** Opens [route] when the graph binds it (some routes wait for their screens to compile). */
private fun navigateIfBound(navController: NavHostController, route: String) {
    if (navController.graph.findNode(route) != null) navController.navigate(route)
}

@Composable
private fun SettingsCardColumn(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content,
    )
}

/** A first-commit body over ColumnScope as a card's composable content. */
@Composable
private fun pageSection(key: Int, body: Any): @Composable ColumnScope.() -> Unit {
    val section = rememberComposableLambda(key, true, body)
    return { section.invoke(this, currentComposer, 0) }
}

private const val ABOUT_KEY = 1_305_221_417
private const val MEMBERSHIP_KEY = -1_727_812_297
private const val PLAYBACK_SECTION_KEY = 733_018_552
