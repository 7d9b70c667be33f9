/*
 * Declares the playlist operations a manager offers, all written as Kotlin suspend functions: each
 * takes a Continuation last and returns Object, which is either the finished result or the
 * coroutine-suspended marker. Playlists are addressed by String id and songs by lists of String
 * ids. The three listing calls share GetPlaylistsRequest as their input, and the capability
 * queries take nothing but the Continuation.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PlaylistManagerInterface {
	// Qualified: a simple name here would be a self-reference to this field.
	Companion Companion = PlaylistManagerInterface.Companion.$$INSTANCE;

	public Object addSongsToPlaylist(String playlistId, List<String> songIds, Continuation continuation);

	public Object createPlaylist(String name, List<String> songIds, Continuation continuation);

	public Object deletePlaylist(String playlistId, Continuation continuation);

	public Object getMyPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

	public Object getPlaylistCapabilities(Continuation continuation);

	public Object getPlaylistDetail(String playlistId, Continuation continuation);

	public Object getPlaylistTracks(String playlistId, Continuation continuation);

	public Object getPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

	public Object getServerCapabilities(Continuation continuation);

	public Object getSharedPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

	public Object removeSongsFromPlaylist(String playlistId, List<String> songIds, Continuation continuation);

	public Object reorderPlaylistTracks_gd2BlFg(String playlistId, int from, int to, Continuation continuation);

	public Object saveQueueAsPlaylist(String name, Continuation continuation);

	/**
	 * isPublic is a boxed Boolean, so unlike every other non-Continuation parameter here it can be
	 * passed as null.
	 */
	public Object updatePlaylist(String playlistId, String name, String comment, Boolean isPublic, Continuation continuation);

	public final class Companion {
		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}
}
