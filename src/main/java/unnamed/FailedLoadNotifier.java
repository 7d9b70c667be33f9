/*
 * Runnable that carries the details of one failed load and, when run, hands them to the owner's
 * parent event listener through onLoadFailed. periodInfo must hold a non-null Integer first and a
 * LoadEvent second. The casts in run throw if it does not, and a null first fails when unboxed.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class FailedLoadNotifier implements Runnable {
    public final LoadOwner owner;
    public final Pair periodInfo;
    public final MetadataBlock loadInfo;
    public final MediaLoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public FailedLoadNotifier(LoadOwner loadOwner, Pair pair, MetadataBlock metadataBlock, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
        this.owner = loadOwner;
        this.periodInfo = pair;
        this.loadInfo = metadataBlock;
        this.loadData = mediaLoadData;
        this.error = iOException;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        this.owner.parent.eventListener.onLoadFailed(((Integer) this.periodInfo.first).intValue(), (LoadEvent) this.periodInfo.second, this.loadInfo, this.loadData, this.error, this.wasCanceled);
    }
}
