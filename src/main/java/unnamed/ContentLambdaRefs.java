/*
 * Function objects that ComposableContentLambda hands to composables: bound-reference wrappers
 * that call a view model method picked by a stored kind number, and content lambdas that pass the
 * caller's composer on to Kotlin composables. Each reference class keeps its kind and chooses the
 * call inside invoke. Every invoke returns Unit except the getTrackById case, which returns the
 * track it looks up.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bound method references of ComposableContentLambda's kinds without arguments: kind 17 the queue's
 * cyclePlaybackMode, kind 20 the artist's toggleArtistStar; the login body's kinds 7 startPlexOAuth,
 * 8 reopenPlexOAuthBrowser, 9 cancelPlexOAuth, 10 submit2FACode, 11 cancelPlexResourceSelection.
 */
final class BoundActionRef extends no1 implements Function0 {
    /**
     * Chooses which method invoke calls; the other constructor arguments go to the superclass
     * unchanged.
     */
    private final int kind;

    BoundActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A LoginViewModel picks a login action by kind, and any kind outside 7 to 10 falls to
        // cancelPlexResourceSelection, so kind 11 needs no case of its own. Any other object is a
        // queue view model for kind 17, and for every other kind, such as 20, it is cast to
        // ArtistStarState.
        if (b instanceof LoginViewModel) {
            LoginViewModel viewModel = (LoginViewModel) b;
            switch (kind) {
                case 7: viewModel.startPlexOAuth(); break;
                case 8: viewModel.reopenPlexOAuthBrowser(); break;
                case 9: viewModel.cancelPlexOAuth(); break;
                case 10: viewModel.submit2FACode(); break;
                default: viewModel.cancelPlexResourceSelection(); break;
            }
        } else if (kind == 17) {
            ((PlaybackQueueViewModel) b).cyclePlaybackMode();
        } else {
            ((ArtistStarState) b).toggleArtistStar();
        }
        // Function0's invoke must return an object, so a void action returns Unit.
        return Unit.INSTANCE;
    }
}

/** Bound one-argument references of the queue sheet: kind 14 removeFromQueue(index), kind 15 getTrackById(id). */
final class BoundFunctionRef extends no1 implements Function1 {
    private final int kind;

    BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        PlaybackQueueViewModel viewModel = (PlaybackQueueViewModel) b;
        // Kind 14 unboxes the argument as an Integer index, so a null argument fails at the
        // unboxing. Any other kind casts it to a String id and returns getTrackById's result in
        // place of Unit.
        if (kind == 14) {
            viewModel.removeFromQueue((Integer) argument);
            return Unit.INSTANCE;
        }
        return viewModel.getTrackById((String) argument);
    }
}

/** The login body's one-argument references: kind 8 updateOtpCode(code), kind 9 selectPlexResource(resource). */
final class ViewModelInputRef extends no1 implements Function1 {
    private final int kind;

    ViewModelInputRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        LoginViewModel viewModel = (LoginViewModel) b;
        // Kind 8 passes the typed one-time code as a String; any other kind casts the argument to
        // PlexResourceChoice.
        if (kind == 8) {
            viewModel.updateOtpCode((String) argument);
        } else {
            viewModel.selectPlexResource((PlexResourceChoice) argument);
        }
        return Unit.INSTANCE;
    }
}

/** The artist page's star icon content (kind 2): reads the star state. */
final class ArtistStarIconLambda implements Function2 {
    private final State starState;

    ArtistStarIconLambda(State starState, int kind) {
        this.starState = starState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The state's value is unboxed to a boolean, so it must hold a non-null Boolean. The
        // changed flags passed on are 0 whatever arrives in changed.
        ContentLambdaPartsKt.ArtistStarIcon((Boolean) starState.getValue(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/**
 * The login body's section contents: kind 28 the credentials (username, password, log in), kind 29
 * the Plex sign-in (opens the authorization page in the browser through the UriHandler).
 */
final class ServerConfigSectionLambda implements Function2 {
    private final LoginViewModel viewModel;
    private final Object first;
    private final Object second;
    private final int kind;

    ServerConfigSectionLambda(LoginViewModel viewModel, Object first, Object second, int kind) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 28 reads first as the credentials State and ignores second. Any other kind reads
        // first as the UriHandler and second as a State.
        if (kind == 28) {
            LoginSectionsKt.CredentialsSection(viewModel, (State) first, (Composer) composer, 0);
        } else {
            LoginSectionsKt.PlexSection(viewModel, (UriHandler) first, (State) second, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/** The restore-by-order submit button's RowScope content (MembershipScreen.submitButtonContent). */
final class RestoreSubmitContent implements Function3 {
    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // The row scope and changed flags are ignored; only the composer is passed on to compose
        // the text.
        ContentLambdaPartsKt.RestoreSubmitText((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
