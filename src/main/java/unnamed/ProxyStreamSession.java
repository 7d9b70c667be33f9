/*
 * Serves byte ranges of one upstream audio URL to a local client, fetching them over HTTP and
 * copying each chunk both into a RangeCache and to the client's output stream. serveRange writes
 * its own response head before the body, while serveRequest first tries the cache and otherwise
 * streams the upstream body with no head. Each in-flight call sits in activeCalls for its lifetime
 * so that cancelAll can cancel it. The closed flag is checked before a request starts and between
 * chunks.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import okhttp3.ResponseBody;

public final class ProxyStreamSession {
    public final String sessionKey;
    public final String fileKey;
    public final String token;
    public final String url;
    public final List headers;
    public final String contentType;
    public final Long contentLength;
    public final RangeCache cache;
    public final boolean preferCache;
    public final HttpClientTask httpClient;
    public final AppLogger sink;
    /**
     * A concurrent set, so requests on other threads can add and remove calls while cancelAll
     * iterates over it.
     */
    public final ConcurrentHashMap.KeySetView activeCalls;
    public volatile boolean paused;
    /**
     * Volatile, so a close made on one thread is seen by copy loops running on others.
     */
    public volatile boolean closed;
    public volatile boolean finished;
    public final AtomicBoolean released;

    public ProxyStreamSession(String sessionKey, String fileKey, String token, String url, List headers,
                              String contentType, Long contentLength, RangeCache cache, boolean preferCache,
                              HttpClientTask httpClient, AppLogger sink) {
        // getClass throws NullPointerException for a null required argument; contentType,
        // contentLength and cache are stored without checks.
        token.getClass();
        url.getClass();
        headers.getClass();
        httpClient.getClass();
        sink.getClass();
        this.sessionKey = sessionKey;
        this.fileKey = fileKey;
        this.token = token;
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.cache = cache;
        this.preferCache = preferCache;
        this.httpClient = httpClient;
        this.sink = sink;
        this.activeCalls = ConcurrentHashMap.newKeySet();
        this.released = new AtomicBoolean(false);
    }

    public final void cancelAll() {
        // closed is set first, so requests that check it later return early and running copy loops
        // stop after their current chunk. A failure to cancel one call is swallowed so the
        // remaining calls are still cancelled.
        this.closed = true;
        Iterable calls = this.activeCalls;
        calls.getClass();
        for (HttpCall call : (Iterable<HttpCall>) calls) {
            try {
                call.cancel();
            } catch (Throwable th) {
                // Cancellation is best-effort.
            }
        }
    }

    /**
     * Proxies one upstream range. It writes a local head (206 with Content-Range, or 200 without)
     * and then the body, or only the head when writeBody is false.
     */
    public final void serveRange(String rangeHeader, long start, BufferedOutputStream out, boolean writeBody) {
        try {
            // A closed session logs and returns without writing anything to out.
            if (this.closed) {
                ErrorLog.log("本地流缓存代理会话已释放: ".concat(this.sessionKey));
                return;
            }
            // The client's Range header goes upstream unchanged, and 15000 ms is used both here
            // and as the call timeout.
            HttpCall httpCall = this.httpClient.fetch(this.url, this.headers, rangeHeader, 15000L);
            ByteRange entry;
            // A cache entry is opened only when a body will be written; otherwise release receives
            // null.
            if (writeBody) {
                entry = this.cache.open(start, null);
            } else {
                entry = null;
            }
            ConcurrentHashMap.KeySetView calls = this.activeCalls;
            calls.getClass();
            // Registered before execute, so cancelAll can reach a call that is still waiting for
            // its response.
            calls.add(httpCall);
            try {
                CallTimeout timeouts = httpCall.timeouts;
                timeouts.setTimeoutMillis(15000L);
                HttpResponse response = httpCall.execute();
                long bodyStart = 0L;
                timeouts.bytesRead = 0L;
                try {
                    // An unsuccessful upstream response becomes an IllegalStateException that
                    // carries the status, the masked URL and the range, and the response is closed
                    // on the way out.
                    if (!response.successful) {
                        throw new IllegalStateException(("上游音频请求失败: HTTP " + response.code + ", url=" + ProxyUtils.maskUrl(this.url) + ", range=" + (rangeHeader == null ? "<none>" : rangeHeader) + ", headerCount=" + this.headers.size()).toString());
                    }
                    ContentRange upstreamRange = ProxyUtils.parseContentRange(HttpResponse.header(response, "Content-Range"));
                    int localStatus = 206;
                    // bodyStart is the absolute offset of the first body byte. On 206 it is the
                    // upstream Content-Range start, or the requested start if that header does not
                    // parse. On any other status it stays 0.
                    if (response.code == 206) {
                        bodyStart = upstreamRange != null ? upstreamRange.start : start;
                    }
                    String lengthText = HttpResponse.header(response, "Content-Length");
                    Long length = lengthText != null ? StringsKt.toLongOrNull(lengthText) : null;
                    String contentRange = HttpResponse.header(response, "Content-Range");
                    if (contentRange == null) {
                        if (response.code == 206 && length != null) {
                            contentRange = "bytes " + bodyStart + "-" + (length + bodyStart - 1L) + "/*";
                        } else {
                            contentRange = null;
                        }
                    }
                    LinkedHashMap responseHeaders = new LinkedHashMap(8);
                    responseHeaders.put("Accept-Ranges", "bytes");
                    responseHeaders.put("Connection", "close");
                    String type = ProxyUtils.normalizeContentType(HttpResponse.header(response, "Content-Type"));
                    // The upstream type is used when it normalizes to non-null; otherwise the
                    // session's own content type is used.
                    if (type == null) {
                        type = this.contentType;
                    }
                    if (type != null) {
                        responseHeaders.put("Content-Type", type);
                    }
                    if (length != null) {
                        responseHeaders.put("Content-Length", String.valueOf(length.longValue()));
                    }
                    if (contentRange != null) {
                        responseHeaders.put("Content-Range", contentRange);
                    }
                    Map finalHeaders = MapsKt.toMap(responseHeaders);
                    // The local status follows Content-Range alone: 206 when it is present, 200
                    // when absent, whatever code came from upstream.
                    if (contentRange == null) {
                        localStatus = 200;
                    }
                    // Diagnostic fields for the log sink.
                    String session = StringsKt.take(this.sessionKey, 8);
                    String lengthHeader = HttpResponse.header(response, "Content-Length");
                    String rangeHeaderValue = HttpResponse.header(response, "Content-Range");
                    String localLength = (String) finalHeaders.get("Content-Length");
                    String localRange = (String) finalHeaders.get("Content-Range");
                    MapsKt.mapOf(new Pair[]{
                            new Pair("session", session),
                            new Pair("statusCode", response.code),
                            new Pair("requestedRange", rangeHeader == null ? "" : rangeHeader),
                            new Pair("contentLengthHeader", lengthHeader == null ? "" : lengthHeader),
                            new Pair("contentRangeHeader", rangeHeaderValue == null ? "" : rangeHeaderValue),
                            new Pair("localStatusCode", localStatus),
                            new Pair("localContentLength", localLength == null ? "" : localLength),
                            new Pair("localContentRange", localRange != null ? localRange : "")
                    });
                    this.sink.getClass();
                    // The head is flushed before any body bytes.
                    ProxyUtils.writeResponseHead(out, localStatus, finalHeaders);
                    out.flush();
                    if (writeBody) {
                        streamBody(response, bodyStart, out);
                    }
                } catch (Throwable th) {
                    // closeFinally closes the response while keeping th as the error that
                    // propagates.
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                response.close();
            } finally {
                // Runs on success and on failure, releasing the cache entry and unregistering the
                // call so cancelAll no longer touches it.
                this.cache.release(entry);
                ConcurrentHashMap.KeySetView remaining = this.activeCalls;
                remaining.getClass();
                remaining.remove(httpCall);
            }
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Derives local headers from a parsed range without any network call. Content-Length is
     * requestedEnd - start + 1 when an end was requested and the result is not negative; for
     * example, start 100 and end 199 give 100. Content-Range is added only for a partial range
     * with a resolved end, using the total or * when the total is unknown.
     */
    public final Map buildResponseHeaders(RangeSpec requestRange) {
        long start = requestRange.start;
        LinkedHashMap headers = new LinkedHashMap(8);
        headers.put("Accept-Ranges", "bytes");
        headers.put("Connection", "close");
        String contentType = this.contentType;
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        Long candidate = requestRange.requestedEnd != null ? Long.valueOf((requestRange.requestedEnd - start) + 1) : null;
        if (candidate != null && candidate >= 0) {
            headers.put("Content-Length", String.valueOf(candidate.longValue()));
        }
        if (requestRange.partial) {
            Long total = requestRange.total;
            String totalText = total != null ? String.valueOf(total.longValue()) : "*";
            Number resolvedEnd = requestRange.resolvedEnd;
            if (resolvedEnd != null) {
                long endValue = resolvedEnd.longValue();
                headers.put("Content-Range", new StringBuilder("bytes ").append(start).append("-").append(endValue).append("/").append(totalText).toString());
            }
        }
        return MapsKt.toMap(headers);
    }

    /**
     * Serves a request from the cache when it can. Otherwise it streams the upstream body straight
     * to out while caching it, and writes no response head here.
     */
    public final void serveRequest(long realPos, Long end, RangeRequest reqRange, BufferedOutputStream out) {
        try {
            if (this.closed) {
                ErrorLog.log("本地流缓存代理会话已释放: ".concat(this.sessionKey));
                return;
            }
            // The cache is tried only when an end is known, and a true result means the request
            // has been answered in full.
            if (end != null && this.cache.serveFromCache(realPos, end, out)) {
                return;
            }
            // The upstream Range is bytes=start-end when an end is given, and bytes=start- for an
            // open range from a non-zero start. It is omitted when there is no range or an open
            // range starts at 0.
            String rawRangeHeader = (reqRange != null ? reqRange.end : null) != null
                    ? "bytes=" + reqRange.start + "-" + reqRange.end
                    : ((reqRange == null || reqRange.start != 0L) && reqRange != null) ? "bytes=" + reqRange.start + "-" : null;
            HttpCall httpCall = this.httpClient.fetch(this.url, this.headers, rawRangeHeader, 15000L);
            // Unlike in serveRange, a cache entry is always opened here, from realPos to end.
            final ByteRange entry = this.cache.open(realPos, end);
            ConcurrentHashMap.KeySetView calls = this.activeCalls;
            calls.getClass();
            calls.add(httpCall);
            try {
                CallTimeout timeouts = httpCall.timeouts;
                timeouts.setTimeoutMillis(15000L);
                HttpResponse response = httpCall.execute();
                timeouts.bytesRead = 0L;
                try {
                    if (!response.successful) {
                        throw new IllegalStateException(("上游音频请求失败: HTTP " + response.code + ", url=" + ProxyUtils.maskUrl(this.url) + ", range=" + (rawRangeHeader == null ? "<none>" : rawRangeHeader) + ", headerCount=" + this.headers.size()).toString());
                    }
                    ResponseBody body = response.body;
                    // realPos becomes the offset of the first body byte. On 206 it is the upstream
                    // Content-Range start, kept as requested if the header does not parse. On any
                    // other success it is 0.
                    if (response.code == 206) {
                        ContentRange upstreamRange = ProxyUtils.parseContentRange(HttpResponse.header(response, "Content-Range"));
                        if (upstreamRange != null) {
                            realPos = upstreamRange.start;
                        }
                    } else {
                        realPos = 0L;
                    }
                    // Diagnostic fields for the log sink.
                    Set headerNames = ProxyUtils.headerNames;
                    String session = StringsKt.take(this.sessionKey, 8);
                    String lengthHeader = HttpResponse.header(response, "Content-Length");
                    String rangeHeaderValue = HttpResponse.header(response, "Content-Range");
                    String typeHeader = HttpResponse.header(response, "Content-Type");
                    MapsKt.mapOf(new Pair[]{
                            new Pair("session", session),
                            new Pair("statusCode", response.code),
                            new Pair("requestedRange", rawRangeHeader == null ? "" : rawRangeHeader),
                            new Pair("contentLengthHeader", lengthHeader == null ? "" : lengthHeader),
                            new Pair("contentRangeHeader", rangeHeaderValue == null ? "" : rangeHeaderValue),
                            new Pair("contentTypeHeader", typeHeader != null ? typeHeader : "")
                    });
                    this.sink.getClass();
                    byte[] buffer = new byte[8192];
                    InputStream input = body.source().inputStream();
                    long currentPos = realPos;
                    long totalCacheWritten = 0L;
                    try {
                        // Each chunk is stored at its absolute offset before being sent and
                        // flushed. The loop ends on a read of zero or less, or once the session
                        // closes.
                        while (!this.closed) {
                            int read = input.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            this.cache.store(currentPos, buffer, read);
                            out.write(buffer, 0, read);
                            out.flush();
                            totalCacheWritten += read;
                            currentPos += read;
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(input, th);
                        throw th;
                    }
                    input.close();
                    // Commits the inclusive span actually stored; for example, realPos 1000 with
                    // 500 bytes commits 1000-1499. Nothing is committed when no bytes arrived.
                    if (totalCacheWritten > 0L) {
                        this.cache.commit(realPos, currentPos - 1L);
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                response.close();
            } finally {
                this.cache.release(entry);
                ConcurrentHashMap.KeySetView remaining = this.activeCalls;
                remaining.getClass();
                remaining.remove(httpCall);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies the response body to out and into the cache starting at startPos, then commits the
     * inclusive span written. It closes the input stream but leaves closing the response to the
     * caller.
     */
    public final void streamBody(HttpResponse resp, long startPos, BufferedOutputStream out) throws IOException {
        ResponseBody body = resp.body;
        byte[] buffer = new byte[8192];
        InputStream input = body.source().inputStream();
        long currentPos = startPos;
        long totalCacheWritten = 0L;
        try {
            // Stops between chunks once closed is set, and whatever was stored by then is still
            // committed.
            while (!this.closed) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                this.cache.store(currentPos, buffer, read);
                out.write(buffer, 0, read);
                out.flush();
                currentPos += read;
                totalCacheWritten += read;
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(input, th);
            throw th;
        }
        input.close();
        if (totalCacheWritten > 0L) {
            this.cache.commit(startPos, currentPos - 1L);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
