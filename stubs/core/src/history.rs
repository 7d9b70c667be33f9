// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the play history. Plays are recorded by `record_play` (called by the playback side when the
// host reports a terminal event), kept under the data directory in `play-history.txt` (one play
// a line, TAB-separated, escaped) and scrobbled to the track's server (Subsonic `scrobble`).
// `PlayHistoryManager.getStats/listHistory/listRecentlyPlayed` read them. Handlers are
// re-exported by api.rs (`pub use crate::history::*;`).

use std::collections::BTreeMap;
use std::fs;
use std::io;
use std::path::PathBuf;
use std::sync::{Arc, Mutex};
use std::time::{SystemTime, UNIX_EPOCH};

use crate::config::{escape as esc, unescape as unesc};
use crate::abi::CallError;
use crate::core::Core;
use crate::library::Ctx;
use crate::objects::Object;
use crate::wire::{self, utf8, Reader, Writer};

const FILE_NAME: &str = "play-history.txt";
const HEADER: &str = "# Lormetro replacement core: play history (TAB-separated, escaped)";
/// A play counts as completed from this share of the track (per mille).
const COMPLETED_PER_MILLE: i64 = 900;
/// A play is scrobbled from half the track, or from 4 minutes of longer tracks.
const SCROBBLE_MAX_MS: i64 = 240_000;

/// One file at a time, for every core of the process.
static FILE_LOCK: Mutex<()> = Mutex::new(());

/// What the playback side knows of a played track. `server_id` empty: the active context's
/// server and library.
#[derive(Clone, Debug, Default, PartialEq)]
pub(crate) struct PlayedTrack {
    pub server_id: String,
    pub library_id: Option<String>,
    pub song_id: String,
    pub title: String,
    pub artist: String,
    pub album: String,
    pub album_id: Option<String>,
    pub thumbnail_url: Option<String>,
    pub duration_ms: Option<i64>,
}

/// One recorded play (`PlayHistoryEntryRecord`).
#[derive(Clone, Debug, PartialEq)]
pub(crate) struct Play {
    pub id: i64,
    pub track: PlayedTrack,
    pub played_ms: i64,
    pub completed: bool,
    /// Unix time of the play's end, in ms.
    pub at_ms: i64,
}

impl Play {
    fn played_at(&self) -> String {
        iso(self.at_ms)
    }
}

pub(crate) fn now_ms() -> i64 {
    SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_millis() as i64).unwrap_or(0)
}

/// `YYYY-MM-DDTHH:MM:SS.mmmZ`.
fn iso(ms: i64) -> String {
    let secs = ms.div_euclid(1000);
    let z = secs.div_euclid(86400) + 719468;
    let era = z.div_euclid(146097);
    let doe = z - era * 146097;
    let yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
    let doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
    let mp = (5 * doy + 2) / 153;
    let d = doy - (153 * mp + 2) / 5 + 1;
    let m = if mp < 10 { mp + 3 } else { mp - 9 };
    let y = yoe + era * 400 + i64::from(m <= 2);
    let t = secs.rem_euclid(86400);
    format!("{y:04}-{m:02}-{d:02}T{:02}:{:02}:{:02}.{:03}Z", t / 3600, t / 60 % 60, t % 60, ms.rem_euclid(1000))
}

// Persistence.


fn opt(s: &Option<String>) -> String {
    s.as_ref().map(|v| format!("+{}", esc(v))).unwrap_or_else(|| "-".into())
}

fn unopt(s: &str) -> Option<String> {
    s.strip_prefix('+').map(unesc)
}

fn to_line(p: &Play) -> String {
    let t = &p.track;
    let fields = [
        p.id.to_string(),
        esc(&t.server_id),
        opt(&t.library_id),
        esc(&t.song_id),
        esc(&t.title),
        esc(&t.artist),
        esc(&t.album),
        opt(&t.album_id),
        opt(&t.thumbnail_url),
        p.played_ms.to_string(),
        t.duration_ms.map(|d| d.to_string()).unwrap_or_else(|| "-".into()),
        p.completed.to_string(),
        p.at_ms.to_string(),
    ];
    format!("{}\n", fields.join("\t"))
}

