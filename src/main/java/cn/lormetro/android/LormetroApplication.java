/*
 * Application entry point that pulls its dependencies from a component graph and starts the
 * background coordinators when the process is created. onCreate first runs injectDependencies,
 * which fills the public fields once and then calls the framework onCreate, and only then runs
 * startServices, which needs those fields. startServices starts the endpoint router refresh,
 * registers the router and membership coordinator as AppConfigManager listeners, and launches an
 * IO task that receives the files and cache directory paths. The class is also Coil's
 * ImageLoaderFactory. The memory callbacks empty the artwork caches, and onTerminate cancels the
 * event stream before launching a last IO task.
 */
package cn.lormetro.android;

import android.app.Application;

import cn.lormetro.android.core.ffi.EventStream;
import cn.lormetro.android.core.ffi.Lormetro;

import java.io.File;

import unnamed.AppComponentGraph;
import unnamed.AppComponentSupplier;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.ArtworkCacheEntry;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComponentProvider;
import unnamed.ConfigListener;
import unnamed.CoroutineBlock;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.EndpointRouter;
import coil.disk.DiskCache;
import coil.request.CachePolicy;
import unnamed.HostPlaybackOrchestrator;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LibraryMapper;
import unnamed.LibraryRepository2;
import unnamed.LocalStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import unnamed.MembershipLifecycleCoordinator;
import unnamed.MemoryCacheFactory;
import unnamed.LormetroManager;
import unnamed.LormetroSuspendTask;
import unnamed.SettingsService;
import kotlin.Pair;

/**
 * Lormetro Android 应用入口
 * <p>
 * 职责：
 * 1. 依赖注入与各协调器的启动（端点路由、会员生命周期）
 * 2. 封面图片加载器的创建（内存缓存 + 磁盘缓存）
 * 3. 系统级副作用管理（低内存清理、进程终止清理、内存修剪）
 * 4. 数据目录和缓存目录的传递（dataDir + cacheDir）
 */
public final class LormetroApplication extends Application implements ComponentProvider, ImageLoaderFactory {
    /**
     * These fields are filled only by injectDependencies, and reads go through checks that throw
     * UninitializedPropertyAccessException, so none of them may be used before onCreate. Go by the
     * declared types: imageLoader holds a SettingsService, and artworkCacheController holds a
     * LibraryRepository2.
     */
    public LormetroManager lormetroManager;
    public LocalStore eventDispatcher;
    public SettingsService imageLoader;
    public AppLogger logger;
    public HostPlaybackOrchestrator settingsStore;
    public LibraryRepository2 artworkCacheController;
    public EndpointRouter endpointRoutingCoordinator;
    public MembershipLifecycleCoordinator membershipLifecycleCoordinator;
    /**
     * The flag is set before the lookups, so a repeated injectDependencies call skips the graph;
     * super.onCreate still runs on every call.
     */
    public boolean injected = false;
    public final ComponentHolder componentHolder;
    public final CoroutineScope coroutineScope;

    public LormetroApplication() {
        // The supplier captures this, so the graph can reach the Application; getComponent and
        // injectDependencies both read the component through get().
        this.componentHolder = new ComponentHolder(new AppComponentSupplier(this));
        CoroutineContext ioDispatcher = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher context = Dispatchers.getDefault();
        CoroutineContext mainDispatcher = Dispatchers.getMain();
        // The scope is backed by a SupervisorJob on the main dispatcher, so one failed child does
        // not cancel the others; the launches below switch to Dispatchers.IO explicitly.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(mainDispatcher));
    }

    @Override
    public final Object getComponent() {
        return componentHolder.get();
    }

    public final AppLogger getLogger() {
        AppLogger appLogger = this.logger;
        if (appLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        return appLogger;
    }

    public final void startServices() {
        String dataDirectoryPath = getFilesDir().getAbsolutePath();
        String cacheDirectoryPath = getCacheDir().getAbsolutePath();
        AppLogger logger = getLogger();
        MapsKt.mapOf(
                new Pair("dataDir", dataDirectoryPath),
                new Pair("cacheDir", cacheDirectoryPath)
        );

        EndpointRouter router = this.endpointRoutingCoordinator;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endpointRoutingCoordinator");
            throw null;
        }
        // The refresh runs in the router's own refreshScope rather than coroutineScope, so its
        // lifetime follows the router.
        BuildersKt.launch(router.refreshScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(8, null, router));
        AppConfigManager configManager = AppConfigManager.INSTANCE;
        // AppConfigManager.INSTANCE is process-wide, and nothing here removes these listeners, so
        // calling startServices twice registers each coordinator twice.
        configManager.listeners.add(new ConfigListener(1, router));

        // This check comes after the router has already been launched and registered, so a missing
        // coordinator throws with router work already running.
        MembershipLifecycleCoordinator membershipLifecycleCoordinator = this.membershipLifecycleCoordinator;
        if (membershipLifecycleCoordinator != null) {
            configManager.listeners.add(new ConfigListener(2, membershipLifecycleCoordinator));
            // This task runs on IO inside coroutineScope and receives the absolute files and cache
            // directory paths read at the top of the method.
            BuildersKt.launch(this.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LormetroSuspendTask(this, dataDirectoryPath, cacheDirectoryPath, null, 22));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("membershipLifecycleCoordinator");
            throw null;
        }
    }

