/*
 * Holds one immutable ad group: its position in microseconds, ad counts, and per-ad states, media
 * items, durations, mime types and skip info in parallel arrays. The constructor requires the
 * states, media items and skip-info arrays to match in length, and it builds a URI array from the
 * media items. findNextStateIndex walks the states array. equals and hashCode cover every field
 * except the derived URIs. The static block fills twelve short key strings, one per field.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class AdGroup {
    public final long contentDurationUs;
    public final int count;
    public final AdPlaybackState.SkipInfo[] ads;
    public final long[] durationsUs;
    public final boolean hasPlayedAds;
    public final boolean isServerSideInserted;
    public final MediaItem[] mediaItems;
    public final String[] mimeTypes;
    public final int removedCount;
    public final int[] states;
    public final long timeUs;
    /**
     * Filled in the constructor with one entry per media item, and left out of equals and
     * hashCode.
     */
    public final Uri[] uris;
    public static final String FIELD_TIME_US;
    public static final String FIELD_AD_COUNT;
    public static final String FIELD_ORIGINAL_AD_COUNT;
    public static final String FIELD_URIS;
    public static final String FIELD_MEDIA_ITEM_STATES;
    public static final String FIELD_DURATIONS_US;
    public static final String FIELD_CONTENT_DURATION_US;
    public static final String FIELD_MIME_TYPES;
    public static final String FIELD_AD_PLAYED;
    public static final String FIELD_IS_SERVER_SIDE_INSERTED;
    public static final String FIELD_ADS;
    public static final String FIELD_MEDIA_ITEMS;

    static {
        // reading the field makes sure MediaUtil is initialized first
        String unusedText = Util.DEVICE_DEBUG_INFO;
        // Each key is the base-36 form of its index, so FIELD_TIME_US is "0", FIELD_ADS (10) is
        // "a" and FIELD_MEDIA_ITEMS (11) is "b".
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_AD_COUNT = Integer.toString(1, 36);
        FIELD_ORIGINAL_AD_COUNT = Integer.toString(2, 36);
        FIELD_URIS = Integer.toString(3, 36);
        FIELD_MEDIA_ITEM_STATES = Integer.toString(4, 36);
        FIELD_DURATIONS_US = Integer.toString(5, 36);
        FIELD_CONTENT_DURATION_US = Integer.toString(6, 36);
        FIELD_MIME_TYPES = Integer.toString(7, 36);
        FIELD_AD_PLAYED = Integer.toString(8, 36);
        FIELD_IS_SERVER_SIDE_INSERTED = Integer.toString(9, 36);
        FIELD_ADS = Integer.toString(10, 36);
        FIELD_MEDIA_ITEMS = Integer.toString(11, 36);
    }

    public AdGroup(long timeUs, int count, int removedCount, int[] states, MediaItem[] mediaItems, long[] durationsUs, long contentDurationUs, boolean isServerSideInserted, String[] mimeTypes, AdPlaybackState.SkipInfo[] ads, boolean hasPlayedAds) {
        // Only states, mediaItems and ads must share a length; count, removedCount, durationsUs
        // and mimeTypes are stored without being checked against it.
        Assertions.checkArgument(states.length == mediaItems.length);
        Assertions.checkArgument(states.length == ads.length);
        this.timeUs = timeUs;
        this.count = count;
        this.removedCount = removedCount;
        // Arrays are stored as passed, without copying, so a caller that changes one after
        // construction changes this group too.
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        this.contentDurationUs = contentDurationUs;
        this.isServerSideInserted = isServerSideInserted;
        this.uris = new Uri[mediaItems.length];
        int index = 0;
        while (true) {
            Uri[] uriArray = this.uris;
            if (index >= uriArray.length) {
                break;
            }
            MediaItem mediaItem = mediaItems[index];
            // A null media item yields a null URI; otherwise the item's local configuration
            // supplies it.
            uriArray[index] = mediaItem == null ? null : mediaItem.localConfiguration.uri;
            index++;
        }
        this.mimeTypes = mimeTypes;
        this.ads = ads;
        this.hasPlayedAds = hasPlayedAds;
    }

    /**
     * Returns the first index after i whose state is 0 or 1, or states.length if no such index
     * exists. For a server-side inserted group the loop stops at once and returns i + 1. Example:
     * states {2, 3, 1} and i = -1 skip indexes 0 and 1 and return 2.
     */
    public final int findNextStateIndex(int i) {
        int index;
        int state;
        for (index = i + 1; index < this.states.length && !this.isServerSideInserted && (state = this.states[index]) != 0 && state != 1; index++) {
        }
        return index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        // uris are left out because they come from mediaItems, which are compared; ads are
        // compared with SkipInfo's own equals.
        return this.timeUs == adGroup.timeUs && this.count == adGroup.count && this.removedCount == adGroup.removedCount && Arrays.equals(this.mediaItems, adGroup.mediaItems) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentDurationUs == adGroup.contentDurationUs && this.isServerSideInserted == adGroup.isServerSideInserted && Arrays.equals(this.mimeTypes, adGroup.mimeTypes) && Arrays.equals(this.ads, adGroup.ads) && this.hasPlayedAds == adGroup.hasPlayedAds;
    }

    @Override
    public final int hashCode() {
        long j = this.timeUs;
        long contentDuration = this.contentDurationUs;
        // Hashes the same fields as equals in a multiply-by-31 chain, folding each long into an
        // int by xoring its high and low halves; for count 2, removedCount 0 and timeUs 0 the
        // start is (2*31+0)*31+0 = 1922.
        int result = (this.count * 31 + this.removedCount) * 31 + (int) (j ^ (j >>> 32));
        result = result * 31 + Arrays.hashCode(this.mediaItems);
        result = result * 31 + Arrays.hashCode(this.states);
        result = result * 31 + Arrays.hashCode(this.durationsUs);
        result = result * 31 + (int) (contentDuration ^ (contentDuration >>> 32));
        result = result * 31 + (this.isServerSideInserted ? 1 : 0);
        result = result * 31 + Arrays.hashCode(this.mimeTypes);
        result = result * 31 + Arrays.hashCode(this.ads);
        return result * 31 + (this.hasPlayedAds ? 1 : 0);
    }
}
