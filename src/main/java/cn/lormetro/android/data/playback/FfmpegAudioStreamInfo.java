/*
 * Abstract base type with no fields or methods of its own.
 */
package cn.lormetro.android.data.playback;

public abstract class FfmpegAudioStreamInfo {
}
