// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `DownloadManager` — a download queue and the offline catalog. Handlers are re-exported by
// api.rs (`pub use crate::downloads::*;`).
//
// Files under the data directory:
//   <dataDir>/offline/tasks.tsv    the download tasks (one a line, tab-separated, escaped)
//   <dataDir>/offline/catalog.tsv  the offline catalog: downloaded items and their files
//   <dataDir>/offline/files/       downloaded audio when a request names no absolute target
// One worker thread per core downloads the pending tasks in queue order (priority, then age)
// through the core's HTTP client (`http::send`: the host's SdkHttpClient when there is one):
// the track's metadata from `getSong`, the audio from `download` (original) or `stream` (with
// `format` when the request asks for one). Each status change is published as a
// `LormetroEvent::Download(DownloadEvent)`. The core itself does not check membership; the app
// does before it enqueues.
//
// Offline storage quota: config key `offline.max_bytes` (0 or unset: no quota); auto cleanup:
// `offline.auto_cleanup_enabled` (the key the app's config-change switch handles).

use std::fs;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, Condvar, Mutex, MutexGuard, Weak};
use std::time::Instant;

use crate::config::{escape as esc, unescape as unesc};
use crate::abi::CallError;
use crate::callbacks::HttpMethod;
use crate::config::ConfigValue;
use crate::core::Core;
use crate::events::{self, timestamp_now};
use crate::http;
use crate::library::Ctx;
use crate::objects::Object;
use crate::wire::{self, read_seq, utf8, Reader, Writer};

// DownloadTaskStatus (1-based, Java order).
const T_PENDING: i32 = 1;
const T_DOWNLOADING: i32 = 2;
const T_PAUSED: i32 = 3;
const T_FAILED: i32 = 4;
const T_COMPLETED: i32 = 5;
const T_CANCELLED: i32 = 6;
// OfflineAvailabilityStatus.
const AVAIL_READY: i32 = 1;
const AVAIL_PARTIAL: i32 = 2;
const AVAIL_LOCAL_MISSING: i32 = 3;

const KEY_QUOTA: &str = "offline.max_bytes";
const KEY_AUTO_CLEANUP: &str = "offline.auto_cleanup_enabled";
const FORMATS: [&str; 7] = ["raw", "aac", "flac", "wav", "opus", "ogg", "alac"];

/// `DownloadStatus` (event order: PENDING, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED)
/// of a `DownloadTaskStatus`.
fn event_status(t: i32) -> i32 {
    match t {
        T_FAILED => 5,
        T_COMPLETED => 4,
        other => other,
    }
}

fn is_open(status: i32) -> bool {
    matches!(status, T_PENDING | T_DOWNLOADING | T_PAUSED)
}

#[derive(Clone, Default)]
pub(crate) struct Task {
    id: String,
    item_id: String,
    server_id: String,
    library_id: Option<String>,
    target_path: String,
    title: String,
    artist: Option<String>,
    album: Option<String>,
    cover: Option<String>,
    status: i32,
    received: i64,
    total: Option<i64>,
    speed: Option<i64>,
    error: Option<String>,
    created: String,
    updated: String,
    finished: Option<String>,
    priority: i32,
    /// `DownloadAudioFormat` (1-based) or 0 for the original file.
    format: i32,
}

#[derive(Clone, Default)]
pub(crate) struct Item {
    item_id: String,
    server_id: String,
    library_id: Option<String>,
    path: String,
    size: i64,
    accessed: String,
    updated: String,
    title: String,
    artist: Option<String>,
    album: Option<String>,
    duration_ms: Option<i64>,
    cover: Option<String>,
}

#[derive(Default)]
struct State {
    loaded: bool,
    tasks: Vec<Task>,
    catalog: Vec<Item>,
    paused: bool,
    worker: bool,
}

pub(crate) struct Manager {
    core: Weak<Core>,
    dir: PathBuf,
    state: Mutex<State>,
    wake: Condvar,
}

static MANAGERS: Mutex<Vec<Arc<Manager>>> = Mutex::new(Vec::new());
static NEXT_ID: AtomicU64 = AtomicU64::new(1);

