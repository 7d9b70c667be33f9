// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `PlaylistManager`, `UserActions` and the playlist reads of `LibraryBrowser`, over the Subsonic
// API of the library's server (createPlaylist, updatePlaylist, deletePlaylist, getPlaylist,
// star, unstar, setRating). Handlers are re-exported by api.rs (`pub use crate::playlists::*;`).
// `PlaylistManager` and `UserActions` have no scope: they work on the active context's library.

use std::collections::BTreeSet;
use std::sync::Arc;

use crate::abi::CallError;
use crate::json::Value;
use crate::library::{self, Ctx};
use crate::objects::Object;
use crate::wire::{self, read_seq, utf8, Reader, Writer};

// FavoriteItemType.
const FAVORITE_ARTIST: i32 = 1;
const FAVORITE_ALBUM: i32 = 2;
const FAVORITE_TRACK: i32 = 3;

fn ctx(this: &Object) -> Result<Ctx, CallError> {
    Ctx::open(&this.core, &this.scope)
}

fn strings(buf: &[u8]) -> Result<Vec<String>, CallError> {
    Reader::all(buf, |r| read_seq(r, Reader::string))
}

fn opt_strings(buf: &[u8]) -> Result<Option<Vec<String>>, CallError> {
    Reader::all(buf, |r| if r.bool()? { Ok(Some(read_seq(r, Reader::string)?)) } else { Ok(None) })
}

fn invalid(detail: &str, field: &str) -> CallError {
    wire::validation_error(wire::VALIDATION_INVALID_INPUT, detail, Some(field))
}

/// The playlist object of `getPlaylist` (with its `entry` list).
fn fetch_playlist(ctx: &Ctx, id: &str) -> Result<Value, CallError> {
    if id.trim().is_empty() {
        return Err(invalid("playlistId is empty", "playlistId"));
    }
    Ok(ctx.session.call("getPlaylist", &[("id", id.to_string())])?.get("playlist").clone())
}

fn entry_ids(playlist: &Value) -> Vec<String> {
    playlist.get("entry").items().iter().map(|e| e.get("id").text().unwrap_or_default()).collect()
}

fn write_info(ctx: &Ctx, playlist: &Value) -> Vec<u8> {
    let mut w = Writer::new();
    library::write_playlist(ctx, &mut w, playlist);
    w.finish()
}

fn write_tracks(ctx: &Ctx, playlist: &Value) -> Vec<u8> {
    let entries = playlist.get("entry").items();
    let mut w = Writer::new();
    w.count(entries.len());
    for t in entries {
        library::write_track(ctx, &mut w, t);
    }
    w.finish()
}

// PlaylistManager.

pub fn method_playlistmanager_create_playlist(this: Arc<Object>, name: Vec<u8>, song_ids: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let name = utf8(name)?;
    let songs = opt_strings(&song_ids)?.unwrap_or_default();
    if name.trim().is_empty() {
        return Err(invalid("a playlist needs a name", "name"));
    }
    let ctx = ctx(&this)?;
    let mut params = vec![("name", name.trim().to_string())];
    params.extend(songs.into_iter().map(|s| ("songId", s)));
    let r = ctx.session.call("createPlaylist", &params)?;
    let id = r.get("playlist").get("id").text().filter(|s| !s.is_empty());
    match id {
        Some(id) => Ok(id.into_bytes()),
        // Servers on API 1.14 and older answer without the playlist: find it by name.
        None => {
            let lists = ctx.session.call("getPlaylists", &[])?;
            let newest = lists
                .get("playlists")
                .get("playlist")
                .items()
                .iter()
                .filter(|p| p.get("name").text().as_deref() == Some(name.trim()))
                .max_by_key(|p| p.get("created").text().unwrap_or_default())
                .and_then(|p| p.get("id").text());
            newest.map(String::into_bytes).ok_or_else(|| CallError::internal("the server did not report the new playlist"))
        }
    }
}

