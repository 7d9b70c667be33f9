// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the HTTP client of server work. A core created with an `SdkHttpClient` sends every request
// through the app's callback; one created without it uses the small HTTP/1.1 client below
// (std::net::TcpStream, plain http only, loopback and private-network addresses only).

use std::io::{BufRead, BufReader, Read, Write};
use std::net::{IpAddr, SocketAddr, TcpStream, ToSocketAddrs};
use std::time::Duration;

use crate::abi::CallError;
use crate::callbacks::{self, HttpMethod};
use crate::wire::Writer;

pub const NET_UNAVAILABLE: i32 = 1;
pub const NET_TIMEOUT: i32 = 2;
pub const NET_CONNECTION_REFUSED: i32 = 3;
pub const NET_DNS_FAILED: i32 = 4;
pub const NET_SSL_ERROR: i32 = 5;
pub const NET_UNREACHABLE: i32 = 6;

const CONNECT_TIMEOUT: Duration = Duration::from_secs(10);
const IO_TIMEOUT: Duration = Duration::from_secs(60);
const MAX_REDIRECTS: usize = 5;
const MAX_BODY: usize = 256 << 20;

/// `LormetroError::Network { code, detail, recoverable, retryAfterSecs: None }`.
pub fn network_error(code: i32, detail: &str) -> CallError {
    CallError::Lormetro(Writer::new().i32(1).i32(code).string(detail).bool(true).u8(0).finish())
}

pub struct Response {
    pub status: u16,
    pub headers: Vec<(String, String)>,
    pub body: Vec<u8>,
}

impl Response {
    pub fn header(&self, name: &str) -> Option<&str> {
        self.headers.iter().find(|(k, _)| k.eq_ignore_ascii_case(name)).map(|(_, v)| v.as_str())
    }
}

/// Sends one request, through the host's client when there is one.
pub fn send(host_client: Option<u64>, method: HttpMethod, url: &str, headers: &[(String, String)], body: &[u8]) -> Result<Response, CallError> {
    match host_client {
        Some(handle) => callbacks::http_request_raw(handle, method, url, headers, body)
            .map(|(status, headers, body)| Response { status, headers, body }),
        None => {
            let mut url = url.to_string();
            for _ in 0..=MAX_REDIRECTS {
                let response = send_direct(method, &url, headers, body)?;
                match (response.status, response.header("location")) {
                    (301 | 302 | 303 | 307 | 308, Some(location)) if matches!(method, HttpMethod::Get | HttpMethod::Head) => {
                        url = resolve_location(&url, location);
                    }
                    _ => return Ok(response),
                }
            }
            Err(network_error(NET_UNAVAILABLE, &format!("too many redirects from {url}")))
        }
    }
}

fn resolve_location(base: &str, location: &str) -> String {
    if location.starts_with("http://") || location.starts_with("https://") {
        return location.to_string();
    }
    match Url::parse(base) {
        Ok(u) if location.starts_with('/') => format!("http://{}:{}{}", u.host, u.port, location),
        Ok(u) => {
            let dir = u.path.rsplit_once('/').map(|(d, _)| d).unwrap_or("");
            format!("http://{}:{}{}/{}", u.host, u.port, dir, location)
        }
        Err(_) => location.to_string(),
    }
}

/// The parts of an `http://` URL.
pub struct Url {
    pub host: String,
    pub port: u16,
    /// Path and query, starting with `/`.
    pub path: String,
}

impl Url {
    pub fn parse(url: &str) -> Result<Url, CallError> {
        let lower = url.to_ascii_lowercase();
        if lower.starts_with("https://") {
            return Err(network_error(NET_SSL_ERROR, &format!("{url}: https is not supported by the replacement core's HTTP client (no TLS)")));
        }
        let rest = url
            .get(7..)
            .filter(|_| lower.starts_with("http://"))
            .ok_or_else(|| network_error(NET_UNAVAILABLE, &format!("{url}: not an http:// URL")))?;
        let (authority, path) = match rest.find(['/', '?', '#']) {
            Some(i) => (&rest[..i], &rest[i..]),
            None => (rest, "/"),
        };
        let authority = authority.rsplit_once('@').map(|(_, a)| a).unwrap_or(authority);
        let path = path.split('#').next().unwrap_or("");
        let path = if path.starts_with('/') { path.to_string() } else { format!("/{path}") };
        let (host, port) = if let Some(v6) = authority.strip_prefix('[') {
            let (h, after) = v6.split_once(']').ok_or_else(|| network_error(NET_UNAVAILABLE, "bad IPv6 host"))?;
            (h.to_string(), after.strip_prefix(':').unwrap_or(""))
        } else {
            match authority.rsplit_once(':') {
                Some((h, p)) => (h.to_string(), p),
                None => (authority.to_string(), ""),
            }
        };
        let port = if port.is_empty() {
            80
        } else {
            port.parse().map_err(|_| network_error(NET_UNAVAILABLE, &format!("{url}: bad port")))?
        };
        if host.is_empty() {
            return Err(network_error(NET_UNAVAILABLE, &format!("{url}: no host")));
        }
        Ok(Url { host, port, path })
    }
}

