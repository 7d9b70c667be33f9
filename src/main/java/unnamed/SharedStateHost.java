package unnamed;

/**
 * delegate is built once per host from a new ao0; self always refers to this same instance.
 */
public final class SharedStateHost implements q5, l6, dp1 {
    public final o04 delegate;
    public final AppComponentGraph owner;

    public final SharedStateHost self = this;

    public SharedStateHost(AppComponentGraph component) {
        this.owner = component;
        this.delegate = yz0.a(new ao0());
    }
}
