/*
 * Decodes header fields in the HPACK style. Reads from c go through d, for string literals, and e,
 * for prefix-coded integers. Field indexes are resolved by b against the fixed table xw1.a and
 * then a dynamic table. c appends each entry to b and inserts it into the dynamic table, which is
 * held in d from the end downward. Fields e, f and g track its free slot, entry count and byte
 * size, and a evicts the oldest entries when the size limit a would be exceeded.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class vw1 {
    /**
     * Number of live dynamic-table entries, stored at d[e+1] through d[e+f].
     */
    public int f;
    /**
     * Total size of the live dynamic entries, summed from each entry's c.
     */
    public int g;
    /**
     * Byte limit on the dynamic table that c enforces.
     */
    public int a = 4096;
    /**
     * Every entry passed to c, in arrival order.
     */
    public final ArrayList b = new ArrayList<>();
    public final p24 c;
    /**
     * Entries are filled from the last slot toward 0: the newest sits at e+1 and the oldest at the
     * end.
     */
    public ts1[] d;
    /**
     * Index of the next free slot. It starts at 7, the last slot of the 8-slot array.
     */
    public int e;

    public vw1(px1 source) {
        c = new p24(source);
        d = new ts1[8];
        e = 7;
    }

    /**
     * Drops dynamic headers from oldest to newest until {@code bytesToRecover} bytes are released.
     */
    public final int a(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            // The scan starts at the last slot, where the oldest entry is.
            int index = this.d.length - 1;
            int head;
            while (true) {
                head = this.e;
                if (index < head || bytesToRecover <= 0) {
                    break;
                }
                ts1 entry = this.d[index];
                int size = entry.c;
                bytesToRecover -= size;
                g -= size;
                f--;
                evicted++;
                index--;
            }
            ts1[] table = this.d;
            // Shifts the f surviving entries up by the number evicted so they end at the array's
            // last slot again. e then moves up by the same amount.
            System.arraycopy(table, head + 1, table, head + 1 + evicted, f);
            this.e += evicted;
            return evicted;
        }
        return evicted;
    }

    /**
     * Zero-based index: indexes below xw1.a.length select the fixed table, and the rest select
     * dynamic entries, newest first.
     */
    public final i60 b(int index) throws IOException {
        if (index >= 0) {
            ts1[] staticTable = xw1.a;
            if (index <= staticTable.length - 1) {
                return staticTable[index].a;
            }
        }
        // For example, with a fixed table of 61 entries and e = 5, index 61 maps to d[6], the
        // newest dynamic entry.
        int position = e + 1 + (index - xw1.a.length);
        if (position >= 0) {
            ts1[] table = this.d;
            if (position < table.length) {
                return table[position].a;
            }
        }
        // The message reports the index one-based.
        throw new IOException("Header index too large " + (index + 1));
    }

    /**
     * Records the entry, evicts enough old entries to fit it under the limit a, grows d when it is
     * full, and stores the entry as the newest.
     */
    public final void c(ts1 entry) {
        b.add(entry);
        int delta = entry.c;
        int maxSize = this.a;
        // An entry larger than the whole limit empties the table and is not inserted, though it
        // stays in b.
        if (delta > maxSize) {
            qr.e0(this.d, null);
            e = this.d.length - 1;
            f = 0;
            g = 0;
            return;
        }
        // Needed space: with g = 4000, delta = 200 and a limit of 4096, 104 bytes are evicted. A
        // negative result evicts nothing.
        a(g + delta - maxSize);

        if (f + 1 > this.d.length) {
            ts1[] longer = new ts1[this.d.length * 2];
            // The old entries are copied into the upper half of a doubled array, so the
            // end-aligned layout holds and e points just below them.
            System.arraycopy(this.d, 0, longer, this.d.length, this.d.length);
            e = this.d.length - 1;
            this.d = longer;
        }
        // Stores at e and then moves e down, so d[e+1] is always the newest entry.
        int index = e--;
        this.d[index] = entry;
        f++;
        g += delta;
    }

    /**
     * Reads one length-prefixed string. The top bit of the first byte marks Huffman coding, and
     * the low seven bits start the length.
     */
    public final i60 d() {
        p24 source = this.c;
        byte first = source.readByte();
        byte[] util = jm5.a;
        int accumulator = 0;
        boolean huffmanEncoded = (first & 0x80) == 128;
        long length = e(first & 0xff, 127);
        if (huffmanEncoded) {
            a50 buffer = new a50();
            int[] codes = ky1.a;
            wf3 root = ky1.c;
            wf3 node = root;
            int bitCount = 0;
            for (long consumed = 0L; consumed < length; consumed += 1L) {
                byte next = source.readByte();
                byte[] nextUtil = jm5.a;
                // Bits build up in accumulator eight at a time, and bitCount counts how many are
                // not yet decoded.
                accumulator = accumulator << 8 | next & 0xff;
                bitCount += 8;
                while (bitCount >= 8) {
                    wf3[] children = (wf3[]) node.c;
                    // The next eight undecoded bits select a child of the current node.
                    node = children[accumulator >>> bitCount - 8 & 0xff];
                    // A leaf emits its symbol and uses only its own bit length, node.b, of the
                    // eight. The loop then restarts from the root with the rest.
                    if ((wf3[]) node.c == null) {
                        buffer.D(node.a);
                        bitCount -= node.b;
                        node = root;
                        continue;
                    }
                    // An inner node takes all eight bits, and decoding goes on one level down.
                    bitCount -= 8;
                }
            }
            // Leftover bits are shifted to the top of an eight-bit window. Decoding stops when
            // they match only an inner node or a code longer than the bits left, which treats them
            // as padding.
            while (bitCount > 0) {
                wf3[] children = (wf3[]) node.c;
                wf3 child = children[accumulator << 8 - bitCount & 0xff];
                int childBits = child.b;
                if ((wf3[]) child.c != null || childBits > bitCount) {
                    break;
                }
                buffer.D(child.a);
                bitCount -= childBits;
                node = root;
            }
            return buffer.e(buffer.b_3);
        }
        // Without Huffman coding, the length bytes are taken from the source as they are.
        return source.e(length);
    }

    /**
     * Decodes an integer whose first part is the bits of firstByte under prefixMask. A full prefix
     * continues in later bytes, seven bits each with the least significant group first.
     */
    public final int e(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        // A prefix below the mask is the whole value, for example 10 under mask 127.
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte next = c.readByte();
            byte[] util = jm5.a;
            int unsigned = next & 0xff;
            // A byte with a clear top bit is the last one. For example, 0xFF, 0x81, 0x01 under
            // mask 127 gives 127 + 1 + (1 << 7) = 256.
            if ((next & 0x80) == 0) {
                return prefixMask + (unsigned << shift);
            }
            // Continuation bytes add their low seven bits, shifted into place, to the running
            // total held in prefixMask.
            prefixMask += (next & 0x7f) << shift;
            shift += 7;
        }
    }
}
