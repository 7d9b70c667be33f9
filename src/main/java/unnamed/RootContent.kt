@file:JvmName("RootContent")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.compose.rememberNavController
import androidx.window.core.layout.WindowSizeClass
import cn.lormetro.android.R
import cn.lormetro.android.ui.MainActivity

/**
 * The activity's root content (MainContentLambda, set in MainActivity.onCreate): the app theme
 * from the settings (MaterialThemeDefaults.ThemedContent: theme and accent colors) around the start
 * screen (ScreenContentLambda2 kind 0), which gets the window size class, the navigation
 * controller, whether this is a tablet-sized device (R.bool.landscapeDevice), the activity and
 * the start-up state of the activity's [MainViewModel].
 */
@Composable
@JvmName("a")
fun AppRoot(activity: MainActivity) {
    val viewModel = activity.viewModelFactoryMap.value as MainViewModel
    val settings by viewModel.settings.collectAsState()
    val startupState = viewModel.startupState.collectAsState()
    val navController = rememberNavController()
    val configuration = LocalConfiguration.current
    val windowSizeClass = WindowSizeClass.compute(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
    val isLandscape = activity.resources.getBoolean(R.bool.landscapeDevice)
    val startScreen = rememberComposableLambda(
        START_SCREEN_KEY,
        true,
        ScreenContentLambda2(windowSizeClass, navController, isLandscape, activity, startupState),
    )
    MaterialThemeDefaults.ThemedContent(settings.theme, settings.accentPreset, startScreen, currentComposer, 0)
}

/** The group key of the start screen's composable lambda. */
private const val START_SCREEN_KEY = -1_427_164_091
