package unnamed;

/** The kind a user gave one of a server's libraries (the core's UserLibraryType, LormetroServerCalls kind 7). */
public enum LibraryType2 {
    MUSIC,
    PODCAST,
    AUDIOBOOK,
    RINGTONE
}
