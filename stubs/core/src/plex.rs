// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// ServerManager's Plex sign-in (PIN/OAuth flow) and resource choice. The sign-in host is NOT
// plex.tv: its address is the setting `plex.auth_base_url` (core config, a String such as
// `http://127.0.0.1:<port>/plex`), which points at the sign-in stand-in of this machine
// (stubs/server/MusicServer.java, class PlexSignIn); without it the sign-in fails. The flow is
// Plex's own: create a PIN, the user signs it in on the page the app opens, polling reads the PIN
// back until it carries the account's token, the token lists the account's resources (servers),
// and the chosen resource is saved as a server. The replacement core speaks the Subsonic API only,
// so only a resource whose product is Subsonic (or Navidrome) can be saved; its access token is
// its password for the account's user. Attempts live in memory (one process).

use std::collections::HashMap;
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Mutex, OnceLock};
use std::time::Instant;

use crate::abi::CallError;
use crate::callbacks::HttpMethod;
use crate::config::ConfigValue;
use crate::core::Core;
use crate::http;
use crate::json::{self, Value};
use crate::servers;
use crate::subsonic::{self, encode};
use crate::wire::{self, Reader, Writer};

/// The setting holding the sign-in host's base URL.
pub const AUTH_BASE_URL_KEY: &str = "plex.auth_base_url";
const DEFAULT_TIMEOUT_SECS: i64 = 600;

// PlexOAuthAttemptStatus (1-based on the wire).
const PENDING: i32 = 1;
const RESOURCE_SELECTION_REQUIRED: i32 = 2;
const AUTHENTICATED: i32 = 3;
const FAILED: i32 = 4;
const EXPIRED: i32 = 5;
const CANCELLED: i32 = 6;

// ServerType values a chosen resource is saved as.
const TYPE_NAVIDROME: i32 = 1;
const TYPE_SUBSONIC: i32 = 2;

#[derive(Clone)]
struct Connection {
    protocol: String,
    address: String,
    port: u16,
    uri: String,
    local: bool,
    relay: bool,
}

#[derive(Clone)]
struct Resource {
    client_identifier: String,
    name: String,
    access_token: String,
    product: String,
    product_version: String,
    owned: bool,
    presence: bool,
    connections: Vec<Connection>,
}

struct Attempt {
    base: String,
    pin_id: i64,
    client_id: String,
    product: String,
    nickname: Option<String>,
    version: Option<String>,
    direct_mode: bool,
    started: Instant,
    timeout_secs: i64,
    status: i32,
    error: Option<String>,
    token: Option<String>,
    resources: Vec<Resource>,
    server_id: Option<String>,
}

fn attempts() -> &'static Mutex<HashMap<String, Attempt>> {
    static ATTEMPTS: OnceLock<Mutex<HashMap<String, Attempt>>> = OnceLock::new();
    ATTEMPTS.get_or_init(|| Mutex::new(HashMap::new()))
}

fn lock() -> std::sync::MutexGuard<'static, HashMap<String, Attempt>> {
    attempts().lock().unwrap_or_else(|e| e.into_inner())
}

static COUNTER: AtomicU64 = AtomicU64::new(1);

fn unknown_attempt(id: &str) -> CallError {
    wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("no Plex sign-in attempt `{id}`"), "plex_oauth_attempt", Some(id))
}

fn auth_base(core: &Core) -> Result<String, CallError> {
    match core.settings.get(AUTH_BASE_URL_KEY) {
        Some(ConfigValue::String(url)) if !url.trim().is_empty() => Ok(url.trim().trim_end_matches('/').to_string()),
        _ => Err(wire::validation_error(
            wire::VALIDATION_INVALID_INPUT,
            &format!("the Plex sign-in host is not set (setting `{AUTH_BASE_URL_KEY}`)"),
            Some(AUTH_BASE_URL_KEY),
        )),
    }
}

