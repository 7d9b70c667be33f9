// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the play queue (`PlayQueue`) and the playback control center (`PlaybackControlCenter`).
//
// One queue per core, kept in memory and persisted under the data directory (`play-queue.bin`,
// this module's own binary layout) after every change, so the next core on the same data
// directory restores the last queue, its current item, modes and position.
//
// Rules:
// - "repeats the current item": RepeatMode ONE or PlaybackMode SINGLE_LOOP.
// - "wraps around the ends": RepeatMode ALL or loop playback on.
// - AUTOMATIC (track end): the current item again if it repeats, else the next one, at the end
//   the first if it wraps, else none.
// - USER_NEXT / USER_PREVIOUS: the neighbour; at an end the other end if it wraps or repeats.
// - USER_SEEK_INDEX: the given queue index.
// - An ERROR terminal event leaves the failing item current: the host skips it (USER_NEXT).
// - Shuffle: PlaybackMode SHUFFLE reorders the items (the current one first, the rest shuffled),
//   so the queue order is the play order; SEQUENTIAL restores the natural (source) order.
// Handlers (`pub fn method_*`) are routed here by build.rs through `pub use` in api.rs; helpers
// are therefore never plain `pub`.

use std::collections::BTreeSet;
use std::fs;
use std::path::PathBuf;
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, Mutex, MutexGuard, Weak};

use crate::abi::{CallError, RustBuffer, RustCallStatus, CALL_SUCCESS};
use crate::core::Core;
use crate::json::Value;
use crate::library::Ctx;
use crate::objects::Object;
use crate::servers;
use crate::wire::{self, read_seq, utf8, Reader, Writer};

const FILE_NAME: &str = "play-queue.bin";
const MAGIC: &[u8] = b"LMQ1";
const MAX_TRACKS: usize = 5000;
const PAGE: usize = 500;

// RepeatMode.
const REPEAT_NONE: i32 = 1;
const REPEAT_ALL: i32 = 2;
const REPEAT_ONE: i32 = 3;
// PlaybackMode.
const MODE_SEQUENTIAL: i32 = 1;
const MODE_SHUFFLE: i32 = 2;
const MODE_SINGLE_LOOP: i32 = 3;
// QueueBuildPlaybackMode.
const BUILD_SHUFFLE: i32 = 2;
// PlayQueueOrderSource.
const ORDER_NATURAL: i32 = 1;
const ORDER_SOURCE_RANDOM: i32 = 2;
const ORDER_LOCAL_SHUFFLE: i32 = 3;
// QueueEntryKind.
const ENTRY_TRACK: i32 = 1;
const ENTRY_RADIO: i32 = 2;
// PlaybackTransportKind.
const TRANSPORT_REMOTE: i32 = 1;
// HostPlaybackSwitchReason.
const SWITCH_AUTOMATIC: i32 = 1;
const SWITCH_NEXT: i32 = 2;
const SWITCH_PREVIOUS: i32 = 3;
const SWITCH_SEEK: i32 = 4;
// HostPlaybackTerminalEventKind.
const TERMINAL_COMPLETED: i32 = 1;
const TERMINAL_STOPPED: i32 = 2;
const TERMINAL_ERROR: i32 = 3;
// QueueBuildSourceKind.
const SRC_LIBRARY_SONGS: i32 = 1;
const SRC_SEARCH: i32 = 2;
const SRC_GENRE: i32 = 3;
const SRC_STARRED: i32 = 4;
const SRC_ALBUM: i32 = 5;
const SRC_ARTIST: i32 = 6;
const SRC_PLAYLIST: i32 = 7;
const SRC_FOLDER: i32 = 8;
const SRC_OFFLINE: i32 = 9;
// SortField / SortOrder / LibrarySemanticFilter.
const SORT_RANDOM: i32 = 10;
const ORDER_DESC: i32 = 2;
const SEM_RECENTLY_ADDED: i32 = 1;
const SEM_RECENTLY_PLAYED: i32 = 2;
const SEM_MOST_PLAYED: i32 = 3;
const SEM_RANDOM: i32 = 4;

// Records.

/// `QueueTrackMetadata`, in its field order.
#[derive(Clone, Debug, Default, PartialEq)]
struct Metadata {
    title: String,
    artist_id: Option<String>,
    artist: Option<String>,
    artists: Vec<(String, String)>,
    album_id: Option<String>,
    album: Option<String>,
    artwork_uri: Option<String>,
    duration_ms: Option<i64>,
    library_id: Option<String>,
    favorite: bool,
    gains: [Option<f64>; 4],
    roaming: bool,
    artists_display: String,
}




fn w_opt_f64(w: &mut Writer, v: Option<f64>) {
    match v {
        Some(v) => w.u8(1).f64(v),
        None => w.u8(0),
    };
}

fn w_opt_i64(w: &mut Writer, v: Option<i64>) {
    match v {
        Some(v) => w.u8(1).i64(v),
        None => w.u8(0),
    };
}

fn w_opt_i32(w: &mut Writer, v: Option<i32>) {
    match v {
        Some(v) => w.u8(1).i32(v),
        None => w.u8(0),
    };
}

impl Metadata {
    fn read(r: &mut Reader) -> Result<Metadata, CallError> {
        Ok(Metadata {
            title: r.string()?,
            artist_id: r.opt_string()?,
            artist: r.opt_string()?,
            artists: read_seq(r, |r| Ok((r.string()?, r.string()?)))?,
            album_id: r.opt_string()?,
            album: r.opt_string()?,
            artwork_uri: r.opt_string()?,
            duration_ms: r.opt_i64()?,
            library_id: r.opt_string()?,
            favorite: r.bool()?,
            gains: [r.opt_f64()?, r.opt_f64()?, r.opt_f64()?, r.opt_f64()?],
            roaming: r.bool()?,
            artists_display: r.string()?,
        })
    }

    fn write(&self, w: &mut Writer) {
        w.string(&self.title).opt_string(self.artist_id.as_deref()).opt_string(self.artist.as_deref());
        w.count(self.artists.len());
        for (id, name) in &self.artists {
            w.string(id).string(name);
        }
        w.opt_string(self.album_id.as_deref()).opt_string(self.album.as_deref()).opt_string(self.artwork_uri.as_deref());
        w_opt_i64(w, self.duration_ms);
        w.opt_string(self.library_id.as_deref()).bool(self.favorite);
        for g in self.gains {
            w_opt_f64(w, g);
        }
        w.bool(self.roaming).string(&self.artists_display);
    }
}

/// An `EnqueueRequest`: what goes into the queue.
#[derive(Clone, Debug, PartialEq)]
pub(crate) struct Entry {
    track_id: String,
    server_id: String,
    entry_kind: i32,
    transport_kind: i32,
    stream_url_override: Option<String>,
    metadata: Option<Metadata>,
}

impl Entry {
    fn read(r: &mut Reader) -> Result<Entry, CallError> {
        Ok(Entry {
            track_id: r.string()?,
            server_id: r.string()?,
            entry_kind: r.i32()?,
            transport_kind: r.i32()?,
            stream_url_override: r.opt_string()?,
            metadata: if r.bool()? { Some(Metadata::read(r)?) } else { None },
        })
    }

    fn write(&self, w: &mut Writer) {
        w.string(&self.track_id).string(&self.server_id).i32(self.entry_kind).i32(self.transport_kind);
        w.opt_string(self.stream_url_override.as_deref());
        write_opt_meta(w, &self.metadata);
    }
}

fn write_opt_meta(w: &mut Writer, m: &Option<Metadata>) {
    match m {
        Some(m) => {
            w.u8(1);
            m.write(w);
        }
        None => {
            w.u8(0);
        }
    }
}

/// One queue item: an entry with its stable id and its place in the natural (source) order.
#[derive(Clone, Debug, PartialEq)]
struct Item {
    id: String,
    natural: f64,
    entry: Entry,
}

