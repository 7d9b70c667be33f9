/*
 * Implements q10.c to place a target value relative to two frame headers found by scanning forward
 * in a dd1 input. findLastPageTimestamp scans from the peek position for a two-byte marker, checks
 * each candidate with pm5.C, and returns the value pm5.C leaves in seekScratch.a. When the scan
 * reaches the last six bytes, it returns streamHeader.j instead. c scans twice, the second time
 * after stepping past the first hit, and turns the comparison into a p10 with code 0, -1 or -2.
 */
package unnamed;

import java.nio.ByteOrder;

public final class PageSeeker implements q10 {

    public final dh1 streamHeader;
    public final int targetMarker;
    /**
     * Scratch reused across scans; pm5.C writes the value that findLastPageTimestamp returns into
     * its a field.
     */
    public final bh1 seekScratch;

    public PageSeeker(dh1 streamHeader, int targetMarker) {
        this.streamHeader = streamHeader;
        this.targetMarker = targetMarker;
        seekScratch = new bh1();
    }

    @Override
    public final p10 c(dd1 input, long position) {
        long originalPosition = input.getPosition();
        long firstSearchPosition = findLastPageTimestamp(input);
        long firstSearchPositionEnd = input.e();
        // Moving at least 6 bytes, or streamHeader.c if larger, keeps the second scan from
        // matching the same header as the first.
        input.f(Math.max(6, streamHeader.c));
        long secondSearchPosition = findLastPageTimestamp(input);
        long secondSearchPositionEnd = input.e();
        // For example, with first = 1000 and second = 2000: position 1500 gives code 0 with the
        // first scan's end offset, 2500 gives -2 with the second value and offset, and 500 gives
        // -1 with the original position.
        if (firstSearchPosition <= position && secondSearchPosition > position) {
            return new p10(0, -9223372036854775807L, firstSearchPositionEnd);
        } else if (secondSearchPosition <= position) {
            return new p10(-2, secondSearchPosition, secondSearchPositionEnd);
        } else {
            return new p10(-1, firstSearchPosition, originalPosition);
        }
    }

    public final long findLastPageTimestamp(dd1 input) {
        // Scanning stops once fewer than 6 bytes remain before the input length h().
        while (input.e() < input.h() - 6) {
            long framePosition = input.e();
            // 17 bytes hold the 2 marker bytes plus up to 15 more header bytes.
            am3 scratch = new am3(17);
            input.n(scratch.a, 0, 2);
            boolean foundNextHeader = false;
            // The first two peeked bytes, read big-endian, must equal targetMarker before any
            // further bytes are examined.
            if (scratch.g(0, ByteOrder.BIG_ENDIAN) == targetMarker) {
                // peek up to 15 more bytes of the header candidate
                int totalBytesPeeked = 0;
                while (totalBytesPeeked < 15) {
                    // i returns -1 at end of input, so a truncated candidate is checked with the
                    // bytes actually read.
                    int bytesPeeked = input.i(scratch.a, 2 + totalBytesPeeked, 15 - totalBytesPeeked);
                    if (bytesPeeked == -1) {
                        break;
                    }
                    totalBytesPeeked += bytesPeeked;
                }
                scratch.M(totalBytesPeeked + 2);
                // Resets the peek position to the read position, then moves it forward to
                // framePosition, so examining a candidate never moves past it.
                input.k();
                input.f((int) (framePosition - input.getPosition()));
                foundNextHeader = pm5.C(scratch, streamHeader, targetMarker, seekScratch);
            } else {
                input.k();
                input.f((int) (framePosition - input.getPosition()));
            }
            if (foundNextHeader) {
                break;
            }
            // No match at this offset, so the scan steps one byte and tries again.
            input.f(1);
        }
        if (input.e() >= input.h() - 6) {
            // Moves the peek position to the end of the input, so the caller's e() reports the
            // input length.
            input.f((int) (input.h() - input.e()));
            return streamHeader.j;
        }

        return seekScratch.a;
    }
}
