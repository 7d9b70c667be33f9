/*
 * Chain node whose transform pairs the incoming transformation with the stored next one in a
 * CombinedTransformation.
 */
package unnamed;

public final class TransformChain extends ChainNode {
    public Transformation next;

    @Override
    public final Transformation transform(Transformation previous) {
        return new CombinedTransformation(previous, this.next);
    }
}
