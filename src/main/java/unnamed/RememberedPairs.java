/*
 * Returns an OwnedPair for an owner and category. When both equal the standard defaults it reuses
 * one shared instance. Otherwise it keeps a pair in the composer's remembered slot and rebuilds it
 * only when either input is reported changed.
 */
package unnamed;

public abstract class RememberedPairs {
    public static final OwnedPair defaultPair = new OwnedPair(OwnerDefaults.standard, CategoryDefaults.standard);

    public static final OwnedPair rememberPair(PairOwner owner, PairCategory category, ComposerHandle composer, int changedFlags) {
        OwnedPair pair;
        if (owner.equals(OwnerDefaults.standard) && category.equals(CategoryDefaults.standard)) {
            composer.startGroup(-1446604504);
            composer.endGroup(false);
            pair = defaultPair;
        } else {
            composer.startGroup(-1446550657);
            // For each input, a flag field of 0 asks the composer. A value of 4 for the owner or
            // 32 for the category forces changed, and 2 or 16 means unchanged without asking. The
            // non-short-circuit | still checks the category when the owner has already changed.
            boolean changed = ((changedFlags & 14 ^ 6) > 4 && composer.changed(owner) || (changedFlags & 6) == 4)
                    | ((changedFlags & 112 ^ 48) > 32 && composer.changed(category) || (changedFlags & 48) == 32);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == SlotMarkers.EMPTY) {
                pair = new OwnedPair(owner, category);
                composer.updateRememberedValue(pair);
            } else {
                pair = (OwnedPair) remembered;
            }
            composer.endGroup(false);
        }
        return pair;
    }
}
