/*
 * stash and take work as a pair. stash stores a payload in a static map under a fresh random UUID
 * and puts that UUID into the intent. take reads the UUID back and removes the map entry, so each
 * stored payload can be taken at most once.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/* Keeps payloads in memory; the intent only carries the key under which one is stored. */
public abstract class InstanceStash {

    public static final HashMap stashed = new HashMap();

    public static final HashMap extras = new HashMap();

    public static void stash(TransferPayload payload, Intent intent) {
        // A null payload leaves the intent unchanged, so a later take finds no UUID and returns
        // null.
        if (payload != null) {
            UUID uuid = UUID.randomUUID();
            stashed.put(uuid, payload);
            intent.putExtra("i_uuid_b_c", uuid);
        }
    }

    public static TransferPayload take(Intent intent) {
        if (intent == null) {
            return null;
        }
        Serializable serializableExtra = intent.getSerializableExtra("i_uuid_b_c");
        if (serializableExtra instanceof UUID) {
            return (TransferPayload) stashed.remove((UUID) serializableExtra);
        }
        return null;
    }
}
