@file:JvmName("ServerScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update

/**
 * The routes "server_configuration/new?type={type}&endpoint={endpoint}" and
 * "server_configuration/{serverId}": the server form over [ServerConfigViewModel] with the
 * first commit's test tags (serverConfig.*). The route's own body (the nav graph's WelcomeArgs
 * kinds 9 and 10) is missing from the first commit, and its form parts (ComposeBlock's default
 * body and case 28, ComposableContentLambda#2) stay out of the build for now, so this host draws the
 * same fields. Saved: on to the server's libraries (server_management, initialSetup for a new one).
 */
@Composable
fun ServerConfigScreen(navController: NavHostController) {
    val viewModel: ServerConfigViewModel = graphViewModel()
    val state by viewModel.configFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            val saved = viewModel.configFlow.value
            val id = saved.serverId ?: return@collect
            val initial = navController.currentBackStackEntry?.arguments?.getString("serverId") == null
            // Home loads its server once: a new home is put under the server's page, so back shows the saved server.
            navController.navigate("main") { popUpTo(navController.graph.id) { inclusive = true } }
            navController.navigate(
                "server_management/" + Uri.encode(id) + "?serverName=" + Uri.encode(saved.serverName ?: saved.title) +
                    "&initialSetup=" + initial,
            )
        }
    }
    val enabled = !state.readOnly && !state.connecting
    BrowseScaffold(state.title, navController) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // PLEX: the account sign-in instead of the address and password login.
                if (state.type == LocationType.PLEX) { PlexSignInSection(viewModel, state); return@Column }
                if (state.type != LocationType.LOCALFILE) {
                    OutlinedTextField(state.host, viewModel::updateHost, Modifier.fillMaxWidth().testTag("serverConfig.hostField"),
                        enabled = enabled, label = { Text("服务器地址") }, placeholder = { Text("192.168.1.10") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next))
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        OutlinedTextField(state.port, viewModel::updatePort, Modifier.weight(1f).testTag("serverConfig.portField"),
                            enabled = enabled, label = { Text("端口") }, singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next))
                        OutlinedTextField(state.path, viewModel::updatePath, Modifier.weight(1f).testTag("serverConfig.pathField"),
                            enabled = enabled, label = { Text("路径") }, singleLine = true)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("使用 HTTPS", Modifier.weight(1f))
                        Switch(state.useSsl, viewModel::updateUseSSL, Modifier.testTag("serverConfig.sslSwitch"), enabled = enabled)
                    }
                    Text(state.endpoint, style = MaterialTheme.typography.bodySmall, modifier = Modifier.testTag("serverConfig.endpoint"))
                    OutlinedTextField(state.username, viewModel::updateUsername, Modifier.fillMaxWidth().testTag("serverConfig.usernameField"),
                        enabled = enabled, label = { Text("用户名") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next))
                    OutlinedTextField(state.password, viewModel::updatePassword, Modifier.fillMaxWidth().testTag("serverConfig.passwordField"),
                        enabled = enabled, label = { Text("密码") }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                }
                if (state.otpRequired) {
                    OutlinedTextField(state.otpCode, viewModel::updateOtpCode, Modifier.fillMaxWidth().testTag("serverConfig.otpField"),
                        label = { Text("验证码") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                }
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("serverConfig.error")) }
                Button(
                    onClick = { if (state.otpRequired) viewModel.submit2FACode() else viewModel.login() },
                    modifier = Modifier.fillMaxWidth().testTag("serverConfig.saveButton"),
                    enabled = !state.connecting,
                ) { Text("保存") }
            }
            if (state.loading) {
                Box(Modifier.fillMaxSize().testTag("serverConfig.loadingOverlay"), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * The route "server_management/{serverId}?serverName={serverName}&initialSetup={initialSetup}":
 * the first commit's server-detail body (SettingsPageContent kind 1: type, nickname with save,
 * delete; test tags serverDetail.*) over [ServerManagementViewModel], then the server's libraries
 * (tap one to make it the active library), for a LOCAL_FILE server the local-folder scan card
 * ([LocalScanCard]), for the others their addresses (endpoint_configuration) and, after the first setup, "done" to
 * home. Delete asks for a confirmation first. The route's own body (the nav
 * graph's WelcomeArgs kind 0) is missing from the first commit.
 */
@Composable
fun ServerManagementScreen(navController: NavHostController) {
    val viewModel: ServerManagementViewModel = graphViewModel()
    val args = navController.currentBackStackEntry?.arguments
    val serverId = args?.getString("serverId") ?: ""
    LaunchedEffect(serverId) { viewModel.open(serverId, args?.getString("serverName")) }
    val state by viewModel.uiState.collectAsState()
    val name by viewModel.nameState.collectAsState()
    var confirming by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    val goHome = {
        navController.navigate("main") { popUpTo(navController.graph.id) { inclusive = true } }
    }
    LaunchedEffect(state.deleted) { if (state.deleted) goHome() }
    val detail = ServerDetailState(
        state.loading,
        state.error,
        state.server?.let { ServerDetailInfo(ServerKind(LocationType.of(it.serverType)), state.address) },
        name,
        name.trim() != (state.server?.nickname ?: ""),
        state.saving,
    )
    // A loaded server is titled as saved: its nickname, else its type (not the name being typed).
    val title = state.server?.let { LibraryMapper.fromServerInfo(it).displayName() }
    BrowseScaffold(title ?: name.ifEmpty { "服务器" }, navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The first commit's body fills its box, its delete button under a weighted spacer: the
            // box takes the body's own height (at least 400 dp), so a larger font doesn't squeeze
            // the button out.
            Box(Modifier.fillMaxWidth().heightIn(min = 400.dp).height(IntrinsicSize.Max)) {
                SettingsPageContent(detail, { viewModel.reload() }, { value: String -> viewModel.editName(value) },
                    { viewModel.saveNickname() }, { confirming = true })
                    .invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), currentComposer, 0)
            }
            Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("音乐库", style = MaterialTheme.typography.titleMedium)
                state.libraries.forEachIndexed { index, library ->
                    Row(
                        Modifier.fillMaxWidth().testTag("serverManagement.library.$index")
                            .clickable { viewModel.selectLibrary(library) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        androidx.compose.material3.RadioButton(library.isActive, { viewModel.selectLibrary(library) })
                        Text(library.title)
                    }
                }
                state.message?.let { Text(it, Modifier.testTag("serverManagement.message")) }
                if (state.server?.let { LocationType.of(it.serverType) } == LocationType.LOCALFILE) {
                    LocalScanCard(viewModel)
                } else {
                    // A local folder has no network address (the first commit's ServerConfigViewModel).
                    androidx.compose.material3.OutlinedButton(onClick = { navController.navigate("endpoint_configuration/" + Uri.encode(serverId)) },
                        modifier = Modifier.fillMaxWidth().testTag("serverManagement.endpointsButton")) { Text("服务器线路") }
                }
                if (args?.getBoolean("initialSetup") == true) {
                    Button(onClick = goHome, modifier = Modifier.fillMaxWidth().testTag("serverManagement.doneButton")) { Text("完成") }
                }
            }
            if (confirming) {
                androidx.compose.material3.AlertDialog(
                    onDismissRequest = { confirming = false },
                    confirmButton = {
                        androidx.compose.material3.TextButton(onClick = { confirming = false; viewModel.delete() },
                            Modifier.testTag("serverDetail.deleteConfirm")) { Text("删除") }
                    },
                    dismissButton = { androidx.compose.material3.TextButton(onClick = { confirming = false }) { Text("取消") } },
                    text = { Text("删除这个服务器？") },
                )
            }
        }
    }
}

