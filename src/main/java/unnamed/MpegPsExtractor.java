/*
 * Demultiplexes an MPEG program stream one step per read() call. Each call returns 0 to be called
 * again, 1 after storing a byte position in the SeekTarget, or -1 at end of input. When the length
 * is known, the first calls measure duration from the last and first pack SCRs found within 20000
 * bytes of each end, keeping progress in the DurationReader. A seek map is then published once,
 * and later calls skip pack and system headers and route PES packets to per-stream PesReaders that
 * share one TimestampScaler. init() must precede read(); seek() resets the scaler, the seeker
 * target and every reader.
 */
package unnamed;

import android.util.SparseArray;

public final class MpegPsExtractor implements StreamExtractor {

    /**
     * Shared by every PesReader created here, so PTS values from all streams are adjusted against
     * one scaler; seek() may reset it to the seek time.
     */
    public final TimestampScaler timestampAdjuster;
    /**
     * Scratch for 4-byte start codes, header fields and whole PES packets; starts at 4096 bytes
     * and is reset to each packet's length before the packet is read into it.
     */
    public final ParsableBytes packetBuffer;
    // stream id -> PesReader
    public final SparseArray tracks;
    /**
     * Holds the duration scan's progress flags and SCR values across read() calls; its own
     * scrAdjuster, not timestampAdjuster, converts the SCRs.
     */
    public final DurationReader durationReader;
    /**
     * Assigned only by init(); read() dereferences it on its first line, so calling read() before
     * init() fails at once with a NullPointerException.
     */
    public ExtractorSink output;
    /**
     * Together with hasAudio, shrinks the stream discovery window to 8192 bytes past
     * firstPacketPosition.
     */
    public boolean hasVideo;
    /**
     * Once true, no new PesReaders are created and packets of unregistered stream ids are skipped;
     * it is set, and endTracks() sent, when the read position passes the discovery limit.
     */
    public boolean sniffDone;
    public boolean hasAudio;
    /**
     * Overwritten each time a new audio or video reader is created, so it marks the latest newly
     * seen stream, not the very first packet.
     */
    public long firstPacketPosition;
    /**
     * Makes the seek map publication in read() happen once, whether or not a duration was found.
     */
    public boolean seekerInitialized;
    /**
     * Non-null only when a duration was measured; while it has a pending seek, read() hands every
     * call to it.
     */
    public PsSeeker seeker;

    /**
     * Allocates the shared scaler, the 4096-byte packet buffer, the empty track map and the
     * duration reader; output stays null until init().
     */
    public MpegPsExtractor() {
        TimestampScaler scaler = new TimestampScaler(0L);
        timestampAdjuster = scaler;
        packetBuffer = new ParsableBytes(4096);
        tracks = new SparseArray<>();
        durationReader = new DurationReader(0);
    }

    @Override
    public final void release() {}

