package cn.lormetro.android.core.ffi;

/**
 * Why a request was refused as invalid. Written on the wire as its ordinal plus one.
 */
public enum ValidationErrorCode {
    INVALID_INPUT,
    MISSING_FIELD,
    INVALID_FORMAT,
    OUT_OF_RANGE
}
