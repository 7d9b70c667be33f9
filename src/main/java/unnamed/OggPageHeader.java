package unnamed;

import java.io.EOFException;

public final class OggPageHeader {

    public int type;

    public long granulePosition;

    public int segmentCount;

    public int headerSize;

    public int payloadSize;

    /**
     * 255 slots cover every count a one-byte segment field can hold.
     */
    public final int[] segmentSizes = new int[255];
    public final am3 pageBuffer = new am3(255);

    /**
     * Fields are zeroed first so a false return never leaves values from an earlier page. With
     * quiet set, end of input and a nonzero revision give false instead of an exception.
     */
    public final boolean populateHeader(dd1 input, boolean quiet) throws EOFException, dm3 {
        type = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;

        pageBuffer.K(27);
        boolean peeked;
        try {
            peeked = input.d(pageBuffer.a, 0, 27, quiet);
        } catch (Exception e) {
            // d() may end the input with an undeclared EOFException
            if (!(e instanceof EOFException) || !quiet) {
                throw e;
            }
            peeked = false;
        }
        // A short read or a wrong four-byte start pattern means there is no page here.
        if (!peeked || pageBuffer.C() != 0x4f676753) {
            return false;
        }

        if (pageBuffer.A() != 0) {
            if (quiet) {
                return false;
            }
            throw dm3.b("unsupported bit stream revision");
        }

        type = pageBuffer.A();
        granulePosition = pageBuffer.p();
        // Steps past the three 32-bit header fields that sit between the granule position and the
        // segment count.
        pageBuffer.r();
        pageBuffer.r();
        pageBuffer.r();
        segmentCount = pageBuffer.A();
        // The fixed 27-byte header plus one lacing byte per segment; 3 segments give 30.
        headerSize = 27 + segmentCount;

        pageBuffer.K(segmentCount);
        boolean segmentsPeeked;
        try {
            segmentsPeeked = input.d(pageBuffer.a, 0, segmentCount, quiet);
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
            int segmentSize = pageBuffer.A();
            segmentSizes[i] = segmentSize;
            payloadSize += segmentSize;
        }

        return true;
    }

    /**
     * Requires read and peek positions to match. A limit of -1 means unbounded. On a match the
     * peek is reset; otherwise input is skipped to the limit or the end, and false is returned.
     */
    public final boolean skipToPage(dd1 input, long limit) {
        ko5.o(input.getPosition() == input.e());
        pageBuffer.K(4);
        while (limit == -1 || input.getPosition() + 4 < limit) {
            boolean peeked = false;
            try {
                peeked = input.d(pageBuffer.a, 0, 4, true);
            } catch (Exception e) {
                if (!(e instanceof EOFException)) {
                    throw e;
                }
            }
            if (!peeked) {
                break;
            }
            pageBuffer.N(0);
            if (pageBuffer.C() == 0x4f676753) {
                input.k();
                return true;
            }
            input.l(1);
        }
        while ((limit == -1 || input.getPosition() < limit) && input.g(1) != -1) {
        }
        return false;
    }
}
