// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// lyrics of `LibraryBrowser` — the server's lyrics (OpenSubsonic getLyricsBySongId, structured
// and synced; plain getLyrics as a fallback), LRC parsing and writing, the lyrics search over
// the server's songs, and the lyrics the user applied, kept under the data directory
// (`lyrics/<hex of the track id>.lrc`) and preferred over the server's. Handlers are
// re-exported by api.rs (`pub use crate::lyrics::*;`).

use std::fs;
use std::path::PathBuf;
use std::sync::Arc;

use crate::abi::CallError;
use crate::core::Core;
use crate::json::Value;
use crate::library::Ctx;
use crate::objects::Object;
use crate::wire::{self, utf8, Reader, Writer};

// LyricSearchSource.
const SOURCE_SERVER: i32 = 1;
const SOURCE_CUSTOM: i32 = 2;

const DEFAULT_LIMIT: usize = 10;

/// Lyrics as the core hands them out.
#[derive(Clone, Debug, Default, PartialEq)]
pub(crate) struct Lyrics {
    /// (start in ms if synced, text, translation).
    pub lines: Vec<(Option<i64>, String, Option<String>)>,
    pub synced: bool,
    pub offset_ms: i64,
    pub source_id: String,
    pub lang: Option<String>,
    pub title: String,
    pub artist: String,
}

// LRC.

/// `[mm:ss]`, `[mm:ss.x]`, `[mm:ss.xx]`, `[mm:ss.xxx]` (also `:` before the fraction) in ms.
fn parse_time(tag: &str) -> Option<i64> {
    let (min, rest) = tag.split_once(':')?;
    let min: i64 = min.trim().parse().ok()?;
    let (sec, frac) = match rest.find(['.', ':']) {
        Some(i) => (&rest[..i], &rest[i + 1..]),
        None => (rest, ""),
    };
    let sec: i64 = sec.trim().parse().ok()?;
    if !(0..60).contains(&sec) || min < 0 || !frac.chars().all(|c| c.is_ascii_digit()) || frac.len() > 3 {
        return None;
    }
    let frac_ms = if frac.is_empty() { 0 } else { frac.parse::<i64>().ok()? * 10i64.pow(3 - frac.len() as u32) };
    Some(min * 60_000 + sec * 1000 + frac_ms)
}

/// Parses LRC text (or plain text: no time tags, one line each). Lines that share a time with
/// the line before them become its translation. Returns the lines and the `[offset:]` tag.
pub(crate) fn parse_lrc(text: &str) -> (Vec<(Option<i64>, String, Option<String>)>, bool, i64) {
    let mut timed: Vec<(i64, usize, String)> = Vec::new();
    let mut plain: Vec<String> = Vec::new();
    let mut offset = 0;
    for (n, raw) in text.lines().enumerate() {
        let mut rest = raw.trim();
        let mut times = Vec::new();
        while rest.starts_with('[') {
            let Some(end) = rest.find(']') else { break };
            let tag = &rest[1..end];
            if let Some(t) = parse_time(tag) {
                times.push(t);
            } else if let Some(v) = tag.strip_prefix("offset:") {
                offset = v.trim().parse().unwrap_or(0);
            } else if !tag.contains(':') {
                break;
            }
            rest = rest[end + 1..].trim_start();
        }
        let line = rest.trim_end().to_string();
        if times.is_empty() {
            // Metadata-only lines (`[ar:...]`) leave nothing behind.
            if !line.is_empty() || (!raw.trim().starts_with('[') && !plain.is_empty()) {
                plain.push(line);
            }
        } else {
            timed.extend(times.into_iter().map(|t| (t, n, line.clone())));
        }
    }
    if timed.is_empty() {
        while plain.last().is_some_and(|l| l.is_empty()) {
            plain.pop();
        }
        return (plain.into_iter().map(|l| (None, l, None)).collect(), false, offset);
    }
    timed.sort_by_key(|(t, n, _)| (*t, *n));
    let mut lines: Vec<(Option<i64>, String, Option<String>)> = Vec::new();
    for (t, _, text) in timed {
        match lines.last_mut() {
            Some((Some(prev), _, tr @ None)) if *prev == t && !text.is_empty() => *tr = Some(text),
            _ => lines.push((Some(t), text, None)),
        }
    }
    (lines, true, offset)
}

fn stamp(ms: i64) -> String {
    let ms = ms.max(0);
    format!("[{:02}:{:02}.{:02}]", ms / 60_000, ms / 1000 % 60, ms % 1000 / 10)
}

