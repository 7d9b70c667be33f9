/*
 * Stores the arguments of one of two calls so that a two-argument Kotlin lambda can make that call
 * later. Each constructor fixes kind and puts its three varying arguments into the untyped
 * firstArg, secondArg and thirdArg fields. invoke switches on kind, casts those fields back to
 * their declared types and passes them, with modifier, content and changed, to cw.c for kind 0 or
 * to ho5.g for kind 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final v13 modifier;
    public final Object secondArg;
    public final Object thirdArg;
    public final ye0 content;
    public final int changed;

    public ContentLambda(v13 modifier, ChunkReader provider, yb4 state, ux3 userConfig, ye0 props, int i) {
        super(2);
        this.kind = 1;
        this.modifier = modifier;
        this.firstArg = provider;
        this.secondArg = state;
        this.thirdArg = userConfig;
        this.content = props;
        this.changed = i;
    }

    public ContentLambda(ta5 item, v13 modifier, og1 options, Function1 callback, ye0 props, int i) {
        super(2);
        this.kind = 0;
        this.firstArg = item;
        this.modifier = modifier;
        this.secondArg = options;
        this.thirdArg = callback;
        this.content = props;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0: {
                wo1 composer = (wo1) obj;
                ((Number) obj2).intValue();
                ta5 item = (ta5) first;
                og1 options = (og1) second;
                Function1 callback = (Function1) third;
                // Sets the lowest bit of the stored flags before pp2.A, so a stored changed of 6
                // is passed in as 7.
                int flags = pp2.A(changedFlags | 1);
                cw.c(item, this.modifier, options, callback, this.content, composer, flags);
                return unit;
            }
            default: {
                wo1 composer = (wo1) obj;
                ((Number) obj2).intValue();
                ChunkReader provider = (ChunkReader) first;
                yb4 state = (yb4) second;
                ux3 userConfig = (ux3) third;
                int flags = pp2.A(changedFlags | 1);
                ho5.g(this.modifier, provider, state, userConfig, this.content, composer, flags);
                return unit;
            }
        }
    }
}
