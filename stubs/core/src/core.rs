// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// one `Lormetro` instance — its configuration, config store, event hub and HTTP client.

use std::fs;
use std::path::PathBuf;
use std::sync::atomic::{AtomicBool, Ordering};
use std::sync::Mutex;

use crate::abi::CallError;
use crate::callbacks::HttpClient;
use crate::config::{ConfigStore, ConfigValue};
use crate::events::{Event, EventHub};
use crate::servers::ServerStore;
use crate::wire::{self, Reader, Writer};

/// `LormetroConfig` of the bindings, in its field order.
pub struct LormetroConfig {
    pub data_dir: PathBuf,
    pub cache_dir: PathBuf,
    /// `RuntimeEnvironment`: 1 DEVELOPMENT, 2 PRODUCTION.
    pub environment: i32,
}

impl LormetroConfig {
    pub fn read(buf: &[u8]) -> Result<LormetroConfig, CallError> {
        Reader::all(buf, |r| {
            Ok(LormetroConfig { data_dir: r.string()?.into(), cache_dir: r.string()?.into(), environment: r.i32()? })
        })
    }
}

/// `ActiveContext` of the bindings, in its field order.
pub struct ActiveContext {
    pub server_id: String,
    pub server_name: String,
    /// `ServerType`, 1-based.
    pub server_type: i32,
    pub library_id: String,
    pub library_name: String,
    /// `LibraryType`, 1-based.
    pub library_type: i32,
}

impl ActiveContext {
    pub fn write(&self) -> Vec<u8> {
        Writer::new()
            .string(&self.server_id)
            .string(&self.server_name)
            .i32(self.server_type)
            .string(&self.library_id)
            .string(&self.library_name)
            .i32(self.library_type)
            .finish()
    }
}

pub struct Core {
    pub config: LormetroConfig,
    pub settings: ConfigStore,
    pub events: EventHub,
    /// The host's HTTP client, for server work.
    pub http_client: Option<HttpClient>,
    /// The selected server and library; none until a server is set up.
    pub active_context: Mutex<Option<ActiveContext>>,
    /// Servers, endpoints and libraries (persisted; see servers.rs).
    pub servers: ServerStore,
    shut_down: AtomicBool,
}

impl Core {
    /// Opens a core on the config's data directory (created if missing), with the settings
    /// saved there by earlier cores.
    pub fn open(config: LormetroConfig, http_client: Option<HttpClient>) -> Result<Core, CallError> {
        if config.data_dir.as_os_str().is_empty() {
            return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, "dataDir is empty", Some("dataDir")));
        }
        for dir in [&config.data_dir, &config.cache_dir] {
            if !dir.as_os_str().is_empty() {
                fs::create_dir_all(dir).map_err(|e| CallError::internal(format!("cannot create {}: {e}", dir.display())))?;
            }
        }
        let settings = ConfigStore::open(&config.data_dir)
            .map_err(|e| CallError::internal(format!("cannot read the config store: {e}")))?;
        let servers = ServerStore::open(&config.data_dir)
            .map_err(|e| CallError::internal(format!("cannot read the server store: {e}")))?;
        let context = servers.snapshot().context();
        Ok(Core {
            config,
            settings,
            events: EventHub::default(),
            http_client,
            active_context: Mutex::new(context),
            servers,
            shut_down: AtomicBool::new(false),
        })
    }

    /// Applies config updates (`None` removes a key), then announces each change.
    pub fn update_settings(&self, updates: Vec<(String, Option<ConfigValue>)>) -> Result<(), CallError> {
        if let Some((key, _)) = updates.iter().find(|(k, _)| k.is_empty()) {
            return Err(wire::validation_error(wire::VALIDATION_INVALID_INPUT, &format!("invalid config key `{key}`"), Some("key")));
        }
        for change in self.settings.update(updates)? {
            self.events.publish(&Event::app_config(&change));
        }
        Ok(())
    }

    pub fn shutdown(&self) {
        self.shut_down.store(true, Ordering::SeqCst);
        self.events.cancel_all();
    }

    pub fn is_shut_down(&self) -> bool {
        self.shut_down.load(Ordering::SeqCst)
    }
}
