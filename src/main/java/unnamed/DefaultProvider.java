/*
 * Supplies a default value chosen by the kind fixed at construction. Some kinds return shared
 * instances, and some build a fresh object on each call, such as a random UUID or new state
 * objects. Four kinds return null, four return a Boolean, and four throw instead of returning a
 * value.
 */
package unnamed;

import java.util.UUID;
import kotlin.Unit;

public final class DefaultProvider implements ValueSupplier {

    /**
     * Selects the branch in provide; any value that no case lists falls to the default branch.
     */
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0: {
                // Reading the static field initializes its class if needed; the value read is
                // discarded and does not affect the result.
                ContextKey key = ContextLocals.LOCAL;
                return ContextDefault.INSTANCE;
            }
            case 1: {
                return new FloatTriple(-Float.MAX_VALUE, 0.0F, 0.0F);
            }
            case 2: {
                KeyHolder key = KeyLocals.LOCAL;
                return KeyDefault.INSTANCE;
            }
            case 3: {
                KeyHolder key = KeyLocals.LOCAL;
                return AltKeyDefault.INSTANCE;
            }
            case 4: {
                // A new Handle on every call, built from an id created with a fixed argument.
                return new Handle(IdGen.create(1308617531));
            }
            case 5: {
                TextInputSessionAdapter key = CacheDefaults.LOCAL;
                return null;
            }
            case 6: {
                TextInputSessionAdapter key = ValueFactory.LOCAL;
                return Boolean.TRUE;
            }
            case 7: {
                TextInputSessionAdapter key = InputLocals.LOCAL;
                return null;
            }
            case 8: {
                // Kind 8 reports the call through Diagnostics before it throws, so a provider of
                // this kind never yields a value.
                Diagnostics.report("Unexpected call to default provider");
                throw new UnexpectedCallException();
            }
            case 9: {
                return 1.0F;
            }
            case 10: {
                float value = SizeDefaults.VALUE;
                return Boolean.TRUE;
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 12: {
                // Kinds 12, 20 and 22 have no default and throw IllegalStateException naming the
                // missing local.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 13: {
                return new ValueWrapper(new ValueBuilder());
            }
            case 14: {
                KeyHolder key = ScopeLocals.LOCAL;
                return ScopeDefault.INSTANCE;
            }
            case 15: {
                TextInputSessionAdapter key = SessionLocals.LOCAL;
                return null;
            }
            case 16: {
                ValueOwner key = OwnerFlagLocals.LOCAL;
                return Boolean.TRUE;
            }
            case 17: {
                return new DpValue(48.0F);
            }
            case 18: {
                return new GridState(0, 0);
            }
            case 19: {
                return new ListState(0, 0);
            }
            case 20: {
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 21: {
                TextInputSessionAdapter key = AdapterLocals.LOCAL;
                return LibraryMapper.DEFAULT;
            }
            case 22: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 23: {
                KeyHolder key = OwnerLocals.LOCAL;
                return null;
            }
            case 24: {
                TextInputSessionAdapter key = FlagLocals.LOCAL;
                return Boolean.FALSE;
            }
            case 25: {
                // A fresh ScrollSettings on every call, built from fixed arguments plus new
                // adapter and listener objects.
                return new ScrollSettings(ValueFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, -1, 65535), new ScrollAdapter(), new ScrollListener(), ScrollDefaults.DEFAULT);
            }
            case 26: {
                // A different random UUID on each call, so repeated calls never share a value.
                return UUID.randomUUID();
            }
            case 27: {
                return new ScrollMetrics();
            }
            case 28: {
                // Registers a single entry, pairing the ServiceKey class key with a new dispatcher
                // created with argument 19, then returns what build() produces.
                ServiceBuilder builder = new ServiceBuilder(1);
                FfiCallbackDispatcher dispatcher = new FfiCallbackDispatcher(19);
                builder.put(ClassKeys.keyOf(ServiceKey.class), dispatcher);
                return builder.build();
            }
            default: {
                // Any kind not matched above, negative values included, ends here.
                float value = FloatDefaults.VALUE;
                return FallbackDefault.INSTANCE;
            }
        }
    }
}
