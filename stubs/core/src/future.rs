// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// Rust futures as the bindings drive them (poll until ready, complete once, free). The work of
// an async call runs on its own std thread; poll's continuation fires when it is done.

use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::{Arc, Mutex};

use crate::abi::{self, CallError, HandleMap, RustBuffer, RustCallStatus};
use crate::ffi::UniffiRustFutureContinuationCallback;

const POLL_READY: i8 = 0;
const POLL_WAKE: i8 = 1;

/// The value of a finished future, before `complete_<type>` hands it over.
pub enum FutureValue {
    Void,
    Int(u64),
    Float(f64),
    Buffer(Vec<u8>),
}

impl From<()> for FutureValue {
    fn from(_: ()) -> Self {
        FutureValue::Void
    }
}

impl From<bool> for FutureValue {
    fn from(v: bool) -> Self {
        FutureValue::Int(u64::from(v))
    }
}

impl From<i32> for FutureValue {
    fn from(v: i32) -> Self {
        FutureValue::Int(v as i64 as u64)
    }
}

impl From<u64> for FutureValue {
    fn from(v: u64) -> Self {
        FutureValue::Int(v)
    }
}

impl From<f64> for FutureValue {
    fn from(v: f64) -> Self {
        FutureValue::Float(v)
    }
}

impl From<Vec<u8>> for FutureValue {
    fn from(v: Vec<u8>) -> Self {
        FutureValue::Buffer(v)
    }
}

/// The C result type of one `complete_<type>` family.
pub trait CompleteValue: Default {
    fn from_value(v: FutureValue) -> Self;
}

macro_rules! complete_number {
    ($($t:ty),*) => {$(
        impl CompleteValue for $t {
            fn from_value(v: FutureValue) -> Self {
                match v {
                    FutureValue::Int(n) => n as $t,
                    FutureValue::Float(f) => f as $t,
                    _ => <$t>::default(),
                }
            }
        }
    )*};
}
complete_number!(i8, i16, i32, u64, f32, f64);

impl CompleteValue for () {
    fn from_value(_: FutureValue) -> Self {}
}

impl CompleteValue for RustBuffer {
    fn from_value(v: FutureValue) -> Self {
        match v {
            FutureValue::Buffer(b) => RustBuffer::from_vec(b),
            _ => RustBuffer::from_vec(Vec::new()),
        }
    }
}

#[derive(Default)]
struct State {
    outcome: Option<Result<FutureValue, CallError>>,
    done: bool,
    completed: bool,
    cancelled: bool,
    waker: Option<(UniffiRustFutureContinuationCallback, u64)>,
}

#[derive(Default)]
pub struct RustFuture {
    state: Mutex<State>,
}

impl RustFuture {
    fn lock(&self) -> std::sync::MutexGuard<'_, State> {
        self.state.lock().unwrap_or_else(|e| e.into_inner())
    }

    /// Stores the outcome (the first one wins) and wakes a waiting poll.
    fn finish(&self, outcome: Result<FutureValue, CallError>) {
        let waker = {
            let mut st = self.lock();
            if !st.done {
                st.outcome = Some(outcome);
                st.done = true;
            }
            st.waker.take()
        };
        if let Some((cb, data)) = waker {
            cb(data, POLL_READY);
        }
    }
}

static FUTURES: HandleMap<RustFuture> = HandleMap::new();

/// Starts `work` on a new thread and returns the handle of its future.
pub fn spawn<T, F>(work: F) -> u64
where
    T: Into<FutureValue>,
    F: FnOnce() -> Result<T, CallError> + Send + 'static,
{
    let future = Arc::new(RustFuture::default());
    let handle = FUTURES.insert(future.clone());
    let worker = future.clone();
    let started = std::thread::Builder::new().name("lormetro-call".into()).spawn(move || {
        let outcome = catch_unwind(AssertUnwindSafe(work))
            .unwrap_or_else(|p| Err(CallError::Unexpected(abi::panic_message(p))))
            .map(Into::into);
        worker.finish(outcome);
    });
    if let Err(e) = started {
        future.finish(Err(CallError::Unexpected(format!("cannot start a thread: {e}"))));
    }
    handle
}

/// A future that has already failed with `error`.
pub fn failed(error: CallError) -> u64 {
    let future = Arc::new(RustFuture::default());
    future.finish(Err(error));
    FUTURES.insert(future)
}

pub fn poll(handle: u64, callback: UniffiRustFutureContinuationCallback, data: u64) {
    let Some(future) = FUTURES.get(handle) else {
        // Unknown handle: let the host go on to complete, which reports it.
        callback(data, POLL_READY);
        return;
    };
    let (ready, previous) = {
        let mut st = future.lock();
        if st.done || st.cancelled {
            (true, None)
        } else {
            (false, st.waker.replace((callback, data)))
        }
    };
    if let Some((cb, old)) = previous {
        cb(old, POLL_WAKE);
    }
    if ready {
        callback(data, POLL_READY);
    }
}

pub fn complete<T: CompleteValue>(handle: u64, status: *mut RustCallStatus) -> T {
    abi::sync_call(status, || {
        let future = FUTURES.get(handle).ok_or_else(|| CallError::Unexpected(format!("unknown future handle {handle}")))?;
        let mut st = future.lock();
        if st.completed {
            return Err(CallError::Unexpected("future completed twice".into()));
        }
        match st.outcome.take() {
            Some(outcome) => {
                st.completed = true;
                outcome.map(T::from_value)
            }
            None if st.cancelled => {
                st.completed = true;
                Err(crate::wire::cancelled_error("the call was cancelled"))
            }
            None => Err(CallError::Unexpected("future completed before it was ready".into())),
        }
    })
}

pub fn cancel(handle: u64) {
    if let Some(future) = FUTURES.get(handle) {
        let waker = {
            let mut st = future.lock();
            st.cancelled = true;
            st.waker.take()
        };
        if let Some((cb, data)) = waker {
            cb(data, POLL_READY);
        }
    }
}

pub fn free(handle: u64) {
    if let Some(future) = FUTURES.remove(handle) {
        future.lock().cancelled = true;
    }
}
