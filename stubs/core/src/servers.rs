// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the servers, their endpoints (addresses) and libraries, kept in memory and persisted under
// the data directory as text (`servers.txt`, one record a line, fields separated by TAB and
// escaped like the config store). Only Subsonic-compatible servers are spoken to.

use std::fs;
use std::io;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Mutex, MutexGuard};

use crate::config::{escape as esc, unescape as unesc};
use crate::abi::CallError;
use crate::core::{ActiveContext, Core};
use crate::http;
use crate::subsonic::{self, Session};
use crate::wire::{self, Reader, Writer};

pub const FILE_NAME: &str = "servers.txt";
const HEADER: &str = "# Lormetro replacement core: servers, endpoints, libraries (TAB-separated, escaped)";

// ServerType values the Subsonic API serves.
const TYPE_NAVIDROME: i32 = 1;
const TYPE_SUBSONIC: i32 = 2;
// ServerType LOCAL_FILE: the device's own folders (localscan.rs), one library, no address.
pub(crate) const TYPE_LOCAL_FILE: i32 = 8;
/// The `key` of a LOCAL_FILE server's library (its tracks are what localscan recorded).
pub const LOCAL_LIBRARY_KEY: &str = "@local";
// LibraryType / UserLibraryType MUSIC.
const LIBRARY_MUSIC: i32 = 1;
// LibraryConfigScopeKind.
const SCOPE_LIBRARY: i32 = 1;
const SCOPE_ALL_LIBRARIES: i32 = 2;
// MusicDailyRecommendationKind (and DailyRecommendationKind) TRACKS; ALBUMS is 2.
pub const DAILY_TRACKS: i32 = 1;

#[derive(Clone, Debug, PartialEq)]
pub struct Endpoint {
    pub id: i64,
    pub url: String,
    pub primary: bool,
    pub local: bool,
    pub priority: i32,
    pub audio_quality: Option<String>,
    pub cellular: bool,
}

#[derive(Clone, Debug, PartialEq)]
pub struct Library {
    pub id: String,
    /// The Subsonic music folder id; empty for "all folders".
    pub key: String,
    pub library_type: i32,
    pub title: String,
}

#[derive(Clone, Debug, PartialEq)]
pub struct LibraryConfig {
    pub library_id: String,
    pub user_type: i32,
    pub custom_name: Option<String>,
    pub sort_order: i32,
    pub hidden: bool,
    pub updated_at: String,
}

#[derive(Clone, Debug, PartialEq)]
pub struct Server {
    pub id: String,
    pub server_type: i32,
    pub nickname: Option<String>,
    pub version: Option<String>,
    pub direct_mode: bool,
    pub created_at: String,
    pub updated_at: String,
    pub username: String,
    pub password: String,
    pub active_library: Option<String>,
    pub endpoints: Vec<Endpoint>,
    pub libraries: Vec<Library>,
}

impl Server {
    /// The primary endpoint's URL (else the first one's).
    pub fn base_url(&self) -> Option<&str> {
        self.endpoints.iter().find(|e| e.primary).or(self.endpoints.first()).map(|e| e.url.as_str())
    }

    fn display_name(&self) -> String {
        if let Some(n) = self.nickname.as_ref().filter(|n| !n.is_empty()) {
            return n.clone();
        }
        self.base_url().and_then(|u| http::Url::parse(u).ok()).map(|u| u.host).unwrap_or_else(|| "Server".into())
    }

    pub fn write_info(&self, w: &mut Writer) {
        w.string(&self.id)
            .i32(self.server_type)
            .opt_string(self.nickname.as_deref())
            .opt_string(self.version.as_deref())
            .opt_string(None)
            .bool(self.direct_mode)
            .string(&self.created_at)
            .string(&self.updated_at);
    }

    fn write_library(&self, lib: &Library, w: &mut Writer) {
        let active = self.active_library.as_deref() == Some(lib.id.as_str());
        w.string(&lib.id).string(&self.id).string(&lib.key).i32(lib.library_type).string(&lib.title).bool(active);
    }

    fn write_endpoint(&self, e: &Endpoint, w: &mut Writer) {
        w.i64(e.id)
            .string(&self.id)
            .string(&e.url)
            .bool(e.primary)
            .bool(e.local)
            .i32(e.priority)
            .opt_string(e.audio_quality.as_deref())
            .bool(e.cellular)
            .bool(true);
    }
}

#[derive(Clone, Default)]
pub struct State {
    pub servers: Vec<Server>,
    pub active_server: Option<String>,
    pub configs: Vec<LibraryConfig>,
    /// Daily recommendation refreshes per `library<TAB>date`.
    pub daily_refreshes: Vec<(String, u32)>,
    /// Daily recommendation kinds (1 tracks, 2 albums) per `server<TAB>library`; an empty
    /// library is the server's all-libraries scope.
    pub daily_kinds: Vec<(String, i32)>,
}

impl State {
    pub fn server(&self, id: &str) -> Result<&Server, CallError> {
        self.servers.iter().find(|s| s.id == id).ok_or_else(|| not_found("server", id))
    }

    fn server_mut(&mut self, id: &str) -> Result<&mut Server, CallError> {
        self.servers.iter_mut().find(|s| s.id == id).ok_or_else(|| not_found("server", id))
    }

    /// The server and library of a library id.
    pub fn library(&self, library_id: &str) -> Option<(&Server, &Library)> {
        self.servers.iter().find_map(|s| s.libraries.iter().find(|l| l.id == library_id).map(|l| (s, l)))
    }

