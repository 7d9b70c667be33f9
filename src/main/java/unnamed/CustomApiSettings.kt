package unnamed

import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import cn.lormetro.android.core.ffi.CustomApiConfigSnapshot
import cn.lormetro.android.core.ffi.FolderInfo

// The custom lyrics/cover API page (ScreenContentLambda kind 0) and the folders list
// (kind 1): the state, sections and Compose holders those bodies call.

/**
 * The custom API page's state: the core's custom_api.* settings (CustomApiProvider's config
 * snapshot), [loading] until the core answered, and the message of the last failed read or save.
 */
data class SettingsUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val lyricUrl: String = "",
    @JvmField val lyricConfirmUrl: String = "",
    @JvmField val coverUrl: String = "",
    @JvmField val authHeader: String = "",
    @JvmField val preferServerApi: Boolean = true,
    @JvmField val coverAlbumEnabled: Boolean = false,
    @JvmField val coverArtistEnabled: Boolean = false,
    @JvmField val statusText: String? = null,
) {
    companion object {
        fun of(snapshot: CustomApiConfigSnapshot) = SettingsUiState(
            loading = false,
            lyricUrl = snapshot.lyricUrl,
            lyricConfirmUrl = snapshot.lyricConfirmUrl,
            coverUrl = snapshot.coverUrl,
            authHeader = snapshot.authHeader,
            preferServerApi = snapshot.preferServerApi,
            coverAlbumEnabled = snapshot.coverAlbumEnabled,
            coverArtistEnabled = snapshot.coverArtistEnabled,
        )
    }
}

/** The three cards of the custom API page: request (auth header, server first, test), lyrics, covers. */
object SettingsSections {
    @JvmStatic
    @Composable
    fun serverSection(state: SettingsUiState, setAuthHeader: (String) -> Unit, setPreferServerApi: (Boolean) -> Unit, onTest: () -> Unit) {
        SectionCard("\u8bf7\u6c42") {
            // The header holds a token: masked, as the first commit's request card (ComposableSlot kind 7) has it.
            SettingsTextField("\u8ba4\u8bc1\u8bf7\u6c42\u5934", state.authHeader, setAuthHeader, "customApi.authHeaderField", secret = true)
            SettingsSwitch("\u4f18\u5148\u4f7f\u7528\u670d\u52a1\u5668\u63a5\u53e3", state.preferServerApi, setPreferServerApi, "customApi.preferServerApiSwitch")
            ListItem(
                headlineContent = { Text("\u6d4b\u8bd5\u63a5\u53e3") },
                modifier = Modifier.testTag("customApi.testButton").clickable(onClick = onTest),
                colors = cardRowColors(),
            )
            state.statusText?.let {
                Text(it, Modifier.padding(horizontal = 16.dp).testTag("customApi.status"), color = MaterialTheme.colorScheme.error)
            }
        }
    }

    @JvmStatic
    @Composable
    fun lyricSection(state: SettingsUiState, setLyricUrl: (String) -> Unit, setLyricConfirmUrl: (String) -> Unit) {
        SectionCard("\u6b4c\u8bcd\u63a5\u53e3") {
            SettingsTextField("\u6b4c\u8bcd\u63a5\u53e3\u5730\u5740", state.lyricUrl, setLyricUrl, "customApi.lyricUrlField", KeyboardType.Uri)
            SettingsTextField("\u6b4c\u8bcd\u786e\u8ba4\u63a5\u53e3\u5730\u5740", state.lyricConfirmUrl, setLyricConfirmUrl, "customApi.lyricConfirmUrlField", KeyboardType.Uri)
        }
    }

    @JvmStatic
    @Composable
    fun coverSection(
        state: SettingsUiState,
        setCoverUrl: (String) -> Unit,
        setCoverAlbumEnabled: (Boolean) -> Unit,
        setCoverArtistEnabled: (Boolean) -> Unit,
    ) {
        SectionCard("\u5c01\u9762\u63a5\u53e3") {
            SettingsTextField("\u5c01\u9762\u63a5\u53e3\u5730\u5740", state.coverUrl, setCoverUrl, "customApi.coverUrlField", KeyboardType.Uri)
            // Both switches wait for an address, as in the first commit's cover card (ComposableSlot kind 6).
            SettingsSwitch("\u4e13\u8f91\u5c01\u9762", state.coverAlbumEnabled, setCoverAlbumEnabled, "customApi.coverAlbumSwitch", state.coverUrl.isNotBlank())
            SettingsSwitch("\u827a\u672f\u5bb6\u56fe\u7247", state.coverArtistEnabled, setCoverArtistEnabled, "customApi.coverArtistSwitch", state.coverUrl.isNotBlank())
        }
    }