/// The download manager of a core (one per core, shared by all its `DownloadManager` objects).
pub(crate) fn manager(core: &Arc<Core>) -> Arc<Manager> {
    let mut list = MANAGERS.lock().unwrap_or_else(|e| e.into_inner());
    list.retain(|m| m.core.strong_count() > 0);
    if let Some(m) = list.iter().find(|m| m.core.as_ptr() == Arc::as_ptr(core)) {
        return m.clone();
    }
    let m = Arc::new(Manager {
        core: Arc::downgrade(core),
        dir: core.config.data_dir.join("offline"),
        state: Mutex::new(State::default()),
        wake: Condvar::new(),
    });
    list.push(m.clone());
    m
}

// Persistence: fields escaped (\\ \t \n \r), absent optionals as a lone `\0`.


fn opt(v: &Option<String>) -> String {
    v.as_deref().map(esc).unwrap_or_else(|| "\\0".into())
}

fn unopt(s: &str) -> Option<String> {
    (s != "\\0").then(|| unesc(s))
}

fn num_opt(v: Option<i64>) -> String {
    v.map(|n| n.to_string()).unwrap_or_else(|| "\\0".into())
}

impl Task {
    fn line(&self) -> String {
        [
            esc(&self.id),
            esc(&self.item_id),
            esc(&self.server_id),
            opt(&self.library_id),
            esc(&self.target_path),
            esc(&self.title),
            opt(&self.artist),
            opt(&self.album),
            opt(&self.cover),
            self.status.to_string(),
            self.received.to_string(),
            num_opt(self.total),
            opt(&self.error),
            esc(&self.created),
            esc(&self.updated),
            opt(&self.finished),
            self.priority.to_string(),
            self.format.to_string(),
        ]
        .join("\t")
    }

    fn parse(line: &str) -> Option<Task> {
        let f: Vec<&str> = line.split('\t').collect();
        if f.len() != 18 {
            return None;
        }
        Some(Task {
            id: unesc(f[0]),
            item_id: unesc(f[1]),
            server_id: unesc(f[2]),
            library_id: unopt(f[3]),
            target_path: unesc(f[4]),
            title: unesc(f[5]),
            artist: unopt(f[6]),
            album: unopt(f[7]),
            cover: unopt(f[8]),
            status: f[9].parse().ok()?,
            received: f[10].parse().ok()?,
            total: unopt(f[11]).and_then(|s| s.parse().ok()),
            speed: None,
            error: unopt(f[12]),
            created: unesc(f[13]),
            updated: unesc(f[14]),
            finished: unopt(f[15]),
            priority: f[16].parse().ok()?,
            format: f[17].parse().ok()?,
        })
    }

    fn write_snapshot(&self, w: &mut Writer) {
        w.string(&self.id)
            .string(&self.item_id)
            .string(&self.server_id)
            .opt_string(self.library_id.as_deref())
            .string(&self.target_path)
            .string(&self.title)
            .opt_string(self.artist.as_deref())
            .opt_string(self.album.as_deref())
            .opt_string(self.cover.as_deref())
            .i32(self.status)
            .i64(self.received);
        opt_i64(w, self.total);
        opt_i64(w, self.speed);
        w.opt_string(self.error.as_deref()).string(&self.created).string(&self.updated).opt_string(self.finished.as_deref());
    }

    /// `DownloadEvent` of the task's current state.
    fn event(&self) -> Vec<u8> {
        let total = self.total.unwrap_or(0).max(0) as u64;
        let received = self.received.max(0) as u64;
        let speed = self.speed.unwrap_or(0).max(0) as u64;
        let percent: f32 = if self.status == T_COMPLETED {
            100.0
        } else if total > 0 {
            (received as f64 * 100.0 / total as f64) as f32
        } else {
            0.0
        };
        let mut w = Writer::new();
        w.string(&self.item_id).i32(event_status(self.status)).u64(received).u64(total).u64(speed);
        match (self.status == T_DOWNLOADING && speed > 0 && total >= received).then(|| (total - received) / speed) {
            Some(eta) => w.u8(1).u64(eta),
            None => w.u8(0),
        };
        w.raw(&percent.to_be_bytes()).opt_string(self.error.as_deref());
        w.finish()
    }
}