/// Loopback, private (RFC 1918 / ULA) and link-local addresses: the only ones this client uses.
pub fn is_local(ip: &IpAddr) -> bool {
    match ip {
        IpAddr::V4(v4) => v4.is_loopback() || v4.is_private() || v4.is_link_local(),
        IpAddr::V6(v6) => {
            if let Some(v4) = v6.to_ipv4_mapped() {
                return is_local(&IpAddr::V4(v4));
            }
            let first = v6.segments()[0];
            v6.is_loopback() || (first & 0xfe00) == 0xfc00 || (first & 0xffc0) == 0xfe80
        }
    }
}

fn connect(url: &Url) -> Result<TcpStream, CallError> {
    let addrs: Vec<SocketAddr> = (url.host.as_str(), url.port)
        .to_socket_addrs()
        .map_err(|e| network_error(NET_DNS_FAILED, &format!("cannot resolve {}: {e}", url.host)))?
        .collect();
    if addrs.is_empty() {
        return Err(network_error(NET_DNS_FAILED, &format!("{} has no address", url.host)));
    }
    let local: Vec<&SocketAddr> = addrs.iter().filter(|a| is_local(&a.ip())).collect();
    if local.is_empty() {
        return Err(network_error(
            NET_UNREACHABLE,
            &format!("{} is not a loopback or LAN address; the replacement core connects to those only", url.host),
        ));
    }
    let mut last = None;
    for addr in local {
        match TcpStream::connect_timeout(addr, CONNECT_TIMEOUT) {
            Ok(stream) => return Ok(stream),
            Err(e) => last = Some(e),
        }
    }
    let e = last.unwrap();
    let code = match e.kind() {
        std::io::ErrorKind::ConnectionRefused => NET_CONNECTION_REFUSED,
        std::io::ErrorKind::TimedOut | std::io::ErrorKind::WouldBlock => NET_TIMEOUT,
        _ => NET_UNREACHABLE,
    };
    Err(network_error(code, &format!("cannot connect to {}:{}: {e}", url.host, url.port)))
}

fn io_error(e: std::io::Error, url: &Url) -> CallError {
    let code = match e.kind() {
        std::io::ErrorKind::TimedOut | std::io::ErrorKind::WouldBlock => NET_TIMEOUT,
        _ => NET_UNAVAILABLE,
    };
    network_error(code, &format!("{}:{}: {e}", url.host, url.port))
}

fn method_name(method: HttpMethod) -> &'static str {
    match method {
        HttpMethod::Get => "GET",
        HttpMethod::Post => "POST",
        HttpMethod::Put => "PUT",
        HttpMethod::Delete => "DELETE",
        HttpMethod::Patch => "PATCH",
        HttpMethod::Head => "HEAD",
        HttpMethod::Options => "OPTIONS",
    }
}

/// One HTTP/1.1 exchange over a new connection (`Connection: close`).
pub fn send_direct(method: HttpMethod, url: &str, headers: &[(String, String)], body: &[u8]) -> Result<Response, CallError> {
    let parsed = Url::parse(url)?;
    let stream = connect(&parsed)?;
    let _ = stream.set_read_timeout(Some(IO_TIMEOUT));
    let _ = stream.set_write_timeout(Some(IO_TIMEOUT));
    let host = if parsed.host.contains(':') { format!("[{}]", parsed.host) } else { parsed.host.clone() };
    let mut head = format!("{} {} HTTP/1.1\r\nHost: {host}:{}\r\nConnection: close\r\n", method_name(method), parsed.path, parsed.port);
    let has = |name: &str| headers.iter().any(|(k, _)| k.eq_ignore_ascii_case(name));
    if !has("user-agent") {
        head.push_str("User-Agent: lormetro-replacement-core\r\n");
    }
    if !has("accept") {
        head.push_str("Accept: application/json, */*\r\n");
    }
    for (k, v) in headers {
        if k.contains(['\r', '\n']) || v.contains(['\r', '\n']) {
            continue;
        }
        head.push_str(&format!("{k}: {v}\r\n"));
    }
    if !body.is_empty() || matches!(method, HttpMethod::Post | HttpMethod::Put | HttpMethod::Patch) {
        head.push_str(&format!("Content-Length: {}\r\n", body.len()));
    }
    head.push_str("\r\n");
    let mut writer = &stream;
    writer.write_all(head.as_bytes()).and_then(|_| writer.write_all(body)).map_err(|e| io_error(e, &parsed))?;
    writer.flush().map_err(|e| io_error(e, &parsed))?;

    let mut reader = BufReader::new(&stream);
    let bad = |what: &str| network_error(NET_UNAVAILABLE, &format!("{url}: malformed HTTP response ({what})"));
    loop {
        let mut status_line = String::new();
        reader.read_line(&mut status_line).map_err(|e| io_error(e, &parsed))?;
        let mut parts = status_line.split_whitespace();
        let version = parts.next().ok_or_else(|| bad("empty status line"))?;
        if !version.starts_with("HTTP/") {
            return Err(bad("status line"));
        }
        let status: u16 = parts.next().and_then(|s| s.parse().ok()).ok_or_else(|| bad("status code"))?;
        let mut resp_headers = Vec::new();
        loop {
            let mut line = String::new();
            let n = reader.read_line(&mut line).map_err(|e| io_error(e, &parsed))?;
            let line = line.trim_end_matches(['\r', '\n']);
            if n == 0 || line.is_empty() {
                break;
            }
            if let Some((k, v)) = line.split_once(':') {
                resp_headers.push((k.trim().to_string(), v.trim().to_string()));
            }
        }
        if (100..200).contains(&status) {
            continue; // interim answer (100 Continue): the real one follows
        }
        let response_head = Response { status, headers: resp_headers, body: Vec::new() };
        let no_body = matches!(method, HttpMethod::Head) || status == 204 || status == 304;
        let body = if no_body {
            Vec::new()
        } else if response_head.header("transfer-encoding").is_some_and(|t| t.to_ascii_lowercase().contains("chunked")) {
            read_chunked(&mut reader).map_err(|e| match e {
                Chunked::Io(e) => io_error(e, &parsed),
                Chunked::Bad(what) => bad(what),
            })?
        } else if let Some(len) = response_head.header("content-length") {
            let len: usize = len.parse().map_err(|_| bad("Content-Length"))?;
            if len > MAX_BODY {
                return Err(bad("body too large"));
            }
            let mut body = vec![0; len];
            reader.read_exact(&mut body).map_err(|e| io_error(e, &parsed))?;
            body
        } else {
            let mut body = Vec::new();
            reader.by_ref().take(MAX_BODY as u64).read_to_end(&mut body).map_err(|e| io_error(e, &parsed))?;
            body
        };
        return Ok(Response { body, ..response_head });
    }
}

