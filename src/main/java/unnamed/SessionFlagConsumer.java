package unnamed;

/**
 * Applies its fixed flag and value to each PlayerCommands it receives. Any other argument type
 * fails the cast.
 */
public final class SessionFlagConsumer implements Acceptor {
    public final boolean value;
    public final int flag;

    public SessionFlagConsumer(int flag, boolean value) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void accept(Object t) {
        ((PlayerCommands) t).setFlag(this.flag, this.value);
    }
}