    @Override
    public final int read(ExtractorSource input, SeekTarget seekPosition) throws MediaParseException {
        // Fails fast with a NullPointerException if init() has not supplied the sink.
        output.getClass();

        // --- determine file length ---
        long length = input.getLength();
        // Maps the length to -1 for values below -1, 0 for exactly -1 (unknown length) and 1
        // otherwise; only 0 turns off the duration scan and the remaining-bytes check.
        int lengthKnown = length < -1L ? -1 : length == -1L ? 0 : 1;
        // Remains the unset sentinel when no pack start code in the tail yields a valid SCR.
        long lastScr = -9223372036854775807L;
        DurationReader reader = this.durationReader;

        // --- if duration not yet known and length is known ---
        if (lengthKnown != 0 && !reader.durationReadFinished) {
            TimestampScaler adjuster = reader.scrAdjuster;
            ParsableBytes scratch = reader.buffer;

            // The scan advances one step per call: seek to the tail, read the last SCR, seek to 0,
            // read the first SCR, then compute the duration. finish() is called on every ending
            // path, including failures.
            if (!reader.lastScrRead) {
                // --- read tail of file for the last SCR ---
                long length2 = input.getLength();
                // Example: a 5000-byte file gives size 5000 and a tail start of 0, so the whole
                // file is scanned; a 1,000,000-byte file scans only bytes 980000 onward.
                int size = (int) Math.min(20000L, length2);
                long fileEndMinusSize = length2 - size;
                // Returning 1 asks the caller to reposition to the tail and call read() again; the
                // scan proceeds only once the input sits exactly there.
                if (input.getPosition() != fileEndMinusSize) {
                    seekPosition.position = fileEndMinusSize;
                    return 1;
                }
                scratch.reset(size);
                input.resetPeekPosition();
                // Peeked, not read, so the input position is unchanged for the following steps.
                input.peekFully(scratch.data, 0, size);
                int start = scratch.position;
                // scan backwards for a pack start code with a valid SCR
                for (int offset = scratch.limit - 4; offset >= start; offset--) {
                    // The loop starts at limit - 4 so the 4-byte peekInt stays inside the buffer,
                    // and it runs backwards so the first valid hit is the last SCR; a start code
                    // whose SCR is invalid is passed over.
                    if (DurationReader.peekInt(scratch.data, offset) == 442) {
                        scratch.setPosition(offset + 4);
                        long scrResult = DurationReader.readScr(scratch);
                        if (scrResult != -9223372036854775807L) {
                            lastScr = scrResult;
                            break;
                        }
                    }
                }
                reader.lastScrValue = lastScr;
                reader.lastScrRead = true;
                // Returns 0 without consuming data so the next call moves on to the first-SCR
                // step.
                return 0;
            }
            // Without a last SCR no duration is computed and durationUs is left unassigned here.
            if (reader.lastScrValue == -9223372036854775807L) {
                reader.finish(input);
                return 0;
            }
            if (!reader.firstScrRead) {
                // --- read head of file for the first SCR ---
                int size = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                scratch.reset(size);
                input.resetPeekPosition();
                input.peekFully(scratch.data, 0, size);
                int offset = scratch.position;
                int limit = scratch.limit;
                long firstScr;
                while (true) {
                    // The bound offset < limit - 3 keeps all four peeked bytes inside the buffer;
                    // running out without a valid SCR yields the unset sentinel.
                    if (offset >= limit - 3) {
                        firstScr = -9223372036854775807L;
                        break;
                    }
                    if (DurationReader.peekInt(scratch.data, offset) == 442) {
                        scratch.setPosition(offset + 4);
                        firstScr = DurationReader.readScr(scratch);
                        if (firstScr != -9223372036854775807L) {
                            break;
                        }
                    }
                    offset++;
                }
                reader.firstScrValue = firstScr;
                reader.firstScrRead = true;
                return 0;
            }
            long firstScrValue = reader.firstScrValue;
            if (firstScrValue == -9223372036854775807L) {
                reader.finish(input);
                return 0;
            }
            // The first SCR goes through adjustTimestamp and the last through
            // adjustLaterTimestamp, and their difference is the duration; e.g. adjusted values
            // 1,000,000 and 61,000,000 give durationUs 60,000,000.
            long timeUs = adjuster.adjustTimestamp(firstScrValue);
            reader.durationUs = adjuster.adjustLaterTimestamp(reader.lastScrValue) - timeUs;
            reader.finish(input);
            return 0;
        }

        // --- initialize seeker once ---
        if (!seekerInitialized) {
            // Set before the branches so the seek map is sent once even when the duration is
            // unknown.
            seekerInitialized = true;
            long durationUs2 = reader.durationUs;
            // With a measured duration a PsSeeker is built with 0 and the input length as its byte
            // range and its seek map is published; otherwise a ComposedSeekMap carrying the unset
            // duration is sent.
            if (durationUs2 != -9223372036854775807L) {
                TimestampScaler scrAdjuster = reader.scrAdjuster;
                MediaFormat2 converter = new MediaFormat2(20);
                Decorator scrSeeker = new Decorator(scrAdjuster);
                PsSeeker seekerHandler = this.seeker = new PsSeeker(converter, scrSeeker, durationUs2, durationUs2 + 1L, 0L, length, 188L, 1000);
                output.seekMap(seekerHandler.seekMap);
            } else {
                output.seekMap(new ComposedSeekMap(durationUs2));
            }
        }

        // --- try to handle seek via seeker ---
        PsSeeker seekerHandler = this.seeker;
        // While a seek is pending, the seeker's own result code is returned and no packet parsing
        // happens in this call.
        if (seekerHandler != null && seekerHandler.pendingSeek != null) {
            return seekerHandler.handlePendingSeek(input, seekPosition);
        }

        // --- end of stream if no data remaining ---
        input.resetPeekPosition();
        long remaining;
        if (lengthKnown != 0) {
            remaining = length - input.getPeekPosition();
        } else {
            remaining = -1L;
        }
        // Peeking was restarted at the read position above. With a known length, fewer than 4
        // bytes left ends the stream with -1; with unknown length, the end shows up as the 4-byte
        // peek returning false.
        if (remaining == -1L || remaining >= 4L) {
            // --- read 4-byte start code ---
            ParsableBytes buffer = this.packetBuffer;
            if (input.peekFully(buffer.data, 0, 4, true)) {
                buffer.setPosition(0);
                int startCode = buffer.readInt();
                // Start code 441 skips every branch and falls through to the final return -1,
                // ending extraction.
                if (startCode != 441) {
                    if (startCode == 442) {
                        // --- pack header ---
                        input.peekFully(buffer.data, 0, 10);
                        // The earlier 4-byte peek advanced the peek position, so the 10 bytes just
                        // peeked are pack bytes 4 to 13 and index 9 is pack byte 13, whose low 3
                        // bits count stuffing bytes. Example: 0xF9 & 7 = 1, so 14 + 1 = 15 bytes
                        // are skipped.
                        buffer.setPosition(9);
                        input.skipFully((buffer.readUnsignedByte() & 7) + 14);
                        return 0;
                    }
                    if (startCode == 443) {
                        // --- system header ---
                        input.peekFully(buffer.data, 0, 2);
                        buffer.setPosition(0);
                        // The two bytes after the start code give the header length, excluding the
                        // 4-byte start code and the 2-byte length field; e.g. length 12 skips 18
                        // bytes.
                        input.skipFully(buffer.readUnsignedShort() + 6);
                        return 0;
                    }
                    // A value whose top three bytes are not 00 00 01 is not a start code; skipping
                    // a single byte lets the next call resynchronize one byte at a time.
                    if ((startCode & ~0xff) >> 8 != 1) {
                        input.skipFully(1);
                        return 0;
                    }
                    int streamId = startCode & 0xff;
                    SparseArray tracks = this.tracks;
                    PesReader pesReader = (PesReader) tracks.get(streamId);
                    if (!sniffDone) {
                        if (pesReader == null) {
                            PesPayloadReader pesPayloadReader;
                            // Stream id 189 gets an AC-3 reader, ids 192 to 223 (mask 0xE0) an
                            // MPEG audio reader and ids 224 to 239 (mask 0xF0) an H.262 reader;
                            // any other id gets none, so its packets are skipped.
                            if (streamId == 189) {
                                pesPayloadReader = new Ac3StreamReader("video/mp2p");
                                hasAudio = true;
                                this.firstPacketPosition = input.getPosition();
                            } else if ((startCode & 0xe0) == 192) {
                                pesPayloadReader = new MpegAudioStreamReader(0, null, "video/mp2p");
                                hasAudio = true;
                                this.firstPacketPosition = input.getPosition();
                            } else if ((startCode & 0xf0) == 224) {
                                pesPayloadReader = new H262StreamReader(null, "video/mp2p");
                                this.hasVideo = true;
                                this.firstPacketPosition = input.getPosition();
                            } else {
                                pesPayloadReader = null;
                            }
                            if (pesPayloadReader != null) {
                                // Tracks are created on the output before the PesReader is stored
                                // under this id, so later packets with the same id reuse that
                                // reader.
                                IdGenerator generator = new IdGenerator(streamId, 256);
                                pesPayloadReader.createTracks(output, generator);
                                TimestampScaler adjuster = this.timestampAdjuster;
                                pesReader = new PesReader(pesPayloadReader, adjuster);
                                tracks.put(streamId, pesReader);
                            }
                        }
                        // Example: with audio and video both seen and the last new reader created
                        // at byte 1000, discovery ends after byte 9192; if only one kind was seen,
                        // it runs to byte 1048576.
                        long searchLimit = hasAudio && this.hasVideo ? this.firstPacketPosition + 8192L : 1048576L;
                        if (input.getPosition() > searchLimit) {
                            sniffDone = true;
                            output.endTracks();
                        }
                    }
                    input.peekFully(buffer.data, 0, 2);
                    buffer.setPosition(0);
                    // The length field excludes the start code and the field itself, so 6 is
                    // added; e.g. a field of 2000 means 2006 bytes.
                    int packetLength = buffer.readUnsignedShort() + 6;
                    if (pesReader == null) {
                        input.skipFully(packetLength);
                        return 0;
                    }
                    buffer.reset(packetLength);
                    // Unlike the header branches, this consumes the whole packet; position 6 then
                    // points at the first PES header flag byte.
                    input.readFully(buffer.data, 0, packetLength);
                    buffer.setPosition(6);

                    // --- parse PES header ---
                    PesPayloadReader payloadReader = pesReader.elementaryStreamReader;
                    BitReader bitArray = pesReader.pesScratch;
                    // Of these three bytes, the first is skipped; the second holds the PTS and DTS
                    // flags plus six other bits; the third is the header data length, which sets
                    // how many optional bytes are copied next.
                    buffer.readBytes(bitArray.data, 0, 3);
                    bitArray.setPosition(0);
                    bitArray.skipBits(8);
                    pesReader.ptsFlag = bitArray.readBit();
                    pesReader.dtsFlag = bitArray.readBit();
                    bitArray.skipBits(6);
                    int headerDataLength = bitArray.readBits(8);
                    buffer.readBytes(bitArray.data, 0, headerDataLength);
                    bitArray.setPosition(0);
                    TimestampScaler pesAdjuster = pesReader.timestampAdjuster;
                    pesReader.timeUs = 0L;
                    if (pesReader.ptsFlag) {
                        bitArray.skipBits(4);
                        // Builds the 33-bit PTS from 3, 15 and 15 bits, skipping a 4-bit prefix
                        // and three single marker bits; the 15-bit shift stays in int range
                        // because it fills only 30 bits.
                        long pts = (long) bitArray.readBits(3) << 30;
                        bitArray.skipBits(1);
                        pts = pts | bitArray.readBits(15) << 15;
                        bitArray.skipBits(1);
                        pts = pts | bitArray.readBits(15);
                        bitArray.skipBits(1);
                        // Only the first DTS per stream after creation or a seek is passed to the
                        // scaler, before the PTS, and that call's result is discarded.
                        if (!pesReader.seenFirstDts && pesReader.dtsFlag) {
                            bitArray.skipBits(4);
                            long dts = (long) bitArray.readBits(3) << 30;
                            bitArray.skipBits(1);
                            dts = dts | bitArray.readBits(15) << 15;
                            bitArray.skipBits(1);
                            dts = dts | bitArray.readBits(15);
                            bitArray.skipBits(1);
                            pesAdjuster.adjustTimestamp(dts);
                            pesReader.seenFirstDts = true;
                        }
                        pesReader.timeUs = pesAdjuster.adjustTimestamp(pts);
                    }
                    // Packets without a PTS are reported with timeUs 0; the payload reader
                    // consumes from just past the optional header data to the packet end.
                    payloadReader.packetStarted(4, pesReader.timeUs);
                    payloadReader.consume(buffer);
                    payloadReader.packetFinished(false);
                    // Widens the limit back to the full backing array after the packet has been
                    // consumed.
                    buffer.setLimit(buffer.data.length);
                    return 0;
                }
            }
        }
        return -1;
    }

