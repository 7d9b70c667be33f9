/*
 * Consumer that adds one player command to a Player.Commands.Builder through addIf, which adds it
 * only when the stored value is true.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

public final class SessionFlagConsumer implements Consumer {
    public final boolean value;
    public final int flag;

    public SessionFlagConsumer(int flag, boolean value) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void accept(Object t) {
        ((Player.Commands.Builder) t).addIf(this.flag, this.value);
    }
}
