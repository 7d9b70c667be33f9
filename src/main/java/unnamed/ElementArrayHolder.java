/*
 * Concrete pn3 subtype that hands its owner and fb5 array to pn3.
 */
package unnamed;

public final class ElementArrayHolder extends pn3 {
    public ElementArrayHolder(on3 owner, fb5[] elements) {
        super(owner, elements);
    }
}
