package unnamed;

/**
 * Two playback orders. Reordering the constants changes their ordinals.
 */
public enum PlaybackOrder {
    SEQUENTIAL,
    SHUFFLE;

    public static final SessionCallbacks PARSER = new SessionCallbacks(17);
}
