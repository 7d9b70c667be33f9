/*
 * Loads a Typeface from a font family entry and caches successful results under a key built from
 * resource package, path, cookie, id and style. Provider entries first try an installed system
 * family. They then fetch through FontFetcher, either asynchronously with concurrent requests for
 * one key sharing a single load, or blocking with an optional timeout. File entries go to a
 * platform backend chosen once by SDK level in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    /**
     * Picked once at class load: SDK 29 and above use the Api29 backend, 28 uses the Api28 one,
     * and anything older uses the base one.
     */
    public static TypefaceBackend implementation;
    public static final LruStore cache;

    static {
        TraceHelper.beginSection("TypefaceCompat static init");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            implementation = new TypefaceBackendApi29();
        } else if (sdkInt >= 28) {
            implementation = new TypefaceBackendApi28();
        } else {
            implementation = new TypefaceBackendBase();
        }
        // Filled only at the end of loadTypeface, and only for non-null results that reach that
        // point.
        cache = new LruStore(16);
        Trace.endSection();
    }

    public static String createCacheKey(Resources resources, int resourceId, String path, int cookie, int style) {
        // Joins the parts with hyphens. For example, package app, path res/font/a.ttf, cookie 0,
        // id 5 and style 1 give app-res/font/a.ttf-0-5-1.
        return resources.getResourcePackageName(resourceId) + "-" + path + "-" + cookie + "-" + resourceId + "-" + style;
    }

    public static Typeface loadTypeface(Context context, FontEntry entry, Resources resources, int resourceId, String path, int cookie, int style, FontLoadCallback callback, boolean isXmlRequest) {
        Typeface typeface;
        if (entry instanceof ProviderFontEntry) {
            ProviderFontEntry providerEntry = (ProviderFontEntry) entry;
            String familyName = providerEntry.systemFontFamilyName;
            typeface = null;
            Typeface systemTypeface = null;
            // A family name that resolves to the same typeface as the default one is treated as
            // not installed, so the fetch path runs instead.
            if (familyName != null && !familyName.isEmpty()) {
                Typeface candidate = Typeface.create(familyName, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (candidate != null && !candidate.equals(defaultTypeface)) {
                    systemTypeface = candidate;
                }
            }
            if (systemTypeface != null) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(callback, 2, systemTypeface));
                }
                // This early return skips the final cache.put, so system-family hits are never
                // stored in cache.
                return systemTypeface;
            }
            // XML requests block when fetchStrategy is 0 and use the entry's timeout. Other
            // requests block only when no callback is given, and then wait with no limit (-1).
            boolean blocking = isXmlRequest ? providerEntry.fetchStrategy == 0 : callback == null;
            int timeout = isXmlRequest ? providerEntry.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            PlaybackAdapter playbackAdapter = new PlaybackAdapter(27, false);
            playbackAdapter.target = callback;
            FontQuery fallbackRequest = providerEntry.fallbackRequest;
            FontQuery request = providerEntry.request;
            // Primary request first, then the optional fallback; a null primary fails at once in
            // requireNonNull.
            List requests = fallbackRequest != null ? Collections.unmodifiableList(new ArrayList(Arrays.asList(Objects.requireNonNull(request), Objects.requireNonNull(fallbackRequest)))) : Collections.unmodifiableList(new ArrayList(Collections.singletonList(Objects.requireNonNull(request))));
            MainThreadExecutor executor = new MainThreadExecutor(handler);
            // Outcomes reach playbackAdapter through decorator, which runs them on executor, a
            // handler bound to the main looper.
            Decorator decorator = new Decorator(playbackAdapter, 4, executor);
            if (!blocking) {
                String cacheKey = FontFetcher.createCacheKey(requests, style);
                Typeface cached = (Typeface) FontFetcher.typefaceCache.get(cacheKey);
                if (cached != null) {
                    executor.execute(new ValueRunnable(playbackAdapter, 5, cached));
                    // A cache hit still notifies through the executor, so the callback runs later
                    // on the main thread even though the typeface is returned now.
                    typeface = cached;
                } else {
                    FontLoadConsumer consumer = new FontLoadConsumer(0, decorator);
                    boolean alreadyPending;
                    // The lock makes the lookup and insertion one step, so among these callers
                    // only one creates the waiting list for a key and the rest join it.
                    synchronized (FontFetcher.lock) {
                        KeyedStore pendingRequests = FontFetcher.pendingRequests;
                        ArrayList waiting = (ArrayList) pendingRequests.get(cacheKey);
                        if (waiting != null) {
                            waiting.add(consumer);
                            alreadyPending = true;
                        } else {
                            ArrayList newWaiting = new ArrayList();
                            newWaiting.add(consumer);
                            pendingRequests.put(cacheKey, newWaiting);
                            alreadyPending = false;
                        }
                    }
                    // Only the first request for a key starts the load; later ones wait for its reply
                    if (!alreadyPending) {
                        FontLoadCallable loader = new FontLoadCallable(cacheKey, context, requests, style, 1);
                        ThreadPoolExecutor fetchExecutor = FontFetcher.executor;
                        FontLoadConsumer replyConsumer = new FontLoadConsumer(1, cacheKey);
                        // The reply goes to the calling thread's looper when it has one, otherwise
                        // to the main looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        HandlerReplyTask replyTask = new HandlerReplyTask();
                        replyTask.callable = loader;
                        replyTask.consumer = replyConsumer;
                        replyTask.handler = replyHandler;
                        // Typeface stays null on this path, so the method returns null and caches
                        // nothing; the result arrives only through the waiting consumers.
                        fetchExecutor.execute(replyTask);
                    }
                }
            } else {
                // A blocking fetch accepts only the primary request; any fallback makes the method
                // return null without notifying the callback.
                if (requests.size() > 1) {
                    ErrorLog2.logError("Fallbacks with blocking fetches are not supported for performance reasons");
                    return null;
                }
                FontQuery singleRequest = (FontQuery) requests.get(0);
                LruStore typefaceCache = FontFetcher.typefaceCache;
                String cacheKey = FontFetcher.createCacheKey(Collections.unmodifiableList(new ArrayList(Collections.singletonList(Objects.requireNonNull(singleRequest)))), style);
                Typeface cached = (Typeface) FontFetcher.typefaceCache.get(cacheKey);
                if (cached != null) {
                    executor.execute(new ValueRunnable(playbackAdapter, 5, cached));
                    typeface = cached;
                } else if (timeout == -1) {
                    // With no timeout, the fetch runs synchronously on the calling thread.
                    FontLoadResult result = FontFetcher.fetchSync(cacheKey, context, Collections.unmodifiableList(new ArrayList(Collections.singletonList(Objects.requireNonNull(singleRequest)))), style);
                    decorator.onResult(result);
                    typeface = result.typeface;
                } else {
                    FontLoadCallable loader = new FontLoadCallable(cacheKey, context, singleRequest, style, 0);
                    try {
                        try {
                            // Waits at most timeout milliseconds. A timeout is rethrown as
                            // InterruptedException so it shares the interruption handling below,
                            // while an ExecutionException escapes as a RuntimeException.
                            FontLoadResult result = (FontLoadResult) FontFetcher.executor.submit(loader).get(timeout, TimeUnit.MILLISECONDS);
                            decorator.onResult(result);
                            typeface = result.typeface;
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                    } catch (InterruptedException interrupted) {
                        MainThreadExecutor resultExecutor = (MainThreadExecutor) decorator.executor;
                        PlaybackAdapter receiver = (PlaybackAdapter) decorator.receiver;
                        // On timeout or interruption the receiver gets code -3 through the
                        // main-thread executor, and typeface stays null.
                        resultExecutor.execute(new CodeRunnable(receiver, -3));
                    }
                }
            }
        } else {
            // A non-provider entry must be a FileFontEntry, or this cast throws
            // ClassCastException.
            typeface = implementation.createFromFontFamily(context, (FileFontEntry) entry, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(callback, 2, typeface));
                } else {
                    // Unlike success, which is posted to the main looper, failure is reported
                    // synchronously on the calling thread.
                    callback.notifyFailure(-3);
                }
            }
        }
        if (typeface != null) {
            cache.put(createCacheKey(resources, resourceId, path, cookie, style), typeface);
        }
        return typeface;
    }
}
