// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// calls into the host's callback interfaces through the vtables it registered
// (`SdkHttpClient`, `AppConfigEventListener`).

use std::sync::{Arc, Condvar, Mutex};
use std::time::Duration;

use crate::abi::{CallError, RustBuffer, RustCallStatus, CALL_ERROR, CALL_SUCCESS};
use crate::ffi::{self, UniffiForeignFutureDroppedCallbackStruct, UniffiForeignFutureResultRustBuffer};
use crate::wire::{self, read_seq, Reader, Writer};

/// How long `http_request` waits for the host's answer before giving up.
const HTTP_WAIT: Duration = Duration::from_secs(300);

/// A host `SdkHttpClient` handle owned by a core; dropping it releases it on the host side.
pub struct HttpClient(pub u64);

impl Drop for HttpClient {
    fn drop(&mut self) {
        if let Some(free) = ffi::vtable_sdkhttpclient().and_then(|v| v.uniffi_free) {
            free(self.0);
        }
    }
}

/// `SdkHttpMethod` of the bindings.
#[derive(Clone, Copy, Debug)]
pub enum HttpMethod {
    Get = 1,
    Post,
    Put,
    Delete,
    Patch,
    Head,
    Options,
}

pub type HttpHeaders = Vec<(String, String)>;

/// What the host's completion callback delivers: status code, response, error buffer.
type HttpOutcome = (i8, Vec<u8>, Vec<u8>);

/// Where the host's completion callback leaves its result for the waiting caller.
#[derive(Default)]
struct HttpWait {
    result: Mutex<Option<HttpOutcome>>,
    done: Condvar,
}

extern "C" fn http_complete(data: u64, result: UniffiForeignFutureResultRustBuffer) {
    // `data` is the reference `http_request` gave away for this call.
    let wait = unsafe { Arc::from_raw(data as *const HttpWait) };
    let status = result.call_status;
    let outcome = (status.code, result.return_value.into_vec(), status.error_buf.into_vec());
    *wait.result.lock().unwrap_or_else(|e| e.into_inner()) = Some(outcome);
    wait.done.notify_all();
}

/// Sends one request through the host's `SdkHttpClient` and blocks until it answers.
/// Returns the status code, headers and body, or the host's error as text.
pub fn http_request(
    client_handle: u64,
    method: HttpMethod,
    url: &str,
    headers: &[(String, String)],
    body: &[u8],
) -> Result<(u16, HttpHeaders, Vec<u8>), String> {
    http_request_raw(client_handle, method, url, headers, body).map_err(|e| match e {
        CallError::Lormetro(buf) => wire::describe_error(&buf),
        CallError::Unexpected(text) => text,
    })
}

/// As `http_request`, but the host's `LormetroError` (e.g. a Network error) is kept as it is;
/// other failures become Network errors.
pub fn http_request_raw(
    client_handle: u64,
    method: HttpMethod,
    url: &str,
    headers: &[(String, String)],
    body: &[u8],
) -> Result<(u16, HttpHeaders, Vec<u8>), CallError> {
    let net = |detail: String| crate::http::network_error(crate::http::NET_UNAVAILABLE, &detail);
    let execute = ffi::vtable_sdkhttpclient()
        .and_then(|v| v.execute)
        .ok_or_else(|| net("the host registered no SdkHttpClient".into()))?;

    // SdkHttpRequest: method, url, headers, body, timeoutMs (none), followRedirects.
    let mut w = Writer::new();
    w.i32(method as i32).string(url).count(headers.len());
    for (name, value) in headers {
        w.string(name).string(value);
    }
    w.bytes(body).u8(0).bool(true);
    let request = RustBuffer::from_vec(w.finish());

    let wait = Arc::new(HttpWait::default());
    let data = Arc::into_raw(wait.clone()) as u64;
    let mut dropped = UniffiForeignFutureDroppedCallbackStruct { handle: 0, free: None };
    execute(client_handle, request, http_complete, data, &mut dropped);

    let result = {
        let guard = wait.result.lock().unwrap_or_else(|e| e.into_inner());
        let (mut guard, _) = wait
            .done
            .wait_timeout_while(guard, HTTP_WAIT, |r| r.is_none())
            .unwrap_or_else(|e| e.into_inner());
        guard.take()
    };
    // Done with the host's task (or giving up on it): let the host release it.
    if let Some(free) = dropped.free {
        free(dropped.handle);
    }
    let (code, response, error) = result
        .ok_or_else(|| crate::http::network_error(crate::http::NET_TIMEOUT, &format!("no answer from the host within {HTTP_WAIT:?}")))?;
    match code {
        CALL_SUCCESS => Reader::all(&response, |r| {
            let status = r.u16()?;
            let headers = read_seq(r, |r| Ok((r.string()?, r.string()?)))?;
            Ok((status, headers, r.bytes()?))
        })
        .map_err(|e| net(format!("malformed SdkHttpResponse: {e:?}"))),
        CALL_ERROR => Err(CallError::Lormetro(error)),
        _ => Err(net(String::from_utf8_lossy(&error).into_owned())),
    }
}

/// Calls `AppConfigEventListener.onConfigChanged` with a serialized `AppConfigChangeEvent`.
pub fn notify_app_config_listener(listener: u64, event: &[u8]) {
    let Some(on_config_changed) = ffi::vtable_appconfigeventlistener().and_then(|v| v.on_config_changed) else {
        return;
    };
    let mut unit_return = 0u64;
    let mut status = RustCallStatus { code: CALL_SUCCESS, error_buf: RustBuffer::default() };
    on_config_changed(
        listener,
        RustBuffer::from_vec(event.to_vec()),
        &mut unit_return as *mut u64 as *mut std::ffi::c_void,
        &mut status,
    );
    // A listener's failure is the host's business; only its error buffer is released here.
    drop(status.error_buf.into_vec());
}

pub fn free_app_config_listener(listener: u64) {
    if let Some(free) = ffi::vtable_appconfigeventlistener().and_then(|v| v.uniffi_free) {
        free(listener);
    }
}
