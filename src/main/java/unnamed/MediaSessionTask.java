/*
 * Adapts media-session requests into three roles that share the fields owner, sequence and
 * payload. Which types those fields hold depends on the role being used. addQueueItem turns a
 * legacy description into a MediaEntry, adds it through the session, and reports back under the
 * stored sequence. accept waits for a finished operation, maps its outcome to a result code and
 * sends it. sendResult pushes item bundles to a connected controller at a list position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MediaSessionTask implements SessionControllerTask, RemoteControllerTask, ResultConsumer {
    public final int mode;
    public final Object owner;
    /**
     * Holds the request sequence number in addQueueItem and accept, but is used as the list index
     * in sendResult.
     */
    public final int sequence;
    public final Object payload;

    public MediaSessionTask(Object owner, int sequence, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.sequence = sequence;
        this.payload = payload;
    }

    /**
     * Same fields as the constructor above; only the parameter order differs.
     */
    public MediaSessionTask(Object owner, Object payload, int sequence, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.sequence = sequence;
    }

    @Override
    public void addQueueItem(ControllerInfo2 api) {
        PlayerSessionState session = (PlayerSessionState) this.owner;
        fs2 description = (fs2) this.payload;
        // An empty or null media id is logged and dropped, so no item is added and no callback is
        // registered.
        if (TextUtils.isEmpty(description.a)) {
            AppLogger2.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
        } else {
            int apiLevel = LegacyConverter.apiLevel;
            String mediaId = description.a;
            ClippingBuilder clipping = new ClippingBuilder();
            SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            SessionCallback emptyItems = SessionCallback.EMPTY;
            List subtitles = Collections.emptyList();
            LiveSettingsBuilder live = new LiveSettingsBuilder();
            RequestInfo emptyRequest = RequestInfo.EMPTY;
            // Unreachable for null here after the isEmpty check, but it keeps mediaId non-null for
            // MediaEntry.
            if (mediaId == null) {
                mediaId = "";
            }
            eo5 requestBuilder = new eo5(19);
            // The description's s field is copied into the request builder, and the result becomes
            // the entry's RequestInfo.
            requestBuilder.c = description.s;
            RequestInfo request = new RequestInfo(requestBuilder);
            CharSequence title = description.b;
            MetadataBuilder metadata = new MetadataBuilder();
            metadata.subtitle = description.c;
            metadata.description = description.d;
            metadata.artworkUri = description.q;
            Bundle extras = null;
            metadata.userRating = LegacyConverter.convertRating(null);
            Bitmap icon = description.o;
            byte[] artwork;
            if (icon == null) {
                artwork = null;
            } else {
                if (description.p == null) {
                    // The bitmap is compressed at most once. The PNG bytes are cached in
                    // description.p, and later calls reuse them. PNG is lossless, so the quality
                    // value 0 is ignored. If compression fails, a warning is logged and p stays
                    // null, so no artwork bytes are attached.
                    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                        icon.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        description.p = stream.toByteArray();
                    } catch (IOException ex) {
                        AppLogger2.warnWithCause("MediaDescriptionCompat", "Failed to compress MediaDescriptionCompat artwork", ex);
                    }
                }
                artwork = description.p;
            }

            int folderType = 3;
            if (artwork != null) {
                metadata.setArtworkData(artwork, 3);
            }

            Bundle sourceExtras = description.r;
            if (sourceExtras != null) {
                // Extras are copied into a new Bundle so that the keys removed below do not change
                // the description's own bundle.
                extras = new Bundle(sourceExtras);
            }

            if (extras != null && extras.containsKey("android.media.extra.BT_FOLDER_TYPE")) {
                long type = extras.getLong("android.media.extra.BT_FOLDER_TYPE");
                // Folder types 0 to 6 pass through unchanged, and any other value maps to 0. For
                // example, 2 stays 2, while 9 becomes 0. The key is then removed so it does not
                // reach the item's extras.
                if (type == 0L) {
                    folderType = 0;
                } else if (type == 1L) {
                    folderType = 1;
                } else if (type == 2L) {
                    folderType = 2;
                } else if (type == 3L) {
                    folderType = 3;
                } else if (type == 4L) {
                    folderType = 4;
                } else if (type == 5L) {
                    folderType = 5;
                } else if (type == 6L) {
                    folderType = 6;
                } else {
                    folderType = 0;
                }

                metadata.folderType = folderType;
                extras.remove("android.media.extra.BT_FOLDER_TYPE");
            }

            metadata.isBrowsable = false;
            if (extras != null && extras.containsKey("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT")) {
                // The long value is narrowed to int and its key removed from the extras.
                metadata.mediaType = (int) extras.getLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
                extras.remove("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
            }

            if (extras != null && extras.containsKey("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST")) {
                ArrayList<String> actionIds = extras.getStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST");
                // Throws NullPointerException if the action-list key is present but maps to null.
                actionIds.getClass();
                metadata.supportedCommands = ImmutableSeq.copyOf(ImmutableSeq.copyOf(actionIds));
            }

            // If an override title is present, it becomes the title and the description title is
            // kept as displayTitle. Otherwise the description title is used directly.
            if (extras != null && extras.containsKey("androidx.media3.mediadescriptioncompat.title")) {
                metadata.title = extras.getCharSequence("androidx.media3.mediadescriptioncompat.title");
                metadata.displayTitle = title;
                extras.remove("androidx.media3.mediadescriptioncompat.title");
            } else {
                metadata.title = title;
            }

            // Only extras left over after the known keys are removed are attached, and an empty
            // bundle is dropped.
            if (extras != null && !extras.isEmpty()) {
                metadata.extras = extras;
            }

            metadata.isPlayable = true;
            TrackMetadata trackMetadata = new TrackMetadata(metadata);
            MediaEntry item = new MediaEntry(mediaId, new ClippingSettings(clipping), null, new LiveSettings(live), trackMetadata, request);
            // The add result is delivered through a listener on DirectExecutor, so
            // AddItemsCallback runs on whichever thread completes the result, carrying this task's
            // sequence.
            PendingResult result = session.impl.addMediaItems(api, ImmutableSeq.of(item));
            AddItemsCallback callback = new AddItemsCallback(session, api, this.sequence);
            result.addListener(new ResultListener(result, 0, callback), DirectExecutor.INSTANCE);
        }

    }

    @Override
    public void accept(Object value) {
        SessionHost host = (SessionHost) this.owner;
        ControllerInfo2 controller = (ControllerInfo2) this.payload;
        Future future = (PendingResult) value;

        OperationResult result;
        try {
            // get() blocks until the operation is done, so this should run only once the future
            // has completed, as listener code does.
            result = (OperationResult) future.get();
            ko5.t("SessionResult must not be null", result);
        } catch (CancellationException ex) {
            AppLogger2.warnWithCause("MediaSessionStub", "Session operation cancelled", ex);
            // Cancellation becomes result code 1. Failures become -6 when the cause is
            // UnsupportedOperationException and -1 otherwise, so every outcome still produces a
            // reply.
            result = new OperationResult(1);
        } catch (InterruptedException ex) {
            AppLogger2.warnWithCause("MediaSessionStub", "Session operation failed", ex);
            if (ex.getCause() instanceof UnsupportedOperationException) {
                result = new OperationResult(-6);
            } else {
                result = new OperationResult(-1);
            }
        } catch (ExecutionException ex) {
            AppLogger2.warnWithCause("MediaSessionStub", "Session operation failed", ex);
            if (ex.getCause() instanceof UnsupportedOperationException) {
                result = new OperationResult(-6);
            } else {
                result = new OperationResult(-1);
            }
        }

        // Sent on every path, including the failure paths, so the controller always gets a reply
        // for this sequence.
        SessionPlayerHolder.sendSessionResult(host, controller, this.sequence, result);
    }

    @Override
    public void sendResult(RemoteCallback callback, int sequenceNumber) throws RemoteException {
        int mode = this.mode;
        Object payload = this.payload;
        int index = this.sequence;
        ConnectedController controller = (ConnectedController) this.owner;
        switch (mode) {
            default:
                MediaEntry item = (MediaEntry) payload;
                int version = controller.interfaceVersion();
                ControllerStub stub = controller.stub;
                // Controllers at interface version 2 or above replace the item in one call. Older
                // ones insert after the index and then remove the original. For example, index 3
                // inserts at 4, then removes 3, so the new item ends up at 3.
                if (version >= 2) {
                    callback.replaceItem(stub, sequenceNumber, index, item.toBundle(controller.interfaceVersion(), true));
                    return;
                }

                callback.insertItem(stub, sequenceNumber, index + 1, item.toBundle(controller.interfaceVersion(), true));
                callback.removeItem(stub, sequenceNumber, index);
                return;
            case 0:
                List items = (List) payload;
                ControllerStub listStub = controller.stub;
                SeqBuilder builder = ImmutableSeq.builder();
                // Each item is bundled for this controller's interface version, and the whole list
                // replaces items starting at the stored index.
                for (int position = 0; position < items.size(); position++) {
                    MediaEntry entry = (MediaEntry) items.get(position);
                    builder.add(entry.toBundle(controller.interfaceVersion(), true));
                }

                SessionCallback built = builder.build();
                callback.replaceItems(listStub, sequenceNumber, index, new BundleList(built));
                return;
        }
    }
}
