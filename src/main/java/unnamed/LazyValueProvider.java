package unnamed;

public final class LazyValueProvider implements ValueProvider {
    public final SafeLazy lazyValue;

    public LazyValueProvider(ValueSupplier initializer) {
        this.lazyValue = MathUtils.lazyOf(initializer);
    }

    @Override
    public final Object getValue(SessionOwner sessionOwner) {
        return this.lazyValue.getValue();
    }
}