/// `QueueBuildRequest`, in its field order.
struct BuildRequest {
    server_id: String,
    library_id: Option<String>,
    source_kind: i32,
    source_id: Option<String>,
    search_query: Option<String>,
    genre_id: Option<String>,
    selected_track_id: Option<String>,
    _selected_track_library_id: Option<String>,
    sort_by: Option<i32>,
    sort_order: Option<i32>,
    semantic_filter: Option<i32>,
    playback_mode: i32,
}

impl BuildRequest {
    fn read(r: &mut Reader) -> Result<BuildRequest, CallError> {
        Ok(BuildRequest {
            server_id: r.string()?,
            library_id: r.opt_string()?,
            source_kind: r.i32()?,
            source_id: r.opt_string()?,
            search_query: r.opt_string()?,
            genre_id: r.opt_string()?,
            selected_track_id: r.opt_string()?,
            _selected_track_library_id: r.opt_string()?,
            sort_by: r.opt_i32()?,
            sort_order: r.opt_i32()?,
            semantic_filter: r.opt_i32()?,
            playback_mode: r.i32()?,
        })
    }
}

/// `PreparedQueueFromSourceResult`.
struct Prepared {
    items: Vec<Entry>,
    start_index: i32,
    playback_mode: i32,
    order_source: i32,
}

impl Prepared {
    fn read(r: &mut Reader) -> Result<Prepared, CallError> {
        Ok(Prepared { items: read_seq(r, Entry::read)?, start_index: r.i32()?, playback_mode: r.i32()?, order_source: r.i32()? })
    }

    fn write(&self) -> Vec<u8> {
        let mut w = Writer::new();
        w.count(self.items.len());
        for e in &self.items {
            e.write(&mut w);
        }
        w.i32(self.start_index).i32(self.playback_mode).i32(self.order_source);
        w.finish()
    }
}

// State.

/// A switch the core planned and the host has not confirmed yet.
#[derive(Clone)]
struct PendingSwitch {
    token: String,
    reason: i32,
    from: String,
    to: String,
}

#[derive(Default)]
struct QueueData {
    items: Vec<Item>,
    current: Option<usize>,
    repeat_mode: i32,
    playback_mode: i32,
    loop_playback: bool,
    position_secs: Option<f64>,
    next_id: u64,
    error: Option<(String, String)>,
    // Not persisted.
    pending: Vec<PendingSwitch>,
    /// Track ids of the last prepared source in its natural order (for un-shuffling).
    last_natural: Vec<String>,
}

struct PlaybackState {
    path: PathBuf,
    data: Mutex<QueueData>,
    /// Prepare tasks cancelled by the host.
    cancelled: Mutex<BTreeSet<String>>,
    /// The host's `SdkHostPlaybackStateProvider` handle, if attached.
    provider: Mutex<Option<u64>>,
}

impl Drop for PlaybackState {
    fn drop(&mut self) {
        if let Some(h) = self.provider.get_mut().ok().and_then(|p| p.take()) {
            free_provider(h);
        }
    }
}

static STATES: Mutex<Vec<(Weak<Core>, Arc<PlaybackState>)>> = Mutex::new(Vec::new());

fn state(core: &Arc<Core>) -> Arc<PlaybackState> {
    let mut states = STATES.lock().unwrap_or_else(|e| e.into_inner());
    states.retain(|(c, _)| c.strong_count() > 0);
    if let Some((_, s)) = states.iter().find(|(c, _)| std::ptr::eq(c.as_ptr(), Arc::as_ptr(core))) {
        return s.clone();
    }
    let path = core.config.data_dir.join(FILE_NAME);
    let data = fs::read(&path).ok().and_then(|b| load(&b)).unwrap_or_else(|| QueueData {
        repeat_mode: REPEAT_NONE,
        playback_mode: MODE_SEQUENTIAL,
        next_id: 1,
        ..QueueData::default()
    });
    let s = Arc::new(PlaybackState {
        path,
        data: Mutex::new(data),
        cancelled: Mutex::new(BTreeSet::new()),
        provider: Mutex::new(None),
    });
    states.push((Arc::downgrade(core), s.clone()));
    s
}

impl PlaybackState {
    fn lock(&self) -> MutexGuard<'_, QueueData> {
        self.data.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// Applies `change` to the queue and saves it.
    fn modify<T>(&self, change: impl FnOnce(&mut QueueData) -> Result<T, CallError>) -> Result<T, CallError> {
        let mut d = self.lock();
        let out = change(&mut d)?;
        let tmp = self.path.with_extension("bin.tmp");
        fs::write(&tmp, save(&d))
            .and_then(|_| fs::rename(&tmp, &self.path))
            .map_err(|e| CallError::internal(format!("cannot write {}: {e}", self.path.display())))?;
        Ok(out)
    }
}

fn save(d: &QueueData) -> Vec<u8> {
    let mut w = Writer::new();
    w.raw(MAGIC).u64(d.next_id).i32(d.repeat_mode).i32(d.playback_mode).bool(d.loop_playback);
    w_opt_i32(&mut w, d.current.map(|c| c as i32));
    w_opt_f64(&mut w, d.position_secs);
    w.count(d.items.len());
    for it in &d.items {
        w.string(&it.id).f64(it.natural);
        it.entry.write(&mut w);
    }
    w.finish()
}

fn load(bytes: &[u8]) -> Option<QueueData> {
    let body = bytes.strip_prefix(MAGIC)?;
    Reader::all(body, |r| {
        let next_id = r.i64()? as u64;
        let (repeat_mode, playback_mode, loop_playback) = (r.i32()?, r.i32()?, r.bool()?);
        let current = r.opt_i32()?.map(|c| c.max(0) as usize);
        let position_secs = r.opt_f64()?;
        let items = read_seq(r, |r| Ok(Item { id: r.string()?, natural: r.f64()?, entry: Entry::read(r)? }))?;
        let current = current.filter(|c| *c < items.len());
        Ok(QueueData { items, current, repeat_mode, playback_mode, loop_playback, position_secs, next_id, ..QueueData::default() })
    })
    .ok()
}

// Queue rules.

impl QueueData {
    fn new_id(&mut self) -> String {
        let id = format!("qi-{}", self.next_id);
        self.next_id += 1;
        id
    }

    fn repeats_current(&self) -> bool {
        self.repeat_mode == REPEAT_ONE || self.playback_mode == MODE_SINGLE_LOOP
    }

    fn wraps(&self) -> bool {
        self.repeat_mode == REPEAT_ALL || self.loop_playback
    }

    /// The queue index a switch of `reason` goes to, if any.
    fn target(&self, reason: i32, index: Option<u32>) -> Option<usize> {
        let n = self.items.len();
        if n == 0 {
            return None;
        }
        let Some(cur) = self.current else {
            return match reason {
                SWITCH_SEEK => index.map(|i| i as usize).filter(|i| *i < n),
                _ => Some(0),
            };
        };
        match reason {
            SWITCH_AUTOMATIC if self.repeats_current() => Some(cur),
            SWITCH_AUTOMATIC => {
                if cur + 1 < n {
                    Some(cur + 1)
                } else if self.wraps() {
                    Some(0)
                } else {
                    None
                }
            }
            SWITCH_NEXT => {
                if cur + 1 < n {
                    Some(cur + 1)
                } else if self.wraps() || self.repeats_current() {
                    Some(0)
                } else {
                    None
                }
            }
            SWITCH_PREVIOUS => {
                if cur > 0 {
                    Some(cur - 1)
                } else if self.wraps() || self.repeats_current() {
                    Some(n - 1)
                } else {
                    None
                }
            }
            _ => index.map(|i| i as usize).filter(|i| *i < n),
        }
    }

    fn next_natural(&self) -> f64 {
        self.items.iter().map(|i| i.natural).fold(0.0, f64::max) + 1.0
    }

    /// Appends entries at the end (an empty queue gets its first item as current).
    fn append(&mut self, entries: Vec<Entry>) {
        for entry in entries {
            let natural = self.next_natural();
            let id = self.new_id();
            self.items.push(Item { id, natural, entry });
        }
        if self.current.is_none() && !self.items.is_empty() {
            self.current = Some(0);
            self.position_secs = Some(0.0);
        }
    }