pub fn method_playlistmanager_add_songs_to_playlist(this: Arc<Object>, playlist_id: Vec<u8>, song_ids: Vec<u8>) -> Result<(), CallError> {
    let id = utf8(playlist_id)?;
    let songs = strings(&song_ids)?;
    if songs.is_empty() {
        return Ok(());
    }
    let ctx = ctx(&this)?;
    let mut params = vec![("playlistId", id)];
    params.extend(songs.into_iter().map(|s| ("songIdToAdd", s)));
    ctx.session.call("updatePlaylist", &params).map(drop)
}

/// Removes every entry of the listed songs: their indexes in the playlist as it is now.
pub fn method_playlistmanager_remove_songs_from_playlist(this: Arc<Object>, playlist_id: Vec<u8>, song_ids: Vec<u8>) -> Result<(), CallError> {
    let id = utf8(playlist_id)?;
    let remove: BTreeSet<String> = strings(&song_ids)?.into_iter().collect();
    let ctx = ctx(&this)?;
    let entries = entry_ids(&fetch_playlist(&ctx, &id)?);
    let indexes: Vec<usize> = entries.iter().enumerate().filter(|(_, s)| remove.contains(*s)).map(|(i, _)| i).collect();
    if indexes.is_empty() {
        return Ok(());
    }
    let mut params = vec![("playlistId", id)];
    params.extend(indexes.into_iter().map(|i| ("songIndexToRemove", i.to_string())));
    ctx.session.call("updatePlaylist", &params).map(drop)
}

pub fn method_playlistmanager_delete_playlist(this: Arc<Object>, playlist_id: Vec<u8>) -> Result<(), CallError> {
    let id = utf8(playlist_id)?;
    ctx(&this)?.session.call("deletePlaylist", &[("id", id)]).map(drop)
}

pub fn method_playlistmanager_update_playlist(
    this: Arc<Object>,
    playlist_id: Vec<u8>,
    name: Vec<u8>,
    comment: Vec<u8>,
    public: Vec<u8>,
) -> Result<(), CallError> {
    // (playlistId, name?, comment?, isPublic?) as PlaylistManager.updatePlaylist lowers them.
    let id = utf8(playlist_id)?;
    let name = Reader::all(&name, Reader::opt_string)?;
    let comment = Reader::all(&comment, Reader::opt_string)?;
    let public = Reader::all(&public, Reader::opt_bool)?;
    if name.as_deref().is_some_and(|n| n.trim().is_empty()) {
        return Err(invalid("a playlist needs a name", "name"));
    }
    let mut params = vec![("playlistId", id)];
    params.extend(name.map(|n| ("name", n.trim().to_string())));
    params.extend(comment.map(|c| ("comment", c)));
    params.extend(public.map(|p| ("public", p.to_string())));
    ctx(&this)?.session.call("updatePlaylist", &params).map(drop)
}

pub fn method_playlistmanager_reorder_playlist_tracks(this: Arc<Object>, playlist_id: Vec<u8>, from: i32, to: i32) -> Result<(), CallError> {
    let id = utf8(playlist_id)?;
    let ctx = ctx(&this)?;
    let mut songs = entry_ids(&fetch_playlist(&ctx, &id)?);
    let (from, to) = (from as u32 as usize, to as u32 as usize);
    if from >= songs.len() || to >= songs.len() {
        return Err(invalid(&format!("positions {from} and {to} must be below {}", songs.len()), "fromIndex"));
    }
    if from == to {
        return Ok(());
    }
    let moved = songs.remove(from);
    songs.insert(to, moved);
    // createPlaylist with a playlistId replaces the playlist's songs in the given order.
    let mut params = vec![("playlistId", id)];
    params.extend(songs.into_iter().map(|s| ("songId", s)));
    ctx.session.call("createPlaylist", &params).map(drop)
}

pub fn method_playlistmanager_get_playlist_detail(this: Arc<Object>, playlist_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let ctx = ctx(&this)?;
    Ok(write_info(&ctx, &fetch_playlist(&ctx, &utf8(playlist_id)?)?))
}

pub fn method_playlistmanager_get_playlist_tracks(this: Arc<Object>, playlist_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let ctx = ctx(&this)?;
    Ok(write_tracks(&ctx, &fetch_playlist(&ctx, &utf8(playlist_id)?)?))
}