    pub fn context(&self) -> Option<ActiveContext> {
        let server = self.servers.iter().find(|s| Some(&s.id) == self.active_server.as_ref())?;
        let library = server.libraries.iter().find(|l| Some(&l.id) == server.active_library.as_ref())?;
        Some(ActiveContext {
            server_id: server.id.clone(),
            server_name: server.display_name(),
            server_type: server.server_type,
            library_id: library.id.clone(),
            library_name: library.title.clone(),
            library_type: library.library_type,
        })
    }
}

pub fn not_found(kind: &str, id: &str) -> CallError {
    wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("no {kind} `{id}`"), kind, Some(id))
}

fn invalid(detail: &str, field: &str) -> CallError {
    wire::validation_error(wire::VALIDATION_INVALID_INPUT, detail, Some(field))
}

// Persistence.


fn opt(s: &Option<String>) -> String {
    match s {
        None => "-".into(),
        Some(v) => format!("+{}", esc(v)),
    }
}

fn unopt(s: &str) -> Option<String> {
    s.strip_prefix('+').map(unesc)
}

fn line(fields: &[String]) -> String {
    let mut l = fields.join("\t");
    l.push('\n');
    l
}

fn serialize(state: &State) -> String {
    let mut text = format!("{HEADER}\n");
    for s in &state.servers {
        text += &line(&[
            "server".into(),
            esc(&s.id),
            s.server_type.to_string(),
            opt(&s.nickname),
            opt(&s.version),
            s.direct_mode.to_string(),
            esc(&s.created_at),
            esc(&s.updated_at),
            esc(&s.username),
            esc(&s.password),
            opt(&s.active_library),
        ]);
        for e in &s.endpoints {
            text += &line(&[
                "endpoint".into(),
                esc(&s.id),
                e.id.to_string(),
                esc(&e.url),
                e.primary.to_string(),
                e.local.to_string(),
                e.priority.to_string(),
                opt(&e.audio_quality),
                e.cellular.to_string(),
            ]);
        }
        for l in &s.libraries {
            text += &line(&["library".into(), esc(&s.id), esc(&l.id), esc(&l.key), l.library_type.to_string(), esc(&l.title)]);
        }
    }
    for c in &state.configs {
        text += &line(&[
            "libconfig".into(),
            esc(&c.library_id),
            c.user_type.to_string(),
            opt(&c.custom_name),
            c.sort_order.to_string(),
            c.hidden.to_string(),
            esc(&c.updated_at),
        ]);
    }
    for (key, count) in &state.daily_refreshes {
        text += &line(&["daily".into(), esc(key), count.to_string()]);
    }
    for (key, kind) in &state.daily_kinds {
        text += &line(&["dailykind".into(), esc(key), kind.to_string()]);
    }
    if let Some(active) = &state.active_server {
        text += &line(&["active".into(), esc(active)]);
    }
    text
}

fn deserialize(text: &str) -> State {
    let mut state = State::default();
    for l in text.lines().filter(|l| !l.starts_with('#') && !l.is_empty()) {
        let f: Vec<&str> = l.split('\t').collect();
        let b = |i: usize| f.get(i).map(|v| *v == "true").unwrap_or(false);
        let n = |i: usize| f.get(i).and_then(|v| v.parse::<i64>().ok()).unwrap_or(0);
        let s = |i: usize| f.get(i).map(|v| unesc(v)).unwrap_or_default();
        let o = |i: usize| f.get(i).and_then(|v| unopt(v));
        match f[0] {
            "server" if f.len() >= 11 => state.servers.push(Server {
                id: s(1),
                server_type: n(2) as i32,
                nickname: o(3),
                version: o(4),
                direct_mode: b(5),
                created_at: s(6),
                updated_at: s(7),
                username: s(8),
                password: s(9),
                active_library: o(10),
                endpoints: Vec::new(),
                libraries: Vec::new(),
            }),
            "endpoint" if f.len() >= 9 => {
                let e = Endpoint {
                    id: n(2),
                    url: s(3),
                    primary: b(4),
                    local: b(5),
                    priority: n(6) as i32,
                    audio_quality: o(7),
                    cellular: b(8),
                };
                if let Some(server) = state.servers.iter_mut().find(|x| x.id == s(1)) {
                    server.endpoints.push(e);
                }
            }
            "library" if f.len() >= 6 => {
                let lib = Library { id: s(2), key: s(3), library_type: n(4) as i32, title: s(5) };
                if let Some(server) = state.servers.iter_mut().find(|x| x.id == s(1)) {
                    server.libraries.push(lib);
                }
            }
            "libconfig" if f.len() >= 7 => state.configs.push(LibraryConfig {
                library_id: s(1),
                user_type: n(2) as i32,
                custom_name: o(3),
                sort_order: n(4) as i32,
                hidden: b(5),
                updated_at: s(6),
            }),
            "daily" if f.len() >= 3 => state.daily_refreshes.push((s(1), n(2) as u32)),
            "dailykind" if f.len() >= 3 => state.daily_kinds.push((s(1), n(2) as i32)),
            "active" if f.len() >= 2 => state.active_server = Some(s(1)),
            _ => {}
        }
    }
    state
}

pub struct ServerStore {
    path: PathBuf,
    state: Mutex<State>,
}

impl ServerStore {
    pub fn open(data_dir: &Path) -> io::Result<ServerStore> {
        let path = data_dir.join(FILE_NAME);
        let state = match fs::read_to_string(&path) {
            Ok(text) => deserialize(&text),
            Err(e) if e.kind() == io::ErrorKind::NotFound => State::default(),
            Err(e) => return Err(e),
        };
        Ok(ServerStore { path, state: Mutex::new(state) })
    }