fn opt_i64(w: &mut Writer, v: Option<i64>) {
    match v {
        Some(n) => w.u8(1).i64(n),
        None => w.u8(0),
    };
}

impl Item {
    fn line(&self) -> String {
        [
            esc(&self.item_id),
            esc(&self.server_id),
            opt(&self.library_id),
            esc(&self.path),
            self.size.to_string(),
            esc(&self.accessed),
            esc(&self.updated),
            esc(&self.title),
            opt(&self.artist),
            opt(&self.album),
            num_opt(self.duration_ms),
            opt(&self.cover),
        ]
        .join("\t")
    }

    fn parse(line: &str) -> Option<Item> {
        let f: Vec<&str> = line.split('\t').collect();
        if f.len() != 12 {
            return None;
        }
        Some(Item {
            item_id: unesc(f[0]),
            server_id: unesc(f[1]),
            library_id: unopt(f[2]),
            path: unesc(f[3]),
            size: f[4].parse().ok()?,
            accessed: unesc(f[5]),
            updated: unesc(f[6]),
            title: unesc(f[7]),
            artist: unopt(f[8]),
            album: unopt(f[9]),
            duration_ms: unopt(f[10]).and_then(|s| s.parse().ok()),
            cover: unopt(f[11]),
        })
    }

    /// Size on disk now, and the availability it implies.
    fn availability(&self) -> (i64, i32) {
        match fs::metadata(&self.path) {
            Ok(m) if m.is_file() && (m.len() as i64) >= self.size && m.len() > 0 => (m.len() as i64, AVAIL_READY),
            Ok(m) if m.is_file() => (m.len() as i64, AVAIL_PARTIAL),
            _ => (0, AVAIL_LOCAL_MISSING),
        }
    }

    fn write_playable(&self, w: &mut Writer) {
        let (size, status) = self.availability();
        w.string(&self.item_id)
            .string(&self.server_id)
            .opt_string(self.library_id.as_deref())
            .string(&self.path)
            .string(&file_url(&self.path))
            .i64(size)
            .string(&self.accessed)
            .string(&self.updated)
            .string(&self.title)
            .opt_string(self.artist.as_deref())
            .opt_string(self.album.as_deref());
        opt_i64(w, self.duration_ms);
        w.opt_string(self.cover.as_deref()).i32(status);
    }

    fn matches(&self, owner: &str, query: Option<&str>) -> bool {
        (owner.is_empty() || self.server_id == owner)
            && query_matches(query, &[&self.item_id, &self.title, self.artist.as_deref().unwrap_or(""), self.album.as_deref().unwrap_or("")])
    }
}

pub(crate) fn file_url(path: &str) -> String {
    let mut url = String::from("file://");
    for b in path.bytes() {
        if b.is_ascii_alphanumeric() || b"/-_.~".contains(&b) {
            url.push(b as char);
        } else {
            url.push_str(&format!("%{b:02X}"));
        }
    }
    url
}

fn query_matches(query: Option<&str>, fields: &[&str]) -> bool {
    let Some(q) = query.map(str::trim).filter(|q| !q.is_empty()) else { return true };
    let q = q.to_lowercase();
    fields.iter().any(|f| f.to_lowercase().contains(&q))
}

