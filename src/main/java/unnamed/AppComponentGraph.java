/*
 * Builds and hands out the app's objects: a fixed set of shared services, each built once, and
 * fresh view models assembled from those services on request. The constructor only wraps each
 * binding id in a caching provider, so nothing is constructed until some provider's get() runs.
 * That call enters SwitchingProvider's switch, which pulls the case's dependencies through the
 * graph's own fields, and so through their wrappers. View model creation goes through
 * viewModelProviders, whose SwitchingViewModel entries read the same fields, so every view model
 * shares one instance of each service. The VIEW_MODELS order, the view-model cases and the
 * singleton ids given in the constructor must stay in step.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import cn.lormetro.android.service.PlaybackService;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import kotlinx.coroutines.Dispatchers;

/**
 * The application's singleton graph (what Hilt generates as the singleton component, written out
 * here). Each binding is a provider whose get() builds its object once, on first use, from its
 * constructor's dependencies (DoubleCheck over a SwitchingProvider case). The view models that the
 * activity's default factory (ComponentWrapper) constructs are built anew for each request, from
 * the same singletons (viewModelProviders).
 */
public final class AppComponentGraph implements PlaybackService.Injector {
    /**
     * Passed as is to the cases that take a context, such as the library repository, network
     * monitor, host orchestrator, transfer service, stream cache proxy and download repository. It
     * is not wrapped in a provider.
     */
    public final Application application;

    // The bindings LormetroApplication injects.
    public final Provider lormetroManager;
    /**
     * Holds the LocalStore built in case 4, not a type named after the field. Several fields work
     * this way, so check a field's case before casting what its get() returns.
     */
    public final Provider eventDispatcher;
    /**
     * Case 5: a SettingsService built from the config repository, the LocalStore and the logger.
     * The playback service and many view models receive this same instance.
     */
    public final Provider settingsService;
    public final Provider logger;
    /**
     * Case 12. Its first get() also builds the playback runner, the stream cache manager chain,
     * the playback settings holder and the membership store.
     */
    public final Provider hostOrchestrator;
    public final Provider libraryRepository;
    public final Provider endpointRouter;
    /**
     * Case 9, built from the manager and the logger only.
     */
    public final Provider membershipCoordinator;

    // The bindings MainActivity injects.
    public final Provider eventLogger;
    /**
     * Case 11, a LanguageManager with no dependencies.
     */
    public final Provider languageManager;

    // Dependencies of the above and of the view models.
    public final Provider proxyState;
    public final Provider configRepository;
    public final Provider endpointsClient;
    /**
     * Holds case 13's ResultDispatcher over the manager. It is the most common dependency here:
     * ids 14, 17 to 19, 21, 26, 29, 31, 32, 34, 36, 37, 40, 60 to 62, 70 to 72 and 125 all take
     * it.
     */
    public final Provider coreRunner;
    /**
     * Case 14: a MembershipStateHolder over the ResultDispatcher, shared by the playback gate, the
     * download repository and the membership and settings view models.
     */
    public final Provider membershipState;
    public final Provider networkMonitor;
    public final Provider appContainer;
    /**
     * Case 17: a PlaybackGate from the ResultDispatcher and the membership state holder. Nearly
     * every view model receives this one instance.
     */
    public final Provider playbackGate;
    public final Provider serverLibraryRepository;
    public final Provider playbackPolicyRepository;
    /**
     * Case 20 returns the download repository's own instance, so this field and downloadRepository
     * hand out the same DownloadRepository object.
     */
    public final Provider offlineRepository;
    public final Provider mediaItemRepository;
    public final Provider networkTransferService;
    /**
     * Case 23: a CoroutineRunner over the manager on the IO dispatcher, despite the field's name.
     * Case 38, case 41 and the membership view model also build on it.
     */
    public final Provider playbackRunner;
    /**
     * Case 24: an HttpClientTask over the LyricsHolder in proxyState. The manager (wrapped in
     * AndroidSdkHttpClient), the stream cache proxy and the cache settings view model all share
     * it.
     */
    public final Provider httpClient;
    public final Provider streamCacheProxy;
    public final Provider streamCacheManager;
    /**
     * Case 27: a SettingsHolder over the SettingsService.
     */
    public final Provider playbackSettings;
    public final Provider membershipStore;
    public final Provider positionSyncer;
    public final Provider playbackController;
    public final Provider apiCaller;
    public final Provider lyricsRepository;
    public final Provider homeCache;
    public final Provider libraryLookup;
    public final Provider libraryCheck;
    public final Provider musicRepository;
    public final Provider lormetroRepository;
    public final Provider libraryFetcher;
    public final Provider statsRepository;
    public final Provider downloadsSource;
    public final Provider discoverSource;
    /**
     * Case 60 builds a PlayModeStore, but the view models cast it to DataRepository, so the object
     * must also be one.
     */
    public final Provider playModeStore;
    /**
     * Holds the SearchResultMapper of case 61.
     */
    public final Provider searchRepository;
    public final Provider favoritesRepository;
    public final Provider authRepository;
    public final Provider remoteCallClient;
    /**
     * Case 105: the LAN host discovery, which does not go through the manager.
     */
    public final Provider hostDiscovery;
    /**
     * Case 125. Reached directly here and through offlineRepository, and both wrappers end up
     * holding one object.
     */
    public final Provider downloadRepository;