    @Override
    public final boolean sniff(ExtractorSource input) {
        // Requires a BufferedExtractorSource, since any other source fails the cast; it only peeks
        // and never consumes input.
        byte[] lookahead = new byte[14];
        BufferedExtractorSource source = (BufferedExtractorSource) input;
        source.peekFully(lookahead, 0, 14, false);
        // pack start code followed by the MPEG-2 pack header marker bits
        if (442 == ((lookahead[0] & 0xff) << 24 | (lookahead[1] & 0xff) << 16 | (lookahead[2] & 0xff) << 8 | lookahead[3] & 0xff)
                && (lookahead[4] & 0xc4) == 68 && (lookahead[6] & 4) == 4 && (lookahead[8] & 4) == 4 && (lookahead[9] & 1) == 1 && (lookahead[12] & 3) == 3) {
            // After the 14-byte pack header checks pass, skips the stuffing bytes counted in byte
            // 13's low 3 bits and then requires the next three bytes to be the 00 00 01 prefix.
            source.advancePeekPosition(lookahead[13] & 7, false);
            source.peekFully(lookahead, 0, 3, false);
            if (1 == ((lookahead[0] & 0xff) << 16 | (lookahead[1] & 0xff) << 8 | lookahead[2] & 0xff)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray tracks = this.tracks;
        TimestampScaler timestampAdjuster2 = this.timestampAdjuster;
        long offsetUs;
        // offsetUs is read under the scaler's lock.
        synchronized (timestampAdjuster2) {
            offsetUs = timestampAdjuster2.offsetUs;
        }
        // The scaler is reset to the seek time when offsetUs is unset, or when a first timestamp
        // is known, non-zero and different from timeUs; a first timestamp of 0 or equal to timeUs
        // keeps the current base.
        boolean noSyncReceived = offsetUs == -9223372036854775807L;
        if (!noSyncReceived) {
            long firstTimestampUs = timestampAdjuster2.getFirstTimestampUs();
            noSyncReceived = firstTimestampUs != -9223372036854775807L && firstTimestampUs != 0L && firstTimestampUs != timeUs;
        }
        if (noSyncReceived) {
            timestampAdjuster2.reset(timeUs);
        }
        PsSeeker seekerHandler = this.seeker;
        if (seekerHandler != null) {
            seekerHandler.setSeekTargetUs(timeUs);
        }
        // Clearing seenFirstDts makes each stream pass its next DTS to the scaler again; each
        // payload reader is also told to seek.
        for (int index = 0; index < tracks.size(); index++) {
            PesReader pesReader = (PesReader) tracks.valueAt(index);
            pesReader.seenFirstDts = false;
            pesReader.elementaryStreamReader.seek();
        }
    }

    /**
     * Must be called before read(), which dereferences the sink immediately.
     */
    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
    }
}