    pub fn snapshot(&self) -> State {
        self.lock().clone()
    }

    fn lock(&self) -> MutexGuard<'_, State> {
        self.state.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// Applies `change` to a copy of the state, writes it and only then keeps it.
    pub fn modify<T>(&self, change: impl FnOnce(&mut State) -> Result<T, CallError>) -> Result<T, CallError> {
        let mut state = self.lock();
        let mut next = state.clone();
        let out = change(&mut next)?;
        let tmp = self.path.with_extension("txt.tmp");
        fs::write(&tmp, serialize(&next))
            .and_then(|_| fs::rename(&tmp, &self.path))
            .map_err(|e| CallError::internal(format!("cannot write {}: {e}", self.path.display())))?;
        *state = next;
        Ok(out)
    }
}

// Time and ids.

pub fn now_iso() -> String {
    let secs = std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_secs()).unwrap_or(0) as i64;
    let (y, m, d) = civil_from_days(secs.div_euclid(86400));
    let t = secs.rem_euclid(86400);
    format!("{y:04}-{m:02}-{d:02}T{:02}:{:02}:{:02}Z", t / 3600, t / 60 % 60, t % 60)
}

pub fn today() -> String {
    now_iso()[..10].to_string()
}

fn civil_from_days(z: i64) -> (i64, u32, u32) {
    let z = z + 719468;
    let era = z.div_euclid(146097);
    let doe = z - era * 146097;
    let yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
    let doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
    let mp = (5 * doy + 2) / 153;
    let d = (doy - (153 * mp + 2) / 5 + 1) as u32;
    let m = if mp < 10 { mp + 3 } else { mp - 9 } as u32;
    (yoe + era * 400 + i64::from(m <= 2), m, d)
}

static ID_COUNTER: AtomicU64 = AtomicU64::new(0);

fn new_server_id(state: &State) -> String {
    let nanos = std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_nanos()).unwrap_or(0);
    loop {
        let id = format!("srv-{:x}{:02x}", nanos / 1000, ID_COUNTER.fetch_add(1, Ordering::Relaxed) % 256);
        if state.servers.iter().all(|s| s.id != id) {
            return id;
        }
    }
}

/// `http://host[:port][/path]` without userinfo and trailing `/`, plus the userinfo's
/// (user, password) if the URL carried one.
pub fn normalize_url(raw: &str) -> Result<(String, Option<(String, String)>), CallError> {
    let raw = raw.trim();
    let with_scheme = if raw.contains("://") { raw.to_string() } else { format!("http://{raw}") };
    let (scheme, rest) = with_scheme.split_once("://").unwrap();
    let scheme = scheme.to_ascii_lowercase();
    if scheme != "http" && scheme != "https" {
        return Err(invalid(&format!("`{raw}` is not an http(s) URL"), "url"));
    }
    let rest = rest.split(['?', '#']).next().unwrap_or("");
    let (authority, path) = match rest.find('/') {
        Some(i) => (&rest[..i], &rest[i..]),
        None => (rest, ""),
    };
    let (creds, host) = match authority.rsplit_once('@') {
        Some((userinfo, host)) => {
            let (u, p) = userinfo.split_once(':').unwrap_or((userinfo, ""));
            (Some((subsonic::decode(u), subsonic::decode(p))), host)
        }
        None => (None, authority),
    };
    if host.is_empty() {
        return Err(invalid(&format!("`{raw}` has no host"), "url"));
    }
    let path = path.trim_end_matches('/');
    let path = path.strip_suffix("/rest").unwrap_or(path);
    Ok((format!("{scheme}://{host}{path}"), creds))
}

fn session(core: &Core, base: &str, username: &str, password: &str) -> Session {
    Session {
        base: base.to_string(),
        username: username.to_string(),
        password: password.to_string(),
        host_client: core.http_client.as_ref().map(|c| c.0),
    }
}

/// The session of a stored server.
pub fn server_session(core: &Core, server: &Server) -> Result<Session, CallError> {
    if server.server_type == TYPE_LOCAL_FILE {
        // No server to call: the local library's tracks come from localscan.
        return Ok(session(core, "", "", ""));
    }
    let base = server.base_url().ok_or_else(|| {
        wire::validation_error(wire::VALIDATION_INVALID_INPUT, &format!("server `{}` has no address (endpoint) yet", server.id), Some("endpoints"))
    })?;
    Ok(session(core, base, &server.username, &server.password))
}

/// Pings with the given credentials: unreachable → Network error, refused → Authentication
/// error. Returns the server's version (OpenSubsonic `serverVersion`, else the API version).
fn ping(s: &Session) -> Result<Option<String>, CallError> {
    let r = s.call("ping", &[])?;
    Ok(r.get("serverVersion").text().or_else(|| r.get("version").text()))
}

/// The server's music folders as libraries, keeping the ids of folders already known.
fn fetch_libraries(s: &Session, server_id: &str, known: &[Library]) -> Result<Vec<Library>, CallError> {
    let r = s.call("getMusicFolders", &[])?;
    let mut libs: Vec<Library> = r
        .get("musicFolders")
        .get("musicFolder")
        .items()
        .iter()
        .filter_map(|f| {
            let key = f.get("id").text()?;
            let title = f.get("name").text().unwrap_or_else(|| format!("Folder {key}"));
            let id = known.iter().find(|l| l.key == key).map(|l| l.id.clone()).unwrap_or_else(|| format!("{server_id}-lib-{key}"));
            Some(Library { id, key, library_type: LIBRARY_MUSIC, title })
        })
        .collect();
    if libs.is_empty() {
        // A server without folders still has its whole collection.
        libs.push(Library { id: format!("{server_id}-lib-all"), key: String::new(), library_type: LIBRARY_MUSIC, title: "Music".into() });
    }
    Ok(libs)
}