    /**
     * No provider's get() is called while fields are assigned, so the order below does not decide
     * build order. Dependencies are resolved only on first use, by which time every field has been
     * assigned.
     */
    public AppComponentGraph(Application application) {
        this.application = application;
        this.logger = singleton(0);
        this.proxyState = singleton(1);
        this.lormetroManager = singleton(2);
        this.configRepository = singleton(3);
        this.eventDispatcher = singleton(4);
        this.settingsService = singleton(5);
        this.eventLogger = singleton(6);
        this.endpointsClient = singleton(7);
        this.endpointRouter = singleton(8);
        this.membershipCoordinator = singleton(9);
        this.libraryRepository = singleton(10);
        this.languageManager = singleton(11);
        this.hostOrchestrator = singleton(12);
        this.coreRunner = singleton(13);
        this.membershipState = singleton(14);
        this.networkMonitor = singleton(15);
        this.appContainer = singleton(16);
        this.playbackGate = singleton(17);
        this.serverLibraryRepository = singleton(18);
        this.playbackPolicyRepository = singleton(19);
        this.offlineRepository = singleton(20);
        this.mediaItemRepository = singleton(21);
        this.networkTransferService = singleton(22);
        this.playbackRunner = singleton(23);
        this.httpClient = singleton(24);
        this.streamCacheProxy = singleton(25);
        this.streamCacheManager = singleton(26);
        this.playbackSettings = singleton(27);
        this.membershipStore = singleton(28);
        this.positionSyncer = singleton(29);
        this.playbackController = singleton(30);
        this.apiCaller = singleton(31);
        this.lyricsRepository = singleton(32);
        this.homeCache = singleton(33);
        this.libraryLookup = singleton(34);
        this.libraryCheck = singleton(35);
        this.musicRepository = singleton(36);
        this.lormetroRepository = singleton(37);
        this.libraryFetcher = singleton(38);
        // From here the ids are not contiguous: 70 to 72, 60 to 62, 40, 41, 105 and 125. Each must
        // match a case in SwitchingProvider.get, or that provider's first get() throws
        // AssertionError carrying the id.
        this.statsRepository = singleton(70);
        this.downloadsSource = singleton(71);
        this.discoverSource = singleton(72);
        this.playModeStore = singleton(60);
        this.searchRepository = singleton(61);
        this.favoritesRepository = singleton(62);
        this.authRepository = singleton(40);
        this.remoteCallClient = singleton(41);
        this.hostDiscovery = singleton(105);
        this.downloadRepository = singleton(125);
    }

    /** The playback service's binding: the player repository its media session shows and drives, and the settings its audio focus follows. */
    @Override
    public void injectPlaybackService(PlaybackService service) {
        // On first use, getting the controller builds the playback runner, the LocalStore, the
        // host orchestrator with its cache and membership chain, and the position syncer. Later
        // injections receive the cached instances.
        service.setPlayerRepository((PlaybackController2) playbackController.get());
        // The transfer service's build includes offlineRepository, and so the download repository
        // with its membership state.
        service.setNetworkPolicy((NetworkTransferService) networkTransferService.get());
        // The same SettingsService the view models and the playback settings holder use, so a
        // setting changed in one place is read by all.
        service.setSettingsService((SettingsService) settingsService.get());
    }

