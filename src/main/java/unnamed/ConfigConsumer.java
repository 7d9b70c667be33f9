package unnamed;

import androidx.core.splashscreen.SplashScreen;

import cn.lormetro.android.ui.MainActivity;

/**
 * R8-merged condition class, chosen by kind. Kind 13 (MainActivity's splash screen): the splash
 * stays on screen while the main view model's start-up state is still loading (the core is
 * starting).
 */
public final class ConfigConsumer implements SplashScreen.KeepOnScreenCondition {
    public final int kind;
    public final Object target;

    public ConfigConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        if (kind != 13) {
            throw new IllegalStateException("ConfigConsumer of kind " + kind + " is no splash-screen condition");
        }
        MainViewModel viewModel = (MainViewModel) ((MainActivity) target).viewModelFactoryMap.getValue();
        return viewModel.getStartupState().getValue() instanceof StartupLoading;
    }
}