fn headers(client_id: &str, product: &str, token: Option<&str>) -> Vec<(String, String)> {
    let mut h = vec![
        ("Accept".to_string(), "application/json".to_string()),
        ("X-Plex-Client-Identifier".to_string(), client_id.to_string()),
        ("X-Plex-Product".to_string(), product.to_string()),
    ];
    if let Some(t) = token {
        h.push(("X-Plex-Token".to_string(), t.to_string()));
    }
    h
}

/// One call to the sign-in host; a status other than 2xx becomes an error naming [what].
fn call(core: &Core, method: HttpMethod, url: &str, headers: &[(String, String)], what: &str) -> Result<(u16, Value), CallError> {
    let response = http::send(core.http_client.as_ref().map(|c| c.0), method, url, headers, b"")?;
    let text = String::from_utf8_lossy(&response.body).into_owned();
    let value = json::parse(&text).unwrap_or(Value::Null);
    let status = response.status;
    if (200..300).contains(&status) || status == 404 {
        Ok((status, value))
    } else if status == 401 {
        Err(subsonic::auth_error(subsonic::AUTH_INVALID_TOKEN, &format!("{what}: the sign-in host refused the token")))
    } else {
        Err(http::network_error(http::NET_UNAVAILABLE, &format!("{what}: HTTP {status} from {url}")))
    }
}

// ServerManager.startPlexOauth(ServerPlexOAuthStartRequest) -> PlexOAuthSessionStart

pub fn start(core: &Core, request: &[u8]) -> Result<Vec<u8>, CallError> {
    let (nickname, version, direct_mode, product, forward_url, timeout, _poll) = Reader::all(request, |r| {
        Ok((r.opt_string()?, r.opt_string()?, r.bool()?, r.string()?, r.opt_string()?, r.opt_i64()?, r.opt_i64()?))
    })?;
    let base = auth_base(core)?;
    let n = COUNTER.fetch_add(1, Ordering::Relaxed);
    let client_id = format!("lormetro-{}-{n}", std::process::id());
    let (status, pin) = call(core, HttpMethod::Post, &format!("{base}/api/v2/pins?strong=true"), &headers(&client_id, &product, None), "create PIN")?;
    let (pin_id, code) = match (pin.get("id").as_i64(), pin.get("code").text()) {
        (Some(id), Some(code)) if status != 404 => (id, code),
        _ => return Err(CallError::internal(format!("the sign-in host answered no PIN: {pin:?}"))),
    };
    let mut url = format!("{base}/auth?clientID={}&code={}&product={}", encode(&client_id), encode(&code), encode(&product));
    if let Some(f) = forward_url.as_deref().filter(|f| !f.is_empty()) {
        url.push_str(&format!("&forwardUrl={}", encode(f)));
    }
    let attempt_id = format!("plex-{}-{n}", std::process::id());
    lock().insert(
        attempt_id.clone(),
        Attempt {
            base,
            pin_id,
            client_id: client_id.clone(),
            product,
            nickname: nickname.filter(|s| !s.trim().is_empty()),
            version,
            direct_mode,
            started: Instant::now(),
            timeout_secs: timeout.filter(|t| *t > 0).unwrap_or(DEFAULT_TIMEOUT_SECS),
            status: PENDING,
            error: None,
            token: None,
            resources: Vec::new(),
            server_id: None,
        },
    );
    // PlexOAuthSessionStart { attemptId, authorizationUrl, pinCode, pinId, clientId, plexKeyId,
    // plexPrivateKey }: the stand-in signs no device key (JWT), so the key fields are empty.
    let mut w = Writer::new();
    w.string(&attempt_id).string(&url).string(&code).i64(pin_id).string(&client_id).string("").string("");
    Ok(w.finish())
}

