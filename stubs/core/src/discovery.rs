// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the local part of `Discovery`. The subnet it answers is the loopback /24, so the app's LAN
// scan probes only this machine; a probe's response is classified by what the server sent.
// Handlers are re-exported by api.rs (`pub use crate::discovery::*;`).

use std::sync::Arc;

use crate::abi::CallError;
use crate::objects::Object;
use crate::wire::{read_seq, Reader, Writer};

// ServerType, 1-based.
const NAVIDROME: i32 = 1;
const SUBSONIC: i32 = 2;
const PLEX: i32 = 3;
const JELLYFIN: i32 = 4;
const EMBY: i32 = 5;
const AUDIO_STATION: i32 = 6;
const AUDIOBOOKSHELF: i32 = 7;

pub fn method_discovery_local_subnet(_this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(Writer::new().opt_string(Some("127.0.0")).finish())
}

/// The value of a JSON string field `"name":"value"` in a body, without a full parse.
fn json_field(body: &str, name: &str) -> Option<String> {
    let key = format!("\"{name}\"");
    let at = body.find(&key)? + key.len();
    let rest = body[at..].trim_start().strip_prefix(':')?.trim_start().strip_prefix('"')?;
    Some(rest[..rest.find('"')?].to_string())
}

/// The server type, confidence and name a probe response shows, if any.
fn classify(path: &str, status: u16, headers: &[(String, String)], body: &str) -> Option<(i32, f64, Option<String>)> {
    let lower = body.to_ascii_lowercase();
    let header = |name: &str| headers.iter().find(|(k, _)| k.eq_ignore_ascii_case(name)).map(|(_, v)| v.to_ascii_lowercase());
    if lower.contains("\"subsonic-response\"") || lower.contains("<subsonic-response") {
        let kind = json_field(body, "type");
        // The probe asks for no format: an XML answer names its type as an attribute.
        let navidrome = kind.as_deref().map(|t| t.eq_ignore_ascii_case("navidrome")).unwrap_or(false)
            || lower.contains("type=\"navidrome\"");
        return Some((if navidrome { NAVIDROME } else { SUBSONIC }, 0.95, kind));
    }
    if path.starts_with("/System/Info/Public") && status == 200 {
        let product = json_field(body, "ProductName").unwrap_or_default().to_ascii_lowercase();
        let name = json_field(body, "ServerName");
        if product.contains("jellyfin") {
            return Some((JELLYFIN, 0.95, name));
        }
        if product.contains("emby") {
            return Some((EMBY, 0.9, name));
        }
    }
    if path.starts_with("/identity") && lower.contains("mediacontainer") {
        return Some((PLEX, 0.9, json_field(body, "friendlyName")));
    }
    if path.contains("SYNO.AudioStation") || path.contains("/webapi/AudioStation") {
        if status == 200 && lower.contains("\"success\"") {
            return Some((AUDIO_STATION, 0.8, None));
        }
    }
    if (path == "/api/ping" || path == "/healthcheck") && status == 200 && lower.contains("\"success\":true") {
        return Some((AUDIOBOOKSHELF, 0.7, None));
    }
    if status == 200 && lower.contains("navidrome") {
        return Some((NAVIDROME, 0.6, None));
    }
    if header("server").map(|s| s.contains("jellyfin")).unwrap_or(false) {
        return Some((JELLYFIN, 0.6, None));
    }
    None
}

pub fn method_discovery_classify_probe_response(_this: Arc<Object>, params: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (_port, path, status, headers, body) = Reader::all(&params, |r| {
        let port = r.u16()?;
        let path = r.string()?;
        let status = r.u16()?;
        let headers = read_seq(r, |r| Ok((r.string()?, r.string()?)))?;
        let body = r.string()?;
        Ok((port, path, status, headers, body))
    })?;
    let mut w = Writer::new();
    match classify(&path, status, &headers, &body) {
        Some((kind, confidence, name)) => {
            w.u8(1).i32(kind).f64(confidence).opt_string(name.as_deref());
        }
        None => {
            w.u8(0).f64(0.0).opt_string(None);
        }
    }
    Ok(w.finish())
}
