/*
 * Immutable set of image request options: four image sources, size, scale, bitmap config and three
 * cache policies. copy builds a new instance in which each cache policy is kept or reset according
 * to mask bits. equals and hashCode cover all ten fields.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestConfig {

    public final ImageSource placeholder;
    public final ImageSource error;
    public final ImageSource fallback;
    public final ImageSource preview;
    public final SizeSpec size;
    public final ScaleSpec scale;
    public final Bitmap.Config bitmapConfig;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public ImageRequestConfig(ImageSource placeholder, ImageSource error, ImageSource fallback, ImageSource preview, SizeSpec size, ScaleSpec scale, Bitmap.Config bitmapConfig, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.preview = preview;
        this.size = size;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    /**
     * Sources, size, scale and bitmap config are always carried over. Bits 0x1000, 0x2000 and
     * 0x4000 each keep the memory, disk and network policy respectively, and a clear bit resets
     * that policy to ENABLED. For example, a mask of 0x1000 keeps the memory policy and sets disk
     * and network to ENABLED.
     */
    public static ImageRequestConfig copy(ImageRequestConfig config, int changedMask) {
        ImageSource placeholder = config.placeholder;
        ImageSource error = config.error;
        ImageSource fallback = config.fallback;
        ImageSource preview = config.preview;
        SizeSpec size = config.size;
        ScaleSpec scale = config.scale;
        Bitmap.Config bitmapConfig = config.bitmapConfig;
        CachePolicy memoryCachePolicy = CachePolicy.ENABLED;

        if ((changedMask & 0x1000) != 0) {
            memoryCachePolicy = config.memoryCachePolicy;
        }

        CachePolicy diskCachePolicy = CachePolicy.ENABLED;
        if ((changedMask & 0x2000) != 0) {
            diskCachePolicy = config.diskCachePolicy;
        }

        CachePolicy networkCachePolicy = CachePolicy.ENABLED;
        if ((changedMask & 0x4000) != 0) {
            networkCachePolicy = config.networkCachePolicy;
        }

        return new ImageRequestConfig(placeholder, error, fallback, preview, size, scale, bitmapConfig, memoryCachePolicy, diskCachePolicy, networkCachePolicy);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRequestConfig)) {
            return false;
        }
        ImageRequestConfig config = (ImageRequestConfig) other;
        // Sources and size are compared with areEqual, which accepts nulls. Scale and bitmap
        // config are compared by identity.
        if (!Intrinsics.areEqual(this.placeholder, config.placeholder) || !Intrinsics.areEqual(this.error, config.error) || !Intrinsics.areEqual(this.fallback, config.fallback) || !Intrinsics.areEqual(this.preview, config.preview) || !Intrinsics.areEqual(this.size, config.size) || this.scale != config.scale || this.bitmapConfig != config.bitmapConfig) {
            return false;
        }
        // The cache policies are compared by identity, so two configs differing only in one policy
        // are not equal.
        if (this.memoryCachePolicy != config.memoryCachePolicy || this.diskCachePolicy != config.diskCachePolicy || this.networkCachePolicy != config.networkCachePolicy) {
            return false;
        }

        return true;
    }

    /**
     * Uses the usual multiply-by-31 chain in field order, from placeholder to network policy. Two
     * fixed boolean terms are folded in through Helpers.hashBoolean after bitmapConfig. Every
     * field is dereferenced here, so all must be non-null for hashing.
     */
    public final int hashCode() {
        return this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + Helpers.hashBoolean(Helpers.hashBoolean((this.bitmapConfig.hashCode() + ((this.scale.hashCode() + ((this.size.hashCode() + ((this.preview.hashCode() + ((this.fallback.hashCode() + ((this.error.hashCode() + (this.placeholder.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31, true), 923521, false)) * 31)) * 31);
    }
}