fn from_line(line: &str) -> Option<Play> {
    let f: Vec<&str> = line.split('\t').collect();
    if f.len() < 13 {
        return None;
    }
    Some(Play {
        id: f[0].parse().ok()?,
        track: PlayedTrack {
            server_id: unesc(f[1]),
            library_id: unopt(f[2]),
            song_id: unesc(f[3]),
            title: unesc(f[4]),
            artist: unesc(f[5]),
            album: unesc(f[6]),
            album_id: unopt(f[7]),
            thumbnail_url: unopt(f[8]),
            duration_ms: f[10].parse().ok(),
        },
        played_ms: f[9].parse().ok()?,
        completed: f[11] == "true",
        at_ms: f[12].parse().ok()?,
    })
}

fn path(core: &Core) -> PathBuf {
    core.config.data_dir.join(FILE_NAME)
}

/// Every recorded play, oldest first.
pub(crate) fn load(core: &Core) -> Result<Vec<Play>, CallError> {
    let _guard = FILE_LOCK.lock().unwrap_or_else(|e| e.into_inner());
    read_plays(core)
}

fn read_plays(core: &Core) -> Result<Vec<Play>, CallError> {
    match fs::read_to_string(path(core)) {
        Ok(text) => Ok(text.lines().filter(|l| !l.starts_with('#')).filter_map(from_line).collect()),
        Err(e) if e.kind() == io::ErrorKind::NotFound => Ok(Vec::new()),
        Err(e) => Err(CallError::internal(format!("cannot read {}: {e}", path(core).display()))),
    }
}

fn append(core: &Core, mut play: Play) -> Result<Play, CallError> {
    let _guard = FILE_LOCK.lock().unwrap_or_else(|e| e.into_inner());
    let plays = read_plays(core)?;
    play.id = plays.iter().map(|p| p.id).max().unwrap_or(0) + 1;
    let mut text = format!("{HEADER}\n");
    for p in plays.iter().chain(std::iter::once(&play)) {
        text.push_str(&to_line(p));
    }
    let path = path(core);
    let tmp = path.with_extension("txt.tmp");
    fs::write(&tmp, text)
        .and_then(|_| fs::rename(&tmp, &path))
        .map_err(|e| CallError::internal(format!("cannot write {}: {e}", path.display())))?;
    Ok(play)
}

// Recording.

/// The `PlayedTrack` of a track of a library (`scope` as for `LibraryBrowser`: a library id, a
/// server id, or empty for the active context), read from its server.
#[allow(dead_code)]
pub(crate) fn played_track(core: &Core, scope: &str, track_id: &str) -> Result<PlayedTrack, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let song = ctx.call("getSong", &[("id", track_id.to_string())])?.get("song").clone();
    let text = |k: &str| song.get(k).text().unwrap_or_default();
    let server_id = core.servers.snapshot().library(&ctx.library.id).map(|(s, _)| s.id.clone()).unwrap_or_default();
    let cover = song.get("coverArt").text().filter(|c| !c.is_empty()).map(|c| ctx.session.url("getCoverArt", &[("id", c)]));
    Ok(PlayedTrack {
        server_id,
        library_id: Some(ctx.library.id.clone()),
        song_id: track_id.to_string(),
        title: text("title"),
        artist: text("artist"),
        album: text("album"),
        album_id: song.get("albumId").text().filter(|s| !s.is_empty()),
        thumbnail_url: cover,
        duration_ms: song.get("duration").as_i64().map(|s| s * 1000),
    })
}

