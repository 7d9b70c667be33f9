package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

public abstract class ProxyUtils {
    /**
     * Checks only the dotted-quad shape, so octets such as 999 still match and are left to
     * getByName.
     */
    public static final Regex IPV4_PATTERN = new Regex("^(?:\\d{1,3}\\.){3}\\d{1,3}$");

    public static final URL toUrlOrNull(String input) {
        try {
            URL url = new URI(input).toURL();
            url.getClass();
            return url;
        } catch (Throwable e) {
            ErrorUtil.report("目标地址格式无效: " + e.getMessage());
            return null;
        }
    }

    public static final URI toUriOrNull(String input) {
        try {
            return new URI(input);
        } catch (Throwable e) {
            ErrorUtil.report("代理地址格式无效: " + e.getMessage());
            return null;
        }
    }

    /**
     * True only for "localhost" in any case, or for an IPv4 or IPv6 literal that is loopback.
     * Other hostnames are never looked up and give false.
     */
    public static final boolean isLocalhost(URL url) {
        InetAddress address = null;
        String host = url.getHost();
        String trimmedHost;
        if (host != null) {
            trimmedHost = StringsKt.trim(host).toString();
        } else {
            trimmedHost = null;
        }
        if (trimmedHost == null) {
            trimmedHost = "";
        }
        if (trimmedHost.length() == 0) {
            return false;
        }
        if (trimmedHost.equalsIgnoreCase("localhost")) {
            return true;
        }
        try {
            if (StringsKt.contains(trimmedHost, ':', false)) {
                // Strips brackets from an IPv6 literal, so "[::1]" becomes "::1".
                String literal = (trimmedHost.length() >= 2 && StringsKt.startsWith(trimmedHost, "[", false) && StringsKt.endsWith(trimmedHost, "]", false)) ? trimmedHost.substring(1, trimmedHost.length() - 1) : trimmedHost;
                address = InetAddress.getByName(literal);
            } else if (IPV4_PATTERN.matches(trimmedHost)) {
                address = InetAddress.getByName(trimmedHost);
            }
        } catch (Throwable e) {
            // Not a usable address literal; treated as not loopback.
        }
        return address != null && address.isLoopbackAddress();
    }