impl Manager {
    fn lock(&self) -> MutexGuard<'_, State> {
        let mut st = self.state.lock().unwrap_or_else(|e| e.into_inner());
        if !st.loaded {
            st.loaded = true;
            let read = |name: &str| fs::read_to_string(self.dir.join(name)).unwrap_or_default();
            st.tasks = read("tasks.tsv").lines().filter_map(Task::parse).collect();
            st.catalog = read("catalog.tsv").lines().filter_map(Item::parse).collect();
            // A download cut short by the end of the previous process is queued again.
            for t in st.tasks.iter_mut().filter(|t| t.status == T_DOWNLOADING) {
                t.status = T_PENDING;
                t.received = 0;
            }
        }
        st
    }

    fn save(&self, st: &State) {
        let _ = fs::create_dir_all(&self.dir);
        let write = |name: &str, lines: Vec<String>| {
            let tmp = self.dir.join(format!("{name}.tmp"));
            let mut text = lines.join("\n");
            text.push('\n');
            if fs::write(&tmp, text).is_ok() {
                let _ = fs::rename(&tmp, self.dir.join(name));
            }
        };
        write("tasks.tsv", st.tasks.iter().map(Task::line).collect());
        write("catalog.tsv", st.catalog.iter().map(Item::line).collect());
    }

    fn publish(&self, task: &Task) {
        if let Some(core) = self.core.upgrade() {
            events::publish_download(&core.events, task.event());
        }
    }

    /// Sets the status of the tasks `pick` selects, saves, and publishes one event each.
    fn set_status(&self, status: i32, pick: impl Fn(&Task) -> bool) -> Vec<Task> {
        let changed: Vec<Task> = {
            let mut st = self.lock();
            let now = timestamp_now();
            let mut changed = Vec::new();
            for t in st.tasks.iter_mut().filter(|t| pick(t)) {
                t.status = status;
                t.updated = now.clone();
                t.speed = None;
                if status == T_CANCELLED {
                    t.finished = Some(now.clone());
                }
                changed.push(t.clone());
            }
            if !changed.is_empty() {
                self.save(&st);
            }
            changed
        };
        for t in &changed {
            self.publish(t);
        }
        self.wake.notify_all();
        changed
    }

    /// Starts the worker thread unless one runs.
    fn ensure_worker(self: &Arc<Self>) {
        let mut st = self.lock();
        if st.worker || st.paused || !st.tasks.iter().any(|t| t.status == T_PENDING) {
            return;
        }
        st.worker = true;
        drop(st);
        let me = self.clone();
        let started = std::thread::Builder::new().name("lormetro-download".into()).spawn(move || me.work());
        if started.is_err() {
            self.lock().worker = false;
        }
    }

    fn next_task(&self) -> Option<Task> {
        let mut st = self.lock();
        let pick = if st.paused {
            None
        } else {
            st.tasks
                .iter()
                .enumerate()
                .filter(|(_, t)| t.status == T_PENDING)
                .max_by_key(|(i, t)| (t.priority, std::cmp::Reverse(*i)))
                .map(|(i, _)| i)
        };
        let Some(i) = pick else {
            st.worker = false;
            return None;
        };
        let now = timestamp_now();
        let t = &mut st.tasks[i];
        t.status = T_DOWNLOADING;
        t.received = 0;
        t.error = None;
        t.updated = now;
        let task = t.clone();
        self.save(&st);
        Some(task)
    }

    fn work(self: Arc<Self>) {
        while let Some(task) = self.next_task() {
            self.publish(&task);
            let outcome = match self.core.upgrade() {
                Some(core) => download(&core, &self.dir, &task),
                None => Err("the core was shut down".to_string()),
            };
            // The task may have been cancelled or paused while its file was on the way.
            let finished = {
                let mut st = self.lock();
                let now = timestamp_now();
                let Some(t) = st.tasks.iter_mut().find(|t| t.id == task.id) else { continue };
                if t.status != T_DOWNLOADING {
                    if let Ok(done) = &outcome {
                        let _ = fs::remove_file(&done.path);
                    }
                    continue;
                }
                t.updated = now.clone();
                match outcome {
                    Ok(done) => {
                        t.status = T_COMPLETED;
                        t.received = done.size;
                        t.total = Some(done.size);
                        t.speed = Some(done.speed);
                        t.finished = Some(now);
                        t.target_path = done.path.clone();
                        t.title = done.item.title.clone();
                        t.artist = done.item.artist.clone();
                        t.album = done.item.album.clone();
                        t.cover = done.item.cover.clone();
                        t.library_id = done.item.library_id.clone();
                        let t = t.clone();
                        st.catalog.retain(|i| !(i.item_id == done.item.item_id && i.server_id == done.item.server_id));
                        st.catalog.push(done.item);
                        self.save(&st);
                        t
                    }
                    Err(e) => {
                        t.status = T_FAILED;
                        t.error = Some(e);
                        t.finished = Some(now);
                        let t = t.clone();
                        self.save(&st);
                        t
                    }
                }
            };
            self.publish(&finished);
            if finished.status == T_COMPLETED {
                if let Some(core) = self.core.upgrade() {
                    self.apply_quota(&core);
                }
            }
        }
    }

    /// With auto cleanup on, removes the least recently updated offline items until the
    /// catalog fits the quota. Returns the bytes removed.
    fn apply_quota(&self, core: &Core) -> u64 {
        let quota = quota(core);
        if quota == 0 || !auto_cleanup(core) {
            return 0;
        }
        self.free_space(quota, 0)
    }

    /// Removes the oldest items until the used size plus `extra` fits `limit`.
    fn free_space(&self, limit: u64, extra: u64) -> u64 {
        let mut st = self.lock();
        let mut used: u64 = st.catalog.iter().map(|i| i.availability().0.max(0) as u64).sum();
        let mut order: Vec<usize> = (0..st.catalog.len()).collect();
        order.sort_by(|a, b| st.catalog[*a].updated.cmp(&st.catalog[*b].updated));
        let mut gone = Vec::new();
        let mut removed = 0;
        for i in order {
            if used + extra <= limit {
                break;
            }
            let size = st.catalog[i].availability().0.max(0) as u64;
            let _ = fs::remove_file(&st.catalog[i].path);
            used = used.saturating_sub(size);
            removed += size;
            gone.push(i);
        }
        if !gone.is_empty() {
            let mut i = 0;
            st.catalog.retain(|_| {
                let keep = !gone.contains(&i);
                i += 1;
                keep
            });
            self.save(&st);
        }
        removed
    }
}