    public final ImageLoader createArtworkCache() {
        // Artwork lives under the app cache directory; onLowMemory and onTrimMemory may wipe it as
        // well.
        File diskCacheDir = new File(getCacheDir(), "image_cache/artwork");
        ImageLoader.Builder imageLoaderBuilder = new ImageLoader.Builder(this);
        imageLoaderBuilder.memoryCachePolicy(CachePolicy.ENABLED);
        imageLoaderBuilder.diskCachePolicy(CachePolicy.ENABLED);
        imageLoaderBuilder.networkCachePolicy(CachePolicy.ENABLED);
        imageLoaderBuilder.memoryCache(new MemoryCacheFactory(this, 1));
        // The disk cache is passed as a factory, so its directory is set up when Coil asks for it
        // rather than while building.
        imageLoaderBuilder.diskCache(() -> new DiskCache.Builder().directory(diskCacheDir).build());
        return imageLoaderBuilder.build();
    }

    /** Coil's shared loader is the artwork loader; its caches are published for trimming. */
    @Override
    public final ImageLoader newImageLoader() {
        ImageLoader loader = createArtworkCache();
        LibraryMapper.mapLibrary(this).publish(loader);
        return loader;
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to AppComponentGraph, and each provider's get() supplies one
            // dependency.
            AppComponentGraph graph = (AppComponentGraph) componentHolder.get();
            this.lormetroManager = (LormetroManager) graph.lormetroManager.get();
            this.eventDispatcher = (LocalStore) graph.eventDispatcher.get();
            this.imageLoader = (SettingsService) graph.settingsService.get();
            this.logger = (AppLogger) graph.logger.get();
            this.settingsStore = (HostPlaybackOrchestrator) graph.hostOrchestrator.get();
            this.artworkCacheController = (LibraryRepository2) graph.libraryRepository.get();
            this.endpointRoutingCoordinator = (EndpointRouter) graph.endpointRouter.get();
            this.membershipLifecycleCoordinator = (MembershipLifecycleCoordinator) graph.membershipCoordinator.get();
        }
        // The framework onCreate is called here, after injection, so it also runs when injection
        // was skipped.
        super.onCreate();
    }

    @Override // android.app.Application
    public final void onCreate() {
        // Order matters: startServices reads endpointRoutingCoordinator and
        // membershipLifecycleCoordinator, which only injectDependencies sets.
        injectDependencies();
        startServices();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        LibraryRepository2 library = this.artworkCacheController;
        if (library == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artworkCacheController");
            throw null;
        }
        // The entry is looked up through the repository's context. A null value means no entry is
        // held, so nothing is cleared.
        ArtworkCacheEntry entry = (ArtworkCacheEntry) LibraryMapper.mapLibrary(library.context).cacheFlow.getValue();
        if (entry != null) {
            entry.memoryCache.clear();
            // Both the memory and disk caches are emptied, so artwork must be fetched again
            // afterwards.
            entry.diskCache.clear();
        }
    }

    @Override // android.app.Application
    public final void onTerminate() {
        super.onTerminate();
        LormetroManager lormetro = this.lormetroManager;
        if (lormetro == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lormetroManager");
            throw null;
        }
        // The event stream is cleaned up only while the manager still holds an engine; the IO task
        // below runs either way.
        Lormetro engine = (Lormetro) lormetro.lormetroRef.get();
        if (engine != null) {
            LocalStore eventDispatcher = this.eventDispatcher;
            if (eventDispatcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventDispatcher");
                throw null;
            }
            // A failure while cancelling is logged under the EventDispatcher tag and does not stop
            // the stream and job from being cleared below.
            try {
                EventStream stream = eventDispatcher.eventStream;
                if (stream != null) {
                    stream.cancel();
                }
                Job job = eventDispatcher.job;
                if (job != null) {
                    job.cancel(null);
                }
                eventDispatcher.logger.getClass();
            } catch (Exception e) {
                AppLogger.error(eventDispatcher.logger, "EventDispatcher", "\u53d6\u6d88\u4e8b\u4ef6\u6d41\u5931\u8d25", e);
            }
            eventDispatcher.eventStream = null;
            eventDispatcher.job = null;
            getLogger();
        }
        CoroutineDispatcher context = Dispatchers.getDefault();
        // This task is launched into the Application scope on IO. The platform does not call
        // onTerminate on production devices.
        BuildersKt.launch(this.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoroutineBlock(24, null, this));
    }

    @Override // android.app.Application, android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LibraryRepository2 library = this.artworkCacheController;
        if (library == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artworkCacheController");
            throw null;
        }
        // 进入后台（40 及以上）或界面隐藏（20）时清理封面缓存
        if (level >= 40 || level == 20) {
            ArtworkCacheEntry entry = (ArtworkCacheEntry) LibraryMapper.mapLibrary(library.context).cacheFlow.getValue();
            if (entry != null) {
                entry.memoryCache.clear();
                entry.diskCache.clear();
            }
        }
    }
}