    /// Inserts entries right after the current item, in their order.
    fn insert_next(&mut self, entries: Vec<Entry>) {
        let Some(cur) = self.current else {
            return self.append(entries);
        };
        let base = self.items[cur].natural;
        let after = self.items.iter().map(|i| i.natural).filter(|n| *n > base).fold(f64::INFINITY, f64::min);
        let after = if after.is_finite() { after } else { base + 1.0 };
        let k = entries.len() as f64 + 1.0;
        for (i, entry) in entries.into_iter().enumerate() {
            let natural = base + (after - base) * (i as f64 + 1.0) / k;
            let id = self.new_id();
            self.items.insert(cur + 1 + i, Item { id, natural, entry });
        }
    }

    fn replace(&mut self, entries: Vec<Entry>, start: Option<usize>, mode: i32, natural_ids: &[String]) {
        self.items.clear();
        self.pending.clear();
        self.error = None;
        let mut used = vec![false; natural_ids.len()];
        for (i, entry) in entries.into_iter().enumerate() {
            // The natural position from the prepared source's own order, if it is known.
            let natural = natural_ids
                .iter()
                .enumerate()
                .position(|(j, t)| !used[j] && *t == entry.track_id)
                .map(|j| {
                    used[j] = true;
                    j as f64
                })
                .unwrap_or(i as f64 + natural_ids.len() as f64);
            let id = self.new_id();
            self.items.push(Item { id, natural, entry });
        }
        self.current = if self.items.is_empty() { None } else { Some(start.unwrap_or(0).min(self.items.len() - 1)) };
        self.position_secs = self.current.map(|_| 0.0);
        self.playback_mode = mode;
    }

    /// Puts the current item first and shuffles the others.
    fn shuffle_items(&mut self) {
        let mut rest: Vec<Item> = Vec::with_capacity(self.items.len());
        let mut first = None;
        for (i, it) in self.items.drain(..).enumerate() {
            if Some(i) == self.current {
                first = Some(it);
            } else {
                rest.push(it);
            }
        }
        shuffle(&mut rest, clock_seed());
        self.items = first.into_iter().chain(rest).collect();
        if !self.items.is_empty() && self.current.is_some() {
            self.current = Some(0);
        }
    }

    /// Back to the natural order, keeping the current item.
    fn unshuffle(&mut self) {
        let cur_id = self.current.map(|c| self.items[c].id.clone());
        self.items.sort_by(|a, b| a.natural.partial_cmp(&b.natural).unwrap_or(std::cmp::Ordering::Equal));
        self.current = cur_id.and_then(|id| self.items.iter().position(|i| i.id == id));
    }

    fn set_mode(&mut self, mode: i32) {
        if mode == MODE_SHUFFLE && self.playback_mode != MODE_SHUFFLE {
            self.shuffle_items();
        } else if mode != MODE_SHUFFLE && self.playback_mode == MODE_SHUFFLE {
            self.unshuffle();
        }
        self.playback_mode = mode;
    }

    fn remove(&mut self, index: usize) -> Result<(), CallError> {
        if index >= self.items.len() {
            return Err(out_of_range(index, self.items.len()));
        }
        self.items.remove(index);
        self.current = match self.current {
            _ if self.items.is_empty() => None,
            Some(c) if c > index => Some(c - 1),
            Some(c) if c == index => {
                self.position_secs = Some(0.0);
                Some(c.min(self.items.len() - 1))
            }
            other => other,
        };
        Ok(())
    }

    fn move_item(&mut self, from: usize, to: usize) -> Result<(), CallError> {
        let n = self.items.len();
        if from >= n || to >= n {
            return Err(out_of_range(from.max(to), n));
        }
        let cur_id = self.current.map(|c| self.items[c].id.clone());
        let it = self.items.remove(from);
        self.items.insert(to, it);
        self.current = cur_id.and_then(|id| self.items.iter().position(|i| i.id == id));
        Ok(())
    }

    fn go_to(&mut self, index: usize) {
        self.current = Some(index);
        self.position_secs = Some(0.0);
        self.error = None;
        self.pending.clear();
    }
}

fn out_of_range(index: usize, len: usize) -> CallError {
    wire::validation_error(wire::VALIDATION_INVALID_INPUT, &format!("index {index} is outside the queue of {len}"), Some("index"))
}

fn clock_seed() -> u64 {
    static SEQ: AtomicU64 = AtomicU64::new(0);
    let t = std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_nanos() as u64).unwrap_or(1);
    t ^ SEQ.fetch_add(0x9e37_79b9_7f4a_7c15, Ordering::Relaxed)
}

fn shuffle<T>(items: &mut [T], seed: u64) {
    let mut x = seed | 1;
    for i in (1..items.len()).rev() {
        x ^= x << 13;
        x ^= x >> 7;
        x ^= x << 17;
        items.swap(i, (x % (i as u64 + 1)) as usize);
    }
}

// Writing records.

fn write_item(w: &mut Writer, it: &Item, index: usize) {
    let e = &it.entry;
    w.string(&e.track_id).string(&e.server_id).i32(e.entry_kind).opt_string(e.stream_url_override.as_deref());
    w.string(&it.id).i32(e.transport_kind).i32(index as i32);
    write_opt_meta(w, &e.metadata);
}

fn write_opt_item(w: &mut Writer, d: &QueueData) {
    match d.current.and_then(|c| d.items.get(c).map(|it| (c, it))) {
        Some((c, it)) => {
            w.u8(1);
            write_item(w, it, c);
        }
        None => {
            w.u8(0);
        }
    }
}

fn write_queue_state(w: &mut Writer, d: &QueueData) {
    w.count(d.items.len());
    for (i, it) in d.items.iter().enumerate() {
        write_item(w, it, i);
    }
    w_opt_i32(w, d.current.map(|c| c as i32));
    w.i32(d.repeat_mode).bool(d.playback_mode == MODE_SHUFFLE);
    // The position the player's window will start from (none for a station, a song's end or 0).
    w_opt_f64(w, position_ms(d).map(|ms| ms as f64 / 1000.0));
}

fn write_snapshot(w: &mut Writer, d: &QueueData) {
    write_queue_state(w, d);
    write_opt_item(w, d);
    // CurrentMediaSnapshot.
    match d.current.and_then(|c| d.items.get(c)) {
        Some(it) => {
            let m = it.entry.metadata.clone().unwrap_or_default();
            let artist = m.artist.clone().filter(|a| !a.is_empty()).unwrap_or_else(|| m.artists_display.clone());
            w.u8(1).string(&it.entry.track_id).string(&m.title).string(&artist).opt_string(m.artist_id.as_deref());
            w.string(m.album.as_deref().unwrap_or("")).opt_string(m.album_id.as_deref()).opt_string(m.artwork_uri.as_deref());
            w_opt_i64(w, m.duration_ms);
            w.bool(m.favorite);
            for g in m.gains {
                w_opt_f64(w, g);
            }
        }
        None => {
            w.u8(0);
        }
    }
    w.i32(d.playback_mode)
        .bool(d.loop_playback)
        .bool(d.current.is_some() && d.target(SWITCH_NEXT, None).is_some())
        .bool(d.current.is_some() && d.target(SWITCH_PREVIOUS, None).is_some());
    match &d.error {
        Some((code, message)) => w.u8(1).string(code).string(message),
        None => w.u8(0),
    };
    // No sleep timer: no bound method arms one in this binding.
    w.u8(0);
}

fn snapshot_bytes(d: &QueueData) -> Vec<u8> {
    let mut w = Writer::new();
    write_snapshot(&mut w, d);
    w.finish()
}

