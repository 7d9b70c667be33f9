package unnamed;

public final class ComponentFactory implements gh5 {

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ch5 a(Class clazz) {
        switch (this.kind) {
            case 0:
                return new cn1(true);
            default:
                return new mh2();
        }
    }
}
