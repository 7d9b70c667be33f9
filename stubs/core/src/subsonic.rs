// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// requests to a Subsonic-compatible server (REST API 1.16.1, JSON, token authentication
// `u`, `t` = md5(password + salt), `s`, `v`, `c`, `f=json`) and the mapping of its errors.

use std::collections::hash_map::RandomState;
use std::hash::{BuildHasher, Hasher};
use std::sync::atomic::{AtomicU64, Ordering};

use crate::abi::CallError;
use crate::callbacks::HttpMethod;
use crate::http::{self, NET_UNAVAILABLE};
use crate::json::{self, Value};
use crate::md5;
use crate::wire::{self, Writer};

pub const API_VERSION: &str = "1.16.1";
pub const CLIENT: &str = "lormetro";

// AuthErrorCode values.
pub const AUTH_INVALID_CREDENTIALS: i32 = 1;
pub const AUTH_INVALID_TOKEN: i32 = 3;
pub const AUTH_INSUFFICIENT_PERMISSIONS: i32 = 8;

/// `LormetroError::Authentication { code, detail, recoverable: false, requiresReauth: true }`.
pub fn auth_error(code: i32, detail: &str) -> CallError {
    CallError::Lormetro(Writer::new().i32(2).i32(code).string(detail).bool(false).bool(true).finish())
}

/// Where and as whom to talk to one server.
#[derive(Clone)]
pub struct Session {
    /// Base URL without a trailing `/`, e.g. `http://127.0.0.1:4533`.
    pub base: String,
    pub username: String,
    pub password: String,
    /// The host's `SdkHttpClient` handle, if the core has one.
    pub host_client: Option<u64>,
}

static SALT_COUNTER: AtomicU64 = AtomicU64::new(0);

fn new_salt() -> String {
    let mut h = RandomState::new().build_hasher();
    h.write_u64(SALT_COUNTER.fetch_add(1, Ordering::Relaxed));
    h.write_u128(std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_nanos()).unwrap_or(0));
    format!("{:012x}", h.finish() & 0xffff_ffff_ffff)
}

/// Percent-encoding of a query component (everything but the unreserved characters).
pub fn encode(s: &str) -> String {
    let mut out = String::with_capacity(s.len());
    for b in s.bytes() {
        if b.is_ascii_alphanumeric() || matches!(b, b'-' | b'_' | b'.' | b'~') {
            out.push(b as char);
        } else {
            out.push_str(&format!("%{b:02X}"));
        }
    }
    out
}

pub fn decode(s: &str) -> String {
    let b = s.as_bytes();
    let mut out = Vec::with_capacity(b.len());
    let mut i = 0;
    while i < b.len() {
        if b[i] == b'%' && i + 2 < b.len() {
            if let Ok(v) = u8::from_str_radix(std::str::from_utf8(&b[i + 1..i + 3]).unwrap_or("zz"), 16) {
                out.push(v);
                i += 3;
                continue;
            }
        }
        out.push(b[i]);
        i += 1;
    }
    String::from_utf8_lossy(&out).into_owned()
}

impl Session {
    /// `<base>/rest/<method>?<params>&u=..&t=..&s=..&v=..&c=..&f=json`, with a fresh salt.
    pub fn url(&self, method: &str, params: &[(&str, String)]) -> String {
        let salt = new_salt();
        let token = md5::hex(format!("{}{salt}", self.password).as_bytes());
        let mut url = format!("{}/rest/{method}?", self.base);
        for (k, v) in params {
            url.push_str(&format!("{}={}&", encode(k), encode(v)));
        }
        url.push_str(&format!("u={}&t={token}&s={salt}&v={API_VERSION}&c={CLIENT}&f=json", encode(&self.username)));
        url
    }

    /// Calls one API method and returns the `subsonic-response` object of a successful answer.
    pub fn call(&self, method: &str, params: &[(&str, String)]) -> Result<Value, CallError> {
        let url = self.url(method, params);
        let response = http::send(self.host_client, HttpMethod::Get, &url, &[("Accept".into(), "application/json".into())], &[])?;
        let parsed = std::str::from_utf8(&response.body).ok().and_then(|t| json::parse(t).ok());
        let root = parsed.as_ref().map(|v| v.get("subsonic-response")).filter(|v| !v.is_null());
        let Some(root) = root else {
            return Err(match response.status {
                401 | 403 => auth_error(AUTH_INVALID_CREDENTIALS, &format!("{}: HTTP {}", self.base, response.status)),
                404 => http::network_error(NET_UNAVAILABLE, &format!("{}: no Subsonic API here (HTTP 404 for {method})", self.base)),
                s if !(200..300).contains(&s) => http::network_error(NET_UNAVAILABLE, &format!("{}: HTTP {s} for {method}", self.base)),
                _ => http::network_error(NET_UNAVAILABLE, &format!("{}: the answer to {method} is not a Subsonic JSON response", self.base)),
            });
        };
        if root.get("status").as_str() == Some("ok") {
            return Ok(root.clone());
        }
        let error = root.get("error");
        let code = error.get("code").as_i64().unwrap_or(0);
        let message = error.get("message").text().unwrap_or_else(|| "request failed".into());
        let detail = format!("{method}: {message} (Subsonic error {code})");
        Err(match code {
            40 | 41 => auth_error(AUTH_INVALID_CREDENTIALS, &detail),
            42..=44 => auth_error(AUTH_INVALID_TOKEN, &detail),
            50 => auth_error(AUTH_INSUFFICIENT_PERMISSIONS, &detail),
            70 => wire::resource_error(wire::RESOURCE_NOT_FOUND, &detail, method, None),
            10 => wire::validation_error(wire::VALIDATION_INVALID_INPUT, &detail, None),
            _ => CallError::internal(detail),
        })
    }
}

#[cfg(test)]
mod tests {
    #[test]
    fn encodes_and_decodes() {
        assert_eq!(super::encode("a b&c/é"), "a%20b%26c%2F%C3%A9");
        assert_eq!(super::decode("p%40ss%20w"), "p@ss w");
        assert_eq!(super::decode("100%"), "100%");
    }
}
