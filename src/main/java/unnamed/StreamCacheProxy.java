package unnamed;

import android.content.Context;

import cn.lormetro.android.core.ffi.HttpHeader;
import cn.lormetro.android.core.ffi.PlaybackLaunchContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class StreamCacheProxy {
    public final Context context;
    public final HttpClientTask httpClient;
    public final AppLogger logger;
    public final CoroutineScope scope;
    public final ConcurrentHashMap<String, ProxyStreamSession> sessions = new ConcurrentHashMap<>();
    public volatile ServerSocket serverSocket;
    public volatile String baseUrl;
    public final Object lock = new Object();
    public final Channel events = ChannelKt.Channel(8, BufferOverflow.DROP_OLDEST, null);
    public final Flow storage;

    public StreamCacheProxy(Context context, HttpClientTask httpClient, AppLogger logger) {
        this.context = context;
        this.httpClient = httpClient;
        this.logger = logger;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.storage = FlowKt.receiveAsFlow(this.events);
    }

    // Fetches every range the cache is still missing and reports the track once the cache is complete.
    public static final void downloadMissingRanges(StreamCacheProxy proxy, ProxyStreamSession session, Continuation continuation) {
        List ranges = session.cache.getMissingRanges();
        if (ranges.isEmpty()) {
            return;
        }
        MapsKt.mapOf(new Pair("session", StringsKt.take(session.sessionKey, 8)),
                new Pair("ranges", Integer.valueOf(ranges.size())));
        for (ByteRange range : (List<ByteRange>) ranges) {
            JobKt.ensureActive(continuation.getContext());
            if (session.paused) {
                return;
            }
            try {
                HttpCall call = session.httpClient.fetch(session.url, session.headers,
                        "bytes=" + range.a + "-" + range.b, 15000L);
                ByteRange claimed = session.cache.open(range.a, Long.valueOf(range.b));
                session.activeCalls.add(call);
                try {
                    HttpResponse response = call.execute();
                    try {
                        if (!response.successful || response.statusCode != 206) {
                            Map fields = Collections.singletonMap("status", Integer.valueOf(response.statusCode));
                            AppLog.log("AndroidStreamCacheProxy",
                                    "\u540e\u53f0\u6d41\u7f13\u5b58\u4e0b\u8f7d\u8bf7\u6c42\u5931\u8d25",
                                    fields, 4);
                        } else {
                            InputStream source = response.body.source().inputStream();
                            try {
                                byte[] buffer = new byte[8192];
                                long cursor = range.a;
                                while (!session.paused) {
                                    int bytesRead = source.read(buffer);
                                    if (bytesRead <= 0) {
                                        break;
                                    }
                                    session.cache.store(cursor, buffer, bytesRead);
                                    cursor += (long) bytesRead;
                                }
                                if (cursor > range.a && !session.paused) {
                                    session.cache.commit(range.a, cursor - 1L);
                                }
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(source, error);
                                throw error;
                            }
                            source.close();
                        }
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(response, error);
                        throw error;
                    }
                    response.close();
                } finally {
                    session.cache.release(claimed);
                    session.activeCalls.remove(call);
                }
            } catch (IOException error) {
                String message = error.getMessage();
                if (message == null) {
                    message = "";
                }
                Map fields = MapsKt.mapOf(new Pair("error", message),
                        new Pair("range", range.a + "-" + range.b));
                AppLog.log("AndroidStreamCacheProxy", "\u540e\u53f0\u6d41\u7f13\u5b58\u4e0b\u8f7d\u5931\u8d25", fields, 4);
            }
        }
        MapsKt.mapOf(new Pair("session", StringsKt.take(session.sessionKey, 8)),
                new Pair("complete", session.cache.isComplete()));
        if (session.cache.isComplete()) {
            ChannelsKt.trySendBlocking(proxy.events, session.token);
        }
    }

    // Serves a single HTTP request on the local proxy socket and closes the socket afterwards.
    public static final void handleClient(StreamCacheProxy proxy, Socket socket) throws IOException {
        try {
            socket.setSoTimeout(30000);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream());
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream());
            String requestLine = ProxyUtils.readLine(bufferedInputStream);
            List requestParts = StringsKt.split(requestLine == null ? "" : requestLine, new char[]{' '}, false, 0);
            if (requestParts.size() < 2) {
                ProxyUtils.sendStatus(bufferedOutputStream, 400, "Bad Request");
            } else {
                String method = ((String) requestParts.get(0)).toUpperCase(Locale.ROOT);
                Object parsedTarget;
                try {
                    parsedTarget = new URI((String) requestParts.get(1));
                } catch (Throwable error) {
                    parsedTarget = new Result.Failure(error);
                }
                URI target = (URI) (parsedTarget instanceof Result.Failure ? null : parsedTarget);
                if (target == null || !StringsKt.startsWith(target.getPath(), "/media/", false)) {
                    ProxyUtils.sendStatus(bufferedOutputStream, 404, "Not Found");
                } else {
                    LinkedHashMap headers = ProxyUtils.readHeaders(bufferedInputStream);
                    String mediaPath = StringsKt.substringAfter(target.getPath(), "/media/", target.getPath());
                    String sessionKey = StringsKt.substringBefore(mediaPath, '/', mediaPath);
                    String query = target.getRawQuery();
                    String token = null;
                    if (query != null) {
                        Iterator iterator = StringsKt.split(query, new char[]{'&'}, false, 0).iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!StringsKt.startsWith((String) match, "token=", false));
                        String tokenParam = (String) match;
                        if (tokenParam != null) {
                            token = StringsKt.substringAfter(tokenParam, '=', tokenParam);
                        }
                    }

                    ProxyStreamSession session = (ProxyStreamSession) proxy.sessions.get(sessionKey);
                    if (session != null && Intrinsics.areEqual(token, session.fileKey)) {
                        if (method.equals("OPTIONS")) {
                            ProxyUtils.sendResponse(bufferedOutputStream, 204, new byte[0], null);
                        } else if (!method.equals("GET") && !method.equals("HEAD")) {
                            ProxyUtils.sendStatus(bufferedOutputStream, 405, "Method Not Allowed");
                        } else {
                            if (method.equals("GET")) {
                                session.finished = true;
                                // The background fill: the missing ranges, fetched in proxy.scope.
                                Function2 task = (scope, continuation) -> {
                                    downloadMissingRanges(proxy, session, (Continuation) continuation);
                                    return Unit.INSTANCE;
                                };
                                if (session.preferCache && !session.paused && !session.closed
                                        && session.released.compareAndSet(false, true)) {
                                    BuildersKt.launch(proxy.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            task);
                                }
                            }

                            String rangeHeader = (String) headers.get("range");
                            RangeRequest range;
                            if (rangeHeader != null) {
                                String trimmed = StringsKt.trim(rangeHeader).toString();
                                if (trimmed != null) {
                                    String spec = StringsKt.substringAfter(trimmed, "bytes=", trimmed);
                                    Long start = StringsKt.toLongOrNull(StringsKt.substringBefore(spec, '-', spec));
                                    if (start != null) {
                                        long startValue = start;
                                        String endText = StringsKt.substringAfter(spec, '-', "");
                                        if (StringsKt.isBlank(endText)) {
                                            endText = null;
                                        }
                                        Long end = endText != null ? StringsKt.toLongOrNull(endText) : null;
                                        range = new RangeRequest(startValue, end);
                                    } else {
                                        range = null;
                                    }
                                } else {
                                    range = null;
                                }
                            } else {
                                range = null;
                            }

                            String loggedRange = (String) headers.get("range");
                            Long knownLength = session.contentLength;
                            MapsKt.mapOf(new Pair("session", StringsKt.take(sessionKey, 8)),
                                    new Pair("method", method),
                                    new Pair("range", loggedRange == null ? "" : loggedRange),
                                    new Pair("knownTotalLength", knownLength != null ? (Object) knownLength : ""));
                            if (range == null && session.contentLength == null) {
                                session.serveRange(null, 0L, bufferedOutputStream, method.equals("GET"));
                                bufferedOutputStream.flush();
                            } else {
                                Long totalKnown = session.contentLength;
                                long realStart = range != null ? range.start : 0L;
                                Long realEnd;
                                if (range == null || (realEnd = range.end) == null) {
                                    realEnd = totalKnown != null ? Long.valueOf(totalKnown - 1L) : null;
                                }
                                boolean partial = range != null && realEnd != null;
                                RangeSpec entryHeaders = new RangeSpec(realStart, realEnd, totalKnown, partial, realEnd);
                                if (method.equals("GET") && range != null && range.end == null
                                        && session.contentLength == null) {
                                    long streamStart = range.start;
                                    session.serveRange("bytes=" + streamStart + "-", streamStart, bufferedOutputStream, true);
                                    bufferedOutputStream.flush();
                                } else {
                                    ProxyUtils.writeResponseHead(bufferedOutputStream, partial ? 206 : 200,
                                            session.buildResponseHeaders(entryHeaders));
                                    bufferedOutputStream.flush();
                                    if (method.equals("GET")) {
                                        session.serveRequest(realStart, realEnd, range, bufferedOutputStream);
                                    }
                                    bufferedOutputStream.flush();
                                }
                            }
                        }
                    } else {
                        ProxyUtils.sendStatus(bufferedOutputStream, 401, "Unauthorized");
                    }
                }
            }
        } catch (Throwable error) {
            CloseableKt.closeFinally(socket, error);
            throw error;
        }
        socket.close();
    }

    public final StreamLink openStream(PlaybackLaunchContext context, boolean persistToDisk) throws IOException, NoSuchAlgorithmException {
        if (this.serverSocket == null) {
            synchronized (this.lock) {
                if (this.serverSocket == null) {
                    ServerSocket socket = new ServerSocket(0, 16, InetAddress.getByName(""));
                    socket.setReuseAddress(true);
                    this.serverSocket = socket;
                    this.baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationTask(this, socket, null, 2));
                }
            }
        }

        String upstreamUrl = ProxyUtils.maskUrl(context.getStreamUrl());
        Object probeOutcome;
        try {
            HttpResponse response = this.httpClient.fetch(context.getStreamUrl(),
                    context.getHeaders(), null, 10000L).execute();
            ProbeResult parsed;
            try {
                parsed = ProxyUtils.parseProbe(response);
                String contentLength = HttpResponse.header(response, "Content-Length");
                String contentRange = HttpResponse.header(response, "Content-Range");
                String acceptRanges = HttpResponse.header(response, "Accept-Ranges");
                String contentType = HttpResponse.header(response, "Content-Type");
                Long probeTotal = parsed.totalLength;
                MapsKt.mapOf(new Pair("upstreamUrl", upstreamUrl),
                        new Pair("statusCode", Integer.valueOf(response.statusCode)),
                        new Pair("contentLengthHeader", contentLength == null ? "" : contentLength),
                        new Pair("contentRangeHeader", contentRange == null ? "" : contentRange),
                        new Pair("acceptRangesHeader", acceptRanges == null ? "" : acceptRanges),
                        new Pair("contentTypeHeader", contentType == null ? "" : contentType),
                        new Pair("probeTotalLength", probeTotal == null ? (Object) "" : probeTotal));
            } catch (Throwable error) {
                CloseableKt.closeFinally(response, error);
                throw error;
            }
            response.close();
            probeOutcome = parsed;
        } catch (Throwable error) {
            probeOutcome = new Result.Failure(error);
        }

        Throwable failure = probeOutcome instanceof Result.Failure ? ((Result.Failure) probeOutcome).exception : null;
        if (failure != null) {
            String message = failure.getMessage();
            MapsKt.mapOf(new Pair("upstreamUrl", upstreamUrl),
                    new Pair("error", failure.getClass().getSimpleName() + ": " + (message == null ? "" : message)));
        }

        ProbeResult probe = (ProbeResult) (probeOutcome instanceof Result.Failure ? null : probeOutcome);
        if ((probe != null ? probe.totalLength : null) == null) {
            // Retry with a one-byte range request to learn the total length.
            HttpResponse rangeResponse = this.httpClient.fetch(context.getStreamUrl(),
                    context.getHeaders(), "bytes=0-0", 10000L).execute();
            ProbeResult probeExact;
            try {
                probeExact = ProxyUtils.parseProbe(rangeResponse);
                String contentLength = HttpResponse.header(rangeResponse, "Content-Length");
                String contentRange = HttpResponse.header(rangeResponse, "Content-Range");
                String acceptRanges = HttpResponse.header(rangeResponse, "Accept-Ranges");
                String contentType = HttpResponse.header(rangeResponse, "Content-Type");
                Long probeTotal = probeExact.totalLength;
                MapsKt.mapOf(new Pair("upstreamUrl", upstreamUrl),
                        new Pair("statusCode", Integer.valueOf(rangeResponse.statusCode)),
                        new Pair("contentLengthHeader", contentLength == null ? "" : contentLength),
                        new Pair("contentRangeHeader", contentRange == null ? "" : contentRange),
                        new Pair("acceptRangesHeader", acceptRanges == null ? "" : acceptRanges),
                        new Pair("contentTypeHeader", contentType == null ? "" : contentType),
                        new Pair("probeTotalLength", probeTotal == null ? (Object) "" : probeTotal));
            } catch (Throwable error) {
                CloseableKt.closeFinally(rangeResponse, error);
                throw error;
            }
            rangeResponse.close();
            String exactContentType;
            Long exactTotalLength;
            probe = new ProbeResult(
                    (exactContentType = probeExact.contentType) == null ? probe != null ? probe.contentType : null : exactContentType,
                    (exactTotalLength = probeExact.totalLength) == null ? probe != null ? probe.totalLength : null : exactTotalLength);
        }

        String mimeType = ProxyUtils.normalizeContentType(probe.contentType);
        if (mimeType == null) {
            mimeType = ProxyUtils.normalizeContentType(context.getContentTypeHint());
        }
        String sessionKey = UUID.randomUUID().toString();
        String fileKey = UUID.randomUUID().toString();
        RangeCache cache = persistToDisk
                ? (RangeCache) new MediaCacheEntry(new File(this.context.getCacheDir(), "stream-audio/files"), context.getServerId(),
                context.getTrackId(), context.getContentTypeHint(), mimeType, probe.totalLength)
                : RangeCache.NONE;
        ProxyStreamSession session = new ProxyStreamSession(sessionKey, fileKey, context.getTrackId(), context.getStreamUrl(),
                context.getHeaders(), mimeType, probe.totalLength, cache, persistToDisk, this.httpClient, this.logger);
        this.sessions.put(sessionKey, session);

        Iterable headers = context.getHeaders();
        ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(headers, 10));
        for (HttpHeader header : (Iterable<HttpHeader>) headers) {
            headerNames.add(header.getKey());
        }
        Long totalLength = probe.totalLength;
        MapsKt.mapOf(new Pair("session", StringsKt.take(sessionKey, 8)),
                new Pair("trackId", context.getTrackId()),
                new Pair("upstreamUrl", ProxyUtils.maskUrl(context.getStreamUrl())),
                new Pair("upstreamHeaderNames", headerNames),
                new Pair("mimeType", mimeType == null ? "" : mimeType),
                new Pair("totalLength", totalLength == null ? (Object) "" : totalLength),
                new Pair("persistToDisk", Boolean.valueOf(persistToDisk)));

        String base = this.baseUrl;
        if (base != null) {
            return new StreamLink(base + "/media/" + sessionKey + "?token=" + fileKey, sessionKey, mimeType);
        }
        ErrorLog.fail("\u672c\u5730\u6d41\u7f13\u5b58\u4ee3\u7406\u5c1a\u672a\u542f\u52a8");
        return null;
    }
}
