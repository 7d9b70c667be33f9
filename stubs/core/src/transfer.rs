// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `NetworkPolicyManager.evaluatePlayback` (the mobile-data consent rule) and the stream-audio
// cache of `CacheManager` (`<cacheDir>/stream-audio`, where the app's stream cache proxy keeps
// its files; sizes are computed from the files).
//
// Playback policy: audio from the device (LOCAL_FILE, OFFLINE_CACHED) always plays. Remote
// streams play on unmetered (and unknown) networks; on metered or constrained ones they play
// when the setting `network.use_mobile_data` is true (or after a one-time authorization), and
// otherwise need the user's confirmation; offline they cannot play.

use std::fs;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicBool, Ordering};
use std::sync::Arc;
use std::time::SystemTime;

use crate::abi::CallError;
use crate::config::ConfigValue;
use crate::core::Core;
use crate::objects::Object;
use crate::wire::{Reader, Writer};

// NetworkCostClass.
const NET_OFFLINE: i32 = 1;
const NET_UNMETERED: i32 = 2;
const NET_METERED: i32 = 3;
const NET_CONSTRAINED: i32 = 4;
// PlaybackTransportKind.
const TRANSPORT_REMOTE: i32 = 1;
// TransferAudioQuality.
const QUALITY_ORIGINAL: i32 = 1;

const CONSENT_KEY: &str = "network.use_mobile_data";
const STREAM_DIR: &str = "stream-audio";
const QUOTA_KEY: &str = "cache.max_bytes";
const DEFAULT_QUOTA: u64 = 2 << 30;

/// A one-time authorization of remote playback on a metered network (consumed by the next
/// metered evaluation).
static ONE_TIME_GRANT: AtomicBool = AtomicBool::new(false);

fn quality_of(value: Option<ConfigValue>) -> Option<i32> {
    let ConfigValue::String(s) = value? else { return None };
    Some(match s.to_ascii_lowercase().replace(['-', ' '], "_").as_str() {
        "original" | "lossless" => 1,
        "very_high" | "veryhigh" => 2,
        "high" => 3,
        "standard" | "medium" => 4,
        "low" => 5,
        _ => return None,
    })
}

pub fn method_networkpolicymanager_evaluate_playback(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    // PlaybackTransferPolicyRequest { networkCostClass, transportKind, hostAudioQuality? }
    let (cost, transport, host_quality) =
        Reader::all(&request, |r| Ok((r.i32()?, r.i32()?, r.opt_i32()?)))?;
    let settings = &this.core.settings;
    let metered = cost == NET_METERED || cost == NET_CONSTRAINED;
    let consent = matches!(settings.get(CONSENT_KEY), Some(ConfigValue::Bool(true)));
    let remote = transport == TRANSPORT_REMOTE;
    let (allows, confirm) = match () {
        _ if !remote => (true, false),
        _ if cost == NET_OFFLINE => (false, false),
        _ if metered && consent => (true, false),
        _ if metered && ONE_TIME_GRANT.swap(false, Ordering::SeqCst) => (true, false),
        _ if metered => (true, true),
        _ => (true, false),
    };
    let quality_key = if metered { "network.mobile_online_audio_quality" } else { "network.wifi_online_audio_quality" };
    let quality = host_quality.or_else(|| quality_of(settings.get(quality_key))).unwrap_or(QUALITY_ORIGINAL);
    let free_network = cost == NET_UNMETERED;
    // PlaybackTransferPolicyDecision.
    Ok(Writer::new()
        .i32(cost)
        .bool(allows)
        .bool(confirm)
        .i32(quality)
        .bool(metered)
        .bool(allows && !confirm && (free_network || consent))
        .bool(cost != NET_OFFLINE)
        .finish())
}

pub fn method_networkpolicymanager_grant_one_time_remote_playback_authorization(_this: Arc<Object>) -> Result<(), CallError> {
    ONE_TIME_GRANT.store(true, Ordering::SeqCst);
    Ok(())
}

// Stream-audio cache.

pub(crate) fn stream_dir(core: &Core) -> PathBuf {
    let base = if core.config.cache_dir.as_os_str().is_empty() { core.config.data_dir.join("cache") } else { core.config.cache_dir.clone() };
    base.join(STREAM_DIR)
}

/// Every file under `dir`: (path, size, modified).
pub(crate) fn files(dir: &Path, out: &mut Vec<(PathBuf, u64, SystemTime)>) {
    let Ok(entries) = fs::read_dir(dir) else { return };
    for e in entries.flatten() {
        let Ok(meta) = e.metadata() else { continue };
        if meta.is_dir() {
            files(&e.path(), out);
        } else if meta.is_file() {
            out.push((e.path(), meta.len(), meta.modified().unwrap_or(SystemTime::UNIX_EPOCH)));
        }
    }
}

fn cache_stats(size: u64, count: u64) -> Vec<u8> {
    Writer::new().i64(size as i64).i64(count as i64).finish()
}

/// Removes every stream-audio file; answers what was removed (`CacheStats`).
pub fn method_cachemanager_clear_stream_audio(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut all = Vec::new();
    files(&stream_dir(&this.core), &mut all);
    let (mut size, mut count) = (0, 0);
    for (path, len, _) in all {
        if fs::remove_file(&path).is_ok() {
            size += len;
            count += 1;
        }
    }
    Ok(cache_stats(size, count))
}

/// What the stream-audio cache holds now (`CacheStats`).
pub fn method_cachemanager_get_stream_audio_stats(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let mut all = Vec::new();
    files(&stream_dir(&this.core), &mut all);
    Ok(cache_stats(all.iter().map(|f| f.1).sum(), all.len() as u64))
}

/// Removes the oldest stream-audio files until the cache fits `cache.max_bytes` (2 GiB if
/// unset); answers the bytes removed.
pub fn method_cachemanager_enforce_stream_audio_quota(this: Arc<Object>) -> Result<u64, CallError> {
    let quota = match this.core.settings.get(QUOTA_KEY) {
        Some(ConfigValue::I64(v)) if v >= 0 => v as u64,
        Some(ConfigValue::I32(v)) if v >= 0 => v as u64,
        _ => DEFAULT_QUOTA,
    };
    let mut all = Vec::new();
    files(&stream_dir(&this.core), &mut all);
    all.sort_by_key(|f| f.2);
    let mut total: u64 = all.iter().map(|f| f.1).sum();
    let mut removed = 0;
    for (path, len, _) in all {
        if total <= quota {
            break;
        }
        if fs::remove_file(&path).is_ok() {
            total -= len;
            removed += len;
        }
    }
    Ok(removed)
}

