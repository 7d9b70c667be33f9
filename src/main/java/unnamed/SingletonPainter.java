/*
 * An mi3 subclass with one shared INSTANCE built from the values 3, 0 and 2. Its a method passes
 * vertexInput.d(0), d(1) and d(2), in that order, to fragmentOutput.f.
 */
package unnamed;

public final class SingletonPainter extends mi3 {
  public static final SingletonPainter INSTANCE = new SingletonPainter(3, 0, 2);

  public SingletonPainter(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
    public final void a(fb0 vertexInput, yq fragmentOutput, NodeTree fragmentInput, z44 frameData, ni3 empty) {
        fragmentOutput.f(vertexInput.d(0), vertexInput.d(1), vertexInput.d(2));
    }
}
