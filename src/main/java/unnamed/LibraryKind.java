/*
 * Names the three library kinds: music, podcast and audiobook.
 */
package unnamed;

public enum LibraryKind {
    MUSIC,
    PODCAST,
    AUDIOBOOK
}