/// The stream URL of an item: its override, else the stream endpoint of its server (a local
/// folder's track: the file:// URI of its file).
fn stream_url(core: &Core, e: &Entry) -> Result<String, CallError> {
    if let Some(url) = e.stream_url_override.as_ref().filter(|u| !u.is_empty()) {
        return Ok(url.clone());
    }
    if e.entry_kind == ENTRY_RADIO {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "a radio entry without a stream URL", Some("streamUrlOverride")));
    }
    let state = core.servers.snapshot();
    let server_id = if e.server_id.is_empty() { state.active_server.clone().unwrap_or_default() } else { e.server_id.clone() };
    let server = state.server(&server_id)?;
    if server.server_type == servers::TYPE_LOCAL_FILE {
        // A local folder's track is its file, at the path its scan recorded.
        return crate::localscan::file_uri(core, server, &e.track_id).ok_or_else(|| {
            wire::validation_error(wire::VALIDATION_INVALID_INPUT, "no scanned file has this track id", Some("trackId"))
        });
    }
    let session = servers::server_session(core, server)?;
    let mut params = vec![("id", e.track_id.clone())];
    if let Some((kbps, format)) = crate::netpolicy::stream_transcoding(core) {
        params.push(("maxBitRate", kbps.to_string()));
        params.push(("format", format));
    }
    Ok(session.url("stream", &params))
}

/// `HostPlaybackWindow` of `indices` (queue indices in play order) with `current` among them.
fn write_window(core: &Core, w: &mut Writer, d: &QueueData, indices: &[usize], current: usize, start_ms: Option<i64>) -> Result<(), CallError> {
    // A neighbour without a stream (a local file gone since its scan) is left out; its item alone fails.
    let mut streams = Vec::new();
    for &i in indices {
        match stream_url(core, &d.items[i].entry) {
            Ok(url) => streams.push((i, url)),
            Err(e) if i == current => return Err(e),
            Err(_) => {}
        }
    }
    w.count(streams.len());
    for (i, url) in &streams {
        let it = &d.items[*i];
        w.string(&it.id).i32(*i as i32);
        // PlaybackLaunchContext.
        w.string(&it.entry.track_id).string(&it.entry.server_id).string(url).count(0).opt_string(None);
        w_opt_i64(w, if *i == current { start_ms } else { None });
    }
    w.i32(streams.iter().position(|(i, _)| *i == current).unwrap_or(0) as i32);
    Ok(())
}

/// The window around the current item: previous, current, next (as the host advances; the current
/// item again when it repeats).
fn current_window(d: &QueueData) -> Option<(Vec<usize>, usize)> {
    let cur = d.current?;
    let next = d.target(SWITCH_AUTOMATIC, None);
    let prev = d.target(SWITCH_PREVIOUS, None).filter(|p| *p != cur && Some(*p) != next);
    let mut v: Vec<usize> = prev.into_iter().collect();
    v.push(cur);
    v.extend(next);
    Some((v, cur))
}

/// Where the host starts the current item: the saved position, unless it lies within the item's
/// last second (the server's durations are whole seconds), where the item was played to its end
/// (the host saves its position when it stops there): it then starts from its beginning. A radio
/// station has no duration and no position to go back to: its stream starts anew.
fn position_ms(d: &QueueData) -> Option<i64> {
    if d.current.is_some_and(|c| d.items[c].entry.entry_kind == ENTRY_RADIO) {
        return None;
    }
    let ms = d.position_secs.filter(|p| *p > 0.0).map(|p| (p * 1000.0) as i64)?;
    let duration = d.current.and_then(|c| d.items[c].entry.metadata.as_ref()?.duration_ms);
    if duration.is_some_and(|end| ms + 1000 > end) {
        None
    } else {
        Some(ms)
    }
}

// Recording plays (for the play-history work).

/// Called when an item has been played to its end (a COMPLETED terminal event, or an AUTOMATIC
/// switch away from it): records the play through the history module (`history::record_play`,
/// which also scrobbles it). If that fails, the play is parked in `plays-pending.tsv` under the
/// data directory (track id, server id, library id, title, duration ms, ISO time), which the
/// history module imports on its next read. A radio station is no song: its plays aren't recorded.
pub(crate) fn record_play_hook(core: &Core, entry: &Entry) {
    if entry.entry_kind == ENTRY_RADIO {
        return;
    }
    let m = entry.metadata.clone().unwrap_or_default();
    let track = crate::history::PlayedTrack {
        server_id: entry.server_id.clone(),
        library_id: m.library_id.clone(),
        song_id: entry.track_id.clone(),
        title: m.title.clone(),
        artist: m.artist.clone().filter(|a| !a.is_empty()).unwrap_or_else(|| m.artists_display.clone()),
        album: m.album.clone().unwrap_or_default(),
        album_id: m.album_id.clone(),
        thumbnail_url: m.artwork_uri.clone(),
        duration_ms: m.duration_ms,
    };
    if crate::history::record_play(core, &track, m.duration_ms.unwrap_or(0), 0).is_ok() {
        return;
    }
    let clean = |s: &str| s.replace(['\t', '\n', '\r'], " ");
    let line = format!(
        "{}\t{}\t{}\t{}\t{}\t{}\n",
        clean(&entry.track_id),
        clean(&entry.server_id),
        clean(m.library_id.as_deref().unwrap_or("")),
        clean(&m.title),
        m.duration_ms.map(|d| d.to_string()).unwrap_or_default(),
        servers::now_iso()
    );
    use std::io::Write as _;
    if let Ok(mut f) = fs::OpenOptions::new().create(true).append(true).open(core.config.data_dir.join("plays-pending.tsv")) {
        let _ = f.write_all(line.as_bytes());
    }
}

// Resolving a source to tracks.

fn text(v: &Value, key: &str) -> String {
    v.get(key).text().unwrap_or_default()
}

fn opt_text(v: &Value, key: &str) -> Option<String> {
    v.get(key).text().filter(|s| !s.is_empty())
}

fn metadata_of(ctx: &Ctx, t: &Value) -> Metadata {
    let mut artists: Vec<(String, String)> = t.get("artists").items().iter().map(|a| (text(a, "id"), text(a, "name"))).collect();
    if artists.is_empty() {
        if let Some(name) = opt_text(t, "artist") {
            artists.push((text(t, "artistId"), name));
        }
    }
    let display = opt_text(t, "displayArtist")
        .or_else(|| opt_text(t, "artist"))
        .unwrap_or_else(|| artists.iter().map(|a| a.1.clone()).collect::<Vec<_>>().join(", "));
    let gain = t.get("replayGain");
    Metadata {
        title: text(t, "title"),
        artist_id: opt_text(t, "artistId"),
        artist: opt_text(t, "artist"),
        artists,
        album_id: opt_text(t, "albumId"),
        album: opt_text(t, "album"),
        artwork_uri: opt_text(t, "coverArt").map(|id| ctx.session.url("getCoverArt", &[("id", id)])),
        duration_ms: t.get("duration").as_i64().map(|s| s * 1000),
        library_id: Some(ctx.library.id.clone()),
        favorite: !t.get("starred").is_null(),
        gains: [
            gain.get("albumGain").as_f64(),
            gain.get("albumPeak").as_f64(),
            gain.get("trackGain").as_f64(),
            gain.get("trackPeak").as_f64(),
        ],
        roaming: false,
        artists_display: display,
    }
}

struct Resolver<'a> {
    ctx: Ctx,
    state: &'a PlaybackState,
    task: Option<String>,
}

