/*
 * Calls one of seven SettingsViewModel setters on the bound receiver, chosen by kind 19 to 25,
 * after casting the single argument to the String or Boolean that setter takes. It always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A remembered one-argument setter reference of the custom API page (ScreenContentLambda kind 0):
 * {@code kind} picks the SettingsViewModel setter it calls on the bound view model.
 */
public final class BoundMethodRef extends FunctionRef implements Function1 {
    private final int kind;

    /**
     * The first six arguments go to FunctionRef and kind is kept for invoke. A kind outside 19 to
     * 25 is accepted here, but then every invoke throws IllegalArgumentException.
     */
    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The receiver is cast without a check, so it must be a SettingsViewModel. The value cast
        // follows the chosen setter: kind 20 given a String throws ClassCastException before any
        // setter runs.
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        switch (kind) {
            case 19:
                viewModel.setAuthHeader((String) value);
                break;
            case 20:
                viewModel.setPreferServerApi((Boolean) value);
                break;
            case 21:
                viewModel.setLyricUrl((String) value);
                break;
            case 22:
                viewModel.setLyricConfirmUrl((String) value);
                break;
            case 23:
                viewModel.setCoverUrl((String) value);
                break;
            case 24:
                viewModel.setCoverAlbumEnabled((Boolean) value);
                break;
            case 25:
                viewModel.setCoverArtistEnabled((Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("BoundMethodRef: unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
