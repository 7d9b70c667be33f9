/*
 * A Runnable that stores one action code chosen by its constructor and, when run, reports a single
 * integer code to the listener reached through decorator.c. Every branch of run() follows the same
 * path: it casts decorator.c to ag5 and then to lc1, reads that object's a.s listener, and calls
 * a0. The call passes a position taken either from Z() or from W(d.f), a fixed integer code, and a
 * freshly built hq0 or bn0 argument.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Decorator decorator;

    /**
     * Stores action 3, which run() turns into code 1018, with the position taken from W on the
     * listener's d.f.
     */
    public ActionRunnable(Decorator decorator, int index, long time) {
        this.action = 3;
        this.decorator = decorator;
    }

    /**
     * The only constructor that takes the action code from the caller. It alone can select cases
     * 1, 2 and 5, or a value that falls through to the default branch.
     */
    public ActionRunnable(Decorator decorator, Object arg, int action) {
        this.action = action;
        this.decorator = decorator;
    }

    /**
     * Stores action 0, which run() turns into code 1016, with the position taken from Z().
     */
    public ActionRunnable(Decorator decorator, String name, long start, long end) {
        this.action = 0;
        this.decorator = decorator;
    }

    /**
     * Stores action 4, which run() turns into code 1021, with the position taken from W on the
     * listener's d.f.
     */
    public ActionRunnable(Decorator view, long time, int index) {
        this.action = 4;
        this.decorator = view;
    }

    /**
     * Stores action 6, which has no case of its own, so run() falls to the default branch and
     * sends code 1017.
     */
    public ActionRunnable(Decorator view, FormatInfo bitrate, aq0 listener) {
        this.action = 6;
        this.decorator = view;
    }

    @Override
    public final void run() {
        // run() re-reads the listener chain from decorator.c every time, so it uses whatever that
        // field holds at run time, not at construction. The branches differ only in the code, the
        // position source and the argument object.
        switch (this.action) {
            case 0: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.Z(), 1016, new hq0(4));
                break;
            }
            case 1: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.Z(), 1030, new bn0(10));
                break;
            }
            case 2: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.Z(), 1019, new bn0(18));
                break;
            }
            case 3: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                // Cases 3 and 4 get their position from W applied to the listener's d.f cast to
                // iw2. All other cases use Z().
                eventListener.a0(eventListener.W((iw2) eventListener.d.f), 1018,
                        new hq0(12)
                );
                break;
            }
            case 4: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.W((iw2) eventListener.d.f), 1021,
                        new hq0(13)
                );
                break;
            }
            case 5: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.Z(), 1015, new hq0(23));
                break;
            }
            default: {
                ag5 callback = (ag5) this.decorator.c;
                String tag = ConfigChangeRegistry.a;
                lq0 eventListener = ((lc1) callback).a.s;
                eventListener.a0(eventListener.Z(), 1017, new hq0(19));
                break;
            }
        }
    }
}