/// Canonical LRC: `[mm:ss.xx] line`, a translation as a second line with the same time, and an
/// `[offset:N]` header when there is an offset. Unsynced lyrics are their plain lines.
pub(crate) fn to_lrc(l: &Lyrics) -> String {
    let mut out = Vec::new();
    if l.synced && l.offset_ms != 0 {
        out.push(format!("[offset:{}]", l.offset_ms));
    }
    for (start, text, translation) in &l.lines {
        match start.filter(|_| l.synced) {
            Some(t) => {
                out.push(format!("{} {text}", stamp(t)).trim_end().to_string());
                if let Some(tr) = translation {
                    out.push(format!("{} {tr}", stamp(t)));
                }
            }
            None => {
                out.push(text.clone());
                out.extend(translation.clone());
            }
        }
    }
    out.join("\n")
}

/// `ParsedLyrics { lines: [LyricLine { startMs?, text, translationText?, index }], isSynced,
/// offsetMs, sourceId }`.
fn write_parsed(w: &mut Writer, l: &Lyrics) {
    w.count(l.lines.len());
    for (i, (start, text, translation)) in l.lines.iter().enumerate() {
        match start {
            Some(t) => w.u8(1).i64(*t),
            None => w.u8(0),
        };
        w.string(text).opt_string(translation.as_deref()).i32(i as i32);
    }
    w.bool(l.synced).i64(l.offset_ms).string(&l.source_id);
}

/// `LyricInfo { title, artist, id, plugin, lyric, lang?, synced, offset }`; `id` is the song
/// the lyrics belong to, `plugin` where they come from.
fn write_info(w: &mut Writer, l: &Lyrics, id: &str, plugin: &str) {
    w.string(&l.title)
        .string(&l.artist)
        .string(id)
        .string(plugin)
        .string(&to_lrc(l))
        .opt_string(l.lang.as_deref())
        .bool(l.synced)
        .i64(l.offset_ms);
}

// The user's lyrics.

fn user_lyrics_path(core: &Core, track_id: &str) -> PathBuf {
    let hex: String = track_id.bytes().map(|b| format!("{b:02x}")).collect();
    core.config.data_dir.join("lyrics").join(format!("{hex}.lrc"))
}

fn user_lyrics(core: &Core, track_id: &str) -> Option<Lyrics> {
    let text = fs::read_to_string(user_lyrics_path(core, track_id)).ok()?;
    let (lines, synced, offset_ms) = parse_lrc(&text);
    (!lines.is_empty()).then(|| Lyrics { lines, synced, offset_ms, source_id: format!("user:{track_id}"), ..Lyrics::default() })
}

fn save_user_lyrics(core: &Core, track_id: &str, text: &str) -> Result<(), CallError> {
    if track_id.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "trackId is empty", Some("trackId")));
    }
    let path = user_lyrics_path(core, track_id);
    let io = |e: std::io::Error| CallError::internal(format!("cannot write {}: {e}", path.display()));
    if text.trim().is_empty() {
        // Empty lyrics take the user's lyrics away: the server's count again.
        return match fs::remove_file(&path) {
            Err(e) if e.kind() != std::io::ErrorKind::NotFound => Err(io(e)),
            _ => Ok(()),
        };
    }
    fs::create_dir_all(path.parent().unwrap()).map_err(io)?;
    let tmp = path.with_extension("lrc.tmp");
    fs::write(&tmp, text).and_then(|_| fs::rename(&tmp, &path)).map_err(io)
}

// The server's lyrics.

fn server_lyrics_of(ctx: &Ctx, song: &Value) -> Result<Vec<Lyrics>, CallError> {
    let id = song.get("id").text().unwrap_or_default();
    let title = song.get("title").text().unwrap_or_default();
    let artist = song.get("artist").text().unwrap_or_default();
    let mut found = Vec::new();
    let structured = ctx.call("getLyricsBySongId", &[("id", id.clone())]);
    match structured {
        Ok(r) => {
            for s in r.get("lyricsList").get("structuredLyrics").items() {
                let synced = s.get("synced").as_bool().unwrap_or(false);
                let lines: Vec<(Option<i64>, String, Option<String>)> = s
                    .get("line")
                    .items()
                    .iter()
                    .map(|l| (if synced { l.get("start").as_i64() } else { None }, l.get("value").text().unwrap_or_default(), None))
                    .collect();
                if lines.is_empty() {
                    continue;
                }
                let lang = s.get("lang").text().filter(|l| !l.is_empty() && l != "xxx" && l != "und");
                found.push(Lyrics {
                    synced: synced && lines.iter().all(|l| l.0.is_some()),
                    lines,
                    offset_ms: s.get("offset").as_i64().unwrap_or(0),
                    source_id: format!("server:{id}"),
                    lang,
                    title: s.get("displayTitle").text().unwrap_or_else(|| title.clone()),
                    artist: s.get("displayArtist").text().unwrap_or_else(|| artist.clone()),
                });
            }
        }
        // A server without the OpenSubsonic call: the plain getLyrics by artist and title.
        Err(_) => {
            let r = ctx.session.call("getLyrics", &[("artist", artist.clone()), ("title", title.clone())])?;
            if let Some(text) = r.get("lyrics").get("value").text().filter(|t| !t.trim().is_empty()) {
                let (lines, synced, offset_ms) = parse_lrc(&text);
                found.push(Lyrics { lines, synced, offset_ms, source_id: format!("server:{id}"), lang: None, title, artist });
            }
        }
    }
    // Synced lyrics first.
    found.sort_by_key(|l| !l.synced);
    Ok(found)
}