struct Done {
    path: String,
    size: i64,
    speed: i64,
    item: Item,
}

fn sanitize(s: &str) -> String {
    let s: String = s.chars().map(|c| if c.is_ascii_alphanumeric() || c == '-' || c == '_' || c == '.' { c } else { '_' }).collect();
    if s.is_empty() || s.starts_with('.') {
        format!("item{s}")
    } else {
        s
    }
}

/// Downloads one task's audio and describes the offline item it makes.
fn download(core: &Core, dir: &Path, task: &Task) -> Result<Done, String> {
    let err = |e: CallError| match e {
        CallError::Lormetro(buf) => wire::describe_error(&buf),
        CallError::Unexpected(t) => t,
    };
    let ctx = Ctx::open(core, &task.server_id).map_err(err)?;
    let song = ctx.session.call("getSong", &[("id", task.item_id.clone())]).map_err(err)?.get("song").clone();
    let text = |k: &str| song.get(k).text().filter(|s| !s.is_empty());
    let url = if task.format == 0 {
        ctx.session.url("download", &[("id", task.item_id.clone())])
    } else {
        ctx.session.url("stream", &[("id", task.item_id.clone()), ("format", FORMATS[(task.format - 1) as usize].to_string())])
    };
    let started = Instant::now();
    let response = http::send(ctx.session.host_client, HttpMethod::Get, &url, &[("Accept".into(), "*/*".into())], &[]).map_err(err)?;
    if !(200..300).contains(&response.status) {
        return Err(format!("HTTP {} from the server", response.status));
    }
    if response.header("content-type").is_some_and(|c| c.contains("json") || c.contains("xml")) {
        return Err(format!("the server answered with an error instead of audio: {}", String::from_utf8_lossy(&response.body[..response.body.len().min(200)])));
    }
    let elapsed = started.elapsed().as_secs_f64().max(0.001);
    let ext = text("suffix").map(|s| sanitize(&s)).unwrap_or_else(|| "audio".into());
    let path = if Path::new(&task.target_path).is_absolute() {
        PathBuf::from(&task.target_path)
    } else {
        dir.join("files").join(format!("{}.{ext}", sanitize(&task.item_id)))
    };
    if let Some(parent) = path.parent() {
        fs::create_dir_all(parent).map_err(|e| format!("cannot create {}: {e}", parent.display()))?;
    }
    let tmp = path.with_extension("part");
    fs::write(&tmp, &response.body).and_then(|_| fs::rename(&tmp, &path)).map_err(|e| format!("cannot write {}: {e}", path.display()))?;
    let now = timestamp_now();
    let size = response.body.len() as i64;
    let path_text = path.to_string_lossy().into_owned();
    let server_id = core.servers.snapshot().library(&ctx.library.id).map(|(s, _)| s.id.clone()).unwrap_or_else(|| task.server_id.clone());
    Ok(Done {
        path: path_text.clone(),
        size,
        speed: (size as f64 / elapsed) as i64,
        item: Item {
            item_id: task.item_id.clone(),
            server_id,
            library_id: Some(ctx.library.id.clone()),
            path: path_text,
            size,
            accessed: now.clone(),
            updated: now,
            title: text("title").unwrap_or_else(|| task.item_id.clone()),
            artist: text("artist"),
            album: text("album"),
            duration_ms: song.get("duration").as_i64().map(|s| s * 1000),
            cover: text("coverArt").map(|c| ctx.session.url("getCoverArt", &[("id", c)])),
        },
    })
}

