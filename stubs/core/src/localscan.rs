// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the LocalLibraryScanner of LOCAL_FILE libraries. A scan walks the folder it is given, records
// the audio files there (title from the file name, duration from a WAV header, size) as the
// library's tracks, saved under the data directory, and reports a ScanStatus. The library's
// track list (LibraryBrowser.getTracks) is then read from that record.

use std::fs;
use std::path::{Path, PathBuf};
use std::sync::Mutex;

use crate::core::Core;
use crate::json::Value;
use crate::md5;
use crate::servers;
use crate::abi::CallError;
use crate::wire::{self, Writer};

const AUDIO_SUFFIXES: &[&str] = &["wav", "mp3", "flac", "ogg", "opus", "m4a", "aac"];

#[derive(Clone)]
struct Status {
    scan_id: String,
    library_id: String,
    state: &'static str,
    processed: u64,
    indexed: u64,
    skipped: u64,
    failed: u64,
    updated: u64,
    deleted: u64,
    last_error: Option<String>,
    started_at: String,
    finished_at: Option<String>,
}

impl Status {
    /// `ScanStatus` as FfiConverterTypeScanStatus reads it.
    fn write(&self) -> Vec<u8> {
        let mut w = Writer::new();
        w.string(&self.scan_id).string(&self.library_id).string(self.state);
        w.u64(self.processed).u64(self.indexed).u64(self.skipped).u64(self.failed).u64(self.updated).u64(self.deleted);
        w.opt_string(None).opt_string(self.last_error.as_deref()).string(&self.started_at).opt_string(self.finished_at.as_deref());
        w.finish()
    }
}

/// The scans of this process, oldest first.
static SCANS: Mutex<Vec<Status>> = Mutex::new(Vec::new());

fn scans() -> std::sync::MutexGuard<'static, Vec<Status>> {
    SCANS.lock().unwrap_or_else(|e| e.into_inner())
}

/// A track found by a scan.
struct Track {
    id: String,
    title: String,
    album: String,
    path: String,
    suffix: String,
    size: u64,
    duration: i64,
}

fn clean(s: &str) -> String {
    s.replace(['\t', '\n', '\r'], " ")
}

fn tracks_file(core: &Core, library_id: &str) -> PathBuf {
    let name: String = library_id.chars().map(|c| if c.is_ascii_alphanumeric() || c == '-' { c } else { '_' }).collect();
    core.config.data_dir.join(format!("local_tracks_{name}.tsv"))
}

fn save(core: &Core, library_id: &str, tracks: &[Track]) -> Result<(), CallError> {
    let text: String = tracks
        .iter()
        .map(|t| format!("{}\t{}\t{}\t{}\t{}\t{}\t{}\n", t.id, clean(&t.title), clean(&t.album), clean(&t.path), t.suffix, t.size, t.duration))
        .collect();
    fs::write(tracks_file(core, library_id), text).map_err(|e| CallError::internal(format!("cannot save the scan: {e}")))
}

/// The recorded tracks of a local library, as Subsonic-shaped song values (for write_track).
pub fn tracks(core: &Core, library_id: &str) -> Vec<Value> {
    let text = fs::read_to_string(tracks_file(core, library_id)).unwrap_or_default();
    text.lines()
        .filter_map(|line| {
            let f: Vec<&str> = line.split('\t').collect();
            if f.len() < 7 {
                return None;
            }
            let s = |v: &str| Value::Str(v.to_string());
            Some(Value::Obj(vec![
                ("id".into(), s(f[0])),
                ("title".into(), s(f[1])),
                ("album".into(), s(f[2])),
                ("path".into(), s(f[3])),
                ("suffix".into(), s(f[4])),
                ("size".into(), Value::Num(f[5].parse().unwrap_or(0.0))),
                ("duration".into(), Value::Num(f[6].parse().unwrap_or(0.0))),
            ]))
        })
        .collect()
}

/// The file:// URI of the scanned track [track_id] of the local server [server] (the path its
/// scan recorded, percent-encoded); None when no scan of its libraries found that track.
pub fn file_uri(core: &Core, server: &servers::Server, track_id: &str) -> Option<String> {
    server.libraries.iter().find_map(|library| {
        let text = fs::read_to_string(tracks_file(core, &library.id)).ok()?;
        let path = text.lines().map(|line| line.split('\t').collect::<Vec<_>>()).find(|f| f.len() >= 7 && f[0] == track_id)?[3].to_string();
        let mut uri = String::from("file://");
        for b in path.bytes() {
            if b.is_ascii_alphanumeric() || b"/-._~".contains(&b) {
                uri.push(b as char);
            } else {
                uri.push_str(&format!("%{b:02X}"));
            }
        }
        Some(uri)
    })
}