/**
 * The local-folder scan of a LOCAL_FILE server: the first commit's scan card body
 * (ComposableSlot kind 14: folder field, task card, start or cancel) in a card, over the view
 * model's scan state.
 */
@Composable
private fun LocalScanCard(viewModel: ServerManagementViewModel) {
    val scan by viewModel.scanState.collectAsState()
    val body = ComposableSlot(scan, { path: String -> viewModel.updateScanRootPath(path) }, { viewModel.cancelScan() }, { viewModel.startScan() }, 14)
    val section = androidx.compose.runtime.internal.rememberComposableLambda(LOCAL_SCAN_KEY, true, body)
    androidx.compose.material3.Card(Modifier.fillMaxWidth()) { section.invoke(this, currentComposer, 0) }
}

private const val LOCAL_SCAN_KEY = -771_835_700

/**
 * The route "add_server": the servers the LAN scan ([AddServerViewModel], started when the page
 * opens) found, each opening the form pre-filled ("server_configuration/new?type=...&endpoint=..."),
 * and the server types to add one by hand. The route's body (WelcomeArgs kind 4) is missing from
 * the first commit.
 */
@Composable
fun AddServerScreen(navController: NavHostController) {
    val viewModel: AddServerViewModel = graphViewModel()
    val scan by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.scanIfIdle() }
    BrowseScaffold("添加服务器", navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("局域网中的服务器", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                if (scan.isScanning) {
                    CircularProgressIndicator(Modifier.testTag("addServer.scanning"))
                } else {
                    androidx.compose.material3.TextButton(onClick = viewModel::scan, modifier = Modifier.testTag("addServer.scanButton")) {
                        Text("重新扫描")
                    }
                }
            }
            scan.scanError?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("addServer.scanError")) }
            if (!scan.isScanning && scan.scannedServers.isEmpty() && scan.scanError == null) {
                Text("未发现服务器", style = MaterialTheme.typography.bodySmall)
            }
            scan.scannedServers.forEachIndexed { index, server ->
                val type = server.serverType?.let { LocationType.of(it) }
                Column(
                    Modifier.fillMaxWidth().testTag("addServer.found.$index").clickable {
                        navController.navigate("server_configuration/new?type=" + (type ?: LocationType.NAVIDROME).name +
                            "&endpoint=" + Uri.encode(server.endpoint))
                    }.padding(vertical = 8.dp),
                ) {
                    Text(server.name ?: type?.displayName() ?: server.endpoint)
                    Text((type?.displayName()?.let { "$it · " } ?: "") + server.endpoint, style = MaterialTheme.typography.bodySmall)
                }
            }
            Text("手动添加", style = MaterialTheme.typography.titleMedium)
            LocationType.entries.forEach { type ->
                androidx.compose.material3.OutlinedButton(
                    onClick = { navController.navigate("server_configuration/new?type=" + type.name) },
                    modifier = Modifier.fillMaxWidth().testTag("addServer.type.${type.name}"),
                ) { Text(type.displayName()) }
            }
        }
    }
}

