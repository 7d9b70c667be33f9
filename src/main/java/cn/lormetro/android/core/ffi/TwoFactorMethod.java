/*
 * Defines the second-factor methods: TOTP, SMS, email, security key and backup code.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TwoFactorMethod {
    TOTP,
    SMS,
    EMAIL,
    SECURITY_KEY,
    BACKUP_CODE;

    /**
     * getEntries returns this list built once, listing the five methods in declared order from
     * TOTP to BACKUP_CODE.
     */
    private static final EnumEntries<TwoFactorMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<TwoFactorMethod> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
