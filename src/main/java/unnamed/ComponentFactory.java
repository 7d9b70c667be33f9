/*
 * ViewModelProvider factory that ignores the requested class and returns a new cn1(true) when kind
 * is 0, or a new mh2 for any other kind.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ComponentFactory implements ViewModelProvider.Factory {

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class clazz) {
        switch (this.kind) {
            case 0:
                return new cn1(true);
            default:
                return new mh2();
        }
    }
}
