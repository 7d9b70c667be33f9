package cn.lormetro.android.core.ffi;

/**
 * What a favourite (star) refers to. Written on the wire as its ordinal plus one.
 */
public enum FavoriteItemType {
    ARTIST,
    ALBUM,
    TRACK
}