impl Resolver<'_> {
    fn check(&self) -> Result<(), CallError> {
        if let Some(task) = &self.task {
            if self.state.cancelled.lock().unwrap_or_else(|e| e.into_inner()).contains(task) {
                return Err(wire::cancelled_error(&format!("queue preparation {task} was cancelled")));
            }
        }
        Ok(())
    }

    fn call(&self, method: &str, params: &[(&str, String)]) -> Result<Value, CallError> {
        self.check()?;
        self.ctx.call(method, params)
    }

    fn folder(&self) -> Vec<(&'static str, String)> {
        if self.ctx.library.key.is_empty() {
            Vec::new()
        } else {
            vec![("musicFolderId", self.ctx.library.key.clone())]
        }
    }

    fn album_songs(&self, id: &str) -> Result<Vec<Value>, CallError> {
        Ok(self.call("getAlbum", &[("id", id.to_string())])?.get("album").get("song").items().to_vec())
    }

    fn albums_songs(&self, albums: &[Value], out: &mut Vec<Value>) -> Result<(), CallError> {
        for a in albums {
            if out.len() >= MAX_TRACKS {
                break;
            }
            out.extend(self.album_songs(&text(a, "id"))?);
        }
        Ok(())
    }

    fn album_list_songs(&self, list_type: &str) -> Result<Vec<Value>, CallError> {
        let mut songs = Vec::new();
        let mut offset = 0;
        while songs.len() < MAX_TRACKS {
            let mut params = vec![("type", list_type.to_string()), ("size", PAGE.to_string()), ("offset", offset.to_string())];
            params.extend(self.folder());
            let r = self.call("getAlbumList2", &params)?;
            let albums = r.get("albumList2").get("album").items().to_vec();
            self.albums_songs(&albums, &mut songs)?;
            if albums.len() < PAGE {
                break;
            }
            offset += PAGE;
        }
        Ok(songs)
    }

    fn search_songs(&self, query: &str) -> Result<Vec<Value>, CallError> {
        let mut songs = Vec::new();
        while songs.len() < MAX_TRACKS {
            let mut params = vec![
                ("query", query.to_string()),
                ("artistCount", "0".to_string()),
                ("albumCount", "0".to_string()),
                ("songCount", PAGE.to_string()),
                ("songOffset", songs.len().to_string()),
            ];
            params.extend(self.folder());
            let batch = self.call("search3", &params)?.get("searchResult3").get("song").items().to_vec();
            let n = batch.len();
            songs.extend(batch);
            if n < PAGE {
                break;
            }
        }
        Ok(songs)
    }

    fn folder_songs(&self, id: &str, depth: usize, out: &mut Vec<Value>) -> Result<(), CallError> {
        let r = self.call("getMusicDirectory", &[("id", id.to_string())])?;
        for c in r.get("directory").get("child").items() {
            if out.len() >= MAX_TRACKS {
                break;
            }
            if c.get("isDir").as_bool() == Some(true) {
                if depth < 8 {
                    self.folder_songs(&text(c, "id"), depth + 1, out)?;
                }
            } else {
                out.push(c.clone());
            }
        }
        Ok(())
    }

    fn resolve(&self, req: &BuildRequest) -> Result<Vec<Value>, CallError> {
        let need = |v: &Option<String>, what: &str| -> Result<String, CallError> {
            v.clone().filter(|s| !s.is_empty()).ok_or_else(|| wire::validation_error(wire::VALIDATION_INVALID_INPUT, &format!("{what} is missing"), Some(what)))
        };
        let mut songs = match req.source_kind {
            SRC_ALBUM => self.album_songs(&need(&req.source_id, "sourceId")?)?,
            SRC_ARTIST => {
                let r = self.call("getArtist", &[("id", need(&req.source_id, "sourceId")?)])?;
                let albums = r.get("artist").get("album").items().to_vec();
                let mut songs = Vec::new();
                self.albums_songs(&albums, &mut songs)?;
                songs
            }
            SRC_PLAYLIST => self.call("getPlaylist", &[("id", need(&req.source_id, "sourceId")?)])?.get("playlist").get("entry").items().to_vec(),
            SRC_GENRE => {
                let genre = need(&req.genre_id.clone().or_else(|| req.source_id.clone()), "genreId")?;
                let mut songs = Vec::new();
                while songs.len() < MAX_TRACKS {
                    let mut params = vec![("genre", genre.clone()), ("count", PAGE.to_string()), ("offset", songs.len().to_string())];
                    params.extend(self.folder());
                    let batch = self.call("getSongsByGenre", &params)?.get("songsByGenre").get("song").items().to_vec();
                    let n = batch.len();
                    songs.extend(batch);
                    if n < PAGE {
                        break;
                    }
                }
                songs
            }
            SRC_STARRED => self.call("getStarred2", &self.folder())?.get("starred2").get("song").items().to_vec(),
            SRC_SEARCH => self.search_songs(&need(&req.search_query.clone().or_else(|| req.source_id.clone()), "searchQuery")?)?,
            SRC_FOLDER => {
                let mut songs = Vec::new();
                self.folder_songs(&need(&req.source_id, "sourceId")?, 0, &mut songs)?;
                songs
            }
            SRC_LIBRARY_SONGS => match req.semantic_filter {
                Some(SEM_RANDOM) => {
                    let mut params = vec![("size", PAGE.to_string())];
                    params.extend(self.folder());
                    self.call("getRandomSongs", &params)?.get("randomSongs").get("song").items().to_vec()
                }
                Some(SEM_RECENTLY_ADDED) => self.album_list_songs("newest")?,
                Some(SEM_RECENTLY_PLAYED) => self.album_list_songs("recent")?,
                Some(SEM_MOST_PLAYED) => self.album_list_songs("frequent")?,
                _ => {
                    let all = self.search_songs("")?;
                    if all.is_empty() {
                        self.album_list_songs("alphabeticalByName")?
                    } else {
                        all
                    }
                }
            },
            SRC_OFFLINE => {
                return Err(wire::resource_error(
                    wire::RESOURCE_NOT_FOUND,
                    "no queue from the offline catalog: the replacement core builds none, as nothing plays this source",
                    "OfflineTracks",
                    None,
                ))
            }
            other => return Err(CallError::Unexpected(format!("unknown QueueBuildSourceKind {other}"))),
        };
        songs.retain(|s| s.get("isDir").as_bool() != Some(true) && !text(s, "id").is_empty());
        songs.truncate(MAX_TRACKS);
        if let Some(field) = req.sort_by.filter(|f| *f != SORT_RANDOM) {
            sort_songs(&mut songs, field, req.sort_order == Some(ORDER_DESC));
        }
        Ok(songs)
    }
}

fn sort_songs(songs: &mut [Value], field: i32, desc: bool) {
    let num = |v: &Value, k: &str| v.get(k).as_f64().unwrap_or(0.0);
    let key = |v: &Value| -> (f64, String) {
        match field {
            2 => (0.0, text(v, "created")),
            3 => (num(v, "year"), String::new()),
            4 => (num(v, "playCount"), String::new()),
            5 => (num(v, "duration"), String::new()),
            6 => (num(v, "track"), String::new()),
            7 => (num(v, "discNumber") * 100_000.0 + num(v, "track"), String::new()),
            8 => (0.0, text(v, "artist").to_lowercase()),
            9 => (0.0, text(v, "album").to_lowercase()),
            _ => (0.0, text(v, "title").to_lowercase()),
        }
    };
    songs.sort_by(|a, b| {
        let o = key(a).partial_cmp(&key(b)).unwrap_or(std::cmp::Ordering::Equal);
        if desc {
            o.reverse()
        } else {
            o
        }
    });
}