    /**
     * DoubleCheck.provider caches the first value its get() returns and hands back that value on
     * later calls, with locking so that concurrent first calls share one instance. Each id gets
     * its own SwitchingProvider.
     */
    private Provider singleton(int id) {
        return DoubleCheck.provider((Provider<Object>) new SwitchingProvider(this, id));
    }

    /**
     * The view models this graph constructs, by class name; the index is the SwitchingViewModel id.
     */
    private static final String[] VIEW_MODELS = {
            "unnamed.MainViewModel",
            "unnamed.NowPlayingTracker",
            "unnamed.AppNetworkObserver",
            "unnamed.PlaybackQueueViewModel",
            "unnamed.HomeViewModel",
            "unnamed.HomeTabViewModel",
            "unnamed.AlbumListViewModel",
            "unnamed.AlbumViewModel",
            "unnamed.BrowseViewModel",
            "unnamed.ArtistDetailViewModel",
            "unnamed.TrackListViewModel",
            "unnamed.SettingsViewModel",
            "unnamed.MembershipViewModel2",
            "unnamed.PlaylistViewModel",
            "unnamed.SearchViewModel2",
            "unnamed.FavoritesViewModel",
            "unnamed.GenresListViewModel",
            "unnamed.GenreAlbumsViewModel",
            "unnamed.FoldersViewModel",
            "unnamed.RadioListViewModel",
            "unnamed.ItemLocation",
            "unnamed.PlaybackHistoryViewModel",
            "unnamed.DiscoverViewModel",
            "unnamed.GenreArtistsViewModel",
            "unnamed.ServerConfigViewModel",
            "unnamed.ServerManagementViewModel",
            "unnamed.EndpointConfigViewModel",
            "unnamed.AddServerViewModel",
            "unnamed.TrackDownloadViewModel",
            "unnamed.CacheSettingsHolder",
            "unnamed.CustomApiTestViewModel",
            "unnamed.LyricsSearchViewModel",
            "unnamed.TrackLoaderViewModel",
            "unnamed.SearchViewModel",
            "unnamed.HomeViewModel2",
    };

