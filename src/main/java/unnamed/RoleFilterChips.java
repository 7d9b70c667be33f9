/*
 * Adds up to two filter chips to a lazy list scope: a role chip when the role filter is on, then a
 * starred chip when the starred filter is on. The role chip's label is the matching artist's
 * display name, or the raw selected role when no artist matches or the name is null. Each chip
 * gets a fixed string key, so the list keeps the chip's identity across recompositions.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RoleFilterChips implements Function1 {

    public final boolean hasRoleFilter;
    public final List roles;
    public final String selectedRole;
    public final boolean hasStarredFilter;
    public final Function0 roleContent;
    public final Function0 starredContent;

    public RoleFilterChips(boolean hasRoleFilter, List roles, String selectedRole, boolean hasStarredFilter, Function0 roleContent, Function0 starredContent) {
        this.hasRoleFilter = hasRoleFilter;
        this.roles = roles;
        this.selectedRole = selectedRole;
        this.hasStarredFilter = hasStarredFilter;
        this.roleContent = roleContent;
        this.starredContent = starredContent;
    }

    /**
     * Called with a LazyListScope, and returns Unit because the work is only the item
     * registration.
     */
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;

        if (hasRoleFilter) {
            // A linear search in which the first ArtistItem whose id equals selectedRole wins. An
            // empty list or no match leaves next null. Every element checked must be an
            // ArtistItem, or the cast fails.
            Iterator iterator = roles.iterator();
            Object next;
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
                if (Intrinsics.areEqual(((ArtistItem) next).id, selectedRole)) {
                    break;
                }
            }
            ArtistItem artist = (ArtistItem) next;
            String label = selectedRole;
            if (artist != null) {
                String displayName = artist.displayName();
                if (displayName != null) {
                    label = displayName;
                }
            }
            RoleChipContent roleChipContent = new RoleChipContent(roleContent, label);
            ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1516454289, true, roleChipContent);
            // The key "filter_role" identifies the item. The null content type leaves the item
            // untyped.
            scope.item("filter_role", null, (Function3) composableLambda);
        }

        if (hasStarredFilter) {
            // The chip content receives starredContent together with the value 1.
            StarredChipContent starredChipContent = new StarredChipContent(1, starredContent);
            ComposableLambdaImpl composableLambda2 = new ComposableLambdaImpl(1743354022, true, starredChipContent);
            scope.item("filter_starred", null, (Function3) composableLambda2);
        }

        return Unit.INSTANCE;
    }
}
