/*
 * Result state that starts unset: position and the config's three indices are -1, the flags false
 * and name null.
 */
package unnamed;

public final class ResultHolder {
    public final ResultConfig config;
    public int position;
    public boolean hasResult;
    public boolean isSet;
    public boolean isLocked;
    public String name;

    public ResultHolder() {
        ResultConfig config = new ResultConfig();
        config.primary = -1;
        config.secondary = -1;
        config.tertiary = -1;
        this.config = config;
        position = -1;
    }
}
