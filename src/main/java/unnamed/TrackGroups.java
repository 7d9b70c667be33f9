package unnamed;

/** An immutable collection of track group entries. */
public final class TrackGroups {
    /** An empty {@code TrackGroups}. */
    public static final TrackGroups EMPTY;

    public static final String KEY_TRACK_INDEX;

    /** A collection of track groups. */
    public final ImmutableList trackGroups;

    static {
        ListCursor emptyCursor = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new TrackGroups(BackingList.EMPTY);
        String constant = StringConstants.DEFAULT;
        // Integer.toString(0, 36) gives "0", the index 0 written in base 36.
        KEY_TRACK_INDEX = Integer.toString(0, 36);
    }

    /**
     * @param trackGroups The track groups contained in this collection.
     */
    public TrackGroups(BackingList trackGroups) {
        this.trackGroups = ImmutableList.copyOf(trackGroups);
    }

    /** Returns whether any track from the group with the given {@code groupIndex} is selected. */
    public final boolean isTrackSelected(int groupIndex) {
        for (int i = 0; i < trackGroups.size(); i++) {
            TrackGroupInfo trackGroup = (TrackGroupInfo) trackGroups.get(i);
            // Only the first true flag in each group counts: the group matches when its
            // trackRef.index equals groupIndex, and later flags are skipped either way.
            for (boolean anySelected : trackGroup.trackSupported) {
                if (anySelected) {
                    if (trackGroup.trackRef.index == groupIndex) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so a subclass instance is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroups other = (TrackGroups) obj;
        return trackGroups.equals(other.trackGroups);
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, so equal objects hash alike.
        return trackGroups.hashCode();
    }
}