fn song(ctx: &Ctx, track_id: &str) -> Result<Value, CallError> {
    if track_id.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "trackId is empty", Some("trackId")));
    }
    Ok(ctx.call("getSong", &[("id", track_id.to_string())])?.get("song").clone())
}

/// The lyrics a track shows: the user's, else the server's best (synced first).
pub(crate) fn best_lyrics(core: &Core, scope: &str, track_id: &str) -> Result<Option<Lyrics>, CallError> {
    if let Some(l) = user_lyrics(core, track_id) {
        return Ok(Some(l));
    }
    let ctx = Ctx::open(core, scope)?;
    let song = song(&ctx, track_id)?;
    Ok(server_lyrics_of(&ctx, &song)?.into_iter().next())
}

// LibraryBrowser handlers (scope: the library id).

pub fn method_librarybrowser_get_parsed_lyrics(this: Arc<Object>, track_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let mut w = Writer::new();
    match best_lyrics(&this.core, &this.scope, &utf8(track_id)?)? {
        Some(l) => write_parsed(w.u8(1), &l),
        None => {
            w.u8(0);
        }
    }
    Ok(w.finish())
}

pub fn method_librarybrowser_get_canonical_lyrics(this: Arc<Object>, track_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let lyrics = best_lyrics(&this.core, &this.scope, &utf8(track_id)?)?;
    Ok(Writer::new().opt_string(lyrics.map(|l| to_lrc(&l)).as_deref()).finish())
}

/// Every lyrics the track has: the user's, then the server's.
fn all_lyrics(this: &Object, track_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let track_id = utf8(track_id)?;
    let ctx = Ctx::open(&this.core, &this.scope)?;
    let song = song(&ctx, &track_id)?;
    let mut list: Vec<(Lyrics, &str)> = Vec::new();
    if let Some(mut l) = user_lyrics(&this.core, &track_id) {
        l.title = song.get("title").text().unwrap_or_default();
        l.artist = song.get("artist").text().unwrap_or_default();
        list.push((l, "user"));
    }
    list.extend(server_lyrics_of(&ctx, &song)?.into_iter().map(|l| (l, "server")));
    let mut w = Writer::new();
    w.count(list.len());
    for (l, plugin) in &list {
        write_info(&mut w, l, &track_id, plugin);
    }
    Ok(w.finish())
}

pub fn method_librarybrowser_get_lyrics(this: Arc<Object>, track_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    all_lyrics(&this, track_id)
}

pub fn method_librarybrowser_get_lyric(this: Arc<Object>, track_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    all_lyrics(&this, track_id)
}

/// `parseLyric(LyricInfo) -> ParsedLyrics` (sync).
pub fn method_librarybrowser_parse_lyric(_this: Arc<Object>, info: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (title, artist, id, plugin, text, lang, _synced, offset) = Reader::all(&info, |r| {
        Ok((r.string()?, r.string()?, r.string()?, r.string()?, r.string()?, r.opt_string()?, r.bool()?, r.i64()?))
    })?;
    let (lines, synced, tag_offset) = parse_lrc(&text);
    let l = Lyrics {
        lines,
        synced,
        offset_ms: if offset != 0 { offset } else { tag_offset },
        source_id: format!("{plugin}:{id}"),
        lang,
        title,
        artist,
    };
    let mut w = Writer::new();
    write_parsed(&mut w, &l);
    Ok(w.finish())
}

/// `saveUserLyrics(trackId, lyrics)` (sync): the lyrics (LRC or plain text) the user applied to
/// a track; empty text removes them.
pub fn method_librarybrowser_save_user_lyrics(this: Arc<Object>, track_id: Vec<u8>, text: Vec<u8>) -> Result<(), CallError> {
    save_user_lyrics(&this.core, &utf8(track_id)?, &utf8(text)?)
}

fn words(s: &str) -> String {
    s.to_lowercase().chars().map(|c| if c.is_alphanumeric() { c } else { ' ' }).collect::<String>().split_whitespace().collect::<Vec<_>>().join(" ")
}

