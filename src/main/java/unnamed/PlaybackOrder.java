/*
 * Two playback orders; PARSER uses valueOf, so unknown names throw.
 */
package unnamed;

public enum PlaybackOrder {
    SEQUENTIAL,
    SHUFFLE;

    public static final kotlin.jvm.functions.Function1<String, PlaybackOrder> PARSER = PlaybackOrder::valueOf;
}
