/*
 * Sets up the activity's window and Compose content after wiring a lazily built ComponentManager
 * into view-model creation. The constructor registers a saved-state provider and two
 * context-available callbacks, and it assembles the FocusConfig used to look up MainViewModel.
 * onCreate calls initComponent, which runs the base onCreate and restores or creates creation
 * extras through a retained view model. Only after that does onCreate attach the configuration
 * callback, fix orientation and bar styling, and set content. getComponent, the factory override
 * and onDestroy all share the same manager, and onDestroy clears the extras it holds.
 */
package cn.lormetro.android.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.Objects;

import cn.lormetro.android.R;
import unnamed.ActivityCallback;
import unnamed.Api28Insets;
import unnamed.Api29Insets;
import unnamed.Api30Insets;
import unnamed.Api31EventDispatcher;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Reflection;
import unnamed.ComponentEntryPoint;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComponentProvider;
import unnamed.ComponentWrapper;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ConfigConsumer;
import unnamed.MainContentLambda;
import androidx.activity.compose.ComponentActivityKt;
import unnamed.Decorator;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import unnamed.EntryPoints;
import unnamed.ErrorUtil;
import unnamed.EventDispatcher;
import unnamed.EventLogger;
import unnamed.ExtrasHolder;
import unnamed.FocusConfig;
import unnamed.InsetsStrategy;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import unnamed.MainActivityLambda;
import unnamed.MainViewModel;
import unnamed.ResourcesCheck;
import unnamed.RetainedComponentViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.SavedStateProvider;
import unnamed.LanguageManager;
import unnamed.StoreProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistry;

public final class MainActivity extends BaseActivity implements ComponentProvider {
    public static final int $stable = 0;
    /**
     * Marked volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public EventLogger eventLogger;
    public LanguageManager languageManager;
    public final Object lock;
    public boolean injected;
    /**
     * Holds MainViewModel's class plus three MainActivityLambda producers, which differ only in
     * the index 0, 1 or 2 passed along with this activity.
     */
    public final FocusConfig viewModelFactoryMap;

    public MainActivity() {
        super();
        ((SavedStateRegistry) savedStateController.getSavedStateRegistry()).registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        addOnContextAvailableListener(new ActivityCallback(this, 0));
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityCallback(this, 1));

        MainActivityLambda factoryProducer = new MainActivityLambda(this, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        MainActivityLambda storeProducer = new MainActivityLambda(this, 1);
        MainActivityLambda extrasProducer = new MainActivityLambda(this, 2);
        FocusConfig config = new FocusConfig();
        config.viewModelClass = viewModelClass;
        config.storeProducer = storeProducer;
        config.factoryProducer = factoryProducer;
        config.extrasProducer = extrasProducer;
        viewModelFactoryMap = config;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK level is read once and used both to pick the dispatcher and to pick the insets
        // strategy below.
        int sdkInt = Build.VERSION.SDK_INT;
        EventDispatcher compatDelegate;
        if (sdkInt >= 31) {
            compatDelegate = new Api31EventDispatcher(this);
        } else {
            compatDelegate = new EventDispatcher(this);
        }
        // prepare runs before initComponent, and setCallback runs only after it, so the callback
        // is attached once the base onCreate and the extras setup have finished.
        compatDelegate.prepare();

        // 初始化组件
        initComponent(savedInstanceState);

        compatDelegate.setCallback(new ConfigConsumer(13, this));

        Resources res = getResources();
        // When the landscapeDevice resource is true the activity requests portrait; otherwise the
        // orientation request is left unchanged.
        boolean isLandscapeDevice = res.getBoolean(R.bool.landscapeDevice);
        if (isLandscapeDevice) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ResourcesCheck darkCheck = ResourcesCheck.INSTANCE;
        // The status bar gets scrim colours of 0 in both modes, while the navigation bar uses the
        // platform's default light and dark scrims; both decide darkness with the same
        // ResourcesCheck.
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0, darkCheck);
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim(), darkCheck);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // The dark flag is evaluated separately for each bar from the decor view's resources,
        // which gives the two booleans passed to setUp.
        boolean statusBarDark = (Boolean) darkCheck.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) darkCheck.invoke(navigationResources);

        // 根据系统版本选择边到边的实现
        InsetsStrategy insetsStrategy;
        // Levels are checked from the highest down, so SDK 29 takes Api29Insets and anything below
        // 28 falls back to the base InsetsStrategy.
        if (sdkInt >= 30) {
            insetsStrategy = new Api30Insets();
        } else if (sdkInt >= 29) {
            insetsStrategy = new Api29Insets();
        } else if (sdkInt >= 28) {
            insetsStrategy = new Api28Insets();
        } else {
            insetsStrategy = new InsetsStrategy();
        }
        Window window = getWindow();
        insetsStrategy.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window layoutWindow = getWindow();
        insetsStrategy.adjustLayout(layoutWindow);

        // The content lambda is wrapped in a ComposableLambdaImpl with a fixed key and tracking
        // enabled; the null argument means there is no parent composition.
        ComponentActivityKt.setContent(
                this, null,
                (Function2) new ComposableLambdaImpl(930371833, true, new MainContentLambda(this, 0))
        );
    }

    @Override
    public final void onDestroy() {
        // The base teardown runs first and the manager's extras are dropped after it; calling
        // getComponentManager here builds a manager if none exists yet.
        super.onDestroy();
        // 清理 ExtrasHolder
        ExtrasHolder extrasHolder = getComponentManager().extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }

    @Override
    public final Object getComponent() {
        // Delegates to the lazily created manager, so the first caller triggers its construction.
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with the entry point's component and a Decorator built from its
        // component and autoWiring fields; requireNonNull makes a null base factory fail here with
        // a NullPointerException.
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // 通过 EntryPoints.entryPoint 获取 ComponentEntryPoint
        AppComponent entryPoint = (AppComponent) EntryPoints.entryPoint(this, ComponentEntryPoint.class);

        return new ComponentWrapper(entryPoint.obtainComponent(),
                Objects.requireNonNull(baseFactory),
                new Decorator(entryPoint.component, 5, entryPoint.autoWiring));
    }

    public final ComponentManager getComponentManager() {
        // The check outside the lock skips locking once the manager exists, and the check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponent(Bundle savedInstanceStates) {
        // The base onCreate runs here, before the manager's store is used, so onCreate itself does
        // not call super.onCreate.
        super.onCreate(savedInstanceStates);
        ComponentManager manager = getComponentManager();

        // 初始化 ComponentHolder 获取 ExtrasHolder
        StoreProvider storeHolder = manager.storeHolder;
        // Gets the RetainedComponentViewModel from the manager's store and factory with empty
        // creation extras, then keeps its ExtrasHolder on the manager so onDestroy can clear it.
        ExtrasHolder extrasHolder = ((RetainedComponentViewModel) ViewModelProvider.create(storeHolder.store, storeHolder.factory, CreationExtras.Empty.INSTANCE)
                .get(Reflection.getOrCreateKotlinClass(RetainedComponentViewModel.class))).extrasHolder;
        manager.extrasHolder = extrasHolder;

        // 检查并创建 Extras
        if (extrasHolder.extras == null) {
            // Extras are filled only when the holder is empty, so a holder that already has extras
            // keeps them; if the holder does not accept new extras, ErrorUtil.fail is reached
            // instead of the early return.
            CreationExtras extras = manager.owner.getDefaultViewModelCreationExtras();
            if (extrasHolder.canSetExtras) {
                extrasHolder.extras = extras;
                return;
            }
            ErrorUtil.fail("setExtras should only be called for an Activity that extends ComponentActivity");
        }
    }
}
