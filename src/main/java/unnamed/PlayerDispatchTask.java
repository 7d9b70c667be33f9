/*
 * Runnable that pushes a snapshot of the player to the session's dispatcher. Kind 0 stops there.
 * Every other kind then also updates the session's state scope from the player.
 */
package unnamed;

public final class PlayerDispatchTask implements Runnable {

    public final int kind;
    public final PlayerSessionState sessionState;
    public final PlayerCommands player;

    public PlayerDispatchTask(PlayerSessionState playerSessionState, PlayerCommands player, int i) {
        this.kind = i;
        this.sessionState = playerSessionState;
        this.player = player;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PlayerCommands player = this.player;
        PlayerSessionState playerSessionState = this.sessionState;
        switch (i) {
            case 0:
                playerSessionState.dispatcher.dispatch(playerSessionState.snapshotOf(player));
                break;
            default:
                // In both branches the snapshot is dispatched before the state scope changes.
                playerSessionState.dispatcher.dispatch(playerSessionState.snapshotOf(player));
                // Falls back to the empty state when capability 17 is missing
                playerSessionState.stateScope.update(player.capabilities().has(17) ? player.currentState() : EmptyPlayerState.INSTANCE);
                break;
        }
    }
}