/// Applies a change to the store and refreshes the core's active context.
pub fn modify<T>(core: &Core, change: impl FnOnce(&mut State) -> Result<T, CallError>) -> Result<T, CallError> {
    let mut context = None;
    let out = core.servers.modify(|state| {
        let out = change(state)?;
        context = Some(state.context());
        Ok(out)
    })?;
    *core.active_context.lock().unwrap_or_else(|e| e.into_inner()) = context.flatten();
    Ok(out)
}

fn ensure_active_library(server: &mut Server) {
    if !server.libraries.iter().any(|l| Some(&l.id) == server.active_library.as_ref()) {
        server.active_library = server.libraries.first().map(|l| l.id.clone());
    }
}

fn check_type(server_type: i32) -> Result<(), CallError> {
    if server_type == TYPE_NAVIDROME || server_type == TYPE_SUBSONIC {
        Ok(())
    } else {
        Err(invalid("the replacement core speaks the Subsonic API only (server type NAVIDROME or SUBSONIC)", "serverType"))
    }
}

// ServerManager.

pub fn add(core: &Core, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // AddServerRequest { serverType, nickname?, serverVersion? }: no address or credentials, so
    // nothing to validate yet; they come with endpoints().add(...) or loginWithPassword.
    let (server_type, nickname, version) = Reader::all(request, |r| Ok((r.i32()?, r.opt_string()?, r.opt_string()?)))?;
    if server_type != TYPE_LOCAL_FILE {
        check_type(server_type)?;
    }
    let now = now_iso();
    modify(core, |state| {
        let id = new_server_id(state);
        // A local-folder server has its one music library from the start; a scan fills it.
        let libraries = if server_type == TYPE_LOCAL_FILE {
            vec![Library {
                id: format!("{id}-local"),
                key: LOCAL_LIBRARY_KEY.to_string(),
                library_type: LIBRARY_MUSIC,
                title: nickname.clone().unwrap_or_else(|| "\u{672c}\u{5730}\u{97f3}\u{4e50}".to_string()),
            }]
        } else {
            Vec::new()
        };
        let active_library = libraries.first().map(|l| l.id.clone());
        let server = Server {
            id,
            server_type,
            nickname,
            version,
            direct_mode: false,
            created_at: now.clone(),
            updated_at: now,
            username: String::new(),
            password: String::new(),
            active_library,
            endpoints: Vec::new(),
            libraries,
        };
        if state.active_server.is_none() {
            state.active_server = Some(server.id.clone());
        }
        let mut w = Writer::new();
        server.write_info(&mut w);
        state.servers.push(server);
        Ok(w.finish())
    })
}

pub fn login_with_password(core: &Core, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // ServerPasswordLoginRequest { serverType, nickname?, serverVersion?, directMode, serverUrl, username, password }
    let (server_type, nickname, version, direct_mode, url, username, password) = Reader::all(request, |r| {
        Ok((r.i32()?, r.opt_string()?, r.opt_string()?, r.bool()?, r.string()?, r.string()?, r.string()?))
    })?;
    check_type(server_type)?;
    if username.is_empty() {
        return Err(invalid("username is empty", "username"));
    }
    let (base, _) = normalize_url(&url)?;
    let s = session(core, &base, &username, &password);
    let found_version = ping(&s)?;
    let existing = core
        .servers
        .snapshot()
        .servers
        .into_iter()
        .find(|x| x.base_url() == Some(base.as_str()) && x.username == username);
    let id_hint = existing.as_ref().map(|x| x.id.clone());
    let known = existing.as_ref().map(|x| x.libraries.clone()).unwrap_or_default();
    let provisional_id = id_hint.clone().unwrap_or_else(|| new_server_id(&core.servers.snapshot()));
    let libraries = fetch_libraries(&s, &provisional_id, &known)?;
    let now = now_iso();
    modify(core, |state| {
        let id = match id_hint.as_ref().filter(|id| state.servers.iter().any(|x| &&x.id == id)) {
            Some(id) => {
                let server = state.server_mut(id)?;
                server.password = password.clone();
                server.direct_mode = direct_mode;
                if nickname.is_some() {
                    server.nickname = nickname.clone();
                }
                server.version = version.clone().or(found_version.clone()).or(server.version.take());
                server.libraries = libraries.clone();
                server.updated_at = now.clone();
                ensure_active_library(server);
                id.clone()
            }
            None => {
                let mut server = Server {
                    id: provisional_id.clone(),
                    server_type,
                    nickname: nickname.clone(),
                    version: version.clone().or(found_version.clone()),
                    direct_mode,
                    created_at: now.clone(),
                    updated_at: now.clone(),
                    username: username.clone(),
                    password: password.clone(),
                    active_library: None,
                    endpoints: vec![Endpoint {
                        id: 1,
                        url: base.clone(),
                        primary: true,
                        local: http::Url::parse(&base).map(|u| is_local_host(&u.host)).unwrap_or(false),
                        priority: 0,
                        audio_quality: None,
                        cellular: false,
                    }],
                    libraries: libraries.clone(),
                };
                ensure_active_library(&mut server);
                state.servers.push(server);
                provisional_id.clone()
            }
        };
        if state.active_server.is_none() || state.context().is_none() {
            state.active_server = Some(id.clone());
        }
        let server = state.server(&id)?;
        // ServerLoginResult { status AUTHENTICATED, attemptId?, server?, libraries, twoFactorMethods }
        let mut w = Writer::new();
        w.i32(1).u8(0).u8(1);
        server.write_info(&mut w);
        w.count(server.libraries.len());
        for lib in &server.libraries {
            server.write_library(lib, &mut w);
        }
        w.count(0);
        Ok(w.finish())
    })
}

