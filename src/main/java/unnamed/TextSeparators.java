package unnamed;

public abstract class TextSeparators {
    public static final String separator;
    public static final String doubleSeparator;

    static {
        String s = iw4.p(10, "H");
        separator = s;
        // Both values derive from one string, so they always change together.
        doubleSeparator = s + "\n" + s;
    }
}
