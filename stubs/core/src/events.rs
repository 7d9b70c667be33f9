// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the event hub. Each `EventStream` has its own queue of serialized `LormetroEvent`s; `next`
// waits for one or for the stream's end. App-config listeners are called on each change.

use std::collections::VecDeque;
use std::sync::{Arc, Condvar, Mutex, Weak};
use std::time::{SystemTime, UNIX_EPOCH};

use crate::callbacks;
use crate::config::Change;
use crate::wire::Writer;

/// `LormetroEvent` tags (see FfiConverterTypeLormetroEvent).
pub const EVENT_APP_CONFIG: i32 = 10;
pub const EVENT_DOWNLOAD: i32 = 3;
/// `EventFilter` values (1-based, see EventFilter.java).
pub const FILTER_APP_CONFIG: i32 = 8;
const FILTER_COUNT: i32 = 8;
/// Events a stream keeps while nobody reads it; older ones are dropped.
const QUEUE_LIMIT: usize = 1024;

/// The `EventFilter` that selects events of a `LormetroEvent` tag.
fn filter_of(event_tag: i32) -> i32 {
    match event_tag {
        1 | 7 | 8 => 1, // Playback, PlaybackPreparation, PlaybackControlCenter → PLAYBACK
        2..=6 => event_tag,
        9 => 7,
        _ => FILTER_APP_CONFIG,
    }
}

pub fn valid_filter(filter: i32) -> bool {
    (1..=FILTER_COUNT).contains(&filter)
}

/// One `LormetroEvent`: its tag and the serialized event record that follows the tag.
pub struct Event {
    pub tag: i32,
    pub body: Vec<u8>,
}

impl Event {
    /// `LormetroEvent::AppConfig(AppConfigChangeEvent)`. A removed key reads as the new value
    /// `AppConfigValue::Json("null")`, since the record needs one.
    pub fn app_config(change: &Change) -> Event {
        let mut w = Writer::new();
        w.string(&change.key);
        match &change.old {
            Some(v) => {
                w.u8(1);
                v.write(&mut w);
            }
            None => {
                w.u8(0);
            }
        }
        match &change.new {
            Some(v) => v.write(&mut w),
            None => {
                w.i32(6).string("null");
            }
        }
        w.string(&timestamp_now());
        Event { tag: EVENT_APP_CONFIG, body: w.finish() }
    }
}

#[derive(Default)]
struct StreamState {
    queue: VecDeque<Vec<u8>>,
    cancelled: bool,
}

pub struct Stream {
    /// `EventFilter` value, or `None` for every kind.
    filter: Option<i32>,
    /// Host `AppConfigEventListener` handle of a `subscribe_app_config` stream; such a stream
    /// delivers through the listener only.
    listener: Option<u64>,
    state: Mutex<StreamState>,
    changed: Condvar,
}

impl Stream {
    fn lock(&self) -> std::sync::MutexGuard<'_, StreamState> {
        self.state.lock().unwrap_or_else(|e| e.into_inner())
    }

    fn accepts(&self, event: &Event) -> bool {
        self.filter.is_none_or(|f| f == filter_of(event.tag))
    }

    fn push(&self, encoded: Vec<u8>) {
        let mut st = self.lock();
        if st.cancelled {
            return;
        }
        if st.queue.len() == QUEUE_LIMIT {
            st.queue.pop_front();
        }
        st.queue.push_back(encoded);
        self.changed.notify_all();
    }

    /// Waits for the next event (`Some(serialized LormetroEvent)`) or the end (`None`).
    pub fn next(&self) -> Option<Vec<u8>> {
        let mut st = self.lock();
        loop {
            if let Some(event) = st.queue.pop_front() {
                return Some(event);
            }
            if st.cancelled {
                return None;
            }
            st = self.changed.wait(st).unwrap_or_else(|e| e.into_inner());
        }
    }

    pub fn cancel(&self) {
        let mut st = self.lock();
        st.cancelled = true;
        st.queue.clear();
        self.changed.notify_all();
    }

    fn is_cancelled(&self) -> bool {
        self.lock().cancelled
    }
}

impl Drop for Stream {
    fn drop(&mut self) {
        if let Some(listener) = self.listener {
            callbacks::free_app_config_listener(listener);
        }
    }
}

#[derive(Default)]
pub struct EventHub {
    streams: Mutex<Vec<Weak<Stream>>>,
}

impl EventHub {
    fn live_streams(&self) -> Vec<Arc<Stream>> {
        let mut streams = self.streams.lock().unwrap_or_else(|e| e.into_inner());
        streams.retain(|s| s.strong_count() > 0);
        streams.iter().filter_map(Weak::upgrade).collect()
    }

    pub fn open(&self, filter: Option<i32>, listener: Option<u64>) -> Arc<Stream> {
        let stream = Arc::new(Stream {
            filter,
            listener,
            state: Mutex::new(StreamState::default()),
            changed: Condvar::new(),
        });
        let mut streams = self.streams.lock().unwrap_or_else(|e| e.into_inner());
        streams.push(Arc::downgrade(&stream));
        stream
    }

    /// Queues the event on every stream it matches and calls the matching listeners.
    pub fn publish(&self, event: &Event) {
        let encoded = Writer::new().i32(event.tag).raw(&event.body).finish();
        for stream in self.live_streams().iter().filter(|s| s.accepts(event)) {
            match stream.listener {
                Some(listener) if !stream.is_cancelled() => callbacks::notify_app_config_listener(listener, &event.body),
                Some(_) => {}
                None => stream.push(encoded.clone()),
            }
        }
    }

    /// Ends every stream (at shutdown).
    pub fn cancel_all(&self) {
        for stream in self.live_streams() {
            stream.cancel();
        }
    }
}

/// Publishes `LormetroEvent::Download`; `body` is a serialized `DownloadEvent` (downloads.rs).
pub fn publish_download(hub: &EventHub, body: Vec<u8>) {
    hub.publish(&Event { tag: EVENT_DOWNLOAD, body });
}

/// The current UTC time as RFC 3339, e.g. `2025-01-31T08:15:00.123Z`.
pub fn timestamp_now() -> String {
    let now = SystemTime::now().duration_since(UNIX_EPOCH).unwrap_or_default();
    let secs = now.as_secs() as i64;
    let (days, rem) = (secs.div_euclid(86_400), secs.rem_euclid(86_400));
    // Civil date from days since 1970-01-01 (Howard Hinnant's algorithm).
    let z = days + 719_468;
    let era = z.div_euclid(146_097);
    let doe = z - era * 146_097;
    let yoe = (doe - doe / 1460 + doe / 36_524 - doe / 146_096) / 365;
    let doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
    let mp = (5 * doy + 2) / 153;
    let day = doy - (153 * mp + 2) / 5 + 1;
    let month = if mp < 10 { mp + 3 } else { mp - 9 };
    let year = yoe + era * 400 + i64::from(month <= 2);
    format!(
        "{year:04}-{month:02}-{day:02}T{:02}:{:02}:{:02}.{:03}Z",
        rem / 3600,
        rem % 3600 / 60,
        rem % 60,
        now.subsec_millis()
    )
}
