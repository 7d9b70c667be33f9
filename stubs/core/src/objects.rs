// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the objects behind the bindings' handles. Every handle is one reference: `clone_<obj>` makes a
// new handle to the same object, `free_<obj>` and each method call (which gets a clone) drop one.

use std::sync::Arc;

use crate::abi::{CallError, HandleMap};
use crate::core::Core;
use crate::events::Stream;

pub struct Object {
    /// The bindings' class name, e.g. "ConfigAccessor".
    pub type_name: &'static str,
    pub core: Arc<Core>,
    /// The library id of a `LibraryBrowser` or `LocalLibraryScanner`, else empty.
    pub scope: String,
    /// The stream of an `EventStream`.
    pub stream: Option<Arc<Stream>>,
}

impl Object {
    pub fn new(type_name: &'static str, core: Arc<Core>) -> Object {
        Object { type_name, core, scope: String::new(), stream: None }
    }

    pub fn describe(&self) -> String {
        if self.scope.is_empty() {
            self.type_name.to_string()
        } else {
            format!("{}({})", self.type_name, self.scope)
        }
    }

    pub fn stream(&self) -> Result<&Arc<Stream>, CallError> {
        self.stream.as_ref().ok_or_else(|| CallError::Unexpected(format!("{} is not an EventStream", self.describe())))
    }
}

static OBJECTS: HandleMap<Object> = HandleMap::new();

/// A new handle (the caller's one reference) to `object`.
pub fn new_handle(object: Object) -> u64 {
    OBJECTS.insert(Arc::new(object))
}

pub fn clone_handle(handle: u64) -> Result<u64, CallError> {
    let object = OBJECTS.get(handle).ok_or_else(|| unknown(handle))?;
    Ok(OBJECTS.insert(object))
}

pub fn free_handle(handle: u64) -> Result<(), CallError> {
    OBJECTS.remove(handle).map(drop).ok_or_else(|| unknown(handle))
}

/// Consumes the handle a method call receives.
pub fn take(handle: u64) -> Result<Arc<Object>, CallError> {
    OBJECTS.remove(handle).ok_or_else(|| unknown(handle))
}

fn unknown(handle: u64) -> CallError {
    CallError::Unexpected(format!("unknown object handle {handle}"))
}