/// Records one play of `track` that lasted `played_ms` and ended at `at_unix_ms` (Unix ms; 0 for
/// now), and scrobbles it to the track's server when at least half the track (or 4 minutes)
/// was played. A failed scrobble does not undo the record. Returns the play as stored.
#[allow(dead_code)]
pub(crate) fn record_play(core: &Core, track: &PlayedTrack, played_ms: i64, at_unix_ms: i64) -> Result<Play, CallError> {
    if track.song_id.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "a play needs the song id", Some("songId")));
    }
    let mut track = track.clone();
    if track.server_id.is_empty() {
        if let Some(c) = core.active_context.lock().unwrap_or_else(|e| e.into_inner()).as_ref() {
            track.server_id = c.server_id.clone();
            track.library_id.get_or_insert_with(|| c.library_id.clone());
        }
    }
    let played_ms = played_ms.max(0);
    let duration = track.duration_ms.filter(|d| *d > 0);
    let completed = duration.is_some_and(|d| played_ms * 1000 >= d * COMPLETED_PER_MILLE);
    let at_ms = if at_unix_ms > 0 { at_unix_ms } else { now_ms() };
    let play = append(core, Play { id: 0, track, played_ms, completed, at_ms })?;
    let scrobble = match duration {
        Some(d) => played_ms >= (d / 2).min(SCROBBLE_MAX_MS),
        None => played_ms >= 30_000,
    };
    if scrobble && played_ms > 0 {
        if let Err(e) = scrobble_play(core, &play) {
            eprintln!("lormetro replacement core: scrobble of {} failed: {e:?}", play.track.song_id);
        }
    }
    Ok(play)
}

fn scrobble_play(core: &Core, play: &Play) -> Result<(), CallError> {
    let scope = play.track.library_id.clone().unwrap_or_else(|| play.track.server_id.clone());
    let ctx = Ctx::open(core, &scope)?;
    let params = [("id", play.track.song_id.clone()), ("time", play.at_ms.to_string()), ("submission", "true".to_string())];
    ctx.call("scrobble", &params).map(drop)
}

// Reading.

/// Whether a play is in `scope`: empty, `all` or `*` for every play, else a server or library
/// id (optionally as `server:<id>` / `library:<id>`).
fn in_scope(p: &Play, scope: &str) -> bool {
    let scope = scope.trim();
    if scope.is_empty() || scope == "all" || scope == "*" {
        return true;
    }
    let id = scope.strip_prefix("server:").or_else(|| scope.strip_prefix("library:")).unwrap_or(scope);
    p.track.server_id == id || p.track.library_id.as_deref() == Some(id)
}

/// A period (`today`, `week`, `month`, `year`, `all`, or `<N>d`) counted back from now, else a
/// text matched against the song id, title, artist and album.
fn matches_filter(p: &Play, filter: Option<&str>, now: i64) -> bool {
    let Some(f) = filter.map(|f| f.trim().to_lowercase()).filter(|f| !f.is_empty()) else { return true };
    const DAY: i64 = 86_400_000;
    let window = match f.as_str() {
        "all" | "all_time" | "alltime" => return true,
        "today" | "day" => Some(now - now.rem_euclid(DAY)),
        "week" | "last_week" => Some(now - 7 * DAY),
        "month" | "last_month" => Some(now - 30 * DAY),
        "year" | "last_year" => Some(now - 365 * DAY),
        other => other.strip_suffix('d').and_then(|n| n.parse::<i64>().ok()).map(|n| now - n * DAY),
    };
    match window {
        Some(since) => p.at_ms >= since,
        None => {
            let t = &p.track;
            t.song_id.to_lowercase() == f || [&t.title, &t.artist, &t.album].iter().any(|s| s.to_lowercase().contains(&f))
        }
    }
}

fn read_args(scope: Vec<u8>, filter: &[u8]) -> Result<(String, Option<String>), CallError> {
    let filter = Reader::all(filter, Reader::opt_string)?;
    Ok((utf8(scope)?, filter))
}