fn prepare(core: &Arc<Core>, req: &BuildRequest, task: Option<String>) -> Result<Prepared, CallError> {
    let st = state(core);
    let scope = req.library_id.clone().filter(|s| !s.is_empty()).unwrap_or_else(|| req.server_id.clone());
    let resolver = Resolver { ctx: Ctx::open(core, &scope)?, state: &st, task: task.clone() };
    let outcome = resolver.resolve(req).and_then(|songs| {
        resolver.check()?;
        Ok(songs)
    });
    if let Some(task) = &task {
        st.cancelled.lock().unwrap_or_else(|e| e.into_inner()).remove(task);
    }
    let songs = outcome?;
    if songs.is_empty() {
        return Err(wire::resource_error(wire::RESOURCE_NOT_FOUND, "the source has no tracks", "QueueSource", req.source_id.as_deref()));
    }
    // The items belong to the request's server, else to the server of the resolved library.
    let server_id = if req.server_id.is_empty() {
        let state = core.servers.snapshot();
        state.library(&resolver.ctx.library.id).map(|(s, _)| s.id.clone()).or(state.active_server).unwrap_or_default()
    } else {
        req.server_id.clone()
    };
    let mut entries: Vec<Entry> = songs
        .iter()
        .map(|s| Entry {
            track_id: text(s, "id"),
            server_id: server_id.clone(),
            entry_kind: ENTRY_TRACK,
            transport_kind: TRANSPORT_REMOTE,
            stream_url_override: None,
            metadata: Some(metadata_of(&resolver.ctx, s)),
        })
        .collect();
    let natural: Vec<String> = entries.iter().map(|e| e.track_id.clone()).collect();
    let selected = req.selected_track_id.as_ref().and_then(|id| entries.iter().position(|e| &e.track_id == id));
    let source_random = req.semantic_filter == Some(SEM_RANDOM) || req.sort_by == Some(SORT_RANDOM);
    let (start, mode, order) = if req.playback_mode == BUILD_SHUFFLE {
        // The selected track (if any) plays first, the rest in a shuffled order.
        let first = selected.map(|i| entries.remove(i));
        shuffle(&mut entries, clock_seed());
        if let Some(f) = first {
            entries.insert(0, f);
        }
        (0, MODE_SHUFFLE, ORDER_LOCAL_SHUFFLE)
    } else {
        let keep_loop = st.lock().playback_mode == MODE_SINGLE_LOOP;
        let mode = if keep_loop { MODE_SINGLE_LOOP } else { MODE_SEQUENTIAL };
        (selected.unwrap_or(0) as i32, mode, if source_random { ORDER_SOURCE_RANDOM } else { ORDER_NATURAL })
    };
    st.lock().last_natural = natural;
    Ok(Prepared { items: entries, start_index: start, playback_mode: mode, order_source: order })
}

fn install(core: &Arc<Core>, prepared: Prepared) -> Result<(), CallError> {
    let st = state(core);
    st.modify(|d| {
        let natural = if prepared.order_source == ORDER_LOCAL_SHUFFLE { std::mem::take(&mut d.last_natural) } else { Vec::new() };
        let start = usize::try_from(prepared.start_index).ok();
        d.replace(prepared.items, start, prepared.playback_mode, &natural);
        Ok(())
    })
}

// PlayQueue.

/// Marks the queue's entries of track `track_id` starred or not, as a star or unstar made it.
pub(crate) fn set_track_favorite(core: &Arc<Core>, track_id: &str, favorite: bool) -> Result<(), CallError> {
    state(core).modify(|d| {
        for item in d.items.iter_mut().filter(|i| i.entry.track_id == track_id) {
            if let Some(m) = item.entry.metadata.as_mut() {
                m.favorite = favorite;
            }
        }
        Ok(())
    })
}

fn queue(this: &Object) -> Arc<PlaybackState> {
    state(&this.core)
}

pub fn method_playqueue_prepare_from_source_with_task(this: Arc<Object>, task_id: Vec<u8>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let task = utf8(task_id)?;
    let req = Reader::all(&request, BuildRequest::read)?;
    Ok(prepare(&this.core, &req, Some(task))?.write())
}

pub fn method_playqueue_prepare_from_source(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let req = Reader::all(&request, BuildRequest::read)?;
    Ok(prepare(&this.core, &req, None)?.write())
}

pub fn method_playqueue_cancel_prepare_from_source(this: Arc<Object>, task_id: Vec<u8>) -> Result<(), CallError> {
    let task = utf8(task_id)?;
    queue(&this).cancelled.lock().unwrap_or_else(|e| e.into_inner()).insert(task);
    Ok(())
}

pub fn method_playqueue_replace_prepared_from_source(this: Arc<Object>, request: Vec<u8>, prepared: Vec<u8>) -> Result<(), CallError> {
    let _req = Reader::all(&request, BuildRequest::read)?;
    let prepared = Reader::all(&prepared, Prepared::read)?;
    install(&this.core, prepared)
}

pub fn method_playqueue_replace_all_from_source(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let req = Reader::all(&request, BuildRequest::read)?;
    let prepared = prepare(&this.core, &req, None)?;
    install(&this.core, prepared)
}

pub fn method_playqueue_replace_all(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    // ReplaceAllRequest { items, startIndex?, playbackMode: QueueBuildPlaybackMode }
    let (mut items, start, mode) = Reader::all(&request, |r| Ok((read_seq(r, Entry::read)?, r.opt_i32()?, r.i32()?)))?;
    let natural: Vec<String> = items.iter().map(|e| e.track_id.clone()).collect();
    let mut start = start.and_then(|s| usize::try_from(s).ok());
    if mode == BUILD_SHUFFLE {
        let first = start.filter(|s| *s < items.len()).map(|i| items.remove(i));
        shuffle(&mut items, clock_seed());
        if let Some(f) = first {
            items.insert(0, f);
        }
        start = Some(0);
    }
    queue(&this).modify(|d| {
        // As a source's queue (prepare): single-song repeat stays on for a queue in order.
        let playback_mode = if mode == BUILD_SHUFFLE { MODE_SHUFFLE } else if d.playback_mode == MODE_SINGLE_LOOP { MODE_SINGLE_LOOP } else { MODE_SEQUENTIAL };
        d.replace(items, start, playback_mode, &natural);
        Ok(())
    })
}

/// Tracks enqueued without display metadata (the app's "play next" / "add to queue" pass only the
/// track and its server) get it from their server's song record, so the queue and the player show
/// their titles; a track whose lookup fails goes in as it came.
fn with_metadata(core: &Core, mut entries: Vec<Entry>) -> Vec<Entry> {
    for e in entries.iter_mut().filter(|e| e.metadata.is_none() && e.entry_kind == ENTRY_TRACK) {
        let Ok(ctx) = Ctx::open(core, &e.server_id) else { continue };
        if let Ok(r) = ctx.call("getSong", &[("id", e.track_id.clone())]) {
            let song = r.get("song");
            if !song.is_null() {
                e.metadata = Some(metadata_of(&ctx, song));
            }
        }
    }
    entries
}

pub fn method_playqueue_add_to_queue(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let e = Reader::all(&request, Entry::read)?;
    let e = with_metadata(&this.core, vec![e]).remove(0);
    queue(&this).modify(|d| {
        d.append(vec![e]);
        Ok(())
    })
}

pub fn method_playqueue_enqueue_many(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let entries = Reader::all(&request, |r| read_seq(r, Entry::read))?;
    let entries = with_metadata(&this.core, entries);
    queue(&this).modify(|d| {
        d.append(entries);
        Ok(())
    })
}

pub fn method_playqueue_insert_next(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let e = Reader::all(&request, Entry::read)?;
    let e = with_metadata(&this.core, vec![e]).remove(0);
    queue(&this).modify(|d| {
        d.insert_next(vec![e]);
        Ok(())
    })
}

pub fn method_playqueue_insert_next_many(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let entries = Reader::all(&request, |r| read_seq(r, Entry::read))?;
    let entries = with_metadata(&this.core, entries);
    queue(&this).modify(|d| {
        d.insert_next(entries);
        Ok(())
    })
}

pub fn method_playqueue_clear(this: Arc<Object>) -> Result<(), CallError> {
    queue(&this).modify(|d| {
        d.items.clear();
        d.current = None;
        d.position_secs = None;
        d.pending.clear();
        d.error = None;
        Ok(())
    })
}

pub fn method_playqueue_remove_from_queue(this: Arc<Object>, index: i32) -> Result<(), CallError> {
    let index = usize::try_from(index).map_err(|_| out_of_range(0, 0))?;
    queue(&this).modify(|d| d.remove(index))
}

pub fn method_playqueue_move_item(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let (from, to) = Reader::all(&request, |r| Ok((r.i32()?, r.i32()?)))?;
    let (from, to) = (usize::try_from(from).map_err(|_| out_of_range(0, 0))?, usize::try_from(to).map_err(|_| out_of_range(0, 0))?);
    queue(&this).modify(|d| d.move_item(from, to))
}

