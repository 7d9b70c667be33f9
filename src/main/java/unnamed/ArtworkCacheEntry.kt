package unnamed

import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * The artwork loader's two caches, published once the loader exists; LormetroApplication clears
 * both on low memory.
 */
class ArtworkCacheEntry(
    @JvmField val memoryCache: MemoryCache,
    @JvmField val diskCache: DiskCache,
)