    public static final ProxyConfig parseProxyConfig(String input, boolean enabled) {
        String trimmed = StringsKt.trim(input).toString();
        if (trimmed.length() == 0) {
            if (enabled) {
                ErrorUtil.report("启用代理时必须填写代理地址");
                return null;
            }
            return new ProxyConfig("", null, false);
        }
        String address = StringsKt.trim(trimmed).toString();
        if (address.length() == 0) {
            ErrorUtil.report("代理地址不能为空");
            return null;
        }
        if (!StringsKt.contains(address, "://", false)) {
            address = "http://".concat(address);
        }
        URI uri = toUriOrNull(address);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            ErrorUtil.report("代理地址格式无效");
            return null;
        }
        String normalizedScheme = scheme.toLowerCase(Locale.ROOT);
        normalizedScheme.getClass();
        // Only http and https pass. Each case still checks equals because different strings can
        // share a hash.
        switch (normalizedScheme.hashCode()) {
            case 3213448:
                if (normalizedScheme.equals("http")) {
                    break;
                }
                ErrorUtil.report("暂不支持的代理协议: ".concat(normalizedScheme));
                return null;
            case 99617003:
                if (normalizedScheme.equals("https")) {
                    break;
                }
                ErrorUtil.report("暂不支持的代理协议: ".concat(normalizedScheme));
                return null;
            default:
                ErrorUtil.report("暂不支持的代理协议: ".concat(normalizedScheme));
                return null;
        }
        String userInfo = uri.getUserInfo();
        if (userInfo == null || userInfo.length() == 0) {
            String host = uri.getHost();
            if (host != null && !StringsKt.isBlank(host)) {
                Integer port = Integer.valueOf(uri.getPort());
                // getPort returns -1 when the port is absent, and an explicit port is required.
                if (port.intValue() == -1) {
                    port = null;
                }
                if (port == null) {
                    ErrorUtil.report("代理地址必须显式包含端口");
                    return null;
                }
                int portNumber = port.intValue();
                String rawPath = uri.getRawPath();
                if (rawPath == null) {
                    rawPath = "";
                }
                if (rawPath.length() > 0 && !rawPath.equals("/") || uri.getRawQuery() != null || uri.getRawFragment() != null) {
                    ErrorUtil.report("v1 代理地址不支持路径、查询参数或片段");
                    return null;
                }
                // IPv6 hosts need brackets in the URL form.
                if (StringsKt.contains(host, ':', false) && !StringsKt.startsWith(host, "[", false)) {
                    host = "[" + host + "]";
                }
                String proxyUrl = normalizedScheme + "://" + host + ":" + portNumber;
                return new ProxyConfig(proxyUrl, enabled ? proxyUrl : null, enabled);
            }
            ErrorUtil.report("代理地址缺少主机名");
            return null;
        }
        // Reached when user info such as "user:pass@" is present.
        ErrorUtil.report("v1 暂不支持带用户名或密码的代理地址");
        return null;
    }

    // The local stream cache proxy's HTTP helpers (StreamCacheProxy, ProxyStreamSession).

    /** The upstream response headers the proxy takes over into its own answers. */
    public static final java.util.Set<String> headerNames = java.util.Collections.unmodifiableSet(
            new java.util.LinkedHashSet<>(java.util.Arrays.asList("content-type", "content-length", "content-range", "accept-ranges")));

    /**
     * The URL for logs: query values (tokens, salts, passwords) replaced by "***", so
     * "http://h/rest/stream?id=1&t=ab" gives "http://h/rest/stream?id=***&t=***".
     */
    public static final String maskUrl(String url) {
        int query = url.indexOf('?');
        if (query < 0) {
            return url;
        }
        StringBuilder masked = new StringBuilder(url.substring(0, query + 1));
        String[] params = url.substring(query + 1).split("&");
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                masked.append('&');
            }
            int eq = params[i].indexOf('=');
            masked.append(eq < 0 ? params[i] : params[i].substring(0, eq + 1) + "***");
        }
        return masked.toString();
    }

    /** A Content-Range value such as "bytes 0-99/1000" or "bytes 0-99/*"; null when it is not one. */
    public static final ContentRange parseContentRange(String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        if (!value.regionMatches(true, 0, "bytes ", 0, 6)) {
            return null;
        }
        value = value.substring(6).trim();
        int dash = value.indexOf('-');
        int slash = value.indexOf('/');
        if (dash <= 0 || slash < dash) {
            return null;
        }
        Long start = StringsKt.toLongOrNull(value.substring(0, dash).trim());
        Long end = StringsKt.toLongOrNull(value.substring(dash + 1, slash).trim());
        String totalText = value.substring(slash + 1).trim();
        Long total = totalText.equals("*") ? null : StringsKt.toLongOrNull(totalText);
        if (start == null || end == null || end < start || (total == null && !totalText.equals("*"))) {
            return null;
        }
        return new ContentRange(start, end, total);
    }

    /**
     * A Content-Type without parameters, in lower case ("Audio/MPEG; x=1" gives "audio/mpeg"); null
     * when it is blank or only says "some bytes" (application/octet-stream).
     */
    public static final String normalizeContentType(String type) {
        if (type == null) {
            return null;
        }
        int semicolon = type.indexOf(';');
        String value = (semicolon >= 0 ? type.substring(0, semicolon) : type).trim().toLowerCase(Locale.ROOT);
        if (value.isEmpty() || value.equals("application/octet-stream")) {
            return null;
        }
        return value;
    }

    /** Writes an HTTP/1.1 status line and [headers], ending the head with an empty line. */
    public static final void writeResponseHead(java.io.OutputStream out, int status, java.util.Map<String, String> headers) throws java.io.IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reasonPhrase(status)).append("\r\n");
        if (headers != null) {
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** A whole response: head, then [body] (with its Content-Length), flushed. */
    public static final void sendResponse(java.io.OutputStream out, int status, byte[] body, java.util.Map<String, String> headers) throws java.io.IOException {
        java.util.LinkedHashMap<String, String> all = new java.util.LinkedHashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        all.put("Content-Length", String.valueOf(body.length));
        all.put("Connection", "close");
        writeResponseHead(out, status, all);
        out.write(body);
        out.flush();
    }

    /** A plain-text answer carrying only [status] and its [reason]. */
    public static final void sendStatus(java.io.OutputStream out, int status, String reason) throws java.io.IOException {
        java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<>();
        headers.put("Content-Type", "text/plain; charset=utf-8");
        sendResponse(out, status, reason.getBytes(java.nio.charset.StandardCharsets.UTF_8), headers);
    }

    /** One line of an HTTP head without its line end; null at the end of the stream. */
    public static final String readLine(java.io.InputStream in) throws java.io.IOException {
        StringBuilder line = new StringBuilder();
        int ch;
        while ((ch = in.read()) >= 0) {
            if (ch == '\n') {
                int length = line.length();
                if (length > 0 && line.charAt(length - 1) == '\r') {
                    line.setLength(length - 1);
                }
                return line.toString();
            }
            line.append((char) ch);
        }
        return line.length() == 0 ? null : line.toString();
    }

    /** The header lines up to the empty one, by lower-case name (a repeated name keeps the last value). */
    public static final java.util.LinkedHashMap<String, String> readHeaders(java.io.InputStream in) throws java.io.IOException {
        java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /**
     * The content type and total length an upstream response tells: the total of a 206 answer's
     * Content-Range, or the Content-Length of a 200 answer.
     */
    public static final ProbeResult parseProbe(HttpResponse response) {
        String contentType = normalizeContentType(HttpResponse.header(response, "Content-Type"));
        Long total = null;
        if (response.code == 206) {
            ContentRange range = parseContentRange(HttpResponse.header(response, "Content-Range"));
            total = range != null ? range.total : null;
        } else if (response.successful) {
            String length = HttpResponse.header(response, "Content-Length");
            total = length != null ? StringsKt.toLongOrNull(length.trim()) : null;
        }
        return new ProbeResult(contentType, total);
    }

    private static String reasonPhrase(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 416: return "Range Not Satisfiable";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }
}
