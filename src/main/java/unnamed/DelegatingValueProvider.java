/*
 * Forwards each provide call to the wrapped ValueSource and returns its result unchanged.
 */
package unnamed;

public final class DelegatingValueProvider implements ValueSource {

    public final ValueSource delegate;

    public DelegatingValueProvider(ValueSource objectValueProvider) {
        super();
        delegate = objectValueProvider;
    }

    @Override
    public final SourcedValue provide() {
        return delegate.provide();
    }
}