    @Composable
    private fun SectionCard(title: String, content: @Composable () -> Unit) {
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
                content()
            }
        }
    }

    @Composable
    private fun SettingsTextField(label: String, value: String, onChange: (String) -> Unit, tag: String,
                                  keyboardType: KeyboardType = KeyboardType.Text, secret: Boolean = false) {
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(label) },
            singleLine = true,
            visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag(tag),
        )
    }

    @Composable
    private fun SettingsSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit, tag: String, enabled: Boolean = true) {
        ListItem(
            headlineContent = { Text(label) },
            trailingContent = { Switch(checked, onChange, Modifier.testTag(tag), enabled = enabled) },
            colors = cardRowColors(),
        )
    }

    /** A row inside a card shows the card's color (a list item otherwise paints its own surface over it). */
    @Composable
    private fun cardRowColors() = ListItemDefaults.colors(containerColor = Color.Transparent)
}

/** The custom API page's and folder list's layout helpers that Java can't call directly. */
object SlotLayouts {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    @Composable
    fun paddedLazyColumn(modifier: Modifier, contentPadding: PaddingValues, content: (LazyListScope) -> Unit) {
        LazyColumn(modifier, contentPadding = contentPadding, content = content)
    }
}

/** The test tag modifier and the retry button's label, as ScreenContentLambda names them. */
object UiHelpers {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmField
    val RETRY_LABEL: @Composable RowScope.() -> Unit = { Text("\u91cd\u8bd5") }

    /** Material 3's filled Button, as ComposableSlot's save and confirm buttons call it. */
    @JvmStatic
    @Composable
    fun primaryButton(
        onClick: () -> Unit,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        shape: androidx.compose.ui.graphics.Shape? = null,
        colors: androidx.compose.material3.ButtonColors? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(onClick, modifier ?: Modifier, enabled, shape ?: androidx.compose.material3.ButtonDefaults.shape,
            colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(), content = content)
    }

    /** [modifier] with a long-press handler that runs [onLongPress] (a text field's context menu). */
    @JvmStatic
    fun contextMenuModifier(modifier: Modifier, onLongPress: (Any?) -> Unit): Modifier =
        modifier.pointerInput(onLongPress) { detectTapGestures(onLongPress = { onLongPress(it) }) }
}

/** Material 3 Text: hands on to [TextKt.Text], which reads the call's mask of defaults. */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style as TextStyle?, composer, changed, changed1, defaults)
}

/** Material 3's indeterminate circular progress indicator (colours and stroke from the theme). */
object ProgressIndicators {
    @JvmStatic
    @Composable
    fun circular(
        modifier: Modifier = Modifier,
        color: Long = 0L,
        strokeWidth: Float = 0f,
        trackColor: Long = 0L,
        strokeCap: Int = 0,
        gapSize: Float = 0f,
    ) {
        CircularProgressIndicator(modifier)
    }
}

/** Material 3's filled Button; ScreenContentLambda passes only onClick, modifier and content. */
object Buttons {
    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Any? = null,
        colors: Any? = null,
        elevation: Any? = null,
        border: Any? = null,
        contentPadding: Any? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(onClick, modifier, enabled, content = content)
    }
}

/** The error a compiled `when` over a sealed state throws for a branch it does not know. */
object ComposeErrors {
    @JvmStatic
    fun branchError(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") inserting: Boolean): IllegalStateException {
        composer.endReplaceGroup()
        return IllegalStateException("unexpected state (group $key)")
    }
}

/** The vertical alignment of a spaced arrangement (kind 7: top), kept with [SpacedArrangement]. */
class AlignmentLambda(@JvmField val kind: Int)

/** Runs [first], then [second] (kind 1: the settings actions bar's confirm). */
class CombinedAction(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}

/** Opens a folder of the folder list (route folders?parentId=&title=). */
fun interface NavigationHandler {
    fun open(folder: FolderInfo)
}
