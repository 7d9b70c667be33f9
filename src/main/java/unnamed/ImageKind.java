/*
 * Lists two image kinds, with ordinal 0 for THUMB and 1 for TRACK.
 */
package unnamed;

public enum ImageKind {
   THUMB,
   TRACK
}
