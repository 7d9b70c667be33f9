/*
 * Passes receiver, owner, name, signature and flags straight to Kotlin's PropertyReference
 * constructor.
 */
package unnamed;

public abstract class PropertyReference extends kotlin.jvm.internal.PropertyReference {
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
