// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the UniFFI C-level types, the buffer allocator, call status and handle tables.

use std::collections::BTreeMap;
use std::mem::ManuallyDrop;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, Mutex};

use crate::wire;

/// UniFFI contract version of the bindings (UniFFI 0.30–0.32).
pub const CONTRACT_VERSION: i32 = 30;

/// API checksums of the real core are unknown here; the bindings do not check them.
pub fn checksum(_symbol: &str) -> i16 {
    0
}

/// A byte buffer passed by value across the boundary. Every buffer either side sees comes from
/// `rustbuffer_alloc`/`RustBuffer::from_vec` and goes back through `into_vec`/`rustbuffer_free`.
#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

impl Default for RustBuffer {
    fn default() -> Self {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }
}

impl RustBuffer {
    /// Hands the bytes over; `data` is never null, also for an empty buffer.
    pub fn from_vec(mut v: Vec<u8>) -> RustBuffer {
        if v.capacity() == 0 {
            v.reserve_exact(1);
        }
        let mut v = ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as u64, len: v.len() as u64, data: v.as_mut_ptr() }
    }

    /// Takes the bytes back. The buffer must come from this library's allocator, as all do.
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        let len = self.len.min(self.capacity) as usize;
        unsafe { Vec::from_raw_parts(self.data, len, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

pub const CALL_SUCCESS: i8 = 0;
pub const CALL_ERROR: i8 = 1;
pub const CALL_UNEXPECTED_ERROR: i8 = 2;

/// Why a call failed.
#[derive(Debug)]
pub enum CallError {
    /// Status code 1: a serialized `LormetroError`.
    Lormetro(Vec<u8>),
    /// Status code 2: a message (an unexpected error or a panic).
    Unexpected(String),
}

impl CallError {
    pub fn internal(detail: impl Into<String>) -> CallError {
        CallError::Lormetro(wire::internal_error(&detail.into()))
    }

    /// What every method without an implementation here answers.
    pub fn unsupported(call: &str, receiver: Option<&crate::objects::Object>) -> CallError {
        let on = receiver.map(|o| format!(" on {}", o.describe())).unwrap_or_default();
        CallError::internal(format!("{call}{on} is not supported by the replacement core"))
    }

    pub fn code_and_buffer(self) -> (i8, Vec<u8>) {
        match self {
            CallError::Lormetro(buf) => (CALL_ERROR, buf),
            CallError::Unexpected(msg) => (CALL_UNEXPECTED_ERROR, msg.into_bytes()),
        }
    }
}

fn write_status(status: *mut RustCallStatus, code: i8, error: Vec<u8>) {
    if let Some(status) = unsafe { status.as_mut() } {
        status.code = code;
        // The host hands in a zeroed status; anything it held is not ours to free.
        status.error_buf = if code == CALL_SUCCESS { RustBuffer::default() } else { RustBuffer::from_vec(error) };
    }
}

pub fn panic_message(panic: Box<dyn std::any::Any + Send>) -> String {
    let text = panic
        .downcast_ref::<&str>()
        .map(|s| s.to_string())
        .or_else(|| panic.downcast_ref::<String>().cloned())
        .unwrap_or_else(|| "unknown panic".to_string());
    format!("replacement core panicked: {text}")
}

/// Runs a synchronous call: fills the status and returns the value, or the type's default on
/// failure (the host then reads only the status).
pub fn sync_call<R: Default>(status: *mut RustCallStatus, f: impl FnOnce() -> Result<R, CallError>) -> R {
    let outcome = catch_unwind(AssertUnwindSafe(f)).unwrap_or_else(|p| Err(CallError::Unexpected(panic_message(p))));
    match outcome {
        Ok(value) => {
            write_status(status, CALL_SUCCESS, Vec::new());
            value
        }
        Err(e) => {
            let (code, buf) = e.code_and_buffer();
            write_status(status, code, buf);
            R::default()
        }
    }
}

pub fn rustbuffer_alloc(size: u64, status: *mut RustCallStatus) -> RustBuffer {
    sync_call(status, || {
        let size = usize::try_from(size).map_err(|_| CallError::Unexpected("buffer size too large".into()))?;
        Ok(RustBuffer::from_vec(vec![0; size]))
    })
}

pub fn rustbuffer_free(buf: RustBuffer, status: *mut RustCallStatus) {
    sync_call(status, || {
        drop(buf.into_vec());
        Ok(())
    })
}

pub fn rustbuffer_from_bytes(bytes: ForeignBytes, status: *mut RustCallStatus) -> RustBuffer {
    sync_call(status, || {
        let len = usize::try_from(bytes.len).map_err(|_| CallError::Unexpected("negative length".into()))?;
        let v = if len == 0 || bytes.data.is_null() {
            Vec::new()
        } else {
            unsafe { std::slice::from_raw_parts(bytes.data, len) }.to_vec()
        };
        Ok(RustBuffer::from_vec(v))
    })
}

pub fn rustbuffer_reserve(buf: RustBuffer, additional: u64, status: *mut RustCallStatus) -> RustBuffer {
    let mut v = buf.into_vec();
    sync_call(status, move || {
        let additional = usize::try_from(additional).map_err(|_| CallError::Unexpected("reserve too large".into()))?;
        v.reserve(additional);
        Ok(RustBuffer::from_vec(v))
    })
}

/// Source of all handles (objects and futures), so that no two live handles are equal.
static NEXT_HANDLE: AtomicU64 = AtomicU64::new(1);

/// Handles to shared values. Each handle is one reference; removing it drops that reference.
pub struct HandleMap<T> {
    entries: Mutex<BTreeMap<u64, Arc<T>>>,
}

impl<T> HandleMap<T> {
    pub const fn new() -> Self {
        HandleMap { entries: Mutex::new(BTreeMap::new()) }
    }

    fn lock(&self) -> std::sync::MutexGuard<'_, BTreeMap<u64, Arc<T>>> {
        self.entries.lock().unwrap_or_else(|e| e.into_inner())
    }

    pub fn insert(&self, value: Arc<T>) -> u64 {
        let handle = NEXT_HANDLE.fetch_add(1, Ordering::Relaxed);
        self.lock().insert(handle, value);
        handle
    }

    pub fn get(&self, handle: u64) -> Option<Arc<T>> {
        self.lock().get(&handle).cloned()
    }

    pub fn remove(&self, handle: u64) -> Option<Arc<T>> {
        self.lock().remove(&handle)
    }
}