fn quota(core: &Core) -> u64 {
    match core.settings.get(KEY_QUOTA) {
        Some(ConfigValue::I64(v)) if v > 0 => v as u64,
        Some(ConfigValue::I32(v)) if v > 0 => v as u64,
        _ => 0,
    }
}

fn auto_cleanup(core: &Core) -> bool {
    matches!(core.settings.get(KEY_AUTO_CLEANUP), Some(ConfigValue::Bool(true)))
}

fn opt_arg(buf: &[u8]) -> Result<Option<String>, CallError> {
    Reader::all(buf, Reader::opt_string)
}

fn statuses_arg(buf: &[u8]) -> Result<Vec<i32>, CallError> {
    Reader::all(buf, |r| read_seq(r, Reader::i32))
}

fn task_matches(t: &Task, owner: &str, query: Option<&str>, statuses: &[i32]) -> bool {
    (owner.is_empty() || t.server_id == owner)
        && (statuses.is_empty() || statuses.contains(&t.status))
        && query_matches(query, &[&t.item_id, &t.title, t.artist.as_deref().unwrap_or(""), t.album.as_deref().unwrap_or("")])
}

// DownloadManager.

/// Queues a download of `DownloadRequest { itemId, targetPath, serverId?, priority?, quality?,
/// format? }` (the active server when none is named) and starts the worker.
pub fn method_downloadmanager_enqueue(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    let (item_id, target_path, server_id, priority, _quality, format) = Reader::all(&request, |r| {
        let item = r.string()?;
        let target = r.string()?;
        let server = r.opt_string()?;
        let priority = r.opt_i32()?;
        let quality = r.opt_i32()?;
        let format = r.opt_i32()?;
        Ok((item, target, server, priority, quality, format))
    })?;
    if item_id.trim().is_empty() {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "itemId is empty", Some("itemId")));
    }
    let server_id = match server_id.filter(|s| !s.is_empty()) {
        Some(s) => s,
        None => this.core.servers.snapshot().active_server.clone().ok_or_else(|| {
            wire::validation_error(wire::VALIDATION_INVALID_INPUT, "no serverId and no active server", Some("serverId"))
        })?,
    };
    this.core.servers.snapshot().server(&server_id)?;
    let m = manager(&this.core);
    let task = {
        let mut st = m.lock();
        if st.tasks.iter().any(|t| t.item_id == item_id && t.server_id == server_id && is_open(t.status)) {
            // Already queued: nothing new.
            return Ok(());
        }
        let now = timestamp_now();
        let task = Task {
            id: format!("dl-{}-{}", crate::history::now_ms(), NEXT_ID.fetch_add(1, Ordering::Relaxed)),
            item_id: item_id.clone(),
            server_id,
            target_path,
            title: item_id,
            status: if st.paused { T_PAUSED } else { T_PENDING },
            created: now.clone(),
            updated: now,
            priority: priority.unwrap_or(0),
            format: format.filter(|f| (2..=7).contains(f)).unwrap_or(0),
            ..Task::default()
        };
        st.tasks.push(task.clone());
        m.save(&st);
        task
    };
    m.publish(&task);
    m.ensure_worker();
    Ok(())
}

