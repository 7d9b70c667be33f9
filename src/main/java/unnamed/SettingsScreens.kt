@file:JvmName("SettingsScreens")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "personalization": the first commit's personalisation sections
 * (PersonalizationSettingsContent 0: playback bar lyrics, 1: discover as home page and the daily
 * recommendation kind, 2: keep the screen awake on lyrics), each in a card, over the
 * navigation entry's [SettingsViewModel]. The first commit holds no body for the screen around
 * the sections (its ScreenArgs kind 5 is missing), so this host is written here. The first card
 * holds the theme and the accent preset (AudioSettingsContent kind 2; the accent is member-only).
 */
@Composable
fun PersonalizationScreen(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state = viewModel.uiState.collectAsState()
    val options = audioOptions(viewModel)
    val appearance = settingsSection(PERSONALIZATION_THEME_KEY, AudioSettingsContent(viewModel, options, state, 2))
    val lyricsMode = settingsSection(PERSONALIZATION_LYRICS_KEY, PersonalizationSettingsContent(viewModel, state, 0))
    val homePage = settingsSection(PERSONALIZATION_HOME_KEY, PersonalizationSettingsContent(viewModel, state, 1))
    val keepAwake = settingsSection(PERSONALIZATION_AWAKE_KEY, PersonalizationSettingsContent(viewModel, state, 2))
    BrowseScaffold(stringResource(R.string.settings_personalization_title), navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Card(Modifier.fillMaxWidth(), content = appearance)
            Card(Modifier.fillMaxWidth(), content = lyricsMode)
            Card(Modifier.fillMaxWidth(), content = homePage)
            Card(Modifier.fillMaxWidth(), content = keepAwake)
            // A failed save of the daily recommendation kind says why.
            state.value.statusText?.let { Text(it, Modifier.testTag("personalization.status"), color = MaterialTheme.colorScheme.error) }
        }
    }
}

/**
 * The route "lyrics_settings": the notification lyrics card (AudioSettingsContent kind 0
 * with its offset slider, kind 1), member-only.
 */
@Composable
fun LyricsSettingsScreen(navController: NavHostController) =
    AudioSettingsScreen(navController, R.string.settings_lyrics_settings_title, LYRICS_SETTINGS_KEY, 0)

/**
 * The route "replay_gain_settings": the ReplayGain card (AudioSettingsContent kind 3 with its
 * mode and pre-amplification rows, kind 4), member-only.
 */
@Composable
fun ReplayGainSettingsScreen(navController: NavHostController) =
    AudioSettingsScreen(navController, R.string.settings_replay_gain_settings_title, REPLAY_GAIN_SETTINGS_KEY, 3)

/** One AudioSettingsContent card ([kind]) in a screen titled [title]; the first commit holds no host for it. */
@Composable
private fun AudioSettingsScreen(navController: NavHostController, title: Int, key: Int, kind: Int) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state = viewModel.uiState.collectAsState()
    val card = settingsSection(key, AudioSettingsContent(viewModel, audioOptions(viewModel), state, kind))
    BrowseScaffold(stringResource(title), navController) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Card(Modifier.fillMaxWidth(), content = card)
        }
    }
}

/**
 * The route "online_audio_quality": the first commit's quality rows (ComposableSlot kind 10:
 * the mobile and Wi-Fi quality choices and the transcode format, over SettingsViewModel's
 * setters) in a card. The first commit holds no body for the screen around the rows (its
 * ScreenArgs kind 9 is missing), so this host is written here.
 */
@Composable
fun OnlineAudioQualityScreen(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state = viewModel.uiState.collectAsState()
    val format = state.value.settings.onlineTranscodeFormat
    val rows = settingsSection(ONLINE_AUDIO_QUALITY_KEY, ComposableSlot(viewModel, format, OnlineTranscodeFormat.entries, state, 10))
    BrowseScaffold(stringResource(R.string.settings_online_audio_quality_title), navController) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Card(Modifier.fillMaxWidth(), content = rows)
        }
    }
}

/** The member-only rows' options: enabled only while the membership snapshot says the user has one. */
@Composable
private fun audioOptions(viewModel: SettingsViewModel): AudioOptions {
    val membership by viewModel.entitlements.snapshot.collectAsState()
    return AudioOptions(membership?.hasMembership == true)
}

/** A first-commit section body (a Java lambda over ColumnScope) as a card's composable content. */
@Composable
private fun settingsSection(key: Int, body: Any): @Composable ColumnScope.() -> Unit {
    val section = rememberComposableLambda(key, true, body)
    return { section.invoke(this, currentComposer, 0) }
}

private const val ONLINE_AUDIO_QUALITY_KEY = 334_701_306
private const val PERSONALIZATION_THEME_KEY = 1_224_650_009
private const val LYRICS_SETTINGS_KEY = -702_338_415
private const val REPLAY_GAIN_SETTINGS_KEY = 588_120_374
private const val PERSONALIZATION_LYRICS_KEY = -1_130_455_201
private const val PERSONALIZATION_HOME_KEY = 1_871_304_658
private const val PERSONALIZATION_AWAKE_KEY = 402_993_117
