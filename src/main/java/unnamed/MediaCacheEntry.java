/*
 * Keeps a byte-range cache for one item on disk. The data goes in a .cache file written at
 * absolute offsets, and the committed ranges are listed in a .meta.json file beside it. Both files
 * sit in a directory named after the server id, and their names are the SHA-256 hex of the item
 * id. Instances for the same data file share one lock object and one list of open ranges through
 * static maps keyed by absolute path. Callers open a range, store bytes, commit the range and then
 * release it. Most methods reload segments from the metadata file first, so they see commits made
 * by other instances.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import kotlin.text.MatchResult;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.Result;
import kotlin.text.Regex;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.FilteringSequence;
import kotlin.io.CloseableKt;

public final class MediaCacheEntry implements RangeCache {
    /**
     * One lock object per absolute data-file path, so every instance for the same file uses the
     * same monitor.
     */
    public static final ConcurrentHashMap fileLocks = new ConcurrentHashMap();
    /**
     * One list of reserved but uncommitted ranges per absolute data-file path, shared by all
     * instances for that path.
     */
    public static final ConcurrentHashMap segmentLists = new ConcurrentHashMap();
    public final Object lock;
    public final File cacheFile;
    public final File metaFile;
    /**
     * This instance's copy of the committed ranges, with inclusive ends. It is refilled from the
     * metadata file under the lock before each use.
     */
    public final ArrayList segments;
    /**
     * The shared open-range list taken from segmentLists. It is changed only while lock is held.
     */
    public final List openRanges;

    public final String serverId;
    public final String itemId;
    public final String contentTypeHint;
    public final String mimeType;
    public final Long totalLength;

    /**
     * Works out both file paths, joins the shared lock and open-range list for the data path, then
     * creates the files and rewrites the metadata under the lock.
     */
    public MediaCacheEntry(File file, String serverId, String itemId, String contentTypeHint, String mimeType, Long totalLength) throws IOException, NoSuchAlgorithmException {
        this.serverId = serverId;
        this.itemId = itemId;
        this.contentTypeHint = contentTypeHint;
        this.mimeType = mimeType;
        this.totalLength = totalLength;

        Set set = kh.a;
        ArrayList chars = new ArrayList(serverId.length());
        for (int i = 0; i < serverId.length(); i++) {
            char ch = serverId.charAt(i);
            // Any other character, whitespace included, becomes '_'; for example "srv:1/a" becomes
            // "srv_1_a". The name can therefore be blank only when serverId is empty, which falls
            // back to "default".
            if (!Character.isLetterOrDigit(ch) && ch != '-' && ch != '_') {
                ch = '_';
            }
            chars.add(Character.valueOf(ch));
        }
        String dirName = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        if (StringsKt.isBlank(dirName)) {
            dirName = "default";
        }
        File dir = new File(file, dirName);

        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = this.itemId.getBytes(Charsets.UTF_8);
        byte[] digest = messageDigest.digest(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        // Each of the 32 digest bytes becomes two lowercase hex digits, because %02x on a Byte
        // formats negative values as unsigned. The result is 64 characters with no separators.
        for (byte b : digest) {
            count++;
            if (count > 1) {
                sb.append((CharSequence) "");
            }
            Object[] args = {Byte.valueOf(b)};
            String hex = String.format("%02x", Arrays.copyOf(args, args.length));
            sb.append((CharSequence) hex);
        }
        sb.append((CharSequence) "");
        String hash = sb.toString();

        File dataFile = new File(dir, hash.concat(".cache"));
        this.cacheFile = dataFile;
        File jsonFile = new File(dir, hash.concat(".meta.json"));
        this.metaFile = jsonFile;

        // computeIfAbsent returns the same object for every instance on this path, so their
        // synchronized blocks exclude each other.
        Object fileLock = fileLocks.computeIfAbsent(dataFile.getAbsolutePath(), path -> new Object());
        this.lock = fileLock;

        this.segments = new ArrayList();
        Object rangeList = segmentLists.computeIfAbsent(dataFile.getAbsolutePath(), path -> new ArrayList());
        this.openRanges = (List) rangeList;

        // Rewriting the metadata here records the current mimeType, totalLength and completeness,
        // while keeping the segments just loaded.
        synchronized (this.lock) {
            dir.mkdirs();
            if (!dataFile.exists()) {
                dataFile.createNewFile();
            }
            loadSegments();
            writeMetadata();
        }
    }

    /**
     * Sorts ranges by start and joins any that overlap or touch, since ends are inclusive. For
     * example, [0,9],[10,19],[25,30] becomes [0,19],[25,30]. The input list is not changed.
     */
    public static ArrayList mergeRanges(List list) {
        ArrayList merged = new ArrayList();
        for (ByteRange range : (List<ByteRange>) CollectionsKt.sortedWith(list, Comparator.comparingLong((ByteRange r) -> r.a))) {
            ByteRange last = (ByteRange) CollectionsKt.lastOrNull(merged);
            // The +1 joins adjacent ranges: a start of 10 follows an end of 9.
            if (last != null && range.a <= last.b + 1) {
                merged.set(merged.size() - 1, new ByteRange(last.a, Math.max(last.b, range.b)));
            } else {
                merged.add(range);
            }
        }
        return merged;
    }

    /**
     * Reserves [start, end] in the shared open-range list and returns it, or returns null when no
     * end can be worked out or the end is before start.
     */
    @Override
    public final ByteRange open(long start, Long end) {
        ByteRange range;
        synchronized (this.lock) {
            range = null;
            Long last = end;
            // A missing end means "to the last byte". For example, start 100 with totalLength 1000
            // gives [100,999]. If totalLength is null or not positive, no end is known and null is
            // returned.
            if (last == null) {
                Long length = this.totalLength;
                if (length != null && length.longValue() > 0) {
                    last = this.totalLength - 1;
                }
            }
            if (last != null && last >= start) {
                range = new ByteRange(start, last);
                this.openRanges.add(range);
            }
        }
        return range;
    }

    /**
     * Writes the bytes at an absolute offset and extends the file if needed. The segments are left
     * alone, so the bytes are not served until commit records the range.
     */
    @Override
    public final void store(long position, byte[] data, int length) throws IOException {
        synchronized (this.lock) {
            RandomAccessFile randomAccessFile = new RandomAccessFile(this.cacheFile, "rw");
            try {
                randomAccessFile.seek(position);
                randomAccessFile.write(data, 0, length);
            } catch (Throwable th) {
                CloseableKt.closeFinally(randomAccessFile, th);
                throw th;
            }
            randomAccessFile.close();
        }
    }

    /**
     * Rewrites the metadata JSON from the current fields and segments. Callers hold lock.
     */
    public final void writeMetadata() throws IOException {
        ArrayList segments = this.segments;
        File file = this.cacheFile;
        Long length = this.totalLength;
        boolean complete = false;
        // Complete needs the data file to be at least totalLength long and the first segment to
        // start at 0 and reach totalLength-1. Segments are merged in order when committed, so one
        // covering segment is enough.
        if (length != null && file.length() >= length.longValue()) {
            ByteRange first = (ByteRange) CollectionsKt.firstOrNull(segments);
            if (first != null && first.a == 0 && first.b + 1 >= length.longValue()) {
                complete = true;
            }
        }
        String itemIdJson = kh.e(this.itemId);
        String serverIdJson = kh.e(this.serverId);
        String name = file.getName();
        String nameJson = kh.e(name);
        String hint = this.contentTypeHint;
        String hintJson = hint != null ? kh.e(hint) : "null";
        String mime = this.mimeType;
        String mimeJson = mime != null ? kh.e(mime) : "null";

        String lowCamelCase = length != null ? String.valueOf(length.longValue()) : "null";

        StringBuilder sb = new StringBuilder("\n            {\n              \"itemId\": ");
        sb.append(itemIdJson);
        sb.append(",\n              \"serverId\": ");
        sb.append(serverIdJson);
        sb.append(",\n              \"dataFileName\": ");
        sb.append(nameJson).append(",\n              \"contentTypeHint\": ").append(hintJson).append(",\n              \"mimeType\": ");
        sb.append(mimeJson).append(",\n              \"totalLength\": ").append(lowCamelCase).append(",\n              \"segments\": [");
        String segmentsJson = CollectionsKt.joinToString(segments, ",", "", "", -1, "...",
                (ByteRange range) -> "{\"start\": " + range.a + ", \"end\": " + range.b + "}");
        sb.append(segmentsJson);
        sb.append("],\n              \"complete\": ");
        sb.append(complete);
        sb.append("\n            }\n            ");
        // trimIndent strips the shared leading indentation and the blank first and last lines of
        // the template.
        String json = StringsKt.trimIndent(sb.toString());
        File target = this.metaFile;
        // The JSON is written in full to a sibling .tmp file and then renamed onto the metadata
        // path.
        File tmpFile = new File(target.getParentFile(), target.getName() + ".tmp");
        Charset charset = Charsets.UTF_8;
        FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
        try {
            fileOutputStream.write(json.getBytes(charset));
        } catch (Throwable th) {
            CloseableKt.closeFinally(fileOutputStream, th);
            throw th;
        }
        fileOutputStream.close();
        tmpFile.renameTo(target);
    }

    /**
     * Replaces segments with the ranges found in the metadata file. A missing or unreadable file
     * leaves the list empty.
     */
    public final void loadSegments() {
        ArrayList segments = this.segments;
        segments.clear();
        Set set = kh.a;
        File file = this.metaFile;
        List loaded = EmptyList.INSTANCE;
        if (file.isFile()) {
            Object content = null;
            try {
                content = FilesKt.readText(file, Charsets.UTF_8);
            } catch (Throwable th) {
                content = new Result.Failure(th);
            }
            if (content instanceof Result.Failure) {
                content = null;
            }
            String json = (String) content;
            if (json != null) {
                // Collects every {"start": N, "end": M} object in the text, wherever it appears.
                // Pairs whose numbers do not fit in a long, or whose end is before the start, are
                // dropped.
                Regex regex = new Regex("\\{\\s*\"start\"\\s*:\\s*(\\d+)\\s*,\\s*\"end\"\\s*:\\s*(\\d+)\\s*\\}");
                if (0 >= 0 && 0 <= json.length()) {
                    loaded = SequencesKt.toList(SequencesKt.mapNotNull(regex.findAll(json, 0), (MatchResult match) -> {
                        Long start = StringsKt.toLongOrNull(match.getGroupValues().get(1));
                        Long end = StringsKt.toLongOrNull(match.getGroupValues().get(2));
                        return start != null && end != null && end >= start ? new ByteRange(start, end) : null;
                    }));
                } else {
                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + json.length());
                }
            }
        }
        // Ranges are kept in file order without merging, and file order is the merged order that
        // commit writes.
        CollectionsKt.toCollection(loaded, segments);
    }

    /**
     * Removes only the first open range equal to range, so a range opened twice needs two
     * releases. Null is ignored.
     */
    @Override
    public final void release(ByteRange range) {
        if (range == null) {
            return;
        }
        synchronized (this.lock) {
            List list = this.openRanges;
            Iterator it = list.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (range.equals(it.next())) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                list.remove(index);
            }
        }
    }

    /**
     * Copies the inclusive range [start, end] to out when a single committed segment contains it
     * and the data file is long enough. It returns false and writes nothing otherwise.
     */
    @Override
    public final boolean serveFromCache(long start, long end, BufferedOutputStream out) throws IOException {
        boolean copied = false;
        synchronized (this.lock) {
            loadSegments();
            ArrayList segments = this.segments;
            if (segments != null && !segments.isEmpty()) {
                boolean covered = false;
                Iterator it = segments.iterator();
                while (it.hasNext()) {
                    ByteRange range = (ByteRange) it.next();
                    // Coverage has to come from one segment, which works because commit merges
                    // adjacent segments into one.
                    if (range.a <= start && range.b >= end) {
                        covered = true;
                        break;
                    }
                }
                // The file must hold byte end, meaning its length is at least end+1.
                if (covered && this.cacheFile.length() > end) {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(this.cacheFile, "r");
                    try {
                        randomAccessFile.seek(start);
                        byte[] buffer = new byte[8192];
                        int read;
                        // Copies end-start+1 bytes in 8192-byte chunks. For example, start 0 and
                        // end 9999 reads 8192 bytes, then 1808.
                        for (long remaining = (end - start) + 1; remaining > 0; remaining -= read) {
                            read = randomAccessFile.read(buffer, 0, (int) Math.min(8192L, remaining));
                            // A read that returns nothing before remaining reaches zero raises
                            // IllegalStateException. Bytes already written to out stay there.
                            if (read <= 0) {
                                throw new IllegalStateException(("缓存片段短读: trackId=" + this.itemId + " start=" + start + " end=" + end + " remaining=" + remaining + " fileLength=" + this.cacheFile.length()).toString());
                            }
                            out.write(buffer, 0, read);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(randomAccessFile, th);
                        throw th;
                    }
                    randomAccessFile.close();
                    copied = true;
                }
            }
        }
        return copied;
    }

    /**
     * Adds [start, end] to the committed segments, merges them and saves the metadata, all under
     * the shared lock.
     */
    @Override
    public final void commit(long start, long end) throws IOException {
        synchronized (this.lock) {
            // Reloading first keeps ranges committed by other instances since this one last read
            // the file.
            loadSegments();
            ByteRange range = new ByteRange(start, end);
            ArrayList segments = this.segments;
            List snapshot = CollectionsKt.toList(segments);
            segments.clear();
            ArrayList merged = mergeRanges(CollectionsKt.plus(snapshot, range));
            CollectionsKt.toCollection(merged, segments);
            writeMetadata();
        }
    }

    @Override
    public final boolean isComplete() {
        boolean empty;
        synchronized (this.lock) {
            loadSegments();
            // With totalLength 0, missingRanges returns empty, so an entry of length 0 counts as
            // complete; a null length never does. Open ranges are not counted here.
            empty = this.totalLength != null && missingRanges(this.segments).isEmpty();
        }
        return empty;
    }

    @Override
    public final List getMissingRanges() {
        List missing;
        synchronized (this.lock) {
            loadSegments();
            // Open ranges are counted as present, so ranges already reserved by a reader are not
            // reported as missing.
            missing = missingRanges((ArrayList) CollectionsKt.plus(this.segments, this.openRanges));
        }
        return missing;
    }

    /**
     * Returns the gaps in [0, totalLength-1] that ranges leave uncovered. For example, with
     * totalLength 100 and ranges [10,19],[30,99] it returns [0,9],[20,29].
     */
    public final List missingRanges(ArrayList ranges) {
        Long length = this.totalLength;
        // With an unknown or non-positive length nothing can be missing.
        if (length == null || length.longValue() <= 0) {
            return EmptyList.INSTANCE;
        }
        long totalBytes = this.totalLength.longValue();
        ArrayList merged = mergeRanges(ranges);
        if (merged.isEmpty()) {
            return CollectionsKt.listOf(new ByteRange(0L, totalBytes - 1));
        }
        ArrayList gaps = new ArrayList();
        Iterator it = merged.iterator();
        long position = 0;
        while (it.hasNext()) {
            ByteRange range = (ByteRange) it.next();
            // Bytes from position up to the next range's start minus 1 are uncovered.
            if (range.a > position) {
                gaps.add(new ByteRange(position, range.a - 1));
            }
            // max keeps position from moving backwards, and the +1 moves it past the inclusive
            // end.
            position = Math.max(position, range.b + 1);
        }
        // Anything after the last range up to totalLength-1 is a final gap.
        if (position < totalBytes) {
            gaps.add(new ByteRange(position, totalBytes - 1));
        }
        return gaps;
    }
}
