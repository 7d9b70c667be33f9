/*
 * Parcelable queue entry pairing a media description with a numeric id and an optional platform
 * queue item. Only the description and the id travel through a parcel.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaQueueItem implements Parcelable {

    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new IndexedCreator(16);
    public final MediaDescription description;
    public final long id;
    public MediaSession.QueueItem queueItem;

    public MediaQueueItem(MediaSession.QueueItem queueItem, MediaDescription description, long id) {
        // An id of -1 is rejected. If ErrorLog.fail returns, throw null still stops construction
        // with a NullPointerException.
        if (id == -1L) {
            ErrorLog.fail("Id cannot be QueueItem.UNKNOWN_ID");
            throw null;
        }

        this.description = description;
        this.id = id;
        this.queueItem = queueItem;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaSession.QueueItem { Description=");
        sb.append(description);
        sb.append(", Id=");
        // For id 5 the text ends in ", Id=5 }".
        return StringFormatter.appendAndBuild(id, " }", sb);
    }

    /**
     * The description is written first and the id second. The parcel constructor below reads in
     * the same order, so the two must change together.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        description.writeToParcel(parcel, i);
        parcel.writeLong(id);
    }

    /**
     * queueItem is not in the parcel, so it stays null here, and the -1 id check is not repeated.
     */
    public MediaQueueItem(Parcel parcel) {
        this.description = MediaDescription.CREATOR.createFromParcel(parcel);
        this.id = parcel.readLong();
    }
}
