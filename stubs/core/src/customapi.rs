// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `CustomApiProvider` — the user's own lyric, lyric-confirm and cover APIs. Handlers are
// re-exported by api.rs (`pub use crate::customapi::*;`).
//
// Settings (config keys; the first one set wins):
//   lyricUrl         custom_api.lyric_url          | lyrics.custom_api_url
//   lyricConfirmUrl  custom_api.lyric_confirm_url  | lyrics.custom_api_confirm_url
//   coverUrl         custom_api.cover_url          | cover.custom_api_url
//   authHeader       custom_api.auth_header        | lyrics.custom_api_auth_header
//   preferServerApi  custom_api.prefer_server_api  | lyrics.prefer_server_api   (default true)
//   coverAlbum       custom_api.cover_album_enabled  | cover.album_enabled       (default false)
//   coverArtist      custom_api.cover_artist_enabled | cover.artist_enabled      (default false)
//
// Requests: the URL may hold `{title}`, `{artist}`, `{album}`, `{keyword}` placeholders (filled
// percent-encoded); without any, the values are appended as query parameters. Lyric and cover
// lookups are GETs; lyric confirmation POSTs a JSON object. The auth header is sent as
// `Authorization: <value>`, or as `Name: value` when it has that form. Every request goes through
// the core's HTTP client (`http::send`: the app's SdkHttpClient when the core has one).

use std::sync::Arc;
use std::time::Instant;

use crate::abi::CallError;
use crate::callbacks::HttpMethod;
use crate::config::ConfigValue;
use crate::core::Core;
use crate::http;
use crate::json::{self, Value};
use crate::objects::Object;
use crate::subsonic::encode;
use crate::wire::{self, utf8, Reader, Writer};

const PREVIEW_CHARS: usize = 500;

fn string_setting(core: &Core, keys: &[&str]) -> String {
    keys.iter()
        .find_map(|k| match core.settings.get(k) {
            Some(ConfigValue::String(s)) => Some(s),
            _ => None,
        })
        .unwrap_or_default()
}

fn bool_setting(core: &Core, keys: &[&str], default: bool) -> bool {
    keys.iter()
        .find_map(|k| match core.settings.get(k) {
            Some(ConfigValue::Bool(b)) => Some(b),
            Some(ConfigValue::String(s)) => s.trim().parse().ok(),
            Some(ConfigValue::I32(v)) => Some(v != 0),
            _ => None,
        })
        .unwrap_or(default)
}

fn lyric_confirm_url(core: &Core) -> String {
    string_setting(core, &["custom_api.lyric_confirm_url", "lyrics.custom_api_confirm_url"])
}

fn auth_header(core: &Core) -> String {
    string_setting(core, &["custom_api.auth_header", "lyrics.custom_api_auth_header"])
}

/// `CustomApiConfigSnapshot { lyricUrl, lyricConfirmUrl, coverUrl, authHeader, preferServerApi,
/// coverAlbumEnabled, coverArtistEnabled }` from the settings.
pub fn method_customapiprovider_get_config_snapshot(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let core = &this.core;
    Ok(Writer::new()
        .string(&string_setting(core, &["custom_api.lyric_url", "lyrics.custom_api_url"]))
        .string(&lyric_confirm_url(core))
        .string(&string_setting(core, &["custom_api.cover_url", "cover.custom_api_url"]))
        .string(&auth_header(core))
        .bool(bool_setting(core, &["custom_api.prefer_server_api", "lyrics.prefer_server_api"], true))
        .bool(bool_setting(core, &["custom_api.cover_album_enabled", "cover.album_enabled"], false))
        .bool(bool_setting(core, &["custom_api.cover_artist_enabled", "cover.artist_enabled"], false))
        .finish())
}

fn headers(core: &Core, extra: &[(&str, &str)]) -> Vec<(String, String)> {
    let mut h: Vec<(String, String)> = extra.iter().map(|(k, v)| (k.to_string(), v.to_string())).collect();
    let auth = auth_header(core);
    let auth = auth.trim();
    if !auth.is_empty() {
        match auth.split_once(':') {
            Some((name, value)) if !name.is_empty() && !name.contains(' ') => h.push((name.trim().into(), value.trim().into())),
            _ => h.push(("Authorization".into(), auth.into())),
        }
    }
    h
}

/// The URL with its `{name}` placeholders filled; when it has none, the `append` parameters
/// (non-empty ones) are added to its query instead.
fn build_url(base: &str, params: &[(&str, &str)], append: &[&str]) -> String {
    let mut url = base.trim().to_string();
    let mut used = false;
    for (k, v) in params {
        let p = format!("{{{k}}}");
        if url.contains(&p) {
            url = url.replace(&p, &encode(v));
            used = true;
        }
    }
    // An empty base stays empty: no URL is configured, whatever the song.
    if used || url.is_empty() {
        return url;
    }
    let query: Vec<String> = params
        .iter()
        .filter(|(k, v)| append.contains(k) && !v.is_empty())
        .map(|(k, v)| format!("{}={}", encode(k), encode(v)))
        .collect();
    if query.is_empty() {
        return url;
    }
    let sep = match url.find('?') {
        None => "?",
        Some(_) if url.ends_with('?') || url.ends_with('&') => "",
        Some(_) => "&",
    };
    format!("{url}{sep}{}", query.join("&"))
}