/// Cancels the open task with this task id (or, failing that, item id). True if one was.
pub fn method_downloadmanager_cancel(this: Arc<Object>, task_id: Vec<u8>) -> Result<bool, CallError> {
    let id = utf8(task_id)?;
    let m = manager(&this.core);
    let by_task = m.lock().tasks.iter().any(|t| t.id == id && is_open(t.status));
    let changed = m.set_status(T_CANCELLED, |t| is_open(t.status) && if by_task { t.id == id } else { t.item_id == id });
    Ok(!changed.is_empty())
}

/// Pauses the queue: open tasks become PAUSED (a download under way is dropped and starts
/// over on resume). Answers how many tasks were paused.
pub fn method_downloadmanager_pause(this: Arc<Object>) -> Result<u64, CallError> {
    let m = manager(&this.core);
    m.lock().paused = true;
    Ok(m.set_status(T_PAUSED, |t| matches!(t.status, T_PENDING | T_DOWNLOADING)).len() as u64)
}

/// Resumes the queue: PAUSED tasks become PENDING and the worker starts. Answers how many.
pub fn method_downloadmanager_resume(this: Arc<Object>) -> Result<u64, CallError> {
    let m = manager(&this.core);
    m.lock().paused = false;
    let n = m.set_status(T_PENDING, |t| t.status == T_PAUSED).len() as u64;
    m.ensure_worker();
    Ok(n)
}

/// Starts the worker for whatever is pending (the paused state is kept).
pub fn method_downloadmanager_start(this: Arc<Object>) -> Result<(), CallError> {
    manager(&this.core).ensure_worker();
    Ok(())
}

/// As `pause`.
pub fn method_downloadmanager_stop(this: Arc<Object>) -> Result<u64, CallError> {
    method_downloadmanager_pause(this)
}

pub fn method_downloadmanager_list_tasks(this: Arc<Object>, owner: Vec<u8>, query: Vec<u8>, statuses: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (owner, query, statuses) = (utf8(owner)?, opt_arg(&query)?, statuses_arg(&statuses)?);
    let m = manager(&this.core);
    let st = m.lock();
    let tasks: Vec<&Task> = st.tasks.iter().filter(|t| task_matches(t, &owner, query.as_deref(), &statuses)).collect();
    let mut w = Writer::new();
    w.count(tasks.len());
    for t in tasks {
        t.write_snapshot(&mut w);
    }
    Ok(w.finish())
}

pub fn method_downloadmanager_get_task(this: Arc<Object>, task_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let id = utf8(task_id)?;
    let m = manager(&this.core);
    let st = m.lock();
    let mut w = Writer::new();
    match st.tasks.iter().find(|t| t.id == id) {
        Some(t) => {
            w.u8(1);
            t.write_snapshot(&mut w);
        }
        None => {
            w.u8(0);
        }
    }
    Ok(w.finish())
}

/// `DownloadTaskProgress { itemId, receivedBytes, totalBytes, status (TransferStatus), speed?,
/// estimatedRemainingSecs?, error? }` of a task (by task id or item id).
pub fn method_downloadmanager_get_progress(this: Arc<Object>, task_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let id = utf8(task_id)?;
    let m = manager(&this.core);
    let st = m.lock();
    let mut w = Writer::new();
    match st.tasks.iter().rev().find(|t| t.id == id || t.item_id == id) {
        Some(t) => {
            w.u8(1).string(&t.item_id).i64(t.received).i64(t.total.unwrap_or(0)).i32(event_status(t.status));
            opt_i64(&mut w, t.speed);
            w.u8(0).opt_string(t.error.as_deref());
        }
        None => {
            w.u8(0);
        }
    }
    Ok(w.finish())
}

/// Tasks waiting to start (PENDING).
pub fn method_downloadmanager_pending_count(this: Arc<Object>) -> Result<i32, CallError> {
    Ok(manager(&this.core).lock().tasks.iter().filter(|t| t.status == T_PENDING).count() as i32)
}

/// Tasks downloading now.
pub fn method_downloadmanager_active_count(this: Arc<Object>) -> Result<i32, CallError> {
    Ok(manager(&this.core).lock().tasks.iter().filter(|t| t.status == T_DOWNLOADING).count() as i32)
}

