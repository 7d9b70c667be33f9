package unnamed;

/**
 * Two playback orders. Reordering the constants changes their ordinals.
 */
public enum PlaybackOrder {
    SEQUENTIAL,
    SHUFFLE;

    /** Reads an order from its name. */
    public static final kotlin.jvm.functions.Function1<String, PlaybackOrder> PARSER = PlaybackOrder::valueOf;
}
