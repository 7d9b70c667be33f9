package unnamed;

public final class ValueProvider2 implements mn1 {
    public final int kind;
    public final float value;

    public ValueProvider2(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a() {
        // Kind 0 passes the value through c52.A with bounds 0 and 1. Every other kind returns it
        // unchanged.
        switch (this.kind) {
            case 0:
                return c52.A(this.value, 0.0f, 1.0f);
            default:
                return Float.valueOf(this.value);
        }
    }
}
