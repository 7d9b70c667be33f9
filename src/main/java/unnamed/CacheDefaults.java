/*
 * Builds one shared TextInputSessionAdapter from a DefaultProvider(5) when the class loads, and
 * holds a mutable cached Boolean.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final TextInputSessionAdapter defaultLimiter;
    public static Boolean cachedFlag;

    static {
        DefaultProvider defaultProvider = new DefaultProvider(5);
        defaultLimiter = new TextInputSessionAdapter(defaultProvider);
    }
}