pub fn method_playqueue_seek_to(this: Arc<Object>, index: i32) -> Result<(), CallError> {
    queue(&this).modify(|d| {
        let i = usize::try_from(index).ok().filter(|i| *i < d.items.len()).ok_or_else(|| out_of_range(index.max(0) as usize, d.items.len()))?;
        d.go_to(i);
        Ok(())
    })
}

fn step(this: &Object, reason: i32) -> Result<Vec<u8>, CallError> {
    queue(this).modify(|d| {
        let mut w = Writer::new();
        match d.target(reason, None) {
            Some(t) => {
                d.go_to(t);
                write_opt_item(&mut w, d);
            }
            None => {
                w.u8(0);
            }
        }
        Ok(w.finish())
    })
}

pub fn method_playqueue_play_next(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    step(&this, SWITCH_NEXT)
}

pub fn method_playqueue_previous(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    step(&this, SWITCH_PREVIOUS)
}

pub fn method_playqueue_shuffle(this: Arc<Object>, enabled: i8) -> Result<(), CallError> {
    queue(&this).modify(|d| {
        d.set_mode(if enabled != 0 { MODE_SHUFFLE } else { MODE_SEQUENTIAL });
        Ok(())
    })
}

pub fn method_playqueue_set_playback_mode(this: Arc<Object>, mode: Vec<u8>) -> Result<(), CallError> {
    let mode = Reader::all(&mode, Reader::i32)?;
    if !(MODE_SEQUENTIAL..=MODE_SINGLE_LOOP).contains(&mode) {
        return Err(CallError::Unexpected(format!("unknown PlaybackMode {mode}")));
    }
    queue(&this).modify(|d| {
        d.set_mode(mode);
        Ok(())
    })
}

pub fn method_playqueue_set_repeat_mode(this: Arc<Object>, mode: Vec<u8>) -> Result<(), CallError> {
    let mode = Reader::all(&mode, Reader::i32)?;
    if !(REPEAT_NONE..=REPEAT_ONE).contains(&mode) {
        return Err(CallError::Unexpected(format!("unknown RepeatMode {mode}")));
    }
    queue(&this).modify(|d| {
        d.repeat_mode = mode;
        Ok(())
    })
}

pub fn method_playqueue_set_loop_playback(this: Arc<Object>, enabled: i8) -> Result<(), CallError> {
    queue(&this).modify(|d| {
        d.loop_playback = enabled != 0;
        Ok(())
    })
}

pub fn method_playqueue_update_playback_position(this: Arc<Object>, position: f64) -> Result<(), CallError> {
    queue(&this).modify(|d| {
        d.position_secs = Some(if position.is_finite() { position.max(0.0) } else { 0.0 });
        Ok(())
    })
}

pub fn method_playqueue_current_item(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut w = Writer::new();
    write_opt_item(&mut w, &queue(&this).lock());
    Ok(w.finish())
}

pub fn method_playqueue_get_queue(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut w = Writer::new();
    write_queue_state(&mut w, &queue(&this).lock());
    Ok(w.finish())
}

pub fn method_playqueue_current_index(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut w = Writer::new();
    w_opt_i32(&mut w, queue(&this).lock().current.map(|c| c as i32));
    Ok(w.finish())
}

pub fn method_playqueue_is_empty(this: Arc<Object>) -> Result<i8, CallError> {
    Ok(i8::from(queue(&this).lock().items.is_empty()))
}

pub fn method_playqueue_len(this: Arc<Object>) -> Result<i32, CallError> {
    Ok(queue(&this).lock().items.len() as i32)
}

pub fn method_playqueue_shuffle_enabled(this: Arc<Object>) -> Result<i8, CallError> {
    Ok(i8::from(queue(&this).lock().playback_mode == MODE_SHUFFLE))
}

pub fn method_playqueue_repeat_mode(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(Writer::new().i32(queue(&this).lock().repeat_mode).finish())
}

// PlaybackControlCenter.

static NEXT_TOKEN: AtomicU64 = AtomicU64::new(1);

pub fn method_playbackcontrolcenter_snapshot(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(snapshot_bytes(&queue(&this).lock()))
}

pub fn method_playbackcontrolcenter_plan_host_media_switch(this: Arc<Object>, command: Vec<u8>) -> Result<Vec<u8>, CallError> {
    // HostPlaybackSwitchCommand { reason, targetIndex: u32? }
    let (reason, index) = Reader::all(&command, |r| Ok((r.i32()?, if r.bool()? { Some(r.i32()? as u32) } else { None })))?;
    if !(SWITCH_AUTOMATIC..=SWITCH_SEEK).contains(&reason) {
        return Err(CallError::Unexpected(format!("unknown HostPlaybackSwitchReason {reason}")));
    }
    let st = queue(&this);
    let mut d = st.lock();
    let Some(to) = d.target(reason, index) else {
        return Ok(vec![0]);
    };
    let from = d.current;
    let token = format!("sw-{}", NEXT_TOKEN.fetch_add(1, Ordering::Relaxed));
    let from_id = from.map(|f| d.items[f].id.clone()).unwrap_or_default();
    let to_id = d.items[to].id.clone();
    // The window holds the current item and the target in play order.
    let (indices, current) = match from {
        None => (vec![to], to),
        Some(f) if stream_url(&this.core, &d.items[f].entry).is_err() => (vec![to], to),
        Some(f) if f == to => (vec![f], f),
        Some(f) if reason == SWITCH_PREVIOUS || (reason == SWITCH_SEEK && to < f) => (vec![to, f], f),
        Some(f) => (vec![f, to], f),
    };
    let mut w = Writer::new();
    w.u8(1).string(&token).i32(reason).string(&from_id).string(&to_id);
    write_window(&this.core, &mut w, &d, &indices, current, None)?;
    d.pending.retain(|p| p.reason != reason);
    d.pending.push(PendingSwitch { token, reason, from: from_id, to: to_id });
    Ok(w.finish())
}

pub fn method_playbackcontrolcenter_confirm_host_media_switch(this: Arc<Object>, event: Vec<u8>) -> Result<Vec<u8>, CallError> {
    // HostPlaybackSwitchEvent { transitionToken?, hostSessionId, eventSeq: u64, reason, fromQueueItemId, toQueueItemId }
    let (token, _session, _seq, reason, from_id, to_id) =
        Reader::all(&event, |r| Ok((r.opt_string()?, r.string()?, r.i64()?, r.i32()?, r.string()?, r.string()?)))?;
    let core = this.core.clone();
    let st = queue(&this);
    let mut played = None;
    let out = st.modify(|d| {
        if let Some(token) = &token {
            let plan = d.pending.iter().find(|p| &p.token == token).cloned();
            match plan {
                Some(p) if p.to == to_id && p.from == from_id && p.reason == reason => {}
                Some(_) => return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "the switch does not match its plan", Some("transitionToken"))),
                None => return Err(wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("no pending switch `{token}`"), "HostPlaybackSwitchPlan", Some(token))),
            }
        } else if reason != SWITCH_AUTOMATIC {
            return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "a manual switch needs its plan's token", Some("transitionToken")));
        }
        let to = d
            .items
            .iter()
            .position(|i| i.id == to_id)
            .ok_or_else(|| wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("no queue item `{to_id}`"), "QueueItem", Some(&to_id)))?;
        // The item played to its end is recorded once: not when a COMPLETED event has already
        // moved the queue off it (the host reports both when its engine ends as the next item
        // arrives).
        if reason == SWITCH_AUTOMATIC {
            played = d.current.filter(|c| d.items[*c].id == from_id).map(|c| d.items[c].entry.clone());
        }
        d.go_to(to);
        let mut w = Writer::new();
        write_snapshot(&mut w, d);
        match current_window(d) {
            Some((indices, cur)) => {
                w.u8(1);
                write_window(&core, &mut w, d, &indices, cur, None)?;
            }
            None => {
                w.u8(0);
            }
        }
        Ok(w.finish())
    })?;
    if let Some(entry) = played {
        record_play_hook(&core, &entry);
    }
    Ok(out)
}

