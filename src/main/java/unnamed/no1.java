package unnamed;


/**
 * A bound function reference (Kotlin's FunctionReferenceImpl, as the compiler emits for
 * {@code viewModel::setX}); {@link #b} is the bound receiver. The merged reference classes
 * (SettingsSetterRef, ...) extend it and pick the called method by kind.
 */
public abstract class no1 extends FunctionRef {
    public final Object b;

    public no1(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