/// Item ids of the open tasks (downloading, pending, paused) in queue order.
pub fn method_downloadmanager_get_queued_items(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let m = manager(&this.core);
    let st = m.lock();
    let mut open: Vec<(usize, &Task)> = st.tasks.iter().enumerate().filter(|(_, t)| is_open(t.status)).collect();
    open.sort_by_key(|(i, t)| (t.status != T_DOWNLOADING, std::cmp::Reverse(t.priority), *i));
    let mut w = Writer::new();
    w.count(open.len());
    for (_, t) in open {
        w.string(&t.item_id);
    }
    Ok(w.finish())
}

/// Removes a finished (or cancels and removes an open) task; the offline file stays.
pub fn method_downloadmanager_remove_download_task(this: Arc<Object>, task_id: Vec<u8>) -> Result<bool, CallError> {
    let id = utf8(task_id)?;
    let m = manager(&this.core);
    m.set_status(T_CANCELLED, |t| t.id == id && is_open(t.status));
    let mut st = m.lock();
    let before = st.tasks.len();
    st.tasks.retain(|t| t.id != id);
    let removed = st.tasks.len() != before;
    if removed {
        m.save(&st);
    }
    Ok(removed)
}

/// The offline items of `ownerId` (a server id; empty for all) matching `query`.
pub fn method_downloadmanager_list_offline_playable_items(this: Arc<Object>, owner: Vec<u8>, query: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (owner, query) = (utf8(owner)?, opt_arg(&query)?);
    let m = manager(&this.core);
    let st = m.lock();
    let items: Vec<&Item> = st.catalog.iter().filter(|i| i.matches(&owner, query.as_deref())).collect();
    let mut w = Writer::new();
    w.count(items.len());
    for i in items {
        i.write_playable(&mut w);
    }
    Ok(w.finish())
}

/// Deletes an offline item (by item id) and its file. True if there was one.
pub fn method_downloadmanager_delete_offline_item(this: Arc<Object>, item_id: Vec<u8>, _quality: Vec<u8>) -> Result<bool, CallError> {
    let id = utf8(item_id)?;
    let m = manager(&this.core);
    let mut st = m.lock();
    let (gone, kept): (Vec<Item>, Vec<Item>) = std::mem::take(&mut st.catalog).into_iter().partition(|i| i.item_id == id);
    st.catalog = kept;
    for i in &gone {
        let _ = fs::remove_file(&i.path);
    }
    if !gone.is_empty() {
        m.save(&st);
    }
    Ok(!gone.is_empty())
}

/// `OfflineStorageUsage { usedBytes, maxBytes (0: no quota), autoCleanupEnabled }`.
pub fn method_downloadmanager_get_offline_storage_usage(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let m = manager(&this.core);
    let used: u64 = m.lock().catalog.iter().map(|i| i.availability().0.max(0) as u64).sum();
    Ok(Writer::new().u64(used).u64(quota(&this.core)).bool(auto_cleanup(&this.core)).finish())
}

/// Saves the quota (`offline.max_bytes`; 0 removes it) and, with auto cleanup on, applies it.
pub fn method_downloadmanager_set_offline_storage_quota(this: Arc<Object>, bytes: u64) -> Result<(), CallError> {
    let value = i64::try_from(bytes).map_err(|_| wire::validation_error(wire::VALIDATION_INVALID_INPUT, "quota too large", Some("quotaBytes")))?;
    this.core.update_settings(vec![(KEY_QUOTA.to_string(), (value > 0).then_some(ConfigValue::I64(value)))])?;
    manager(&this.core).apply_quota(&this.core);
    Ok(())
}

pub fn method_downloadmanager_set_auto_cleanup_enabled(this: Arc<Object>, enabled: i8) -> Result<(), CallError> {
    this.core.update_settings(vec![(KEY_AUTO_CLEANUP.to_string(), Some(ConfigValue::Bool(enabled != 0)))])?;
    manager(&this.core).apply_quota(&this.core);
    Ok(())
}

/// Frees space for `bytes` more under the quota by removing the oldest items; answers the
/// bytes removed.
pub fn method_downloadmanager_cleanup_offline_by_capacity(this: Arc<Object>, bytes: u64) -> Result<u64, CallError> {
    let quota = quota(&this.core);
    if quota == 0 {
        return Ok(0);
    }
    Ok(manager(&this.core).free_space(quota, bytes))
}
