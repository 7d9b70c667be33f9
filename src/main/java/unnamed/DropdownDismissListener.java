/*
 * On popup dismissal, removes the stored global-layout listener from the ViewTreeObserver of
 * owner's P view, so that listener no longer runs after the dropdown closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final cn_2 owner;
    public final wm layoutListener;

    public DropdownDismissListener(cn_2 viewModel, wm globalOnLayoutListenerDropdown) {
        this.owner = viewModel;
        this.layoutListener = globalOnLayoutListenerDropdown;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver vto = this.owner.P.getViewTreeObserver();
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
