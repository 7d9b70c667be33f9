/*
 * A modifier node that keeps itself in its controller's registry while attached and removes itself
 * on detach.
 */
package unnamed;

public final class ObserverNode extends ModifierNodeBase {
    public ObserverController controller;

    @Override
    public final void onAttach() {
        ObserverController old = this.controller;
        if (old != null) {
            // The node is removed and then re-added on the same controller, which refreshes its
            // registration on each attach.
            old.registry.remove(this);
        }
        ObserverController controller = this.controller;
        if (controller != null) {
            controller.registry.add(this);
        }
        this.controller = controller;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onDetach() {
        ObserverController controller = this.controller;
        if (controller != null) {
            controller.registry.remove(this);
        }
    }
}