fn read_resources(value: &Value) -> Vec<Resource> {
    value
        .items()
        .iter()
        .filter(|r| r.get("provides").text().map(|p| p.split(',').any(|x| x.trim() == "server")).unwrap_or(false))
        .map(|r| Resource {
            client_identifier: r.get("clientIdentifier").text().unwrap_or_default(),
            name: r.get("name").text().unwrap_or_default(),
            access_token: r.get("accessToken").text().unwrap_or_default(),
            product: r.get("product").text().unwrap_or_default(),
            product_version: r.get("productVersion").text().unwrap_or_default(),
            owned: r.get("owned").as_bool().unwrap_or(false),
            presence: r.get("presence").as_bool().unwrap_or(false),
            connections: r
                .get("connections")
                .items()
                .iter()
                .map(|c| Connection {
                    protocol: c.get("protocol").text().unwrap_or_default(),
                    address: c.get("address").text().unwrap_or_default(),
                    port: c.get("port").as_i64().and_then(|p| u16::try_from(p).ok()).unwrap_or(0),
                    uri: c.get("uri").text().unwrap_or_default(),
                    local: c.get("local").as_bool().unwrap_or(false),
                    relay: c.get("relay").as_bool().unwrap_or(false),
                })
                .collect(),
        })
        .collect()
}

// ServerManager.pollPlexOauth(attemptId) -> PlexOAuthAttemptState

pub fn poll(core: &Core, attempt_id: &str) -> Result<Vec<u8>, CallError> {
    let (status, base, pin_id, client_id, product, expired) = {
        let map = lock();
        let a = map.get(attempt_id).ok_or_else(|| unknown_attempt(attempt_id))?;
        (a.status, a.base.clone(), a.pin_id, a.client_id.clone(), a.product.clone(), a.started.elapsed().as_secs() as i64 >= a.timeout_secs)
    };
    if status == PENDING {
        let outcome = if expired {
            Ok((EXPIRED, None, Vec::new(), Some("the sign-in was not completed in time".to_string())))
        } else {
            read_pin(core, &base, pin_id, &client_id, &product)
        };
        let mut map = lock();
        if let Some(a) = map.get_mut(attempt_id).filter(|a| a.status == PENDING) {
            match outcome {
                Ok((status, token, resources, error)) => {
                    a.status = status;
                    a.token = token;
                    a.resources = resources;
                    a.error = error;
                }
                // A failed poll is told, and the next poll tries again.
                Err(e) => a.error = Some(wire::describe_error(&e.code_and_buffer().1)),
            }
        }
    }
    write_state(core, attempt_id)
}

type PinOutcome = (i32, Option<String>, Vec<Resource>, Option<String>);

/// Reads the PIN back; once it carries the account's token, the account's servers.
fn read_pin(core: &Core, base: &str, pin_id: i64, client_id: &str, product: &str) -> Result<PinOutcome, CallError> {
    let (status, pin) = call(core, HttpMethod::Get, &format!("{base}/api/v2/pins/{pin_id}"), &headers(client_id, product, None), "read PIN")?;
    if status == 404 {
        return Ok((EXPIRED, None, Vec::new(), Some("the PIN expired on the sign-in host".into())));
    }
    let Some(token) = pin.get("authToken").text().filter(|t| !t.is_empty()) else {
        return Ok((PENDING, None, Vec::new(), None));
    };
    let (_, list) = call(core, HttpMethod::Get, &format!("{base}/api/v2/resources?includeHttps=1"), &headers(client_id, product, Some(&token)), "list resources")?;
    let resources = read_resources(&list);
    if resources.is_empty() {
        return Ok((FAILED, Some(token), resources, Some("the account has no servers".into())));
    }
    Ok((RESOURCE_SELECTION_REQUIRED, Some(token), resources, None))
}

fn write_state(core: &Core, attempt_id: &str) -> Result<Vec<u8>, CallError> {
    let map = lock();
    let a = map.get(attempt_id).ok_or_else(|| unknown_attempt(attempt_id))?;
    let mut w = Writer::new();
    w.string(attempt_id).i32(a.status).i64(a.started.elapsed().as_secs() as i64).i64(a.timeout_secs).opt_string(a.error.as_deref());
    w.count(a.resources.len());
    for r in &a.resources {
        w.string(&r.client_identifier).string(&r.name).string(&r.access_token).string(&r.product).string(&r.product_version);
        w.bool(r.owned).bool(r.presence).count(r.connections.len());
        for c in &r.connections {
            w.string(&c.protocol).string(&c.address).u16(c.port).string(&c.uri).bool(c.local).bool(c.relay);
        }
    }
    // server: ServerInfo?, libraries: List<LibraryInfo> of the saved server.
    match &a.server_id {
        Some(id) => {
            w.raw(&servers::get(core, id)?);
            w.raw(&servers::libraries(core, id)?);
        }
        None => {
            w.u8(0).count(0);
        }
    }
    Ok(w.finish())
}

