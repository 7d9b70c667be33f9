/*
 * Handles one kind of system event per instance, chosen by variant, by scanning the registry's
 * stored entries. Each branch casts the event to the type it expects and walks
 * registry.store.entries() in order. At the first non-null entry it calls ErrorLog.report() and
 * returns at once, so each event leads to at most one report. An empty store, or one holding only
 * nulls, makes no report.
 */
package unnamed;

import android.content.res.Configuration;

public final class CallbackAdapter implements EventSink {

    /**
     * Selects the branch in accept: 0 expects a Configuration, 1 an Integer, 2 a
     * MultiWindowChange, and any other value a PictureInPictureChange. An event of the wrong type
     * throws ClassCastException.
     */
    public final int variant;

    public final FragmentRegistry registry;

    public CallbackAdapter(FragmentRegistry fragmentRegistry, int i) {
        this.variant = i;
        this.registry = fragmentRegistry;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        FragmentRegistry registry = this.registry;
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                for (Object entry : registry.store.entries()) {
                    if (entry != null) {
                        ErrorLog.report();
                        return;
                    }
                }
                return;
            case 1:
                // The scan runs only for the value 80; any other Integer returns without doing
                // anything.
                if (((Integer) obj).intValue() == 80) {
                    for (Object entry : registry.store.entries()) {
                        if (entry != null) {
                            ErrorLog.report();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                boolean multiWindow = ((MultiWindowChange) obj).enabled;
                for (Object entry : registry.store.entries()) {
                    if (entry != null) {
                        ErrorLog.report();
                        return;
                    }
                }
                return;
            // Every variant other than 0, 1 and 2 lands here.
            default:
                boolean pictureInPicture = ((PictureInPictureChange) obj).enabled;
                for (Object entry : registry.store.entries()) {
                    if (entry != null) {
                        ErrorLog.report();
                        return;
                    }
                }
                return;
        }
    }
}
