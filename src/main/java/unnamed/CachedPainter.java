/*
 * Hands each draw to the cache entry kept in the decorator passed in. On every onDraw it records
 * the wrapped painter, the current size, the layout direction and the density into that entry, and
 * it creates a default entry on first use. Calls to set alpha or a color filter have no effect.
 */
package unnamed;

public final class CachedPainter extends Painter {
    public final Decorator cache;
    public final BasePainter painter;

    public CachedPainter(BasePainter painter, Sizing sizing, Decorator cache) {
        this.painter = painter;
        this.cache = cache;
    }

    @Override
    public final void applyAlpha(float alpha) {
    }

    @Override
    public final void applyColorFilter(ColorFilter colorFilter) {
    }

    // Packed size whose width and height are both NaN.
    @Override
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        Decorator decorator = this.cache;
        BasePainter basePainter = this.painter;
        long size = drawScope.drawContext.getSize();
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        // The decorator is the lock, so draws that share it update its entry one at a time, and
        // the entry is created lazily under the same lock.
        synchronized (decorator) {
            CacheEntry cacheEntry = (CacheEntry) decorator.entry;
            if (cacheEntry == null) {
                cacheEntry = new CacheEntry(CacheDefaults.INITIAL, 0L, LayoutDirection.Ltr, 1.0f, null);
                decorator.entry = cacheEntry;
            }
            cacheEntry.painter = basePainter;
            cacheEntry.size = size;
            cacheEntry.layoutDirection = layoutDirection;
            cacheEntry.density = drawScope.drawContext.getDensity();
            throw null;
        }
    }
}