fn is_local_host(host: &str) -> bool {
    use std::net::ToSocketAddrs;
    (host, 0).to_socket_addrs().map(|mut a| a.any(|a| http::is_local(&a.ip()))).unwrap_or(false)
}


pub fn list(core: &Core) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let mut w = Writer::new();
    w.count(state.servers.len());
    for s in &state.servers {
        s.write_info(&mut w);
    }
    Ok(w.finish())
}

/// `ServerInfo?`: the saved server with this id; none for an unknown id.
pub fn get(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    Ok(write_optional_info(state.servers.iter().find(|s| s.id == server_id)))
}

/// `ServerInfo?`: the active server; none while no server is saved.
pub fn active_server(core: &Core) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let active = state.active_server.as_ref().and_then(|id| state.servers.iter().find(|s| &s.id == id));
    Ok(write_optional_info(active))
}

fn write_optional_info(server: Option<&Server>) -> Vec<u8> {
    let mut w = Writer::new();
    match server {
        Some(server) => {
            w.u8(1);
            server.write_info(&mut w);
        }
        None => {
            w.u8(0);
        }
    }
    w.finish()
}

pub fn update(core: &Core, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // UpdateServerRequest { serverId, nickname?, serverVersion? }; a missing value stays as it is,
    // an empty nickname clears it.
    let (id, nickname, version) = Reader::all(request, |r| Ok((r.string()?, r.opt_string()?, r.opt_string()?)))?;
    let now = now_iso();
    modify(core, |state| {
        let server = state.server_mut(&id)?;
        if nickname.is_some() {
            server.nickname = nickname.filter(|n| !n.is_empty());
        }
        if version.is_some() {
            server.version = version;
        }
        server.updated_at = now;
        let mut w = Writer::new();
        server.write_info(&mut w);
        Ok(w.finish())
    })
}

pub fn delete(core: &Core, server_id: &str) -> Result<(), CallError> {
    modify(core, |state| {
        let server = state.server(server_id)?.clone();
        state.servers.retain(|s| s.id != server_id);
        state.configs.retain(|c| !server.libraries.iter().any(|l| l.id == c.library_id));
        if state.active_server.as_deref() == Some(server_id) {
            state.active_server = state.servers.first().map(|s| s.id.clone());
        }
        Ok(())
    })
}

pub fn activate_server(core: &Core, server_id: &str) -> Result<(), CallError> {
    let server = core.servers.snapshot().server(server_id)?.clone();
    // A server whose libraries are not known yet gets them now, if it can be reached.
    let fetched = if server.libraries.is_empty() && !server.username.is_empty() {
        server_session(core, &server).and_then(|s| fetch_libraries(&s, &server.id, &[])).ok()
    } else {
        None
    };
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        if let Some(libs) = fetched {
            if s.libraries.is_empty() {
                s.libraries = libs;
            }
        }
        ensure_active_library(s);
        state.active_server = Some(server_id.to_string());
        Ok(())
    })
}

fn write_libraries(server: &Server) -> Vec<u8> {
    let mut w = Writer::new();
    w.count(server.libraries.len());
    for lib in &server.libraries {
        server.write_library(lib, &mut w);
    }
    w.finish()
}

pub fn libraries(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let server = core.servers.snapshot().server(server_id)?.clone();
    if server.libraries.is_empty() && !server.username.is_empty() && server.base_url().is_some() {
        return refresh_libraries(core, server_id);
    }
    Ok(write_libraries(&server))
}

pub fn refresh_libraries(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let server = core.servers.snapshot().server(server_id)?.clone();
    if server.server_type == TYPE_LOCAL_FILE {
        return Ok(write_libraries(&server));
    }
    let libs = fetch_libraries(&server_session(core, &server)?, &server.id, &server.libraries)?;
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        s.libraries = libs;
        ensure_active_library(s);
        Ok(write_libraries(s))
    })
}

pub fn active_library(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let server = state.server(server_id)?;
    let mut w = Writer::new();
    match server.libraries.iter().find(|l| Some(&l.id) == server.active_library.as_ref()) {
        Some(lib) => {
            w.u8(1);
            server.write_library(lib, &mut w);
        }
        None => {
            w.u8(0);
        }
    }
    Ok(w.finish())
}

pub fn activate_library(core: &Core, request: &[u8]) -> Result<(), CallError> {
    // SetActiveLibraryRequest { serverId, libraryId }
    let (server_id, library_id) = Reader::all(request, |r| Ok((r.string()?, r.string()?)))?;
    modify(core, |state| {
        let s = state.server_mut(&server_id)?;
        if !s.libraries.iter().any(|l| l.id == library_id) {
            return Err(not_found("library", &library_id));
        }
        s.active_library = Some(library_id);
        state.active_server = Some(server_id);
        Ok(())
    })
}

fn config_for(state: &State, server: &Server, index: usize, lib: &Library) -> LibraryConfig {
    state.configs.iter().find(|c| c.library_id == lib.id).cloned().unwrap_or_else(|| LibraryConfig {
        library_id: lib.id.clone(),
        user_type: lib.library_type,
        custom_name: None,
        sort_order: index as i32,
        hidden: false,
        updated_at: server.updated_at.clone(),
    })
}

fn write_config(c: &LibraryConfig, w: &mut Writer) {
    w.string(&c.library_id).i32(c.user_type).opt_string(c.custom_name.as_deref()).i32(c.sort_order).bool(c.hidden).string(&c.updated_at);
}

