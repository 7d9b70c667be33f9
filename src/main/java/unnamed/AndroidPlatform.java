package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;
import android.util.Log;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.collections.CollectionsKt;

/**
 * Android platform hooks: TLS extension setup and protocol lookup go to the first socket adapter
 * that matches the socket; certificate cleaning, close guards, cleartext policy and logging use
 * platform APIs where the API level allows.
 */
public final class AndroidPlatform extends Platform implements PlatformLogger {
    public static final boolean ANDROID_Q_OR_LATER = Build.VERSION.SDK_INT >= 29;
    public Context context;
    public final ArrayList socketAdapters;

    public AndroidPlatform() {
        Api29SocketAdapter api29SocketAdapter = null;
        if (Build.VERSION.SDK_INT >= 29) {
            api29SocketAdapter = new Api29SocketAdapter();
        }
        // Order sets priority, because every lookup takes the first adapter that matches the
        // socket. The API 29 adapter comes first; below API 29 that slot holds null.
        SocketAdapter[] adapters = new SocketAdapter[4];
        adapters[0] = api29SocketAdapter;
        adapters[1] = new ReflectionSocketAdapter(ConscryptHelper.factory);
        adapters[2] = new ReflectionSocketAdapter(JdkHelper.factory);
        adapters[3] = new ReflectionSocketAdapter(Jdk9Helper.factory);
        List candidates = CollectionsKt.listOf(adapters);
        // Keep only the adapters this device supports.
        ArrayList supported = new ArrayList();
        for (Object candidate : candidates) {
            if (candidate != null && ((SocketAdapter) candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        this.socketAdapters = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        AndroidCertificateChainCleaner androidCleaner;
        X509TrustManagerExtensions extensions;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            extensions = null;
        }
        if (extensions != null) {
            androidCleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        } else {
            androidCleaner = null;
        }
        if (androidCleaner != null) {
            return androidCleaner;
        }
        // Tells StrictMode that the fallback is slow. The issuers are copied so the index does not
        // share the array returned by the trust manager.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        int length = acceptedIssuers.length;
        return new BasicCertificateChainCleaner(new BasicTrustRootIndex((X509Certificate[]) Arrays.copyOf(acceptedIssuers, length)));
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        Object adapter;
        SocketAdapter socketAdapter;
        Iterator iterator = this.socketAdapters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                adapter = null;
                break;
            }
            adapter = iterator.next();
            if (((SocketAdapter) adapter).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter matched = (SocketAdapter) adapter;
        if (matched != null) {
            socketAdapter = matched;
        } else {
            socketAdapter = null;
        }
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketAdapter socketAdapter;
        // Fails fast with a NullPointerException on a null protocol list, even when no adapter
        // matches.
        protocols.getClass();
        Iterator iterator = this.socketAdapters.iterator();
        Object adapter = null;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                adapter = next;
                break;
            }
        }
        SocketAdapter matched = (SocketAdapter) adapter;
        if (matched != null) {
            socketAdapter = matched;
        } else {
            socketAdapter = null;
        }
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final Object createCloseGuard() {
        // On API 30 and later the guard is a platform CloseGuard that is already opened.
        // logCloseableLeak casts it back, so both methods must agree on the type.
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard guard = CloseGuardHelper.create();
            CloseGuardHelper.open(guard);
            return guard;
        }
        return super.createCloseGuard();
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        // A null hostname throws here. The answer comes from the app's network security policy.
        hostname.getClass();
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void log(String message, int level, Throwable error) {
        String tag;
        // Level 5 logs as a warning and every other level as info, both under the same tag.
        if (level == 5) {
            tag = "OkHttp";
            boolean loggingEnabled = LogConfig.enabled;
            Log.w(tag, message, error);
            return;
        }
        tag = "OkHttp";
        boolean loggingEnabled = LogConfig.enabled;
        Log.i(tag, message, error);
    }

    @Override
    public final void logCloseableLeak(String message, Object closeGuard) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and later, closeGuard must be the object from createCloseGuard. Any other
            // type throws ClassCastException.
            closeGuard.getClass();
            ((CloseGuard) closeGuard).warnIfOpen();
            return;
        }
        super.logCloseableLeak(message, closeGuard);
    }

    @Override
    public final SSLContext newSSLContext() {
        try {
            StrictMode.noteSlowCall("newSSLContext");
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.getClass();
            return instance;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unwrapped. The return type
        // only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