/// The duration in seconds of a PCM WAV file: the data chunk's size over the byte rate.
fn wav_duration(bytes: &[u8]) -> Option<i64> {
    if bytes.len() < 12 || &bytes[0..4] != b"RIFF" || &bytes[8..12] != b"WAVE" {
        return None;
    }
    let (mut at, mut byte_rate) = (12usize, 0u32);
    while at + 8 <= bytes.len() {
        let id = &bytes[at..at + 4];
        let size = u32::from_le_bytes(bytes[at + 4..at + 8].try_into().ok()?) as usize;
        if id == b"fmt " && at + 20 <= bytes.len() {
            byte_rate = u32::from_le_bytes(bytes[at + 16..at + 20].try_into().ok()?);
        } else if id == b"data" && byte_rate > 0 {
            return Some((size as u64 / byte_rate as u64) as i64);
        }
        at += 8 + size + (size & 1);
    }
    None
}

fn walk(dir: &Path, files: &mut Vec<PathBuf>) -> std::io::Result<()> {
    let mut entries: Vec<PathBuf> = fs::read_dir(dir)?.filter_map(|e| e.ok().map(|e| e.path())).collect();
    entries.sort();
    for path in entries {
        // Hidden files and folders (a "._" resource fork beside each song, .trash) are left out.
        if path.file_name().is_some_and(|n| n.to_string_lossy().starts_with('.')) {
            continue;
        }
        if path.is_dir() {
            // A sub-folder that can't be read (permissions, a link loop) is left out, not the scan.
            let _ = walk(&path, files);
        } else {
            files.push(path);
        }
    }
    Ok(())
}

/// The library `library_id` of a LOCAL_FILE server, else a validation error.
fn local_library(core: &Core, library_id: &str) -> Result<(), CallError> {
    let state = core.servers.snapshot();
    let (_, library) = state.library(library_id).ok_or_else(|| servers::not_found("library", library_id))?;
    if library.key != servers::LOCAL_LIBRARY_KEY {
        return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "only a local-folder library can be scanned", Some("libraryId")));
    }
    Ok(())
}

/// LocalLibraryScanner.startScan(rootPath, separateDiscs): scans the folder now and records its
/// audio files as the library's tracks (replacing the previous scan's).
pub fn start_scan(core: &Core, library_id: &str, root: &str) -> Result<Vec<u8>, CallError> {
    local_library(core, library_id)?;
    let started_at = servers::now_iso();
    let mut status = Status {
        scan_id: format!("scan-{}-{}", library_id, scans().len() + 1),
        library_id: library_id.to_string(),
        state: "completed",
        processed: 0,
        indexed: 0,
        skipped: 0,
        failed: 0,
        updated: 0,
        deleted: 0,
        last_error: None,
        started_at,
        finished_at: None,
    };
    // A relative path is taken from the working folder, so the saved paths (and the files' URIs) are absolute.
    let root = std::env::current_dir().unwrap_or_default().join(root.trim());
    let mut files = Vec::new();
    match walk(&root, &mut files) {
        Err(e) => {
            status.state = "failed";
            status.last_error = Some(format!("cannot read {}: {e}", root.display()));
        }
        Ok(()) => {
            // The last scan's songs: one found again is updated, not added; the others are deleted.
            let before: std::collections::HashSet<String> = tracks(core, library_id).iter().filter_map(|t| t.get("id").text()).collect();
            let mut tracks = Vec::new();
            for path in files {
                status.processed += 1;
                let suffix = path.extension().and_then(|e| e.to_str()).unwrap_or("").to_ascii_lowercase();
                if !AUDIO_SUFFIXES.contains(&suffix.as_str()) {
                    status.skipped += 1;
                    continue;
                }
                let Ok(bytes) = fs::read(&path) else {
                    status.failed += 1;
                    continue;
                };
                let text = path.to_string_lossy().to_string();
                let id = format!("local-{}", md5::hex(text.as_bytes()));
                if before.contains(&id) {
                    status.updated += 1;
                } else {
                    status.indexed += 1;
                }
                tracks.push(Track {
                    id,
                    title: path.file_stem().map(|s| s.to_string_lossy().to_string()).unwrap_or_default(),
                    album: path.parent().and_then(|p| p.file_name()).map(|s| s.to_string_lossy().to_string()).unwrap_or_default(),
                    path: text,
                    duration: if suffix == "wav" { wav_duration(&bytes).unwrap_or(0) } else { 0 },
                    size: bytes.len() as u64,
                    suffix,
                });
            }
            status.deleted = before.len() as u64 - status.updated;
            save(core, library_id, &tracks)?;
        }
    }
    status.finished_at = Some(servers::now_iso());
    let answer = status.write();
    scans().push(status);
    Ok(answer)
}

pub fn get_scan_status(library_id: &str, scan_id: &str) -> Result<Vec<u8>, CallError> {
    scans()
        .iter()
        .find(|s| s.scan_id == scan_id && s.library_id == library_id)
        .map(Status::write)
        .ok_or_else(|| servers::not_found("scan", scan_id))
}

pub fn get_latest_scan_status(library_id: &str) -> Result<Vec<u8>, CallError> {
    scans()
        .iter()
        .rev()
        .find(|s| s.library_id == library_id)
        .map(Status::write)
        .ok_or_else(|| servers::not_found("scan", library_id))
}

/// A scan runs to its end within startScan, so there is nothing left to cancel; an unknown id
/// is an error.
pub fn cancel_scan(library_id: &str, scan_id: &str) -> Result<(), CallError> {
    get_scan_status(library_id, scan_id).map(|_| ())
}
