// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the bindings' serialized form (big-endian; strings and byte arrays with an i32 length; enums
// as 1-based i32) and the `LormetroError` layouts.

use crate::abi::CallError;

pub struct Reader<'a> {
    buf: &'a [u8],
    pos: usize,
}

impl<'a> Reader<'a> {
    pub fn new(buf: &'a [u8]) -> Self {
        Reader { buf, pos: 0 }
    }

    fn take(&mut self, n: usize) -> Result<&'a [u8], CallError> {
        if self.buf.len() - self.pos < n {
            return Err(CallError::Unexpected(format!("argument buffer too short at byte {}", self.pos)));
        }
        let bytes = &self.buf[self.pos..self.pos + n];
        self.pos += n;
        Ok(bytes)
    }

    fn array<const N: usize>(&mut self) -> Result<[u8; N], CallError> {
        Ok(self.take(N)?.try_into().unwrap())
    }

    pub fn u8(&mut self) -> Result<u8, CallError> {
        Ok(self.take(1)?[0])
    }

    pub fn bool(&mut self) -> Result<bool, CallError> {
        Ok(self.u8()? != 0)
    }

    pub fn u16(&mut self) -> Result<u16, CallError> {
        Ok(u16::from_be_bytes(self.array()?))
    }

    pub fn i32(&mut self) -> Result<i32, CallError> {
        Ok(i32::from_be_bytes(self.array()?))
    }

    pub fn i64(&mut self) -> Result<i64, CallError> {
        Ok(i64::from_be_bytes(self.array()?))
    }

    pub fn f64(&mut self) -> Result<f64, CallError> {
        Ok(f64::from_be_bytes(self.array()?))
    }

    /// A count (sequence, map) or length (string, bytes).
    pub fn count(&mut self) -> Result<usize, CallError> {
        let n = self.i32()?;
        usize::try_from(n).map_err(|_| CallError::Unexpected(format!("negative length {n}")))
    }

    pub fn bytes(&mut self) -> Result<Vec<u8>, CallError> {
        let n = self.count()?;
        Ok(self.take(n)?.to_vec())
    }

    pub fn string(&mut self) -> Result<String, CallError> {
        let n = self.count()?;
        utf8(self.take(n)?.to_vec())
    }

    /// An optional value: a tag byte (non-zero when present), then the value.
    pub fn opt_string(&mut self) -> Result<Option<String>, CallError> {
        Ok(if self.bool()? { Some(self.string()?) } else { None })
    }

    pub fn opt_i32(&mut self) -> Result<Option<i32>, CallError> {
        Ok(if self.bool()? { Some(self.i32()?) } else { None })
    }

    pub fn opt_i64(&mut self) -> Result<Option<i64>, CallError> {
        Ok(if self.bool()? { Some(self.i64()?) } else { None })
    }

    pub fn opt_f64(&mut self) -> Result<Option<f64>, CallError> {
        Ok(if self.bool()? { Some(self.f64()?) } else { None })
    }

    pub fn opt_bool(&mut self) -> Result<Option<bool>, CallError> {
        Ok(if self.bool()? { Some(self.bool()?) } else { None })
    }

    /// Reads the whole buffer with `f` and refuses leftover bytes.
    pub fn all<T>(buf: &'a [u8], f: impl FnOnce(&mut Reader<'a>) -> Result<T, CallError>) -> Result<T, CallError> {
        let mut r = Reader::new(buf);
        let value = f(&mut r)?;
        if r.pos != buf.len() {
            return Err(CallError::Unexpected("junk remaining in argument buffer".into()));
        }
        Ok(value)
    }
}

/// A top-level String argument: the bare UTF-8 bytes.
pub fn utf8(bytes: Vec<u8>) -> Result<String, CallError> {
    String::from_utf8(bytes).map_err(|_| CallError::Unexpected("string argument is not UTF-8".into()))
}

/// Reads a sequence of `item`s.
pub fn read_seq<'a, T>(r: &mut Reader<'a>, mut item: impl FnMut(&mut Reader<'a>) -> Result<T, CallError>) -> Result<Vec<T>, CallError> {
    let n = r.count()?;
    (0..n).map(|_| item(r)).collect()
}