pub fn method_playlistmanager_get_playlists(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &request, 0)
}

pub fn method_playlistmanager_get_my_playlists(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &request, 1)
}

pub fn method_playlistmanager_get_shared_playlists(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &request, 2)
}

pub fn method_playlistmanager_get_playlist_capabilities(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    ctx(&this)?;
    // PlaylistCapabilitiesInfo { canCreate, canDelete, canAddSongs, canRemoveSongs, canReorder,
    //                            supportsCollaborative, supportsSmart }
    Ok(Writer::new().bool(true).bool(true).bool(true).bool(true).bool(true).bool(false).bool(false).finish())
}

// LibraryBrowser (scope: the library id).

pub fn method_librarybrowser_get_playlist(this: Arc<Object>, id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let ctx = ctx(&this)?;
    Ok(write_info(&ctx, &fetch_playlist(&ctx, &utf8(id)?)?))
}

pub fn method_librarybrowser_get_playlist_tracks(this: Arc<Object>, id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let ctx = ctx(&this)?;
    Ok(write_tracks(&ctx, &fetch_playlist(&ctx, &utf8(id)?)?))
}

// UserActions.

/// The `star`/`unstar` parameter for a favourite's type.
fn star_param(kind: i32) -> Result<&'static str, CallError> {
    match kind {
        FAVORITE_ARTIST => Ok("artistId"),
        FAVORITE_ALBUM => Ok("albumId"),
        FAVORITE_TRACK => Ok("id"),
        other => Err(CallError::Unexpected(format!("unknown FavoriteItemType {other}"))),
    }
}

fn star_one(this: &Object, method: &str, id: Vec<u8>, kind: Vec<u8>) -> Result<(), CallError> {
    let id = utf8(id)?;
    let kind = Reader::all(&kind, Reader::i32)?;
    let param = star_param(kind)?;
    if id.trim().is_empty() {
        return Err(invalid("itemId is empty", "itemId"));
    }
    ctx(this)?.session.call(method, &[(param, id.clone())])?;
    // The play queue shows the song's new state too.
    if kind == FAVORITE_TRACK {
        crate::playback::set_track_favorite(&this.core, &id, method == "star")?;
    }
    Ok(())
}

/// `BatchFavoriteResult { total, succeeded, failed }`: one call per item, so one unknown item
/// does not fail the others.
fn star_many(this: &Object, method: &str, items: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let items = Reader::all(&items, |r| read_seq(r, |r| Ok((r.string()?, r.i32()?))))?;
    let ctx = ctx(this)?;
    let mut ok = 0;
    for (id, kind) in &items {
        let param = star_param(*kind)?;
        if ctx.session.call(method, &[(param, id.clone())]).is_ok() {
            ok += 1;
        }
    }
    let total = items.len() as i32;
    Ok(Writer::new().i32(total).i32(ok).i32(total - ok).finish())
}

pub fn method_useractions_star(this: Arc<Object>, item_id: Vec<u8>, kind: Vec<u8>) -> Result<(), CallError> {
    star_one(&this, "star", item_id, kind)
}

pub fn method_useractions_unstar(this: Arc<Object>, item_id: Vec<u8>, kind: Vec<u8>) -> Result<(), CallError> {
    star_one(&this, "unstar", item_id, kind)
}

pub fn method_useractions_star_many(this: Arc<Object>, items: Vec<u8>) -> Result<Vec<u8>, CallError> {
    star_many(&this, "star", items)
}

pub fn method_useractions_unstar_many(this: Arc<Object>, items: Vec<u8>) -> Result<Vec<u8>, CallError> {
    star_many(&this, "unstar", items)
}

pub fn method_useractions_rate(this: Arc<Object>, item_id: Vec<u8>, rating: i8) -> Result<(), CallError> {
    let id = utf8(item_id)?;
    let rating = rating as u8;
    if rating > 5 {
        return Err(invalid("a rating is 0 (none) to 5", "rating"));
    }
    ctx(&this)?.session.call("setRating", &[("id", id), ("rating", rating.to_string())]).map(drop)
}