pub fn library_user_configs(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let server = state.server(server_id)?;
    let mut w = Writer::new();
    w.count(server.libraries.len());
    for (i, lib) in server.libraries.iter().enumerate() {
        write_config(&config_for(&state, server, i, lib), &mut w);
    }
    Ok(w.finish())
}

pub fn library_user_config(core: &Core, library_id: &str) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let (server, _) = state.library(library_id).ok_or_else(|| not_found("library", library_id))?;
    let (i, lib) = server.libraries.iter().enumerate().find(|(_, l)| l.id == library_id).unwrap();
    let mut w = Writer::new();
    write_config(&config_for(&state, server, i, lib), &mut w);
    Ok(w.finish())
}

pub fn set_library_user_type(core: &Core, library_id: &str, user_type: &[u8]) -> Result<(), CallError> {
    let user_type = Reader::all(user_type, Reader::i32)?;
    if !(1..=4).contains(&user_type) {
        return Err(CallError::Unexpected(format!("unknown UserLibraryType {user_type}")));
    }
    let now = now_iso();
    modify(core, |state| {
        let (server, _) = state.library(library_id).ok_or_else(|| not_found("library", library_id))?;
        let (i, lib) = server.libraries.iter().enumerate().find(|(_, l)| l.id == library_id).unwrap();
        let mut c = config_for(state, server, i, lib);
        c.user_type = user_type;
        c.updated_at = now;
        state.configs.retain(|x| x.library_id != library_id);
        state.configs.push(c);
        Ok(())
    })
}

pub fn set_library_user_config(core: &Core, config: &[u8]) -> Result<(), CallError> {
    let c = Reader::all(config, |r| {
        Ok(LibraryConfig {
            library_id: r.string()?,
            user_type: r.i32()?,
            custom_name: r.opt_string()?,
            sort_order: r.i32()?,
            hidden: r.bool()?,
            updated_at: r.string()?,
        })
    })?;
    modify(core, |state| {
        if state.library(&c.library_id).is_none() {
            return Err(not_found("library", &c.library_id));
        }
        state.configs.retain(|x| x.library_id != c.library_id);
        state.configs.push(LibraryConfig { updated_at: now_iso(), ..c });
        Ok(())
    })
}

pub fn resolve_daily_recommendation_scope(core: &Core, server_id: &str, library_id: &str) -> Result<Vec<u8>, CallError> {
    // DailyRecommendationScopeInfo { kind: LibraryConfigScopeKind, serverId, mediaLibraryId? }:
    // one library of the server when the id names one, else all of the server's libraries.
    let state = core.servers.snapshot();
    let server = state.server(server_id)?;
    let mut w = Writer::new();
    if server.libraries.iter().any(|l| l.id == library_id) {
        w.i32(SCOPE_LIBRARY).string(server_id).opt_string(Some(library_id));
    } else {
        w.i32(SCOPE_ALL_LIBRARIES).string(server_id).opt_string(None);
    }
    Ok(w.finish())
}

/// A DailyRecommendationScopeInfo { kind, serverId, mediaLibraryId? }: its server and library.
fn daily_scope(scope: &[u8]) -> Result<(String, Option<String>), CallError> {
    let (_kind, server_id, library_id) = Reader::all(scope, |r| Ok((r.i32()?, r.string()?, r.opt_string()?)))?;
    Ok((server_id, library_id))
}

/// The `daily_kinds` key of a library scope, or of the server's all-libraries scope (no library).
fn daily_key(server_id: &str, library_id: Option<&str>) -> String {
    format!("{server_id}\t{}", library_id.unwrap_or_default())
}

/// A scope's own daily recommendation kind, else its server's all-libraries one, else tracks.
fn effective_daily_kind(state: &State, server_id: &str, library_id: Option<&str>) -> i32 {
    [daily_key(server_id, library_id), daily_key(server_id, None)]
        .iter()
        .find_map(|k| state.daily_kinds.iter().find(|(x, _)| x == k).map(|(_, kind)| *kind))
        .unwrap_or(DAILY_TRACKS)
}

pub fn daily_recommendation_kind(core: &Core, scope: &[u8]) -> Result<Vec<u8>, CallError> {
    let (server_id, library_id) = daily_scope(scope)?;
    let mut w = Writer::new();
    w.i32(effective_daily_kind(&core.servers.snapshot(), &server_id, library_id.as_deref()));
    Ok(w.finish())
}

pub fn set_daily_recommendation_kind(core: &Core, scope: &[u8], kind: &[u8]) -> Result<(), CallError> {
    let (server_id, library_id) = daily_scope(scope)?;
    let key = daily_key(&server_id, library_id.as_deref());
    let kind = Reader::all(kind, Reader::i32)?;
    modify(core, |state| {
        state.server(&server_id)?;
        state.daily_kinds.retain(|(k, _)| *k != key);
        state.daily_kinds.push((key, kind));
        Ok(())
    })
}

/// The daily recommendation kind of a stored library (library.rs).
pub fn library_daily_kind(core: &Core, library_id: &str) -> i32 {
    let state = core.servers.snapshot();
    let server_id = state.library(library_id).map(|(s, _)| s.id.clone()).unwrap_or_default();
    effective_daily_kind(&state, &server_id, Some(library_id))
}

/// Checks that a server exists (for `endpoints(serverId)`).
pub fn check_server(core: &Core, server_id: &str) -> Result<(), CallError> {
    core.servers.snapshot().server(server_id).map(|_| ())
}

// EndpointManager (scoped to one server).

