/*
 * Immutable value object describing a request to start playback from a library source. It bundles
 * the server and source identity, an optional starting track, sort settings, a semantic filter,
 * the playback mode and the transport kind. equals, hashCode and toString all cover every field,
 * so equal requests hash alike and print identically.
 */
package unnamed;

import cn.lormetro.android.core.ffi.LibrarySemanticFilter;
import cn.lormetro.android.core.ffi.PlaybackTransportKind;
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode;
import cn.lormetro.android.core.ffi.QueueBuildSourceKind;
import cn.lormetro.android.core.ffi.SortField;
import cn.lormetro.android.core.ffi.SortOrder;
import kotlin.jvm.internal.Intrinsics;

public final class PendingSourcePlaybackRequest {
    /**
     * Must be non-null. hashCode calls serverId.hashCode() directly, and it does the same for
     * sourceKind, playbackMode and transportKind.
     */
    public final String serverId;
    public final QueueBuildSourceKind sourceKind;
    /**
     * sourceId, selectedTrackId, sortBy, sortOrder and semanticFilter may each be null. equals
     * handles that, and hashCode counts each null as 0.
     */
    public final String sourceId;
    public final String selectedTrackId;
    public final SortField sortBy;
    public final SortOrder sortOrder;
    public final LibrarySemanticFilter semanticFilter;
    public final QueueBuildPlaybackMode playbackMode;
    public final PlaybackTransportKind transportKind;

    public PendingSourcePlaybackRequest(final String serverId, final QueueBuildSourceKind sourceKind, final String sourceId, final String selectedTrackId, final SortField sortBy, final SortOrder sortOrder, final LibrarySemanticFilter semanticFilter, final QueueBuildPlaybackMode playbackMode, final PlaybackTransportKind transportKind) {
        this.serverId = serverId;
        this.sourceKind = sourceKind;
        this.sourceId = sourceId;
        this.selectedTrackId = selectedTrackId;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        this.semanticFilter = semanticFilter;
        this.playbackMode = playbackMode;
        this.transportKind = transportKind;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingSourcePlaybackRequest)) {
            return false;
        }
        final PendingSourcePlaybackRequest pendingSourcePlaybackRequest = (PendingSourcePlaybackRequest)other;
        // Strings go through the null-safe Intrinsics.areEqual. Enum fields are compared with ==,
        // which is enough because each enum constant is a single instance.
        return Intrinsics.areEqual(this.serverId, pendingSourcePlaybackRequest.serverId) && this.sourceKind == pendingSourcePlaybackRequest.sourceKind && Intrinsics.areEqual(this.sourceId, pendingSourcePlaybackRequest.sourceId) && Intrinsics.areEqual(this.selectedTrackId, pendingSourcePlaybackRequest.selectedTrackId) && this.sortBy == pendingSourcePlaybackRequest.sortBy && this.sortOrder == pendingSourcePlaybackRequest.sortOrder && this.semanticFilter == pendingSourcePlaybackRequest.semanticFilter && this.playbackMode == pendingSourcePlaybackRequest.playbackMode && this.transportKind == pendingSourcePlaybackRequest.transportKind;
    }

    @Override
    public int hashCode() {
        final int hashCode = this.serverId.hashCode();
        final int hashCode2 = this.sourceKind.hashCode();
        final String sourceId = this.sourceId;
        // Reused as the semanticFilter slot: it stays 0 unless the filter is non-null.
        int hashCode3 = 0;
        int hashCode4;
        if (sourceId == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = sourceId.hashCode();
        }
        final String selectedTrackId = this.selectedTrackId;
        int hashCode5;
        if (selectedTrackId == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = selectedTrackId.hashCode();
        }
        final SortField sortBy = this.sortBy;
        int hashCode6;
        if (sortBy == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = sortBy.hashCode();
        }
        final SortOrder sortOrder = this.sortOrder;
        int hashCode7;
        if (sortOrder == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = sortOrder.hashCode();
        }
        final LibrarySemanticFilter semanticFilter = this.semanticFilter;
        if (semanticFilter != null) {
            hashCode3 = semanticFilter.hashCode();
        }
        // Polynomial fold in declaration order: the running total is multiplied by 31 before each
        // field's hash is added. With just two fields hashing to 1 and 2, the result is 1*31+2 =
        // 33. Reordering fields therefore changes every hash.
        return (((((((hashCode * 31 + hashCode2) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode3) * 31 + this.playbackMode.hashCode()) * 31 + this.transportKind.hashCode();
    }

    @Override
    public String toString() {
        // Output looks like PendingSourcePlaybackRequest(serverId=..., ...), and StringBuilder
        // prints null fields as the text null.
        final StringBuilder sb = new StringBuilder();
        sb.append("PendingSourcePlaybackRequest(serverId=");
        sb.append(this.serverId);
        sb.append(", sourceKind=");
        sb.append(this.sourceKind);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", selectedTrackId=");
        sb.append(this.selectedTrackId);
        sb.append(", sortBy=");
        sb.append(this.sortBy);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", semanticFilter=");
        sb.append(this.semanticFilter);
        sb.append(", playbackMode=");
        sb.append(this.playbackMode);
        sb.append(", transportKind=");
        sb.append(this.transportKind);
        sb.append(")");
        return sb.toString();
    }
}