    /** The classes of the view models this graph constructs (the keys of ComponentWrapper). */
    public Map<Class<?>, Boolean> viewModelKeys() {
        // Keys are class-name strings. LazyClassKeyMap.of turns them into a map looked up by
        // Class, matched by the class's name, so every entry must equal Class.getName() exactly. A
        // repeated name would collapse into one key.
        Map<String, Boolean> keys = new HashMap<>();
        for (String name : VIEW_MODELS) {
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }

    /**
     * The providers of the view models, keyed by class name, for one view model's creation; each
     * get() builds a new instance. savedStateHandle is asked only by view models that take one.
     */
    public Map<String, Provider<ViewModel>> viewModelProviders(Provider<SavedStateHandle> savedStateHandle) {
        // A new map, with a new provider per id, is made on each call. These providers are not
        // wrapped by singleton(), so each get() runs the view model's constructor again. Example:
        // VIEW_MODELS[3] is PlaybackQueueViewModel, so its entry is SwitchingViewModel id 3, whose
        // get() builds a new PlaybackQueueViewModel each time.
        Map<String, Provider<ViewModel>> providers = new HashMap<>();
        for (int id = 0; id < VIEW_MODELS.length; id++) {
            // The name at this index and case id in SwitchingViewModel.get must be the same class.
            // Reordering VIEW_MODELS without renumbering the cases would file a view model under
            // another class's name.
            providers.put(VIEW_MODELS[id], new SwitchingViewModel(this, savedStateHandle, id));
        }
        return providers;
    }

    /**
     * Builds the singleton for one id. It is only reached through singleton(), so its result is
     * cached by the wrapper.
     */
    private static final class SwitchingProvider implements Provider<Object> {
        private final AppComponentGraph graph;
        /**
         * Fixed at construction; chooses the case in get().
         */
        private final int id;

        SwitchingProvider(AppComponentGraph graph, int id) {
            this.graph = graph;
            this.id = id;
        }

        @Override
        public Object get() {
            // Dependencies are read through the graph's fields, not built inline, so each goes
            // through its own wrapper and the whole graph shares one instance of it.
            AppComponentGraph g = graph;
            switch (id) {
                case 0:
                    return new AppLogger();
                case 1:
                    return new LyricsHolder();
                case 2:
                {
                    // The core does its server work over the app's HTTP client (createLormetroWithHttpClient).
                    LormetroManager manager = new LormetroManager((AppLogger) g.logger.get(), (LyricsHolder) g.proxyState.get());
                    // The client is set before the manager is returned and cached, so no holder of
                    // the manager receives it without one. Getting httpClient here builds the
                    // HttpClientTask from proxyState, which this case has already built.
                    manager.setHttpClient(new AndroidSdkHttpClient((HttpClientTask) g.httpClient.get()));
                    return manager;
                }
                case 3:
                    // Case 3 builds on case 2, so the first request for configuration also builds
                    // the manager and its HTTP client.
                    return new ConfigRepository((LormetroManager) g.lormetroManager.get(), (LyricsHolder) g.proxyState.get());
                case 4:
                    return new LocalStore((LormetroManager) g.lormetroManager.get(), (ConfigRepository) g.configRepository.get(),
                            (AppLogger) g.logger.get());
                case 5:
                    return new SettingsService((ConfigRepository) g.configRepository.get(), (LocalStore) g.eventDispatcher.get(),
                            (AppLogger) g.logger.get());
                case 6:
                    return new EventLogger((AppLogger) g.logger.get());
                case 7:
                    return new EndpointsClient((LormetroManager) g.lormetroManager.get());
                case 8:
                {
                    // Building the router pulls in the manager, the LocalStore, the endpoints
                    // client, the config repository and both loggers. Getting appContainer in the
                    // next step builds the NetworkMonitor if it is not yet built.
                    EndpointRouter router = new EndpointRouter((LormetroManager) g.lormetroManager.get(), (LocalStore) g.eventDispatcher.get(),
                            (EndpointsClient) g.endpointsClient.get(), (ConfigRepository) g.configRepository.get(),
                            (EventLogger) g.eventLogger.get(), (AppLogger) g.logger.get());
                    // The router re-checks the active server's addresses when the network returns.
                    RouterNetwork.followNetwork(router, ((AppContainer) g.appContainer.get()).getNetworkMonitor());
                    return router;
                }
                case 9:
                    return new MembershipLifecycleCoordinator((LormetroManager) g.lormetroManager.get(), (AppLogger) g.logger.get());
                case 10:
                    return new LibraryRepository2(g.application, (AppLogger) g.logger.get());
                case 11:
                    return new LanguageManager();
                case 12:
                    // The largest chain: case 23 over the manager, case 26 over the
                    // ResultDispatcher, the settings and the stream cache proxy on the shared HTTP
                    // client, then cases 27 and 28.
                    return new HostPlaybackOrchestrator(g.application, (CoroutineRunner) g.playbackRunner.get(), (AppLogger) g.logger.get(),
                            (PlaybackStreamCacheManager) g.streamCacheManager.get(), (SettingsHolder) g.playbackSettings.get(),
                            (MembershipStore) g.membershipStore.get());
                case 13:
                    return new ResultDispatcher((LormetroManager) g.lormetroManager.get());
                case 14:
                    return new MembershipStateHolder((ResultDispatcher) g.coreRunner.get());
                case 15:
                    return new NetworkMonitor(g.application);
                case 16:
                    // One NetworkMonitor per graph, wrapped here. The router, the transfer service
                    // and the network view models all read it through this container.
                    return new AppContainer((NetworkMonitor) g.networkMonitor.get());
                case 17:
                    return new PlaybackGate((ResultDispatcher) g.coreRunner.get(), (MembershipStateHolder) g.membershipState.get());
                case 18:
                    return new ServerLibraryRepository((ResultDispatcher) g.coreRunner.get());
                case 19:
                    return new PlaybackPolicyRepository((ResultDispatcher) g.coreRunner.get());
                case 20:
                    // The transfer policy's offline side is the download repository itself.
                    return g.downloadRepository.get();
                case 21:
                    return new MediaItemRepository((ResultDispatcher) g.coreRunner.get());
                case 22:
                    // Takes offlineRepository, which case 20 resolves to the download repository,
                    // so the transfer policy and the downloads work on one object.
                    return new NetworkTransferService(g.application, (AppContainer) g.appContainer.get(),
                            (PlaybackPolicyRepository) g.playbackPolicyRepository.get(), (SettingsService) g.settingsService.get(),
                            (DownloadRepository) g.offlineRepository.get(), (MediaItemRepository) g.mediaItemRepository.get(),
                            (AppLogger) g.logger.get());
                case 23:
                    // Dispatchers.getIO() is Kotlin's Dispatchers.IO read from Java; every user of
                    // this runner shares that dispatcher.
                    return new CoroutineRunner((LormetroManager) g.lormetroManager.get(), Dispatchers.getIO());
                case 24:
                    return new HttpClientTask((LyricsHolder) g.proxyState.get());
                case 25:
                    return new StreamCacheProxy(g.application, (HttpClientTask) g.httpClient.get(), (AppLogger) g.logger.get());
                case 26:
                    return new PlaybackStreamCacheManager((ResultDispatcher) g.coreRunner.get(), (SettingsService) g.settingsService.get(),
                            (StreamCacheProxy) g.streamCacheProxy.get(), (AppLogger) g.logger.get());
                case 27:
                    return new SettingsHolder((SettingsService) g.settingsService.get());
                case 28:
                    // No dependencies. The membership view model and the host orchestrator see the
                    // same store.
                    return new MembershipStore();
                case 29:
                    return new PlaybackPositionSyncer((ResultDispatcher) g.coreRunner.get(), (AppLogger) g.logger.get());
                case 30:
                    // The controller the playback service drives. The queue and radio view models
                    // receive this same instance.
                    return new PlaybackController2((CoroutineRunner) g.playbackRunner.get(), (LocalStore) g.eventDispatcher.get(),
                            (HostPlaybackOrchestrator) g.hostOrchestrator.get(), (PlaybackPositionSyncer) g.positionSyncer.get());
                case 31:
                    return new ApiCaller((ResultDispatcher) g.coreRunner.get());
                case 32:
                    return new LyricsRepository((ResultDispatcher) g.coreRunner.get());
                case 33:
                    // Being a singleton, the cache outlives each HomeViewModel, and a new home
                    // view model starts with what earlier ones stored.
                    return new HomeCache();
                case 34:
                    return new LibraryLookup((ResultDispatcher) g.coreRunner.get());
                case 35:
                    // Combines the shared LibraryLookup with the PlaybackGate; only the home view
                    // model uses it.
                    return new LibraryCheck((LibraryLookup) g.libraryLookup.get(), (PlaybackGate) g.playbackGate.get());
                case 36:
                    return new MusicRepository((ResultDispatcher) g.coreRunner.get());
                case 37:
                    return new LormetroRepository((ResultDispatcher) g.coreRunner.get());
                case 38:
                    return new MusicLibraryFetcher((CoroutineRunner) g.playbackRunner.get());
                case 70:
                    return new StatsRepository((ResultDispatcher) g.coreRunner.get());
                case 71:
                    return new DownloadsSource((ResultDispatcher) g.coreRunner.get());
                case 72:
                    return new DiscoverSource((ResultDispatcher) g.coreRunner.get());
                case 60:
                    return new PlayModeStore((ResultDispatcher) g.coreRunner.get());
                case 61:
                    return new SearchResultMapper((ResultDispatcher) g.coreRunner.get());
                case 62:
                    // Takes the same LibraryLookup as LibraryCheck and the search, discover and
                    // home view models.
                    return new FavoritesRepository((ResultDispatcher) g.coreRunner.get(), (LibraryLookup) g.libraryLookup.get());
                case 40:
                    return new AuthRepository((ResultDispatcher) g.coreRunner.get());
                case 41:
                    return new RemoteCallClient((CoroutineRunner) g.playbackRunner.get());
                case 105: {
                    // The LAN scan: probes on the IO dispatcher.
                    DispatcherProvider dispatchers = new DispatcherProvider(Dispatchers.getIO());
                    return new HostDiscovery(new ProbeHttpClient(dispatchers), dispatchers);
                }
                case 125:
                    // Downloads (member-only) into the app's external music folder.
                    return new DownloadRepository((ResultDispatcher) g.coreRunner.get(), (LocalStore) g.eventDispatcher.get(),
                            g.application, (AppLogger) g.logger.get(), (MembershipStateHolder) g.membershipState.get());
                default:
                    // Any id without a case, such as 39, fails here on the first get() of its
                    // provider, not while the graph is constructed.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Builds one view model per get(). Unlike SwitchingProvider it is never wrapped, so each call
     * returns a new instance built from the graph's shared services.
     */
    private static final class SwitchingViewModel implements Provider<ViewModel> {
        private final AppComponentGraph graph;
        /**
         * Only the cases that take a handle call get() on it: 6, 7, 9, 10, 13, 17, 18, 23, 24, 26,
         * 32 and 33. The other cases leave it untouched.
         */
        private final Provider<SavedStateHandle> savedStateHandle;
        private final int id;

        SwitchingViewModel(AppComponentGraph graph, Provider<SavedStateHandle> savedStateHandle, int id) {
            this.graph = graph;
            this.savedStateHandle = savedStateHandle;
            this.id = id;
        }

        @Override
        public ViewModel get() {
            AppComponentGraph g = graph;
            switch (id) {
                case 0:
                    // Gets the same manager and settings service as the rest of the graph, so its
                    // view of configuration matches the services'.
                    return new MainViewModel((LormetroManager) g.lormetroManager.get(), (SettingsService) g.settingsService.get());
                case 1:
                    return new NowPlayingTracker(g.application, (SettingsHolder) g.playbackSettings.get(),
                            (HostPlaybackOrchestrator) g.hostOrchestrator.get(), (NetworkTransferService) g.networkTransferService.get(),
                            (EventLogger) g.eventLogger.get());
                case 2:
                    return new AppNetworkObserver((AppContainer) g.appContainer.get(), (PlaybackGate) g.playbackGate.get(),
                            (ServerLibraryRepository) g.serverLibraryRepository.get(), (ResultDispatcher) g.coreRunner.get(),
                            (NetworkTransferService) g.networkTransferService.get(), (EventLogger) g.eventLogger.get(),
                            (AppLogger) g.logger.get());
                case 3:
                    return new PlaybackQueueViewModel(g.application, (PlaybackController2) g.playbackController.get(),
                            (DownloadRepository) g.offlineRepository.get(), (ApiCaller) g.apiCaller.get(),
                            (LyricsRepository) g.lyricsRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            (SettingsService) g.settingsService.get(), (NetworkTransferService) g.networkTransferService.get(),
                            (EventLogger) g.eventLogger.get(), (LocalStore) g.eventDispatcher.get());
                case 4:
                    return new HomeViewModel((LibraryCheck) g.libraryCheck.get(), (ResultDispatcher) g.coreRunner.get(),
                            (MusicRepository) g.musicRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            (LibraryLookup) g.libraryLookup.get(), (AppLogger) g.logger.get(), (HomeCache) g.homeCache.get(),
                            (AppContainer) g.appContainer.get());
                case 5:
                    return new HomeTabViewModel((SettingsService) g.settingsService.get());
                case 6:
                    return new AlbumListViewModel((LormetroRepository) g.lormetroRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 7:
                    // AlbumViewModel's settings store and playback adapter are not used by it yet.
                    return new AlbumViewModel((LormetroRepository) g.lormetroRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            null, null, savedStateHandle.get());
                case 8:
                    // BrowseViewModel's playback helper is not used by it yet.
                    return new BrowseViewModel((MusicLibraryFetcher) g.libraryFetcher.get(), (PlaybackGate) g.playbackGate.get(), null);
                case 9:
                    return new ArtistDetailViewModel((MusicLibraryFetcher) g.libraryFetcher.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get(), (ApiCaller) g.apiCaller.get());
                case 10:
                    return new TrackListViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 11:
                    return new SettingsViewModel((SettingsService) g.settingsService.get(),
                            (MembershipStateHolder) g.membershipState.get(), (ResultDispatcher) g.coreRunner.get());
                case 12:
                    // MembershipRepository and PurchaseClient are created here for each view model
                    // and are not graph singletons. The membership store and state holder passed
                    // beside them are shared.
                    return new MembershipViewModel2(new MembershipRepository((CoroutineRunner) g.playbackRunner.get()),
                            new PurchaseClient(), (MembershipStore) g.membershipStore.get(),
                            (MembershipStateHolder) g.membershipState.get());
                case 13:
                    // playModeStore is cast to DataRepository here, as in cases 15 and 34.
                    return new PlaylistViewModel((PlaybackGate) g.playbackGate.get(), (DataRepository) g.playModeStore.get(),
                            (MusicRepository) g.musicRepository.get(), savedStateHandle.get());
                case 14:
                    return new SearchViewModel2((SearchResultMapper) g.searchRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            (LibraryLookup) g.libraryLookup.get(), (AppLogger) g.logger.get());
                case 15:
                    return new FavoritesViewModel((FavoritesRepository) g.favoritesRepository.get(), (PlaybackGate) g.playbackGate.get(),
                            (DataRepository) g.playModeStore.get(), (AppLogger) g.logger.get());
                case 16:
                    return new GenresListViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get());
                case 17:
                    return new GenreAlbumsViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 18:
                    return new FoldersViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 19:
                    return new RadioListViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            (PlaybackController2) g.playbackController.get());
                case 20:
                    // ItemLocation is built as a view model from the downloads source and the
                    // playback gate.
                    return new ItemLocation((DownloadsSource) g.downloadsSource.get(), (PlaybackGate) g.playbackGate.get());
                case 21:
                    return new PlaybackHistoryViewModel((StatsRepository) g.statsRepository.get(), (PlaybackGate) g.playbackGate.get());
                case 22:
                    // DiscoverViewModel keeps its server-config client (the playback runner) but does not use it.
                    return new DiscoverViewModel((DiscoverSource) g.discoverSource.get(), (CoroutineRunner) g.playbackRunner.get(),
                            (PlaybackGate) g.playbackGate.get(), (LibraryLookup) g.libraryLookup.get(), (AppLogger) g.logger.get());
                case 23:
                    return new GenreArtistsViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 24:
                    return new ServerConfigViewModel(savedStateHandle.get(), (PlaybackGate) g.playbackGate.get(),
                            (AuthRepository) g.authRepository.get(), (RemoteCallClient) g.remoteCallClient.get(),
                            (EndpointRouter) g.endpointRouter.get());
                case 25:
                    return new ServerManagementViewModel((ResultDispatcher) g.coreRunner.get(),
                            (ServerLibraryRepository) g.serverLibraryRepository.get(), (PlaybackGate) g.playbackGate.get());
                case 26:
                    return new EndpointConfigViewModel(savedStateHandle.get(), (ResultDispatcher) g.coreRunner.get(),
                            (EndpointRouter) g.endpointRouter.get());
                case 27:
                    // Receives the singleton HostDiscovery, so repeated add-server screens reuse
                    // one discovery and its dispatcher.
                    return new AddServerViewModel((LormetroManager) g.lormetroManager.get(), (HostDiscovery) g.hostDiscovery.get());
                case 28:
                    // Reads downloadRepository directly, which holds the same object that
                    // offlineRepository gives the transfer service and the queue view model.
                    return new TrackDownloadViewModel((DownloadRepository) g.downloadRepository.get());
                case 29:
                    // Takes the shared HttpClientTask, the one inside the manager's client and the
                    // stream cache proxy.
                    return new CacheSettingsHolder((SettingsService) g.settingsService.get(), (ResultDispatcher) g.coreRunner.get(),
                            (HttpClientTask) g.httpClient.get());
                case 30:
                    return new CustomApiTestViewModel((ResultDispatcher) g.coreRunner.get());
                case 31:
                    return new LyricsSearchViewModel((LyricsRepository) g.lyricsRepository.get());
                case 32:
                    return new TrackLoaderViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 33:
                    // The genre detail's view model (GenreDetailContent names it SearchViewModel).
                    return new SearchViewModel((ResultDispatcher) g.coreRunner.get(), (PlaybackGate) g.playbackGate.get(),
                            savedStateHandle.get());
                case 34:
                    // The daily recommendation page's play order.
                    return new HomeViewModel2((DiscoverSource) g.discoverSource.get(), (PlaybackGate) g.playbackGate.get(),
                            (LibraryLookup) g.libraryLookup.get(), (DataRepository) g.playModeStore.get(), (AppLogger) g.logger.get());
                default:
                    // Every index of VIEW_MODELS gets a provider, so a name added there without a
                    // matching case fails here on that view model's first request.
                    throw new AssertionError(id);
            }
        }
    }
}
