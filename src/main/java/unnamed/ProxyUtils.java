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
}
