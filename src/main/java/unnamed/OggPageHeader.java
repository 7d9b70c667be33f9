/*
 * Parses fixed-layout page headers from a media3 ExtractorInput. populateHeader peeks the 27-byte
 * header and its segment table, fills the public fields, and leaves the read position where it
 * was. skipToPage advances the read position byte by byte until the next four bytes match the page
 * sync value. Both methods share pageBuffer as scratch, so one instance must not be used by two
 * parses at once.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {

    /**
     * Header type byte, read from the sixth byte of the page header.
     */
    public int type;

    public long granulePosition;

    /**
     * Number of segment-size entries following the fixed header, from 0 to 255.
     */
    public int segmentCount;

    /**
     * Fixed 27 bytes plus one byte per segment entry; for example, 3 segments give 30.
     */
    public int headerSize;

    /**
     * Sum of all segment sizes; for example, entries 255, 255 and 10 give 520.
     */
    public int payloadSize;

    /**
     * 255 slots hold any segment count, because the count is read as one unsigned byte.
     */
    public final int[] segmentSizes = new int[255];
    /**
     * Reused for the fixed header, then for the segment table, then for the four-byte sync probe.
     * reset(n) rewinds it and sets its limit to n.
     */
    public final ParsableByteArray pageBuffer = new ParsableByteArray(255);

    /**
     * With quiet true, end of input and an unsupported revision return false instead of throwing.
     * A false from the early checks leaves every field zero. A false at the segment table leaves
     * type, granule, count and headerSize filled but payloadSize zero.
     */
    public final boolean populateHeader(ExtractorInput input, boolean quiet) throws IOException {
        type = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;

        pageBuffer.reset(27);
        boolean peeked;
        try {
            peeked = input.peekFully(pageBuffer.getData(), 0, 27, quiet);
        } catch (Exception e) {
            // d() may end the input with an undeclared EOFException
            if (!(e instanceof EOFException) || !quiet) {
                throw e;
            }
            peeked = false;
        }
        // readUnsignedInt reads big-endian, so the first four peeked bytes must equal 0x4f676753
        // in that order.
        if (!peeked || pageBuffer.readUnsignedInt() != 0x4f676753) {
            return false;
        }

        // Only revision 0 is accepted. Any other value returns false in quiet mode, or throws a
        // malformed-container ParserException otherwise.
        if (pageBuffer.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForMalformedContainer("unsupported bit stream revision", null);
        }

        type = pageBuffer.readUnsignedByte();
        granulePosition = pageBuffer.readLittleEndianLong();
        // Three 32-bit fields are stepped over so the next read lands on the segment count.
        pageBuffer.readLittleEndianUnsignedInt();
        pageBuffer.readLittleEndianUnsignedInt();
        pageBuffer.readLittleEndianUnsignedInt();
        segmentCount = pageBuffer.readUnsignedByte();
        headerSize = 27 + segmentCount;

        pageBuffer.reset(segmentCount);
        boolean segmentsPeeked;
        try {
            // The segment table starts right after the 27 bytes already peeked, so no seek is
            // needed before this peek.
            segmentsPeeked = input.peekFully(pageBuffer.getData(), 0, segmentCount, quiet);
        } catch (Exception e) {
            if (!(e instanceof EOFException) || !quiet) {
                throw e;
            }
            segmentsPeeked = false;
        }
        if (!segmentsPeeked) {
            return false;
        }

        for (int i = 0; i < segmentCount; i++) {
            int segmentSize = pageBuffer.readUnsignedByte();
            segmentSizes[i] = segmentSize;
            payloadSize += segmentSize;
        }

        return true;
    }

    /**
     * The read and peek positions must match on entry. limit -1 means no bound. On success the
     * peek position is reset so the caller can peek the whole page from the sync start. On failure
     * the input is drained to the limit or to the end, and the method returns false.
     */
    public final boolean skipToPage(ExtractorInput input, long limit) throws IOException {
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        pageBuffer.reset(4);
        // The +4 keeps a full probe inside the limit. For example, with limit 100, position 95
        // probes bytes 95–98, and position 96 stops the loop.
        while (limit == -1 || input.getPosition() + 4 < limit) {
            boolean peeked = false;
            try {
                peeked = input.peekFully(pageBuffer.getData(), 0, 4, true);
            } catch (Exception e) {
                if (!(e instanceof EOFException)) {
                    throw e;
                }
            }
            if (!peeked) {
                break;
            }
            pageBuffer.setPosition(0);
            if (pageBuffer.readUnsignedInt() == 0x4f676753) {
                input.resetPeekPosition();
                return true;
            }
            // Advancing one byte at a time finds the sync value at any byte offset, not only at
            // aligned positions.
            input.skipFully(1);
        }
        // Consumes the remaining bytes one at a time until the limit is reached or skip reports
        // end of input with -1.
        while ((limit == -1 || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }
}
