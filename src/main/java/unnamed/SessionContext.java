/*
 * Immutable value holding a server id and two library ids, all required to be non-null. equals and
 * hashCode both use all three fields, so instances work as map keys and in set lookups.
 */
package unnamed;

import java.util.Objects;

public final class SessionContext {
    public final String serverId;
    public final String discoverLibraryId;
    public final String dailyRecommendationLibraryId;

    public SessionContext(String serverId, String discoverLibraryId, String dailyRecommendationLibraryId) {
        // getClass throws NullPointerException for any null argument, so the fields are never
        // null. hashCode relies on this when it calls hashCode directly.
        serverId.getClass();
        discoverLibraryId.getClass();
        dailyRecommendationLibraryId.getClass();
        this.serverId = serverId;
        this.discoverLibraryId = discoverLibraryId;
        this.dailyRecommendationLibraryId = dailyRecommendationLibraryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionContext) || !Objects.equals(this.serverId, ((SessionContext) obj).serverId) || !Objects.equals(this.discoverLibraryId, ((SessionContext) obj).discoverLibraryId) || !Objects.equals(this.dailyRecommendationLibraryId, ((SessionContext) obj).dailyRecommendationLibraryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from serverId's hash times 31, folds in discoverLibraryId through
        // Helpers.hashString, then adds dailyRecommendationLibraryId's hash. All fields compared
        // by equals take part.
        return this.dailyRecommendationLibraryId.hashCode() + Helpers.hashString(this.serverId.hashCode() * 31, 31, this.discoverLibraryId);
    }

    @Override
    public final String toString() {
        // The label text and field values are passed to the helpers in display order, with the
        // closing parenthesis last.
        return StringHelpers.appendAndBuild(Helpers.buildFive("SessionContext(serverId=", this.serverId, ", discoverLibraryId=", this.discoverLibraryId, ", dailyRecommendationLibraryId="),
                this.dailyRecommendationLibraryId, ")");
    }
}