/// `searchLyrics(LyricSearchRequest) -> [LyricInfo]`: the server's songs matching the title
/// (and the artist, if given) that have lyrics, best match first.
pub fn method_librarybrowser_search_lyrics(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    // LyricSearchRequest { songId, title, artist, album, path?, durationMs?, source, limit }
    let (song_id, title, artist, album, _path, duration_ms, source, limit) = Reader::all(&request, |r| {
        Ok((
            r.string()?,
            r.string()?,
            r.string()?,
            r.string()?,
            r.opt_string()?,
            r.opt_i64()?,
            r.i32()?,
            r.i32()? as u32 as usize,
        ))
    })?;
    match source {
        SOURCE_SERVER => {}
        SOURCE_CUSTOM => {
            return Err(wire::validation_error(
                wire::VALIDATION_INVALID_INPUT,
                "no custom lyrics API is configured in the replacement core",
                Some("source"),
            ))
        }
        other => return Err(CallError::Unexpected(format!("unknown LyricSearchSource {other}"))),
    }
    let (want_title, want_artist, want_album) = (words(&title), words(&artist), words(&album));
    if want_title.is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "a lyrics search needs a title", Some("title")));
    }
    let limit = if limit == 0 { DEFAULT_LIMIT } else { limit };
    let ctx = Ctx::open(&this.core, &this.scope)?;
    let r = ctx.call("search3", &[("query", title.trim().to_string()), ("artistCount", "0".into()), ("albumCount", "0".into()), ("songCount", "50".into())])?;
    let mut candidates: Vec<(i64, Value)> = r
        .get("searchResult3")
        .get("song")
        .items()
        .iter()
        .filter_map(|s| {
            let t = words(&s.get("title").text().unwrap_or_default());
            let a = words(&s.get("artist").text().unwrap_or_default());
            let al = words(&s.get("album").text().unwrap_or_default());
            if !t.contains(&want_title) && !want_title.contains(&t) {
                return None;
            }
            if !want_artist.is_empty() && !a.contains(&want_artist) && !want_artist.contains(&a) {
                return None;
            }
            // Lower is better: exact title, the same artist and album, a close duration, the
            // song itself.
            let mut score = 0;
            score += if t == want_title { 0 } else { 100 };
            score += if want_artist.is_empty() || a == want_artist { 0 } else { 50 };
            score += if want_album.is_empty() || al == want_album { 0 } else { 20 };
            if let (Some(d), Some(secs)) = (duration_ms, s.get("duration").as_i64()) {
                score += ((d / 1000 - secs).abs()).min(60);
            }
            if s.get("id").text().as_deref() == Some(song_id.as_str()) {
                score -= 1;
            }
            Some((score, s.clone()))
        })
        .collect();
    candidates.sort_by_key(|(score, _)| *score);
    let mut found: Vec<(Lyrics, String)> = Vec::new();
    for (_, s) in &candidates {
        if found.len() >= limit {
            break;
        }
        let id = s.get("id").text().unwrap_or_default();
        for l in server_lyrics_of(&ctx, s)? {
            if found.len() < limit && !found.iter().any(|(f, _)| f.lines == l.lines) {
                found.push((l, id.clone()));
            }
        }
    }
    let mut w = Writer::new();
    w.count(found.len());
    for (l, id) in &found {
        write_info(&mut w, l, id, "server");
    }
    Ok(w.finish())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn parses_and_writes_lrc() {
        let (lines, synced, offset) = parse_lrc("[ar:Someone]\n[offset:250]\n[00:04.00] Shining\n[00:00.50]Lights\n[00:04.00] Brillando\n[01:02.345][01:10] Again");
        assert!(synced);
        assert_eq!(offset, 250);
        assert_eq!(lines[0], (Some(500), "Lights".to_string(), None));
        assert_eq!(lines[1], (Some(4000), "Shining".to_string(), Some("Brillando".to_string())));
        assert_eq!(lines[2], (Some(62_345), "Again".to_string(), None));
        assert_eq!(lines[3], (Some(70_000), "Again".to_string(), None));
        let l = Lyrics { lines, synced, offset_ms: 0, ..Lyrics::default() };
        assert_eq!(to_lrc(&l), "[00:00.50] Lights\n[00:04.00] Shining\n[00:04.00] Brillando\n[01:02.34] Again\n[01:10.00] Again");
        let (plain, synced, _) = parse_lrc("one\n\ntwo\n");
        assert!(!synced);
        assert_eq!(plain.iter().map(|l| l.1.as_str()).collect::<Vec<_>>(), ["one", "", "two"]);
    }
}