pub fn method_playbackcontrolcenter_prepare_host_playback_window(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let st = queue(&this);
    let mut d = st.lock();
    if d.current.is_none() && !d.items.is_empty() {
        d.current = Some(0);
    }
    let Some((indices, cur)) = current_window(&d) else {
        return Ok(vec![0]);
    };
    let mut w = Writer::new();
    w.u8(1);
    let start = position_ms(&d);
    write_window(&this.core, &mut w, &d, &indices, cur, start)?;
    Ok(w.finish())
}

pub fn method_playbackcontrolcenter_notify_host_terminal_event(this: Arc<Object>, event: Vec<u8>) -> Result<Vec<u8>, CallError> {
    // HostPlaybackTerminalEvent { trackId, serverId, hostSessionId, eventSeq: u64, kind, errorCode?, errorMessage? }
    let (track_id, _server, _session, _seq, kind, code, message) =
        Reader::all(&event, |r| Ok((r.string()?, r.string()?, r.string()?, r.i64()?, r.i32()?, r.opt_string()?, r.opt_string()?)))?;
    let core = this.core.clone();
    let st = queue(&this);
    let mut played = None;
    let out = st.modify(|d| {
        let cur = d.current.filter(|c| d.items[*c].entry.track_id == track_id);
        // An event for another track than the current one is stale: nothing changes.
        if let Some(cur) = cur {
            match kind {
                TERMINAL_COMPLETED => {
                    played = Some(d.items[cur].entry.clone());
                    d.pending.clear();
                    d.error = None;
                    match d.target(SWITCH_AUTOMATIC, None) {
                        Some(t) => d.go_to(t),
                        // The end of the queue: it stays on the last item, from its start.
                        None => d.position_secs = Some(0.0),
                    }
                }
                TERMINAL_ERROR => {
                    d.pending.clear();
                    let code = code.unwrap_or_else(|| "PLAYBACK_ERROR".into());
                    let message = message.unwrap_or_else(|| "playback failed".into());
                    // The failing track stays current: the host skips it itself (a user-next
                    // switch planned from it), once per item.
                    d.error = Some((code, message));
                }
                TERMINAL_STOPPED => {
                    d.pending.clear();
                }
                other => return Err(CallError::Unexpected(format!("unknown HostPlaybackTerminalEventKind {other}"))),
            }
        }
        Ok(snapshot_bytes(d))
    })?;
    if let Some(entry) = played {
        record_play_hook(&core, &entry);
    }
    Ok(out)
}

pub fn method_playbackcontrolcenter_reset_playback_context(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    queue(&this).modify(|d| {
        d.pending.clear();
        d.error = None;
        Ok(snapshot_bytes(d))
    })
}

pub fn method_playbackcontrolcenter_attach_host_playback_state_provider(this: Arc<Object>, provider: u64) -> Result<(), CallError> {
    let st = queue(&this);
    let old = st.provider.lock().unwrap_or_else(|e| e.into_inner()).replace(provider);
    if let Some(old) = old.filter(|o| *o != provider) {
        free_provider(old);
    }
    Ok(())
}

pub fn method_playbackcontrolcenter_detach_host_playback_state_provider(this: Arc<Object>) -> Result<(), CallError> {
    let st = queue(&this);
    let old = st.provider.lock().unwrap_or_else(|e| e.into_inner()).take();
    if let Some(old) = old {
        free_provider(old);
    }
    Ok(())
}

pub fn method_playbackcontrolcenter_host_runtime_state(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let st = queue(&this);
    let provider = *st.provider.lock().unwrap_or_else(|e| e.into_inner());
    let Some(handle) = provider else {
        return Ok(vec![0]);
    };
    let state = provider_state(handle)?;
    // Keep the host's position as the queue's position.
    if let Some(ms) = runtime_position_ms(&state) {
        let _ = st.modify(|d| {
            d.position_secs = Some(ms as f64 / 1000.0);
            Ok(())
        });
    }
    Ok(state)
}

/// `SdkHostPlaybackStateProvider.currentState()`: the serialized `HostPlaybackRuntimeState?`.
fn provider_state(handle: u64) -> Result<Vec<u8>, CallError> {
    let current_state = crate::ffi::vtable_sdkhostplaybackstateprovider()
        .and_then(|v| v.current_state)
        .ok_or_else(|| CallError::internal("the host registered no SdkHostPlaybackStateProvider"))?;
    let mut out = RustBuffer::default();
    let mut status = RustCallStatus { code: CALL_SUCCESS, error_buf: RustBuffer::default() };
    current_state(handle, &mut out, &mut status);
    let error = status.error_buf.into_vec();
    if status.code != CALL_SUCCESS {
        drop(out.into_vec());
        return Err(CallError::internal(format!("the host's playback state provider failed: {}", String::from_utf8_lossy(&error))));
    }
    Ok(out.into_vec())
}

/// The position of a serialized `HostPlaybackRuntimeState?`.
fn runtime_position_ms(state: &[u8]) -> Option<i64> {
    let mut r = Reader::new(state);
    if !r.bool().ok()? {
        return None;
    }
    for _ in 0..4 {
        r.string().ok()?;
    }
    r.i64().ok()?; // eventSeq
    r.i32().ok()?; // status
    r.i64().ok()
}

fn free_provider(handle: u64) {
    if let Some(free) = crate::ffi::vtable_sdkhostplaybackstateprovider().and_then(|v| v.uniffi_free) {
        free(handle);
    }
}

#[cfg(test)]
mod tests {
    use super::*;

    fn entry(id: &str) -> Entry {
        Entry { track_id: id.into(), server_id: "s".into(), entry_kind: ENTRY_TRACK, transport_kind: TRANSPORT_REMOTE, stream_url_override: None, metadata: None }
    }

    fn data(n: usize) -> QueueData {
        let mut d = QueueData { repeat_mode: REPEAT_NONE, playback_mode: MODE_SEQUENTIAL, next_id: 1, ..QueueData::default() };
        d.append((0..n).map(|i| entry(&format!("t{i}"))).collect());
        d
    }

    #[test]
    fn switch_rules() {
        let mut d = data(3);
        assert_eq!(d.target(SWITCH_NEXT, None), Some(1));
        assert_eq!(d.target(SWITCH_PREVIOUS, None), None);
        d.current = Some(2);
        assert_eq!(d.target(SWITCH_AUTOMATIC, None), None);
        d.repeat_mode = REPEAT_ALL;
        assert_eq!(d.target(SWITCH_AUTOMATIC, None), Some(0));
        d.repeat_mode = REPEAT_ONE;
        assert_eq!(d.target(SWITCH_AUTOMATIC, None), Some(2));
        assert_eq!(d.target(SWITCH_SEEK, Some(1)), Some(1));
        assert_eq!(d.target(SWITCH_SEEK, Some(3)), None);
    }

    #[test]
    fn insert_next_and_unshuffle() {
        let mut d = data(3);
        d.insert_next(vec![entry("x")]);
        let ids: Vec<&str> = d.items.iter().map(|i| i.entry.track_id.as_str()).collect();
        assert_eq!(ids, ["t0", "x", "t1", "t2"]);
        d.current = Some(2);
        d.set_mode(MODE_SHUFFLE);
        assert_eq!(d.items[0].entry.track_id, "t1");
        d.set_mode(MODE_SEQUENTIAL);
        let ids: Vec<&str> = d.items.iter().map(|i| i.entry.track_id.as_str()).collect();
        assert_eq!(ids, ["t0", "x", "t1", "t2"]);
        assert_eq!(d.current, Some(2));
    }

    #[test]
    fn persists() {
        let mut d = data(2);
        d.position_secs = Some(12.5);
        d.repeat_mode = REPEAT_ONE;
        let back = load(&save(&d)).unwrap();
        assert_eq!(back.items, d.items);
        assert_eq!(back.current, Some(0));
        assert_eq!(back.position_secs, Some(12.5));
        assert_eq!(back.repeat_mode, REPEAT_ONE);
    }
}
