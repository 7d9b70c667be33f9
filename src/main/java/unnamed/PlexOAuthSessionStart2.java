/*
 * Immutable value returned when a PIN-based OAuth login starts. It holds the attempt id, the
 * authorization URL, the PIN code and its numeric id, the client id, and a key id with its private
 * key. equals, hashCode and toString each cover all seven fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlexOAuthSessionStart2 {
    public final String attemptId;
    public final String authorizationUrl;
    public final String pinCode;
    /**
     * The only primitive field: equals compares it with ==, and hashCode mixes it in through
     * Helpers.hashLong.
     */
    public final long pinId;
    public final String clientId;
    public final String plexKeyId;
    public final String plexPrivateKey;

    public PlexOAuthSessionStart2(final String attemptId, final String authorizationUrl, final String pinCode, final long pinId, final String clientId, final String plexKeyId, final String plexPrivateKey) {
        this.attemptId = attemptId;
        this.authorizationUrl = authorizationUrl;
        this.pinCode = pinCode;
        this.pinId = pinId;
        this.clientId = clientId;
        this.plexKeyId = plexKeyId;
        this.plexPrivateKey = plexPrivateKey;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlexOAuthSessionStart2)) {
            return false;
        }
        final PlexOAuthSessionStart2 plexOAuthSessionStart2 = (PlexOAuthSessionStart2)other;
        // Each string is compared with the null-safe Intrinsics.areEqual; pinId uses plain ==.
        return Intrinsics.areEqual(this.attemptId, plexOAuthSessionStart2.attemptId) && Intrinsics.areEqual(this.authorizationUrl, plexOAuthSessionStart2.authorizationUrl) && Intrinsics.areEqual(this.pinCode, plexOAuthSessionStart2.pinCode) && this.pinId == plexOAuthSessionStart2.pinId && Intrinsics.areEqual(this.clientId, plexOAuthSessionStart2.clientId) && Intrinsics.areEqual(this.plexKeyId, plexOAuthSessionStart2.plexKeyId) && Intrinsics.areEqual(this.plexPrivateKey, plexOAuthSessionStart2.plexPrivateKey);
    }

    @Override
    public int hashCode() {
        // Nested Helpers calls run from the inside out in field order, from attemptId to
        // plexKeyId, each receiving the running value, 31 and the next field. attemptId is
        // dereferenced directly, so a null there throws.
        final int partial = Helpers.hashString(Helpers.hashString(Helpers.hashLong(Helpers.hashString(Helpers.hashString(this.attemptId.hashCode() * 31, 31, this.authorizationUrl), 31, this.pinCode), 31, this.pinId), 31, this.clientId), 31, this.plexKeyId);
        // plexPrivateKey's hash is added last without another multiply, and a null key throws
        // here.
        return this.plexPrivateKey.hashCode() + partial;
    }

    @Override
    public String toString() {
        // The printed name is PlexOAuthSessionStart, without the 2 in the class name.
        final StringBuilder sb = new StringBuilder();
        sb.append("PlexOAuthSessionStart(attemptId=");
        sb.append(this.attemptId);
        sb.append(", authorizationUrl=");
        sb.append(this.authorizationUrl);
        sb.append(", pinCode=");
        sb.append(this.pinCode);
        sb.append(", pinId=");
        sb.append(this.pinId);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", plexKeyId=");
        sb.append(this.plexKeyId);
        sb.append(", plexPrivateKey=");
        sb.append(this.plexPrivateKey);
        sb.append(")");
        return sb.toString();
    }
}