fn write_endpoints(server: &Server) -> Vec<u8> {
    let mut w = Writer::new();
    let mut eps: Vec<&Endpoint> = server.endpoints.iter().collect();
    eps.sort_by_key(|e| (!e.primary, e.priority, e.id));
    w.count(eps.len());
    for e in eps {
        server.write_endpoint(e, &mut w);
    }
    w.finish()
}

pub fn endpoints_list(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    Ok(write_endpoints(core.servers.snapshot().server(server_id)?))
}

fn make_primary(server: &mut Server, id: i64) {
    for e in server.endpoints.iter_mut() {
        e.primary = e.id == id;
    }
}

pub fn endpoints_add(core: &Core, server_id: &str, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // AddEndpointRequest { url, isPrimary, isLocal, priority, audioQuality?, cellularPreferred }
    let (url, primary, local, priority, audio_quality, cellular) =
        Reader::all(request, |r| Ok((r.string()?, r.bool()?, r.bool()?, r.i32()?, r.opt_string()?, r.bool()?)))?;
    let (url, creds) = normalize_url(&url)?;
    let server = core.servers.snapshot().server(server_id)?.clone();
    // Credentials given in the URL (`http://user:password@host`) are checked against the
    // server before they are kept, and the server's libraries are read with them.
    let mut libraries = None;
    if let Some((user, password)) = &creds {
        let s = session(core, &url, user, password);
        ping(&s)?;
        libraries = Some(fetch_libraries(&s, &server.id, &server.libraries)?);
    }
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        if s.endpoints.iter().any(|e| e.url == url) {
            return Err(wire::resource_error(2, &format!("endpoint {url} already exists"), "endpoint", Some(&url)));
        }
        let id = s.endpoints.iter().map(|e| e.id).max().unwrap_or(0) + 1;
        let first = s.endpoints.is_empty();
        s.endpoints.push(Endpoint { id, url, primary: primary || first, local, priority, audio_quality, cellular });
        if primary || first {
            make_primary(s, id);
        }
        if let Some((user, password)) = creds {
            s.username = user;
            s.password = password;
        }
        if let Some(libs) = libraries {
            s.libraries = libs;
            ensure_active_library(s);
        }
        s.updated_at = now_iso();
        let s = state.server(server_id)?;
        let mut w = Writer::new();
        s.write_endpoint(s.endpoints.iter().find(|e| e.id == id).unwrap(), &mut w);
        Ok(w.finish())
    })
}

pub fn endpoints_update(core: &Core, server_id: &str, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // UpdateEndpointRequest { endpointId, url?, isPrimary?, isLocal?, priority?, audioQuality??, cellularPreferred? }
    let (id, url, primary, local, priority, audio_quality, cellular) = Reader::all(request, |r| {
        let id = r.i64()?;
        let url = r.opt_string()?;
        let primary = r.opt_bool()?;
        let local = r.opt_bool()?;
        let priority = r.opt_i32()?;
        let audio_quality = if r.bool()? { Some(r.opt_string()?) } else { None };
        let cellular = r.opt_bool()?;
        Ok((id, url, primary, local, priority, audio_quality, cellular))
    })?;
    let url = url.map(|u| normalize_url(&u)).transpose()?;
    if let Some((u, Some((user, password)))) = &url {
        ping(&session(core, u, user, password))?;
    }
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        let count = s.endpoints.len();
        let e = s.endpoints.iter_mut().find(|e| e.id == id).ok_or_else(|| not_found("endpoint", &id.to_string()))?;
        if let Some((u, creds)) = url {
            e.url = u;
            if let Some((user, password)) = creds {
                s.username = user;
                s.password = password;
            }
        }
        let e = s.endpoints.iter_mut().find(|e| e.id == id).unwrap();
        if let Some(v) = local {
            e.local = v;
        }
        if let Some(v) = priority {
            e.priority = v;
        }
        if let Some(v) = audio_quality {
            e.audio_quality = v;
        }
        if let Some(v) = cellular {
            e.cellular = v;
        }
        match primary {
            Some(true) => make_primary(s, id),
            Some(false) if count > 1 => {
                let e = s.endpoints.iter_mut().find(|e| e.id == id).unwrap();
                if e.primary {
                    e.primary = false;
                    let next = s.endpoints.iter().filter(|e| e.id != id).min_by_key(|e| (e.priority, e.id)).map(|e| e.id).unwrap();
                    make_primary(s, next);
                }
            }
            _ => {}
        }
        s.updated_at = now_iso();
        let s = state.server(server_id)?;
        let mut w = Writer::new();
        s.write_endpoint(s.endpoints.iter().find(|e| e.id == id).unwrap(), &mut w);
        Ok(w.finish())
    })
}

pub fn endpoints_delete(core: &Core, server_id: &str, id: i64) -> Result<(), CallError> {
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        let e = s.endpoints.iter().find(|e| e.id == id).ok_or_else(|| not_found("endpoint", &id.to_string()))?.clone();
        if s.endpoints.len() == 1 {
            return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "a server keeps at least one endpoint", Some("endpointId")));
        }
        s.endpoints.retain(|x| x.id != id);
        if e.primary {
            let next = s.endpoints.iter().min_by_key(|e| (e.priority, e.id)).map(|e| e.id).unwrap();
            make_primary(s, next);
        }
        s.updated_at = now_iso();
        Ok(())
    })
}

pub fn endpoints_primary(core: &Core, server_id: &str) -> Result<Vec<u8>, CallError> {
    let state = core.servers.snapshot();
    let s = state.server(server_id)?;
    let mut w = Writer::new();
    match s.endpoints.iter().find(|e| e.primary) {
        Some(e) => {
            w.u8(1);
            s.write_endpoint(e, &mut w);
        }
        None => {
            w.u8(0);
        }
    }
    Ok(w.finish())
}