enum Chunked {
    Io(std::io::Error),
    Bad(&'static str),
}

fn read_chunked(reader: &mut impl BufRead) -> Result<Vec<u8>, Chunked> {
    let mut body = Vec::new();
    loop {
        let mut line = String::new();
        reader.read_line(&mut line).map_err(Chunked::Io)?;
        let size_text = line.trim().split(';').next().unwrap_or("").trim();
        let size = usize::from_str_radix(size_text, 16).map_err(|_| Chunked::Bad("chunk size"))?;
        if size == 0 {
            // Trailers up to the empty line.
            loop {
                let mut t = String::new();
                let n = reader.read_line(&mut t).map_err(Chunked::Io)?;
                if n == 0 || t.trim().is_empty() {
                    return Ok(body);
                }
            }
        }
        if body.len() + size > MAX_BODY {
            return Err(Chunked::Bad("body too large"));
        }
        let start = body.len();
        body.resize(start + size, 0);
        reader.read_exact(&mut body[start..]).map_err(Chunked::Io)?;
        let mut crlf = String::new();
        reader.read_line(&mut crlf).map_err(Chunked::Io)?;
    }
}

#[cfg(test)]
mod tests {
    use super::*;
    use std::net::TcpListener;

    #[test]
    fn parses_urls_and_refuses_https_and_public_hosts() {
        let u = Url::parse("http://127.0.0.1:4533/rest/ping?x=1#frag").unwrap();
        assert_eq!((u.host.as_str(), u.port, u.path.as_str()), ("127.0.0.1", 4533, "/rest/ping?x=1"));
        let u = Url::parse("http://[::1]/").unwrap();
        assert_eq!((u.host.as_str(), u.port), ("::1", 80));
        assert!(Url::parse("https://127.0.0.1/").is_err());
        assert!(send_direct(HttpMethod::Get, "http://8.8.8.8/", &[], &[]).is_err());
    }

    #[test]
    fn reads_chunked_and_sized_bodies() {
        let listener = TcpListener::bind("127.0.0.1:0").unwrap();
        let port = listener.local_addr().unwrap().port();
        std::thread::spawn(move || {
            for (i, stream) in listener.incoming().take(2).enumerate() {
                let mut stream = stream.unwrap();
                let mut buf = [0; 4096];
                let _ = stream.read(&mut buf);
                let answer: &[u8] = if i == 0 {
                    b"HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n6\r\n world\r\n0\r\n\r\n"
                } else {
                    b"HTTP/1.1 404 Not Found\r\nContent-Length: 3\r\n\r\nnop"
                };
                stream.write_all(answer).unwrap();
            }
        });
        let r = send_direct(HttpMethod::Get, &format!("http://127.0.0.1:{port}/a"), &[], &[]).unwrap();
        assert_eq!((r.status, r.body.as_slice()), (200, &b"hello world"[..]));
        let r = send_direct(HttpMethod::Post, &format!("http://localhost:{port}/b"), &[], b"x=1").unwrap();
        assert_eq!((r.status, r.body.as_slice()), (404, &b"nop"[..]));
    }
}
