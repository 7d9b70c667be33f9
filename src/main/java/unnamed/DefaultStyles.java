package unnamed;

public abstract class DefaultStyles {
    public static final TextStyle DEFAULT_TEXT_STYLE;

    static {
        TextColor textColor = new TextColor(TextColorDefaults.base, 0, 0);
        // Built once when the class loads and shared by all users.
        DEFAULT_TEXT_STYLE = TextStyle.a(TextStyle.Default, 0L, 0L, null, null, 0L, 0L, textColor, 15204351);
    }
}
