package unnamed;

import android.content.Context;
import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;

/**
 * Builds the artwork loader's memory cache; LormetroApplication.createArtworkCache hands it to the
 * loader, which calls it on first use.
 */
public final class MemoryCacheFactory implements Function0<MemoryCache> {
    public final Context context;
    public final int id;

    public MemoryCacheFactory(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public final MemoryCache invoke() {
        return new MemoryCache.Builder(context).build();
    }
}
