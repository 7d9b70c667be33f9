package unnamed;

/**
 * One artist role offered by the artist list's role filter: the role's id and the name shown for
 * it (null when the server gives none, in which case the id is shown).
 */
public final class ArtistItem {

    public final String id;
    private final String displayName;

    public ArtistItem(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public final String displayName() {
        return this.displayName;
    }
}