/// `YYYY-MM-DDTHH:MM:SS[.fff]Z` in Unix ms.
fn parse_iso(s: &str) -> Option<i64> {
    let s = s.trim().strip_suffix('Z')?;
    let (date, time) = s.split_once('T')?;
    let mut d = date.split('-').map(|p| p.parse::<i64>());
    let (y, m, day) = (d.next()?.ok()?, d.next()?.ok()?, d.next()?.ok()?);
    let (hms, frac) = time.split_once('.').unwrap_or((time, "0"));
    let mut t = hms.split(':').map(|p| p.parse::<i64>());
    let (hh, mm, ss) = (t.next()?.ok()?, t.next()?.ok()?, t.next()?.ok()?);
    let frac: i64 = format!("{frac:0<3}")[..3].parse().ok()?;
    let y = if m <= 2 { y - 1 } else { y };
    let era = y.div_euclid(400);
    let yoe = y - era * 400;
    let doy = (153 * (if m > 2 { m - 3 } else { m + 9 }) + 2) / 5 + day - 1;
    let doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
    let days = era * 146097 + doe - 719468;
    Some(((days * 86400 + hh * 3600 + mm * 60 + ss) * 1000) + frac)
}

/// Takes in the plays the playback side parked in `plays-pending.tsv` (track id, server id,
/// library id, title, duration ms, ISO time; each played to its end), records and scrobbles
/// them, and removes the file.
pub(crate) fn import_pending(core: &Core) -> Result<(), CallError> {
    let pending = core.config.data_dir.join("plays-pending.tsv");
    let taken = pending.with_extension("tsv.importing");
    if fs::rename(&pending, &taken).is_err() {
        return Ok(());
    }
    let text = fs::read_to_string(&taken).unwrap_or_default();
    for line in text.lines().filter(|l| !l.trim().is_empty()) {
        let f: Vec<&str> = line.split('\t').collect();
        if f.len() < 6 || f[0].is_empty() {
            continue;
        }
        let duration_ms = f[4].parse::<i64>().ok();
        let track = PlayedTrack {
            server_id: f[1].to_string(),
            library_id: Some(f[2].to_string()).filter(|l| !l.is_empty()),
            song_id: f[0].to_string(),
            title: f[3].to_string(),
            duration_ms,
            ..PlayedTrack::default()
        };
        // Artist, album and cover come from the server when it answers.
        let scope = track.library_id.clone().unwrap_or_else(|| track.server_id.clone());
        let track = match played_track(core, &scope, &track.song_id) {
            Ok(full) => PlayedTrack { server_id: track.server_id.clone(), library_id: track.library_id.clone().or(full.library_id.clone()), ..full },
            Err(_) => track,
        };
        record_play(core, &track, duration_ms.unwrap_or(0), parse_iso(f[5]).unwrap_or(0))?;
    }
    let _ = fs::remove_file(&taken);
    Ok(())
}

/// The plays in scope that pass the filter, most recent first.
pub(crate) fn selected(core: &Core, scope: &str, filter: Option<&str>) -> Result<Vec<Play>, CallError> {
    import_pending(core)?;
    let now = now_ms();
    let mut plays: Vec<Play> = load(core)?.into_iter().filter(|p| in_scope(p, scope) && matches_filter(p, filter, now)).collect();
    plays.sort_by_key(|p| std::cmp::Reverse((p.at_ms, p.id)));
    Ok(plays)
}

fn read_limit(buf: &[u8]) -> Result<Option<usize>, CallError> {
    Reader::all(buf, |r| if r.bool()? { Ok(Some(r.i32()? as u32 as usize)) } else { Ok(None) })
}

pub fn method_playhistorymanager_get_stats(this: Arc<Object>, scope: Vec<u8>, filter: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (scope, filter) = read_args(scope, &filter)?;
    let plays = selected(&this.core, &scope, filter.as_deref())?;
    let unique: std::collections::BTreeSet<(&str, &str)> = plays.iter().map(|p| (p.track.server_id.as_str(), p.track.song_id.as_str())).collect();
    // PlaybackStatsSnapshotRecord { totalPlayCount, completedPlayCount, totalPlayedDurationMs,
    //                               uniqueTrackCount, lastPlayedAt? }
    Ok(Writer::new()
        .i64(plays.len() as i64)
        .i64(plays.iter().filter(|p| p.completed).count() as i64)
        .i64(plays.iter().map(|p| p.played_ms).sum())
        .i64(unique.len() as i64)
        .opt_string(plays.first().map(Play::played_at).as_deref())
        .finish())
}