fn json_string(s: &str) -> String {
    let mut out = String::from("\"");
    for c in s.chars() {
        match c {
            '"' => out.push_str("\\\""),
            '\\' => out.push_str("\\\\"),
            '\n' => out.push_str("\\n"),
            '\r' => out.push_str("\\r"),
            '\t' => out.push_str("\\t"),
            c if (c as u32) < 0x20 => out.push_str(&format!("\\u{:04x}", c as u32)),
            c => out.push(c),
        }
    }
    out.push('"');
    out
}

fn json_object(fields: &[(&str, Option<&str>)]) -> String {
    let members: Vec<String> = fields
        .iter()
        .map(|(k, v)| format!("{}:{}", json_string(k), v.map(json_string).unwrap_or_else(|| "null".into())))
        .collect();
    format!("{{{}}}", members.join(","))
}

fn preview(body: &[u8]) -> String {
    if looks_like_image(body) {
        return format!("<binary image, {} bytes>", body.len());
    }
    String::from_utf8_lossy(body).chars().take(PREVIEW_CHARS).collect()
}

fn has_lrc_tag(s: &str) -> bool {
    let b = s.as_bytes();
    (0..b.len()).any(|i| b[i] == b'[' && b.get(i + 1).is_some_and(u8::is_ascii_digit) && b[i + 1..].iter().take(6).any(|c| *c == b':'))
}

/// Lyrics in a JSON answer: the first non-empty string under a lyrics-like member name, or any
/// string with LRC time tags.
fn lyrics_in(v: &Value) -> Option<String> {
    const NAMES: [&str; 8] = ["lyrics", "lyric", "lrc", "syncedLyrics", "plainLyrics", "value", "content", "text"];
    match v {
        Value::Obj(members) => {
            if v.get("status").as_str() == Some("failed") {
                return None;
            }
            for (k, m) in members {
                if NAMES.iter().any(|n| n.eq_ignore_ascii_case(k)) {
                    if let Some(s) = m.as_str().filter(|s| !s.trim().is_empty()) {
                        return Some(s.to_string());
                    }
                }
            }
            members.iter().find_map(|(_, m)| lyrics_in(m))
        }
        Value::Arr(items) => items.iter().find_map(lyrics_in),
        Value::Str(s) if has_lrc_tag(s) => Some(s.clone()),
        _ => None,
    }
}

/// Whether a lyric API's body holds lyrics (JSON with lyrics, or LRC / plain text).
fn parse_lyrics(body: &[u8]) -> Option<String> {
    let text = std::str::from_utf8(body).ok()?.trim();
    if text.is_empty() {
        return None;
    }
    if text.starts_with('{') || text.starts_with('[') {
        return json::parse(text).ok().as_ref().and_then(lyrics_in);
    }
    let lower = text.to_ascii_lowercase();
    if lower.starts_with("<!doctype") || lower.starts_with("<html") || lower.starts_with("<?xml") {
        return None;
    }
    Some(text.to_string())
}

fn looks_like_image(b: &[u8]) -> bool {
    b.starts_with(b"\x89PNG\r\n\x1a\n")
        || b.starts_with(&[0xff, 0xd8, 0xff])
        || b.starts_with(b"GIF8")
        || (b.len() > 12 && &b[..4] == b"RIFF" && &b[8..12] == b"WEBP")
}

/// Whether a cover API's body is a cover: image bytes, or JSON naming an image URL.
fn parse_cover(content_type: Option<&str>, body: &[u8]) -> bool {
    if looks_like_image(body) || (content_type.is_some_and(|c| c.starts_with("image/")) && !body.is_empty()) {
        return true;
    }
    fn url_in(v: &Value) -> bool {
        match v {
            Value::Str(s) => s.starts_with("http://") || s.starts_with("https://") || s.starts_with("data:image/"),
            Value::Arr(items) => items.iter().any(url_in),
            Value::Obj(members) => members.iter().any(|(_, m)| url_in(m)),
            _ => false,
        }
    }
    std::str::from_utf8(body).ok().and_then(|t| json::parse(t.trim()).ok()).is_some_and(|v| url_in(&v))
}

/// `CustomApiTestResult { success, statusCode, bodyPreview, errorMessage? }`.
fn result(success: bool, status: i32, preview: &str, error: Option<String>) -> Vec<u8> {
    Writer::new().bool(success).i32(status).string(preview).opt_string(error.as_deref()).finish()
}

