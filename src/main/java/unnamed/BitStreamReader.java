/*
 * Reads bit fields and unsigned and signed Exp-Golomb codes from data[start, end), most
 * significant bit first. It skips any 3 byte that follows two zero bytes (an emulation prevention
 * byte) whenever the cursor moves onto a new byte. The cursor is bytePos plus bitPos, where bitPos
 * counts the bits of data[bytePos] already consumed. readBit, readBits, skipBits and advanceBit
 * move the cursor and finish with checkState. hasBits only computes, and hasMoreRbspData puts the
 * cursor back where it found it. readUe is built on readBit and readBits, and readSe on readUe.
 */
package unnamed;

public final class BitStreamReader {
    public byte[] data;
    public int start;
    public int end;
    public int bytePos;
    public int bitPos;

    /**
     * The cursor starts at the first bit of data[start], so checkState fails unless start is 0 or
     * more and no greater than end.
     */
    public BitStreamReader(byte[] data, int start, int end) {
        this.data = data;
        this.start = start;
        this.bytePos = start;
        this.end = end;
        this.bitPos = 0;
        checkState();
    }

    public void checkState() {
        // The cursor may equal end only with bitPos 0, which means the last bit has been consumed.
        // Any other position fails media3's checkState with an IllegalStateException.
        boolean valid = (bytePos >= 0 && (bytePos < end || (bytePos == end && bitPos == 0)));
        androidx.media3.common.util.Assertions.checkState(valid);
    }

    public boolean hasBits(int n) {
        int currentByte = this.bytePos;
        // Target position is the cursor plus n bits. For example, bytePos 4, bitPos 6 and n 10
        // give endByte 5 and endBit 8, which normalises to endByte 6, endBit 0.
        int endByte = currentByte + (n / 8);
        int endBit = this.bitPos + (n % 8);

        if (endBit > 7) {
            endByte += 1;
            endBit -= 8;
        }

        currentByte += 1;
        // Each emulation prevention byte passed on the way moves the target one byte further, so n
        // counts payload bits, not raw bits.
        while (currentByte <= endByte && endByte <= end) {
             // an emulation prevention byte does not count towards the readable bits
             if (isEmulationPrevention(currentByte)) {
                 endByte += 1;
                 currentByte += 2;
             }
             currentByte += 1;
        }

        // Enough bits exist if the target falls inside the range, or lands exactly on end with no
        // partial byte.
        return endByte < end || (endByte == end && endBit == 0);
    }

    public boolean hasMoreRbspData() {
        int prevBytePos = this.bytePos;
        int prevBitPos = this.bitPos;
        int zeros = 0;
        
        // Counts zero bits up to the first set bit, the prefix of an Exp-Golomb code. The saved
        // cursor is restored below, so callers see no movement.
        while (this.bytePos < this.end) {
            boolean bit = readBit();
            if (bit) {
                break;
            }
            zeros += 1;
        }

        boolean atEnd = (this.bytePos == this.end);
        this.bytePos = prevBytePos;
        this.bitPos = prevBitPos;

        // Returns true only if a set bit was found and the whole code of zeros*2+1 bits fits from
        // the original position; for example, 2 zeros need 5 bits. A set bit that is the very last
        // bit also gives false, because reading it moves the cursor to end.
        return !atEnd && hasBits(zeros * 2 + 1);
    }

    public boolean readBit() {
        // 0x80 >> bitPos picks bit number bitPos, counting from the most significant bit.
        boolean result = (this.data[this.bytePos] & (0x80 >> this.bitPos)) != 0;
        advanceBit();
        return result;
    }

    public int readBits(int n) {
        // bitPos is pushed past 8 first, and each loop pass then takes one whole byte while more
        // than 8 remain. Example: bitPos 4, n 10 gives bitPos 14. One pass ORs byte0 << 6 and sets
        // bitPos to 6. The tail then adds byte1 >> 2, and the mask keeps the low 10 bits: the last
        // 4 bits of byte0 and the top 6 of byte1.
        this.bitPos += n;

        int targetBitPos;
        int byteIdx;
        int result = 0;
        while (true) {
            targetBitPos = this.bitPos;
            if (targetBitPos <= 8) {
                break;
            }

            targetBitPos -= 8;
            this.bitPos = targetBitPos;
            byteIdx = this.bytePos;
            result |= (this.data[byteIdx] & 0xFF) << targetBitPos;

            if (isEmulationPrevention(byteIdx + 1)) {
                this.bytePos = byteIdx + 2;
            } else {
                this.bytePos = byteIdx + 1;
            }
        }
        byteIdx = this.bytePos;

        int shiftBits = 8 - targetBitPos;
        int finalRead = (result | ((this.data[byteIdx] & 0xFF) >> shiftBits));
        // For n from 1 to 32, this mask is n low one bits, e.g. 0x3FF for n 10. It drops the bits
        // of the first byte that were consumed before the call.
        int mask = -1 >>> (32 - n);
        finalRead &= mask;

        // Ending exactly on a byte boundary moves on to the next byte, stepping over an emulation
        // prevention byte, so bitPos goes back into 0..7.
        if (targetBitPos == 8) {
            this.bitPos = 0;
            if (isEmulationPrevention(byteIdx + 1)) {
                this.bytePos = byteIdx + 2;
            } else {
                this.bytePos = byteIdx + 1;
            }
        }

        checkState();
        return finalRead;
    }

    public int readUe() {
        // Counts leading zeros up to and including the 1 marker bit. The value is 2^zeros - 1 plus
        // the next zeros bits; for example, bits 00101 give 3 + 1 = 4.
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }

        int unsignedExpGolombCode = (1 << leadingZeros) - 1;
        // With no leading zeros the code is the single bit 1, value 0, so readBits is never called
        // with n 0 here.
        if (leadingZeros > 0) {
            unsignedExpGolombCode += readBits(leadingZeros);
        }

        return unsignedExpGolombCode;
    }

    public int readSe() {
        int codeNum = readUe();
        // Maps code numbers 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive and even
        // codes negative.
        int sign = (codeNum % 2 == 0) ? -1 : 1;
        return (codeNum + 1) / 2 * sign;
    }

    public boolean isEmulationPrevention(int index) {
        // True only for a 3 at an index in [start+2, end) whose two preceding bytes, both inside
        // the range, are zero.
        return start <= (index -2) && index < end && data[index] == 3 && data[index - 2] == 0 && data[index - 1] == 0;
    }

    public void advanceBit() {
        bitPos += 1;
        if (bitPos == 8) {
            bitPos = 0;
            // Crossing into the next byte jumps over it if it is an emulation prevention byte, so
            // the cursor does not stop on one.
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        checkState();
    }

    public void skipBits(int n) {
        int currentByteIdx = bytePos;
        // Computes the raw target the same way hasBits does. The walk below then extends bytePos
        // by one for each emulation prevention byte between the old and new positions.
        int newBytePos = currentByteIdx + (n / 8);
        bytePos = newBytePos;
        int remainingBits = n % 8;
        int totalBits = remainingBits + bitPos;
        bitPos = totalBits;

        if (totalBits > 7) {
            newBytePos += 1;
            bytePos = newBytePos;
            totalBits -= 8;
            bitPos = totalBits;
        }

        currentByteIdx += 1;
        while (currentByteIdx <= bytePos) {
            if (isEmulationPrevention(currentByteIdx)) {
                bytePos += 1;
                currentByteIdx += 2;
            }
            currentByteIdx += 1;
        }
        checkState();
    }

    /**
     * Leaves data null and every position 0; the public fields must be set before any read.
     */
    public BitStreamReader() {}
}
