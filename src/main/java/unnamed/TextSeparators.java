/*
 * Holds two string constants: ten H characters, and two such runs joined by a newline.
 */
package unnamed;

public abstract class TextSeparators {
    public static final String separator;
    public static final String doubleSeparator;

    static {
        String s = kotlin.text.StringsKt.repeat("H", 10);
        separator = s;
        doubleSeparator = s + "\n" + s;
    }
}