pub fn endpoints_set_primary(core: &Core, server_id: &str, id: i64) -> Result<(), CallError> {
    modify(core, |state| {
        let s = state.server_mut(server_id)?;
        if !s.endpoints.iter().any(|e| e.id == id) {
            return Err(not_found("endpoint", &id.to_string()));
        }
        make_primary(s, id);
        Ok(())
    })
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn round_trips_the_file_format() {
        let state = State {
            servers: vec![Server {
                id: "srv-1".into(),
                server_type: 1,
                nickname: Some("Home\tserver".into()),
                version: None,
                direct_mode: true,
                created_at: "2026-01-01T00:00:00Z".into(),
                updated_at: "2026-01-02T00:00:00Z".into(),
                username: "admin".into(),
                password: "p\\w".into(),
                active_library: Some("srv-1-lib-1".into()),
                endpoints: vec![Endpoint { id: 1, url: "http://127.0.0.1:4533".into(), primary: true, local: true, priority: 0, audio_quality: None, cellular: false }],
                libraries: vec![Library { id: "srv-1-lib-1".into(), key: "1".into(), library_type: 1, title: "Music".into() }],
            }],
            active_server: Some("srv-1".into()),
            configs: vec![LibraryConfig { library_id: "srv-1-lib-1".into(), user_type: 2, custom_name: Some("".into()), sort_order: 3, hidden: true, updated_at: "x".into() }],
            daily_refreshes: vec![("srv-1-lib-1\t2026-01-01".into(), 2)],
        };
        let back = deserialize(&serialize(&state));
        assert_eq!(back.servers, state.servers);
        assert_eq!(back.configs, state.configs);
        assert_eq!(back.active_server, state.active_server);
        assert_eq!(back.daily_refreshes, state.daily_refreshes);
        assert!(back.context().is_some());
    }

    #[test]
    fn normalizes_urls() {
        assert_eq!(normalize_url("127.0.0.1:4533/").unwrap(), ("http://127.0.0.1:4533".into(), None));
        assert_eq!(
            normalize_url("http://ad%40min:s%3Acret@host/music/rest/").unwrap(),
            ("http://host/music".into(), Some(("ad@min".into(), "s:cret".into())))
        );
        assert!(normalize_url("ftp://x").is_err());
        assert_eq!(civil_from_days(0), (1970, 1, 1));
        assert_eq!(civil_from_days(20574), (2026, 5, 1));
    }
}

// Capabilities.

/// `Auth.serverCapabilities(serverType)`: what a server of that type offers, as the Subsonic API
/// defines it (the same for every server of the type). Only the types this core speaks to
/// (Navidrome, Subsonic) have an answer. Writes a ServerCapabilitiesInfo.
pub fn server_capabilities(request: &[u8]) -> Result<Vec<u8>, CallError> {
    let server_type = Reader::all(request, |r| r.i32())?;
    if server_type != TYPE_NAVIDROME && server_type != TYPE_SUBSONIC {
        return Err(invalid("the replacement core speaks the Subsonic API only (server type NAVIDROME or SUBSONIC)", "serverType"));
    }
    let navidrome = server_type == TYPE_NAVIDROME;
    // AuthMethod USERNAME_PASSWORD (1-based tag).
    const AUTH_USERNAME_PASSWORD: i32 = 1;
    let mut w = Writer::new();
    w.count(1).i32(AUTH_USERNAME_PASSWORD); // supportedAuthMethods
    w.u8(1).i32(AUTH_USERNAME_PASSWORD); // preferredAuthMethod
    w.bool(true) // supportsPasswordAuth
        .bool(false) // supportsOauth
        .bool(false) // supportsApiKeyAuth
        .bool(false) // supportsOnlyUsernameAuth
        .bool(true) // needsPasswordAuth
        .bool(false) // supportsTokenRefresh
        .bool(true) // supportsLyrics (getLyrics)
        .bool(true) // supportsScrobbling (scrobble)
        .bool(true) // supportsTranscoding (stream maxBitRate/format)
        .bool(false) // supportsRealtime
        .bool(true) // supportsOffline (download)
        .bool(true) // supportsFolders (getIndexes, getMusicDirectory)
        .bool(true) // supportsRadio (getInternetRadioStations)
        .bool(true) // canCreatePlaylist (createPlaylist)
        .bool(true) // canDeletePlaylist (deletePlaylist)
        .bool(true) // canReorderPlaylist (createPlaylist with playlistId)
        .bool(true) // supportsSharedPlaylist (playlists of other users, public ones)
        .bool(false) // supportsCollaborativePlaylist
        .bool(navidrome) // supportsSmartPlaylist (Navidrome's .nsp playlists)
        .bool(true) // supportsPlaylistListTrackCounts (songCount)
        .bool(false) // supportsRecentlyPlayedTracks
        .bool(false) // supportsMostPlayedTracks
        .bool(true) // supportsRandomTrackListing (getRandomSongs)
        .bool(true) // supportsRandomAlbums (getAlbumList2 random)
        .bool(true) // supportsGenreListItemCounts (getGenres songCount, albumCount)
        .bool(true) // supportsGenreTracks (getSongsByGenre)
        .bool(true) // supportsGenreAlbums (getAlbumList2 byGenre)
        .bool(false); // supportsGenreArtists
    w.count(0); // supportedArtistRoles
    w.opt_string(None); // defaultArtistRole
    Ok(w.finish())
}
