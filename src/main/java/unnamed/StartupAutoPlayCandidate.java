/*
 * Immutable pair of a queue track and a title with value equality: two candidates are equal when
 * their tracks are equal and their titles match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StartupAutoPlayCandidate {
    public final MediaItem queueTrack;
    public final String title;

    public StartupAutoPlayCandidate(final MediaItem queueTrack, final String title) {
        this.queueTrack = queueTrack;
        this.title = title;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupAutoPlayCandidate)) {
            return false;
        }
        final StartupAutoPlayCandidate startupAutoPlayCandidate = (StartupAutoPlayCandidate)other;
        // queueTrack is dereferenced directly, so it must be non-null; the title comparison
        // handles null.
        return this.queueTrack.equals(startupAutoPlayCandidate.queueTrack) && Intrinsics.areEqual(this.title, startupAutoPlayCandidate.title);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here. Track hash 1 and title hash 2 give 1*31+2 = 33.
        return this.queueTrack.hashCode() * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StartupAutoPlayCandidate(queueTrack=");
        sb.append(this.queueTrack);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}