#[derive(Default)]
pub struct Writer {
    buf: Vec<u8>,
}

impl Writer {
    pub fn new() -> Self {
        Writer::default()
    }

    pub fn u8(&mut self, v: u8) -> &mut Self {
        self.buf.push(v);
        self
    }

    pub fn bool(&mut self, v: bool) -> &mut Self {
        self.u8(u8::from(v))
    }

    pub fn u16(&mut self, v: u16) -> &mut Self {
        self.buf.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn i32(&mut self, v: i32) -> &mut Self {
        self.buf.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn u64(&mut self, v: u64) -> &mut Self {
        self.buf.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn i64(&mut self, v: i64) -> &mut Self {
        self.buf.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn f64(&mut self, v: f64) -> &mut Self {
        self.buf.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn count(&mut self, n: usize) -> &mut Self {
        self.i32(i32::try_from(n).expect("length fits in i32"))
    }

    pub fn bytes(&mut self, v: &[u8]) -> &mut Self {
        self.count(v.len());
        self.buf.extend_from_slice(v);
        self
    }

    pub fn string(&mut self, v: &str) -> &mut Self {
        self.bytes(v.as_bytes())
    }

    pub fn opt_string(&mut self, v: Option<&str>) -> &mut Self {
        match v {
            None => self.u8(0),
            Some(s) => self.u8(1).string(s),
        }
    }

    pub fn raw(&mut self, v: &[u8]) -> &mut Self {
        self.buf.extend_from_slice(v);
        self
    }

    pub fn finish(&mut self) -> Vec<u8> {
        std::mem::take(&mut self.buf)
    }
}

// LormetroError variants (1-based tags, see FfiConverterTypeLormetroError).
const ERROR_RESOURCE: i32 = 4;
const ERROR_VALIDATION: i32 = 6;
const ERROR_INTERNAL: i32 = 8;
const ERROR_CANCELLED: i32 = 9;

// ResourceErrorCode and ValidationErrorCode values used here.
pub const RESOURCE_NOT_FOUND: i32 = 1;
pub const VALIDATION_INVALID_INPUT: i32 = 1;
pub const VALIDATION_INVALID_FORMAT: i32 = 3;

pub fn internal_error(detail: &str) -> Vec<u8> {
    Writer::new().i32(ERROR_INTERNAL).string(detail).finish()
}

pub fn resource_error(code: i32, detail: &str, resource_type: &str, resource_id: Option<&str>) -> CallError {
    CallError::Lormetro(
        Writer::new().i32(ERROR_RESOURCE).i32(code).string(detail).opt_string(Some(resource_type)).opt_string(resource_id).finish(),
    )
}

pub fn validation_error(code: i32, detail: &str, field: Option<&str>) -> CallError {
    CallError::Lormetro(Writer::new().i32(ERROR_VALIDATION).i32(code).string(detail).opt_string(field).finish())
}

pub fn cancelled_error(reason: &str) -> CallError {
    CallError::Lormetro(Writer::new().i32(ERROR_CANCELLED).opt_string(Some(reason)).finish())
}

/// A readable text for a serialized `LormetroError` (as the host reports HTTP failures).
pub fn describe_error(buf: &[u8]) -> String {
    const WITH_CODE: [&str; 7] = ["Network", "Authentication", "Database", "Resource", "Playback", "Validation", "Sync"];
    let mut r = Reader::new(buf);
    let text = (|| -> Result<String, CallError> {
        Ok(match r.i32()? {
            tag @ 1..=7 => {
                let code = r.i32()?;
                format!("{} error (code {code}): {}", WITH_CODE[tag as usize - 1], r.string()?)
            }
            ERROR_INTERNAL => r.string()?,
            ERROR_CANCELLED => format!("cancelled: {}", if r.u8()? == 1 { r.string()? } else { String::new() }),
            10 => format!("timeout: {}", r.string()?),
            tag => format!("error {tag}"),
        })
    })();
    text.unwrap_or_else(|_| "malformed LormetroError".to_string())
}
