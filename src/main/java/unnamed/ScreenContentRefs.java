package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// R8-merged bound references of ScreenContentLambda3's pages (viewModel::setX), each picking the
// called method by kind: the custom API test page (CustomApiTestViewModel) and the proxy page
// (CacheSettingsHolder).

/** One-argument references, kinds 26-29: the custom API test page's type, current-song, title and artist setters. */
final class v extends no1 implements Function1 {
    private final int kind;

    v(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CustomApiTestViewModel viewModel = (CustomApiTestViewModel) b;
        switch (kind) {
            case 26: viewModel.setApiType((CustomApiTestType) value); break;
            case 27: viewModel.setUseCurrentSong((Boolean) value); break;
            case 28: viewModel.setTitle((String) value); break;
            case 29: viewModel.setArtist((String) value); break;
            default: throw new IllegalStateException("v: unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

/** One-argument references: kinds 0/1 the custom API test page's album and lyrics, 13/14 the proxy switch and address. */
final class tn0 extends no1 implements Function1 {
    private final int kind;

    tn0(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: ((CustomApiTestViewModel) b).setAlbum((String) value); break;
            case 1: ((CustomApiTestViewModel) b).setLyrics((String) value); break;
            case 13: ((CacheSettingsHolder) b).setProxyEnabled((Boolean) value); break;
            case 14: ((CacheSettingsHolder) b).updateProxyAddress((String) value); break;
            default: throw new IllegalStateException("tn0: unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

/** No-argument references, kind 27: the custom API test page's runTest. */
final class g5 extends no1 implements Function0 {
    private final int kind;

    g5(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 27) {
            throw new IllegalStateException("g5: unknown kind " + kind);
        }
        ((CustomApiTestViewModel) b).runTest();
        return Unit.INSTANCE;
    }
}
