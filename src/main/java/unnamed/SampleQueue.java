/*
 * Contract for a queue read and peeked by value, trimmed by timestamp and given a media3 Format.
 */
package unnamed;

public interface SampleQueue {

  void reset();

  void discardUpTo(long timeUs);

  Object getReadValue();

  Object getPeekValue();

  void setFormat(androidx.media3.common.Format format);

  void flush();
}
