package unnamed;

public final class ProxyMode extends NamedEntry {
    public ProxyMode(String name, int value) {
        super(name, value);
    }
}