pub fn method_playhistorymanager_list_history(this: Arc<Object>, scope: Vec<u8>, filter: Vec<u8>, limit: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (scope, filter) = read_args(scope, &filter)?;
    let limit = read_limit(&limit)?;
    let mut plays = selected(&this.core, &scope, filter.as_deref())?;
    if let Some(n) = limit.filter(|n| *n > 0) {
        plays.truncate(n);
    }
    let mut w = Writer::new();
    w.count(plays.len());
    for p in &plays {
        let t = &p.track;
        w.i64(p.id)
            .string(&t.server_id)
            .opt_string(t.library_id.as_deref())
            .string(&t.song_id)
            .string(&t.title)
            .string(&t.artist)
            .string(&t.album)
            .opt_string(t.album_id.as_deref())
            .opt_string(t.thumbnail_url.as_deref())
            .i64(p.played_ms);
        match t.duration_ms {
            Some(d) => w.u8(1).i64(d),
            None => w.u8(0),
        };
        w.bool(p.completed).string(&p.played_at());
    }
    Ok(w.finish())
}

/// One item per song, the most recently played first.
pub fn method_playhistorymanager_list_recently_played(this: Arc<Object>, scope: Vec<u8>, filter: Vec<u8>, limit: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (scope, filter) = read_args(scope, &filter)?;
    let limit = read_limit(&limit)?;
    let plays = selected(&this.core, &scope, filter.as_deref())?;
    let mut order: Vec<(String, String)> = Vec::new();
    let mut songs: BTreeMap<(String, String), (Play, i64, i64)> = BTreeMap::new();
    for p in plays {
        let key = (p.track.server_id.clone(), p.track.song_id.clone());
        match songs.get_mut(&key) {
            Some((_, count, total)) => {
                *count += 1;
                *total += p.played_ms;
            }
            None => {
                order.push(key.clone());
                let ms = p.played_ms;
                songs.insert(key, (p, 1, ms));
            }
        }
    }
    if let Some(n) = limit.filter(|n| *n > 0) {
        order.truncate(n);
    }
    let mut w = Writer::new();
    w.count(order.len());
    for key in &order {
        let (p, count, total) = &songs[key];
        let t = &p.track;
        // RecentlyPlayedItemRecord { libraryId?, songId, songTitle, artistName, albumName,
        //                            albumId?, thumbnailUrl?, lastPlayedAt, playCount, totalPlayedDurationMs }
        w.opt_string(t.library_id.as_deref())
            .string(&t.song_id)
            .string(&t.title)
            .string(&t.artist)
            .string(&t.album)
            .opt_string(t.album_id.as_deref())
            .opt_string(t.thumbnail_url.as_deref())
            .string(&p.played_at())
            .i64(*count)
            .i64(*total);
    }
    Ok(w.finish())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn round_trips_a_play_and_formats_times() {
        let p = Play {
            id: 3,
            track: PlayedTrack { server_id: "s\t1".into(), song_id: "tr-1".into(), title: "A\nB".into(), duration_ms: Some(12_000), ..PlayedTrack::default() },
            played_ms: 11_000,
            completed: true,
            at_ms: 1_700_000_000_123,
        };
        assert_eq!(from_line(to_line(&p).trim_end()), Some(p));
        assert_eq!(iso(1_700_000_000_123), "2023-11-14T22:13:20.123Z");
        assert_eq!(iso(0), "1970-01-01T00:00:00.000Z");
        assert_eq!(parse_iso("2023-11-14T22:13:20.123Z"), Some(1_700_000_000_123));
        assert_eq!(parse_iso("2024-02-29T00:00:00Z"), Some(1_709_164_800_000));
    }
}