/**
 * The route "endpoint_configuration/{serverId}": the server's addresses with a delete button
 * each, and a field to add another. The route's body (WelcomeArgs kind 1) is missing from the first
 * commit.
 */
@Composable
fun EndpointConfigScreen(navController: NavHostController) {
    val viewModel: EndpointConfigViewModel = graphViewModel()
    val state by viewModel.uiState.collectAsState()
    val endpoints by viewModel.endpoints.collectAsState()
    val newUrl by viewModel.newUrl.collectAsState()
    BrowseScaffold("服务器线路", navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (state.isLoading) CircularProgressIndicator(Modifier.testTag("endpoint.loading"))
            endpoints.forEach { endpoint ->
                Row(Modifier.fillMaxWidth().testTag("endpoint.item.${endpoint.id}"), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(endpoint.url, Modifier.testTag("endpoint.url.${endpoint.id}"))
                        Text(listOfNotNull(if (endpoint.isPrimary) "主线路" else null, if (endpoint.isLocal) "局域网" else "外网").joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall)
                    }
                    if (endpoint.canModify && !endpoint.isPrimary) {
                        androidx.compose.material3.TextButton(onClick = { viewModel.delete(endpoint) }, enabled = !state.isSaving,
                            modifier = Modifier.testTag("endpoint.delete.${endpoint.id}")) { Text("删除") }
                    }
                }
            }
            // An edit clears the last message, as the server form's fields do.
            OutlinedTextField(newUrl, { viewModel.newUrl.value = it; viewModel.uiState.update { s -> s.copy(error = null) } },
                Modifier.fillMaxWidth().testTag("endpoint.urlField"),
                label = { Text("新线路地址") }, placeholder = { Text("https://music.example.com") }, singleLine = true)
            Button(onClick = viewModel::add, enabled = !state.isSaving, modifier = Modifier.testTag("endpoint.addButton")) { Text("添加线路") }
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("endpoint.error")) }
        }
    }
}
