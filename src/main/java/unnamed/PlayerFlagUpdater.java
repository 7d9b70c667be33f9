/*
 * Runnable that sets a player's flag to a fixed value. Only when that changes the stored value
 * does it send event 23 with a FlagEvent to the player's listeners, so repeated runs with the same
 * value send nothing. The holder's third slot must be a PlayerWrapper.
 */
package unnamed;

public final class PlayerFlagUpdater implements Runnable {
    public final ValueHolder holder;
    public final boolean enabled;

    public PlayerFlagUpdater(ValueHolder eventNotifier, boolean enabled) {
        this.holder = eventNotifier;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ValueHolder eventNotifier = this.holder;
        String tag = ConfigChangeRegistry.TAG;
        PlayerState playerState = ((PlayerWrapper) eventNotifier.third).state;
        if (playerState.flagEnabled != this.enabled) {
            playerState.flagEnabled = this.enabled;
            playerState.listeners.sendEvent(23, new FlagEvent(1, this.enabled));
        }
    }
}
