/*
 * Declares the progress, bookmark and episode-status operations that LongAudioManager implements
 * over its native handle, so callers can depend on this contract rather than on the handle-owning
 * class. In that implementation, methods returning a record or list can yield null when its call
 * counter is at its limit.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.UInt;

public interface LongAudioManagerInterface
{

    void saveProgress(PlaybackProgressRecord record);

    PlaybackProgressRecord getProgress(String sourceId, String itemId);

    List<PlaybackProgressRecord> listRecentProgress_At9poAI(String sourceId, LongAudioContentType contentType, UInt limit);

    BookmarkRecord createBookmark_HFZJxNs(String sourceId, String itemId, long position, String label);

    List<BookmarkRecord> listBookmarks(String sourceId, String itemId);

    void deleteBookmark(long bookmarkId);

    LongAudioEpisodeStatus episodeStatus(String sourceId, String itemId);

    void markEpisodeStatus(String sourceId, String itemId, LongAudioEpisodeStatus status);

    public static final LongAudioManagerInterface.Companion Companion = LongAudioManagerInterface.Companion.instance;
    public static final class Companion
    {
        static final LongAudioManagerInterface.Companion instance = new LongAudioManagerInterface.Companion();

        private Companion()
        {
        }
    }

}