/// Sends one test request and judges the answer with `judge` (None: acceptable; Some: why not).
fn run_test(core: &Core, method: HttpMethod, url: &str, headers: Vec<(String, String)>, body: &[u8], judge: impl Fn(&http::Response) -> Option<String>) -> Vec<u8> {
    if url.trim().is_empty() {
        return result(false, 0, "", Some("no URL is configured".into()));
    }
    let started = Instant::now();
    let answer = http::send(core.http_client.as_ref().map(|c| c.0), method, url, &headers, body);
    let ms = started.elapsed().as_millis();
    match answer {
        Err(e) => {
            let detail = match e {
                CallError::Lormetro(buf) => wire::describe_error(&buf),
                CallError::Unexpected(t) => t,
            };
            result(false, 0, "", Some(format!("request failed after {ms} ms: {detail}")))
        }
        Ok(r) => {
            let status = i32::from(r.status);
            let why = if !(200..300).contains(&r.status) { Some(format!("HTTP {}", r.status)) } else { judge(&r) };
            let error = why.map(|w| format!("{w} ({ms} ms)"));
            result(error.is_none(), status, &preview(&r.body), error)
        }
    }
}

/// Tests a lyric API: GET `url` for `title` and `artist`; succeeds on a 2xx answer whose body
/// holds lyrics.
pub fn method_customapiprovider_test_lyric_api(this: Arc<Object>, url: Vec<u8>, title: Vec<u8>, artist: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (url, title, artist) = (utf8(url)?, utf8(title)?, utf8(artist)?);
    let keyword = format!("{title} {artist}");
    let full = build_url(&url, &[("title", &title), ("artist", &artist), ("keyword", keyword.trim())], &["title", "artist"]);
    Ok(run_test(&this.core, HttpMethod::Get, &full, headers(&this.core, &[("Accept", "application/json, text/plain, */*")]), &[], |r| {
        parse_lyrics(&r.body).is_none().then(|| "the answer holds no lyrics".to_string())
    }))
}

/// Tests a lyric-confirm API: POSTs `{"title", "artist", "lyrics"}` as JSON to `url`; succeeds on
/// a 2xx answer.
pub fn method_customapiprovider_test_lyric_confirm_api(this: Arc<Object>, url: Vec<u8>, title: Vec<u8>, artist: Vec<u8>, lyrics: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (url, title, artist, lyrics) = (utf8(url)?, utf8(title)?, utf8(artist)?, utf8(lyrics)?);
    let full = build_url(&url, &[("title", &title), ("artist", &artist)], &[]);
    let body = json_object(&[("title", Some(&title)), ("artist", Some(&artist)), ("lyrics", Some(&lyrics))]);
    Ok(run_test(
        &this.core,
        HttpMethod::Post,
        &full,
        headers(&this.core, &[("Content-Type", "application/json; charset=utf-8"), ("Accept", "application/json, */*")]),
        body.as_bytes(),
        |_| None,
    ))
}

/// Tests a cover API: GET `url` (with `keyword` when given); succeeds on a 2xx answer that is
/// an image or JSON naming an image URL.
pub fn method_customapiprovider_test_cover_api(this: Arc<Object>, url: Vec<u8>, keyword: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let url = utf8(url)?;
    let keyword = Reader::all(&keyword, Reader::opt_string)?.unwrap_or_default();
    let full = build_url(&url, &[("keyword", &keyword), ("album", &keyword), ("artist", &keyword), ("title", &keyword)], &["keyword"]);
    Ok(run_test(&this.core, HttpMethod::Get, &full, headers(&this.core, &[("Accept", "image/*, application/json, */*")]), &[], |r| {
        (!parse_cover(r.header("content-type"), &r.body)).then(|| "the answer is neither an image nor an image URL".to_string())
    }))
}

/// Sends `CustomLyricConfirmRequest { title, artist, album, lyrics, path?, lyricsId? }` as JSON
/// to the configured lyric-confirm URL. Fails when none is configured or the API refuses.
pub fn method_customapiprovider_confirm_lyrics(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let (title, artist, album, lyrics, path, lyrics_id) = Reader::all(&request, |r| {
        Ok((r.string()?, r.string()?, r.string()?, r.string()?, r.opt_string()?, r.opt_string()?))
    })?;
    let url = lyric_confirm_url(&this.core);
    if url.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "no lyric confirm URL is configured", Some("lyricConfirmUrl")));
    }
    let full = build_url(&url, &[("title", &title), ("artist", &artist), ("album", &album)], &[]);
    let body = json_object(&[
        ("title", Some(&title)),
        ("artist", Some(&artist)),
        ("album", Some(&album)),
        ("lyrics", Some(&lyrics)),
        ("path", path.as_deref()),
        ("lyricsId", lyrics_id.as_deref()),
    ]);
    let r = http::send(
        this.core.http_client.as_ref().map(|c| c.0),
        HttpMethod::Post,
        &full,
        &headers(&this.core, &[("Content-Type", "application/json; charset=utf-8"), ("Accept", "application/json, */*")]),
        body.as_bytes(),
    )?;
    if !(200..300).contains(&r.status) {
        return Err(http::network_error(http::NET_UNAVAILABLE, &format!("the lyric confirm API answered HTTP {}", r.status)));
    }
    Ok(())
}
