/*
 * Serves several small callbacks from one class, chosen by kind. apply returns field r of an an0
 * for kind 0; for every other kind it returns field b of an en0, turning the single value
 * -9223372036854775807 into 0. invoke casts its argument to ft2 and, for every kind, only calls
 * getClass on it, which throws on null.
 */
package unnamed;

public final class DispatchFunction implements ko1, xg2 {

    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                // An argument of any other type fails the cast with a ClassCastException.
                return ((an0) p0).r;
            default:
                long value = ((en0) p0).b;
                // Only that exact value becomes 0; every other long, including Long.MIN_VALUE,
                // passes through, boxed as a Long.
                return value == -9223372036854775807L ? 0L : value;
        }
    }

    @Override
    public void invoke(Object p0) {
        // The cast comes before the switch, so a non-ft2 argument throws ClassCastException for
        // any kind.
        ft2 target = (ft2) p0;
        // Every branch, including default for kinds 0, 1 and above 28, does the same null check.
        switch (this.kind) {
            case 2:
                target.getClass();
                break;
            case 3:
                target.getClass();
                break;
            case 4:
                target.getClass();
                break;
            case 5:
                target.getClass();
                break;
            case 6:
                target.getClass();
                break;
            case 7:
                target.getClass();
                break;
            case 8:
                target.getClass();
                break;
            case 9:
                target.getClass();
                break;
            case 10:
                target.getClass();
                break;
            case 11:
                target.getClass();
                break;
            case 12:
                target.getClass();
                break;
            case 13:
                target.getClass();
                break;
            case 14:
                target.getClass();
                break;
            case 15:
                target.getClass();
                break;
            case 16:
                target.getClass();
                break;
            case 17:
                target.getClass();
                break;
            case 18:
                target.getClass();
                break;
            case 19:
                target.getClass();
                break;
            case 20:
                target.getClass();
                break;
            case 21:
                target.getClass();
                break;
            case 22:
                target.getClass();
                break;
            case 23:
                target.getClass();
                break;
            case 24:
                target.getClass();
                break;
            case 25:
                target.getClass();
                break;
            case 26:
                target.getClass();
                break;
            case 27:
                target.getClass();
                break;
            case 28:
                target.getClass();
                break;
            default:
                target.getClass();
                break;
        }
    }
}
