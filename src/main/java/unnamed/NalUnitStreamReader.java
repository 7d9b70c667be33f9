/*
 * Sets up a reader for a NAL-unit video stream with a track output, parameter-set tables and slice
 * tracking. Only the constructor is shown here.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitStreamReader {
   public final SparseArray spsArray;
   public final SparseArray ppsArray;
   public final TrackSink output;
   /**
    * The two ignore flags are fixed at construction.
    */
   public final boolean ignoreNonIdr;
   public final boolean ignoreSei;
   public SliceInfo currentSlice;
   public SliceInfo previousSlice;
   public boolean sawSei;
   public boolean sawSlice;
   public boolean writingNal;
   public long pesTimeUs;
   public long sampleTimeUs;
   public long samplePosition;
   public long samplePesTimeUs;
   public boolean sampleIsKeyframe;
   public byte[] nalBuffer;
   public final BitStreamReader nalBitReader;
   public int pictureOrder;
   public int frameNumber;

   public NalUnitStreamReader(TrackSink output, boolean ignoreSei, boolean ignoreNonIdr) {
      this.output = output;
      this.ignoreSei = ignoreSei;
      this.ignoreNonIdr = ignoreNonIdr;
      // Parameter sets are kept in SparseArrays keyed by integer id.
      this.spsArray = new SparseArray();
      this.ppsArray = new SparseArray();
      // Two SliceInfo objects, current and previous, are allocated.
      this.currentSlice = new SliceInfo();
      this.previousSlice = new SliceInfo();
      byte[] buffer = this.nalBuffer = new byte[128];
      // The bit reader is built over the same 128-byte array. If nalBuffer is later reassigned,
      // the reader keeps the old array unless it is given the new one.
      this.nalBitReader = new BitStreamReader(buffer, 0, 0);
      this.writingNal = false;
      this.sawSei = false;
      SliceInfo previous = this.previousSlice;
      // The previous slice starts with both flags false.
      previous.hasSliceType = false;
      previous.isComplete = false;
   }
}
