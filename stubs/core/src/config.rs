// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the app config store, kept in memory and persisted under the data directory as text, one
// entry a line: `key<TAB>type<TAB>value` (key and string values escaped as \\ \t \n \r).

use std::collections::BTreeMap;
use std::fs;
use std::io;
use std::path::{Path, PathBuf};
use std::sync::Mutex;

use crate::abi::CallError;
use crate::wire::{Reader, Writer};

pub const FILE_NAME: &str = "lormetro-config.txt";
const HEADER: &str = "# Lormetro replacement core: config store (key<TAB>type<TAB>value)";

/// `ConfigValue` of the bindings (tags 1 String, 2 I32, 3 I64, 4 F64, 5 Bool); the same tags
/// are `AppConfigValue`'s first five.
#[derive(Clone, Debug, PartialEq)]
pub enum ConfigValue {
    String(String),
    I32(i32),
    I64(i64),
    F64(f64),
    Bool(bool),
}

impl ConfigValue {
    pub fn read(r: &mut Reader) -> Result<ConfigValue, CallError> {
        Ok(match r.i32()? {
            1 => ConfigValue::String(r.string()?),
            2 => ConfigValue::I32(r.i32()?),
            3 => ConfigValue::I64(r.i64()?),
            4 => ConfigValue::F64(r.f64()?),
            5 => ConfigValue::Bool(r.bool()?),
            tag => return Err(CallError::Unexpected(format!("unknown ConfigValue tag {tag}"))),
        })
    }

    pub fn write(&self, w: &mut Writer) {
        match self {
            ConfigValue::String(s) => w.i32(1).string(s),
            ConfigValue::I32(v) => w.i32(2).i32(*v),
            ConfigValue::I64(v) => w.i32(3).i64(*v),
            ConfigValue::F64(v) => w.i32(4).f64(*v),
            ConfigValue::Bool(v) => w.i32(5).bool(*v),
        };
    }

    fn to_line(&self, key: &str) -> String {
        let (kind, value) = match self {
            ConfigValue::String(s) => ("string", escape(s)),
            ConfigValue::I32(v) => ("i32", v.to_string()),
            ConfigValue::I64(v) => ("i64", v.to_string()),
            ConfigValue::F64(v) => ("f64", v.to_string()),
            ConfigValue::Bool(v) => ("bool", v.to_string()),
        };
        format!("{}\t{kind}\t{value}\n", escape(key))
    }

    fn from_line(line: &str) -> Option<(String, ConfigValue)> {
        let mut parts = line.splitn(3, '\t');
        let (key, kind, value) = (parts.next()?, parts.next()?, parts.next()?);
        let value = match kind {
            "string" => ConfigValue::String(unescape(value)),
            "i32" => ConfigValue::I32(value.parse().ok()?),
            "i64" => ConfigValue::I64(value.parse().ok()?),
            "f64" => ConfigValue::F64(value.parse().ok()?),
            "bool" => ConfigValue::Bool(value.parse().ok()?),
            _ => return None,
        };
        Some((unescape(key), value))
    }
}

/// Escapes a field for the tab-separated files the core keeps (\\ \t \n \r).
pub(crate) fn escape(s: &str) -> String {
    s.replace('\\', "\\\\").replace('\t', "\\t").replace('\n', "\\n").replace('\r', "\\r")
}

pub(crate) fn unescape(s: &str) -> String {
    let mut out = String::with_capacity(s.len());
    let mut chars = s.chars();
    while let Some(c) = chars.next() {
        if c != '\\' {
            out.push(c);
            continue;
        }
        match chars.next() {
            Some('t') => out.push('\t'),
            Some('n') => out.push('\n'),
            Some('r') => out.push('\r'),
            Some(other) => out.push(other),
            None => out.push('\\'),
        }
    }
    out
}

/// One key whose value changed; `None` means unset.
pub struct Change {
    pub key: String,
    pub old: Option<ConfigValue>,
    pub new: Option<ConfigValue>,
}

pub struct ConfigStore {
    path: PathBuf,
    values: Mutex<BTreeMap<String, ConfigValue>>,
}

impl ConfigStore {
    /// Loads the store of `data_dir` (empty if it has none yet).
    pub fn open(data_dir: &Path) -> io::Result<ConfigStore> {
        let path = data_dir.join(FILE_NAME);
        let mut values = BTreeMap::new();
        match fs::read_to_string(&path) {
            Ok(text) => {
                values.extend(text.lines().filter(|l| !l.starts_with('#')).filter_map(ConfigValue::from_line));
            }
            Err(e) if e.kind() == io::ErrorKind::NotFound => {}
            Err(e) => return Err(e),
        }
        Ok(ConfigStore { path, values: Mutex::new(values) })
    }

    fn lock(&self) -> std::sync::MutexGuard<'_, BTreeMap<String, ConfigValue>> {
        self.values.lock().unwrap_or_else(|e| e.into_inner())
    }

    pub fn get(&self, key: &str) -> Option<ConfigValue> {
        self.lock().get(key).cloned()
    }

    pub fn keys_in_namespace(&self, namespace: &str) -> Vec<String> {
        let prefix = format!("{namespace}.");
        self.lock().keys().filter(|k| k.starts_with(&prefix)).cloned().collect()
    }

    /// Sets (`Some`) or removes (`None`) each key, writes the file and returns what changed.
    /// Nothing changes if the file cannot be written.
    pub fn update(&self, updates: Vec<(String, Option<ConfigValue>)>) -> Result<Vec<Change>, CallError> {
        let mut values = self.lock();
        let mut next = values.clone();
        let mut changes = Vec::new();
        for (key, value) in updates {
            let old = match &value {
                Some(v) => next.insert(key.clone(), v.clone()),
                None => next.remove(&key),
            };
            if old != value {
                changes.push(Change { key, old, new: value });
            }
        }
        if changes.is_empty() {
            return Ok(changes);
        }
        self.save(&next).map_err(|e| CallError::internal(format!("cannot write {}: {e}", self.path.display())))?;
        *values = next;
        Ok(changes)
    }

    fn save(&self, values: &BTreeMap<String, ConfigValue>) -> io::Result<()> {
        let mut text = format!("{HEADER}\n");
        for (key, value) in values {
            text.push_str(&value.to_line(key));
        }
        let tmp = self.path.with_extension("txt.tmp");
        fs::write(&tmp, text)?;
        fs::rename(&tmp, &self.path)
    }
}