// ServerManager.selectPlexResource(ServerPlexResourceSelectionRequest) -> ServerLoginResult

pub fn select(core: &Core, request: &[u8]) -> Result<Vec<u8>, CallError> {
    let (attempt_id, resource_id) = Reader::all(request, |r| Ok((r.string()?, r.string()?)))?;
    let (base, client_id, product, token, resource, nickname, version, direct_mode) = {
        let map = lock();
        let a = map.get(&attempt_id).ok_or_else(|| unknown_attempt(&attempt_id))?;
        if a.status != RESOURCE_SELECTION_REQUIRED {
            return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "the sign-in has no resources to choose from", Some("attemptId")));
        }
        let resource = a.resources.iter().find(|r| r.client_identifier == resource_id).cloned().ok_or_else(|| {
            wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("no resource `{resource_id}` in this sign-in"), "plex_resource", Some(&resource_id))
        })?;
        (a.base.clone(), a.client_id.clone(), a.product.clone(), a.token.clone().unwrap_or_default(), resource, a.nickname.clone(), a.version.clone(), a.direct_mode)
    };
    let server_type = match resource.product.to_ascii_lowercase().as_str() {
        "navidrome" => TYPE_NAVIDROME,
        "subsonic" => TYPE_SUBSONIC,
        other => {
            return Err(wire::validation_error(
                wire::VALIDATION_INVALID_INPUT,
                &format!("the replacement core speaks the Subsonic API only; resource product `{other}` is not served"),
                Some("resourceClientIdentifier"),
            ))
        }
    };
    // The connection to use: a direct one (not relayed), local ones first.
    let mut connections: Vec<&Connection> = resource.connections.iter().filter(|c| !c.relay && !c.uri.is_empty()).collect();
    connections.sort_by_key(|c| !c.local);
    let uri = connections.first().map(|c| c.uri.clone()).ok_or_else(|| {
        wire::validation_error(wire::VALIDATION_INVALID_INPUT, "the resource has no direct connection", Some("resourceClientIdentifier"))
    })?;
    let (_, user) = call(core, HttpMethod::Get, &format!("{base}/api/v2/user"), &headers(&client_id, &product, Some(&token)), "read account")?;
    let username = user.get("username").text().ok_or_else(|| CallError::internal("the sign-in host named no account"))?;
    // The password login saves the server (checked against it); the resource's token is the password.
    let mut w = Writer::new();
    w.i32(server_type)
        .opt_string(Some(nickname.as_deref().unwrap_or(&resource.name)))
        .opt_string(version.as_deref())
        .bool(direct_mode)
        .string(&uri)
        .string(&username)
        .string(&resource.access_token);
    let result = servers::login_with_password(core, &w.finish())?;
    // ServerLoginResult: status, attemptId?, then server? (its id is the first string after tag 1).
    let mut r = Reader::new(&result);
    r.i32()?;
    r.opt_string()?;
    let server_id = if r.u8()? == 1 { Some(r.string()?) } else { None };
    if let Some(a) = lock().get_mut(&attempt_id) {
        a.status = AUTHENTICATED;
        a.server_id = server_id;
        a.error = None;
    }
    Ok(result)
}

// ServerManager.cancelLoginAttempt(attemptId): the core forgets the attempt; a Plex sign-in
// still waiting ends as cancelled. Unknown ids (e.g. a password login's) are no error.

pub fn cancel(attempt_id: &str) -> Result<(), CallError> {
    if let Some(a) = lock().get_mut(attempt_id) {
        if a.status == PENDING || a.status == RESOURCE_SELECTION_REQUIRED {
            a.status = CANCELLED;
            a.token = None;
        }
    }
    Ok(())
}
