// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// network changes — `EndpointManager.refreshAndRebindActiveConnection` (ping every address of a
// server, keep a reachable primary, else move the primary to the best reachable one) and the
// `NetworkPolicyManager` state the host reports (`updateCurrentNetworkCostClass`,
// `currentNetworkCostClass`) with the background-transfer decision it implies and the online
// quality a server stream gets on it. Handlers are re-exported by api.rs
// (`pub use crate::netpolicy::*;`).

use std::sync::{Arc, Mutex, Weak};

use crate::abi::CallError;
use crate::config::ConfigValue;
use crate::core::Core;
use crate::http;
use crate::objects::Object;
use crate::servers;
use crate::wire::{Reader, Writer};

// NetworkCostClass.
const COST_OFFLINE: i32 = 1;
const COST_UNMETERED: i32 = 2;
const COST_UNKNOWN: i32 = 5;
// BackgroundDownloadPolicy.
const POLICY_WIFI_ONLY: i32 = 1;
const POLICY_ALWAYS_ALLOW: i32 = 2;
const POLICY_PAUSED: i32 = 3;

/// The config key the app writes the background download policy to.
const KEY_BACKGROUND_POLICY: &str = "network.background_download_policy";

/// The cost class each live core was told about (runtime state, not persisted).
static COST: Mutex<Vec<(Weak<Core>, i32)>> = Mutex::new(Vec::new());

pub(crate) fn current_cost_class(core: &Core) -> i32 {
    let list = COST.lock().unwrap_or_else(|e| e.into_inner());
    list.iter().find(|(c, _)| c.as_ptr() == core as *const Core).map(|(_, v)| *v).unwrap_or(COST_UNKNOWN)
}

/// The online quality the app set for the network in use (`network.wifi_online_audio_quality` on
/// an unmetered network, `network.mobile_online_audio_quality` on any other, with the app's
/// defaults "original" and "standard") as a server stream's `maxBitRate` and `format`
/// (`network.online_transcode_format`, "mp3" by default); none for "original", the file as it is.
pub(crate) fn stream_transcoding(core: &Core) -> Option<(u32, String)> {
    let text = |key: &str, default: &str| match core.settings.get(key) {
        Some(ConfigValue::String(s)) if !s.trim().is_empty() => s.trim().to_ascii_lowercase(),
        _ => default.to_string(),
    };
    let quality = if current_cost_class(core) == COST_UNMETERED {
        text("network.wifi_online_audio_quality", "original")
    } else {
        text("network.mobile_online_audio_quality", "standard")
    };
    // The kbps the app's quality options name.
    let kbps = match quality.as_str() {
        "very_high" => 320,
        "high" => 256,
        "standard" => 192,
        "low" => 128,
        _ => return None,
    };
    Some((kbps, text("network.online_transcode_format", "mp3")))
}

fn set_cost_class(core: &Arc<Core>, value: i32) {
    let mut list = COST.lock().unwrap_or_else(|e| e.into_inner());
    list.retain(|(c, _)| c.strong_count() > 0 && c.as_ptr() != Arc::as_ptr(core));
    list.push((Arc::downgrade(core), value));
}

fn read_cost(buf: &[u8]) -> Result<i32, CallError> {
    let v = Reader::all(buf, Reader::i32)?;
    if !(1..=5).contains(&v) {
        return Err(CallError::Unexpected(format!("unknown NetworkCostClass {v}")));
    }
    Ok(v)
}

/// The policy the app saved (`wifi_only`, `always_allow`, `paused`, any case); Wi-Fi only if
/// none.
fn background_policy(core: &Core) -> i32 {
    match core.settings.get(KEY_BACKGROUND_POLICY) {
        Some(ConfigValue::String(s)) => match s.trim().to_ascii_lowercase().replace(['-', ' '], "_").as_str() {
            "always_allow" | "always" | "alwaysallow" | "allow" => POLICY_ALWAYS_ALLOW,
            "paused" | "pause" | "never" => POLICY_PAUSED,
            _ => POLICY_WIFI_ONLY,
        },
        Some(ConfigValue::I32(v)) if (1..=3).contains(&v) => v,
        _ => POLICY_WIFI_ONLY,
    }
}

// NetworkPolicyManager.

pub fn method_networkpolicymanager_update_current_network_cost_class(this: Arc<Object>, cost: Vec<u8>) -> Result<(), CallError> {
    set_cost_class(&this.core, read_cost(&cost)?);
    Ok(())
}

pub fn method_networkpolicymanager_current_network_cost_class(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(Writer::new().i32(current_cost_class(&this.core)).finish())
}

/// `BackgroundTransferPolicyDecision { networkCostClass, backgroundDownloadPolicy,
/// allowsBackgroundDownload, allowsPrefetch, allowsAuxiliaryRequests }`: downloads and prefetch
/// on an unmetered network unless paused; on any other network only with `always_allow`;
/// nothing offline.
pub fn method_networkpolicymanager_evaluate_background_downloads(this: Arc<Object>, cost: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let cost = read_cost(&cost)?;
    let policy = background_policy(&this.core);
    let online = cost != COST_OFFLINE;
    let allowed = online
        && match policy {
            POLICY_PAUSED => false,
            POLICY_ALWAYS_ALLOW => true,
            _ => cost == COST_UNMETERED,
        };
    Ok(Writer::new().i32(cost).i32(policy).bool(allowed).bool(allowed).bool(online).finish())
}

// EndpointManager (scope: the server id).

/// Pings every endpoint of the server; keeps the primary if it answers, else makes the best
/// reachable endpoint (lowest priority value, local first, then oldest) primary.
/// `RebindActiveConnectionResult { changed, activeEndpointId, activeEndpointUrl, previousEndpointUrl? }`.
pub fn method_endpointmanager_refresh_and_rebind_active_connection(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let server = this.core.servers.snapshot().server(&this.scope)?.clone();
    let base = servers::server_session(&this.core, &server)?;
    let reachable = |url: &str| {
        let mut s = base.clone();
        s.base = url.to_string();
        s.call("ping", &[]).is_ok()
    };
    let primary = server.endpoints.iter().find(|e| e.primary).or(server.endpoints.first()).cloned();
    if let Some(p) = primary.as_ref().filter(|p| reachable(&p.url)) {
        if !p.primary {
            servers::endpoints_set_primary(&this.core, &server.id, p.id)?;
        }
        return Ok(Writer::new().bool(!p.primary).i64(p.id).string(&p.url).opt_string(None).finish());
    }
    let mut others: Vec<_> = server.endpoints.iter().filter(|e| Some(e.id) != primary.as_ref().map(|p| p.id)).collect();
    others.sort_by_key(|e| (e.priority, !e.local, e.id));
    match others.into_iter().find(|e| reachable(&e.url)) {
        Some(e) => {
            servers::endpoints_set_primary(&this.core, &server.id, e.id)?;
            Ok(Writer::new().bool(true).i64(e.id).string(&e.url).opt_string(primary.as_ref().map(|p| p.url.as_str())).finish())
        }
        None => Err(http::network_error(
            http::NET_UNREACHABLE,
            &format!("no address of server `{}` answers", server.id),
        )),
    }
}
