// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `CacheManager.getStats`, `clear` and `lookupStreamAudioFileUrl`. The stream-audio cache itself
// (its directory, `clearStreamAudio`, `getStreamAudioStats`, the quota) lives in transfer.rs;
// this module reuses its directory and file walk. Handlers are re-exported by api.rs.
//
// "The cache" here is the core's cache directory (`LormetroConfig.cacheDir`, or
// `<dataDir>/cache` when that is empty): `getStats` sums every file under it and `clear`
// removes them all (the stream-audio cache included), keeping the directories. The offline
// downloads under `<dataDir>/offline` are not cache and are never touched.

use std::fs;
use std::path::{Path, PathBuf};
use std::sync::Arc;

use crate::abi::CallError;
use crate::core::Core;
use crate::downloads::file_url;
use crate::json;
use crate::objects::Object;
use crate::transfer::{files, stream_dir};
use crate::wire::{utf8, Writer};

fn cache_root(core: &Core) -> PathBuf {
    if core.config.cache_dir.as_os_str().is_empty() {
        core.config.data_dir.join("cache")
    } else {
        core.config.cache_dir.clone()
    }
}

/// The cache directory, unless it is (or holds) the data directory, which is never cleared.
fn clearable_root(core: &Core) -> Option<PathBuf> {
    let root = cache_root(core);
    (!core.config.data_dir.starts_with(&root)).then_some(root)
}

fn stats(size: u64, count: u64) -> Vec<u8> {
    Writer::new().i64(size as i64).i64(count as i64).finish()
}

/// `CacheStats { totalSizeBytes, fileCount }` of the whole cache directory.
pub fn method_cachemanager_get_stats(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut all = Vec::new();
    if let Some(root) = clearable_root(&this.core) {
        files(&root, &mut all);
    } else {
        files(&stream_dir(&this.core), &mut all);
    }
    Ok(stats(all.iter().map(|f| f.1).sum(), all.len() as u64))
}

/// Removes every file of the cache directory; answers what was removed (`CacheStats`).
pub fn method_cachemanager_clear(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut all = Vec::new();
    match clearable_root(&this.core) {
        Some(root) => files(&root, &mut all),
        None => files(&stream_dir(&this.core), &mut all),
    }
    let (mut size, mut count) = (0, 0);
    for (path, len, _) in all {
        if fs::remove_file(&path).is_ok() {
            size += len;
            count += 1;
        }
    }
    Ok(stats(size, count))
}

/// Any string member of a JSON value equal to `want`.
fn holds(v: &json::Value, want: &str) -> bool {
    match v {
        json::Value::Str(s) => s == want,
        json::Value::Arr(items) => items.iter().any(|i| holds(i, want)),
        json::Value::Obj(members) => members.iter().any(|(_, m)| holds(m, want)),
        _ => false,
    }
}

/// The `file://` URL of the stream-audio cache file of an entry (a track id as the app's
/// stream cache records it in each `<hash>.meta.json` next to `<hash>.cache`), if it is cached.
/// A non-empty `variant` prefers an entry whose metadata or server directory names it.
pub fn method_cachemanager_lookup_stream_audio_file_url(this: Arc<Object>, entry_id: Vec<u8>, variant: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let (entry_id, variant) = (utf8(entry_id)?, utf8(variant)?);
    let mut all = Vec::new();
    files(&stream_dir(&this.core), &mut all);
    let mut found: Vec<(bool, PathBuf)> = Vec::new();
    for (path, _, _) in &all {
        let Some(name) = path.file_name().and_then(|n| n.to_str()) else { continue };
        let Some(stem) = name.strip_suffix(".meta.json") else { continue };
        let data = path.with_file_name(format!("{stem}.cache"));
        if !data.is_file() {
            continue;
        }
        let Some(meta) = fs::read_to_string(path).ok().and_then(|t| json::parse(&t).ok()) else { continue };
        if entry_id.is_empty() || !holds(&meta, &entry_id) {
            continue;
        }
        let dir_name = path.parent().and_then(Path::file_name).and_then(|n| n.to_str()).unwrap_or("");
        let preferred = !variant.is_empty() && (holds(&meta, &variant) || dir_name == variant);
        found.push((preferred, data));
    }
    found.sort_by_key(|(preferred, _)| !preferred);
    let mut w = Writer::new();
    match found.first() {
        Some((_, data)) => w.opt_string(Some(&file_url(&data.to_string_lossy()))),
        None => w.opt_string(None),
    };
    Ok(w.finish())
}
