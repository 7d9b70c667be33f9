/*
 * Holds a d00 source, a qw2 sink and a uw2 callback together in final fields, with no behavior of
 * its own.
 */
package unnamed;

public final class ResponseBundle {
    public final d00 source;
    public final qw2 sink;
    public final uw2 callback;

    public ResponseBundle(d00 source, qw2 sink, uw2 callback) {
        this.source = source;
        this.sink = sink;
        this.callback = callback;
    }
}
