// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// `LibraryBrowser` over the Subsonic API of the library's server. Requests are mapped to
// getAlbumList2 / getArtists / getArtist / getAlbum / getSong / getSongsByGenre /
// getRandomSongs / search3 / getStarred2 / getGenres / getIndexes / getMusicDirectory /
// getInternetRadioStations / getPlaylists / getPlaylist; the answers are written in the
// bindings' record layouts. Paging uses `PageCursor { page (0-based), pageSize }`.

use std::cmp::Ordering;

use crate::abi::CallError;
use crate::core::Core;
use crate::json::Value;
use crate::servers::{self, Library};
use crate::subsonic::Session;
use crate::wire::{Reader, Writer};

const DEFAULT_PAGE: usize = 50;
const MAX_SERVER_PAGE: usize = 500;
const MAX_ITEMS: usize = 20_000;

// SortField.
const SORT_NAME: i32 = 1;
const SORT_DATE_ADDED: i32 = 2;
const SORT_RELEASE_DATE: i32 = 3;
const SORT_PLAY_COUNT: i32 = 4;
const SORT_DURATION: i32 = 5;
const SORT_TRACK_NUMBER: i32 = 6;
const SORT_DISC_TRACK: i32 = 7;
const SORT_ARTIST: i32 = 8;
const SORT_ALBUM: i32 = 9;
const SORT_RANDOM: i32 = 10;
// SortOrder.
const DESCENDING: i32 = 2;
// LibrarySemanticFilter.
const RECENTLY_ADDED: i32 = 1;
const RECENTLY_PLAYED: i32 = 2;
const MOST_PLAYED: i32 = 3;
const RANDOM: i32 = 4;
// SearchType / SearchItemType.
const SEARCH_ALL: i32 = 1;
const SEARCH_ARTIST: i32 = 2;
const SEARCH_ALBUM: i32 = 3;
const SEARCH_TRACK: i32 = 4;
const SEARCH_PLAYLIST: i32 = 5;

/// The library a browser is scoped to, and how to reach its server.
pub struct Ctx {
    pub session: Session,
    pub library: Library,
    /// The scanned tracks of a local-folder library (localscan.rs); empty for a server's library.
    local: Vec<Value>,
}

impl Ctx {
    /// The browser's library: a stored library id; else a server id (its active library); else
    /// (empty) the active context.
    pub fn open(core: &Core, scope: &str) -> Result<Ctx, CallError> {
        let state = core.servers.snapshot();
        let found = state.library(scope).map(|(s, l)| (s.clone(), l.clone())).or_else(|| {
            let server_id = if scope.is_empty() { state.active_server.clone()? } else { scope.to_string() };
            let server = state.servers.iter().find(|s| s.id == server_id)?;
            let lib = server.libraries.iter().find(|l| Some(&l.id) == server.active_library.as_ref()).or(server.libraries.first())?;
            Some((server.clone(), lib.clone()))
        });
        let (server, library) = found.ok_or_else(|| servers::not_found("library", scope))?;
        let local = if library.key == servers::LOCAL_LIBRARY_KEY { crate::localscan::tracks(core, &library.id) } else { Vec::new() };
        Ok(Ctx { session: servers::server_session(core, &server)?, library, local })
    }

    pub(crate) fn call(&self, method: &str, params: &[(&str, String)]) -> Result<Value, CallError> {
        if self.library.key == servers::LOCAL_LIBRARY_KEY {
            // A local-folder library has no server to ask: its server lists (albums, artists,
            // playlists, lyrics, ...) are empty; its tracks, getSong's song and search3's songs
            // (title or album holding the query) come from localscan. A song the last scan
            // doesn't hold is not found, as on a server.
            let param = |name: &str| params.iter().find(|(k, _)| *k == name).map_or("", |(_, v)| v.as_str());
            let number = |name: &str| param(name).parse::<usize>().unwrap_or(0);
            let answer = match method {
                "getSong" => match self.local.iter().find(|t| t.get("id").text().as_deref() == Some(param("id"))) {
                    Some(t) => Some(("song", t.clone())),
                    None => return Err(servers::not_found("song", param("id"))),
                },
                "search3" => {
                    let query = param("query").trim().to_lowercase();
                    let found = |t: &&Value| ["title", "album"].iter().any(|k| t.get(k).text().unwrap_or_default().to_lowercase().contains(&query));
                    let songs = self.local.iter().filter(found).skip(number("songOffset")).take(number("songCount")).cloned().collect();
                    Some(("searchResult3", Value::Obj(vec![("song".into(), Value::Arr(songs))])))
                }
                _ => None,
            };
            return Ok(Value::Obj(answer.map(|(k, v)| vec![(k.to_string(), v)]).unwrap_or_default()));
        }
        self.session.call(method, params)
    }

    /// `musicFolderId` of the library, if it is one folder.
    fn folder(&self) -> Vec<(&'static str, String)> {
        if self.library.key.is_empty() {
            Vec::new()
        } else {
            vec![("musicFolderId", self.library.key.clone())]
        }
    }

    fn with_folder<'a>(&self, mut params: Vec<(&'a str, String)>) -> Vec<(&'a str, String)> {
        params.extend(self.folder());
        params
    }

    fn cover_url(&self, item: &Value) -> Option<String> {
        let id = item.get("coverArt").text().filter(|s| !s.is_empty())?;
        Some(self.session.url("getCoverArt", &[("id", id)]))
    }
}

// Reading requests.

#[derive(Clone, Copy)]
struct Cursor {
    page: usize,
    size: usize,
}

impl Cursor {
    fn read(r: &mut Reader) -> Result<Cursor, CallError> {
        let page = r.i32()?.max(0) as usize;
        let size = r.i32()?;
        Ok(Cursor { page, size: if size <= 0 { DEFAULT_PAGE } else { size as usize } })
    }

    fn offset(&self) -> usize {
        self.page.saturating_mul(self.size)
    }
}




// Writing records.

fn w_opt_i32(w: &mut Writer, v: Option<i64>) {
    match v {
        Some(v) => w.u8(1).i32(v as i32),
        None => w.u8(0),
    };
}

fn w_opt_u32(w: &mut Writer, v: Option<i64>) {
    match v.filter(|v| *v >= 0) {
        Some(v) => w.u8(1).i32(v.min(u32::MAX as i64) as u32 as i32),
        None => w.u8(0),
    };
}

fn w_opt_f64(w: &mut Writer, v: Option<f64>) {
    match v {
        Some(v) => w.u8(1).f64(v),
        None => w.u8(0),
    };
}

fn text(v: &Value, key: &str) -> String {
    v.get(key).text().unwrap_or_default()
}

fn opt_text(v: &Value, key: &str) -> Option<String> {
    v.get(key).text().filter(|s| !s.is_empty())
}

fn num(v: &Value, key: &str) -> Option<i64> {
    v.get(key).as_i64()
}

fn rating(w: &mut Writer, v: &Value) {
    match num(v, "userRating").filter(|r| (1..=5).contains(r)) {
        Some(r) => w.u8(1).u8(r as u8),
        None => w.u8(0),
    };
}

/// ArtistRefs of an OpenSubsonic `artists`/`albumArtists` list, else of `id`/`name` fields.
fn artist_refs(v: &Value, list: &str, id_key: &str, name_key: &str) -> Vec<(String, String)> {
    let refs: Vec<(String, String)> = v.get(list).items().iter().map(|a| (text(a, "id"), text(a, "name"))).collect();
    if !refs.is_empty() {
        return refs;
    }
    match (opt_text(v, id_key), opt_text(v, name_key)) {
        (None, None) => Vec::new(),
        (id, name) => vec![(id.unwrap_or_default(), name.unwrap_or_default())],
    }
}

fn w_refs(w: &mut Writer, refs: &[(String, String)]) {
    w.count(refs.len());
    for (id, name) in refs {
        w.string(id).string(name);
    }
}

fn write_album(ctx: &Ctx, w: &mut Writer, a: &Value) {
    let artists = artist_refs(a, "artists", "artistId", "artist");
    let display = opt_text(a, "displayArtist").or_else(|| opt_text(a, "artist")).unwrap_or_default();
    w.string(&text(a, "id"))
        .opt_string(Some(&ctx.library.id))
        .string(&opt_text(a, "name").or_else(|| opt_text(a, "title")).unwrap_or_default())
        .string(&text(a, "artistId"))
        .string(&text(a, "artist"));
    w_refs(w, &artists);
    w_refs(w, &artist_refs(a, "albumArtists", "artistId", "artist"));
    w.string(&display);
    w_opt_i32(w, num(a, "year").filter(|y| *y > 0));
    w.i32(num(a, "songCount").unwrap_or(0) as i32).i32(num(a, "duration").unwrap_or(0) as i32);
    w.opt_string(ctx.cover_url(a).as_deref()).bool(!a.get("starred").is_null());
    rating(w, a);
    w.opt_string(None).u8(0);
}

fn write_artist(ctx: &Ctx, w: &mut Writer, a: &Value) {
    let thumb = ctx.cover_url(a).or_else(|| opt_text(a, "artistImageUrl"));
    w.string(&text(a, "id"))
        .opt_string(Some(&ctx.library.id))
        .string(&text(a, "name"))
        .i32(num(a, "albumCount").unwrap_or(0) as i32)
        .i32(num(a, "songCount").unwrap_or(0) as i32)
        .opt_string(thumb.as_deref())
        .bool(!a.get("starred").is_null());
    rating(w, a);
    w.opt_string(None).u8(0).opt_string(opt_text(a, "biography").as_deref());
}

pub(crate) fn write_track(ctx: &Ctx, w: &mut Writer, t: &Value) {
    let artists = artist_refs(t, "artists", "artistId", "artist");
    let album_artists = {
        let refs: Vec<(String, String)> = t.get("albumArtists").items().iter().map(|a| (text(a, "id"), text(a, "name"))).collect();
        refs
    };
    let album_artist_name = opt_text(t, "displayAlbumArtist").or_else(|| album_artists.first().map(|a| a.1.clone()));
    let display = opt_text(t, "displayArtist").or_else(|| opt_text(t, "artist")).unwrap_or_default();
    let mut genres: Vec<String> = t.get("genres").items().iter().filter_map(|g| opt_text(g, "name")).collect();
    if genres.is_empty() {
        genres.extend(opt_text(t, "genre"));
    }
    let gain = t.get("replayGain");
    w.string(&text(t, "id")).string(&text(t, "title")).string(&text(t, "artistId")).string(&text(t, "artist"));
    w_refs(w, &artists);
    w_refs(w, &album_artists);
    w.string(&display).string(&text(t, "albumId")).string(&text(t, "album")).opt_string(album_artist_name.as_deref());
    w_opt_i32(w, num(t, "track"));
    w_opt_i32(w, num(t, "discNumber"));
    w.i32(num(t, "duration").unwrap_or(0) as i32).opt_string(ctx.cover_url(t).as_deref()).bool(!t.get("starred").is_null());
    rating(w, t);
    w.bool(false).opt_string(opt_text(t, "suffix").as_deref());
    w_opt_u32(w, num(t, "bitRate"));
    w.opt_string(None);
    w_opt_i32(w, num(t, "year").filter(|y| *y > 0));
    w.count(genres.len());
    for g in &genres {
        w.string(g);
    }
    w_opt_u32(w, num(t, "playCount"));
    w.opt_string(opt_text(t, "played").as_deref()).opt_string(opt_text(t, "created").as_deref()).opt_string(opt_text(t, "path").as_deref());
    match num(t, "size").filter(|s| *s >= 0) {
        Some(s) => w.u8(1).u64(s as u64),
        None => w.u8(0),
    };
    w_opt_f64(w, gain.get("albumGain").as_f64());
    w_opt_f64(w, gain.get("albumPeak").as_f64());
    w_opt_f64(w, gain.get("trackGain").as_f64());
    w_opt_f64(w, gain.get("trackPeak").as_f64());
}

/// `XxxResponse { items, total, totalKnown, nextCursor? }`.
fn write_page(ctx: &Ctx, items: &[Value], total: usize, total_known: bool, next: Option<Cursor>, item: fn(&Ctx, &mut Writer, &Value)) -> Vec<u8> {
    let mut w = Writer::new();
    w.count(items.len());
    for v in items {
        item(ctx, &mut w, v);
    }
    w.i32(total.min(i32::MAX as usize) as i32).bool(total_known);
    match next {
        Some(c) => w.u8(1).i32(c.page as i32).i32(c.size as i32),
        None => w.u8(0),
    };
    w.finish()
}

/// One page of a complete list.
fn local_page(ctx: &Ctx, all: &[Value], cursor: Cursor, item: fn(&Ctx, &mut Writer, &Value)) -> Vec<u8> {
    let start = cursor.offset().min(all.len());
    let end = (start + cursor.size).min(all.len());
    let next = (end < all.len()).then_some(Cursor { page: cursor.page + 1, ..cursor });
    write_page(ctx, &all[start..end], all.len(), true, next, item)
}

/// One page fetched with `fetch(offset, count)` asking one item more than the page, so the
/// next cursor is exact; the total is what is known so far.
fn server_page(
    ctx: &Ctx,
    cursor: Cursor,
    item: fn(&Ctx, &mut Writer, &Value),
    fetch: impl FnOnce(usize, usize) -> Result<Vec<Value>, CallError>,
) -> Result<Vec<u8>, CallError> {
    let ask = (cursor.size + 1).min(MAX_SERVER_PAGE);
    let mut items = fetch(cursor.offset(), ask)?;
    let more = items.len() > cursor.size || (items.len() == ask && ask == MAX_SERVER_PAGE);
    items.truncate(cursor.size);
    let next = more.then_some(Cursor { page: cursor.page + 1, ..cursor });
    let total = cursor.offset() + items.len() + usize::from(more);
    Ok(write_page(ctx, &items, total, !more, next, item))
}

/// Every item, fetched `MAX_SERVER_PAGE` at a time.
fn fetch_all(mut fetch: impl FnMut(usize, usize) -> Result<Vec<Value>, CallError>) -> Result<Vec<Value>, CallError> {
    let mut all = Vec::new();
    loop {
        let batch = fetch(all.len(), MAX_SERVER_PAGE)?;
        let n = batch.len();
        all.extend(batch);
        if n < MAX_SERVER_PAGE || all.len() >= MAX_ITEMS {
            return Ok(all);
        }
    }
}

// Sorting.

#[derive(Clone, Copy, PartialEq)]
enum Kind {
    Album,
    Artist,
    Track,
    Playlist,
}

enum Key {
    Num(f64),
    Text(String),
}

fn sort_key(kind: Kind, field: i32, v: &Value) -> Key {
    let n = |k: &str| Key::Num(v.get(k).as_f64().unwrap_or(0.0));
    let t = |k: &str| Key::Text(text(v, k).to_lowercase());
    let name = if kind == Kind::Track { "title" } else { "name" };
    match field {
        SORT_DATE_ADDED => t("created"),
        SORT_RELEASE_DATE => n("year"),
        SORT_PLAY_COUNT if kind == Kind::Artist => n("albumCount"),
        SORT_PLAY_COUNT if kind == Kind::Playlist => n("songCount"),
        SORT_PLAY_COUNT => n("playCount"),
        SORT_DURATION => n("duration"),
        SORT_TRACK_NUMBER => n("track"),
        SORT_DISC_TRACK => Key::Num(v.get("discNumber").as_f64().unwrap_or(0.0) * 100_000.0 + v.get("track").as_f64().unwrap_or(0.0)),
        SORT_ARTIST if kind != Kind::Artist && kind != Kind::Playlist => t("artist"),
        SORT_ALBUM if kind == Kind::Track => t("album"),
        _ => t(name),
    }
}

fn cmp_key(a: &Key, b: &Key) -> Ordering {
    match (a, b) {
        (Key::Num(x), Key::Num(y)) => x.partial_cmp(y).unwrap_or(Ordering::Equal),
        (Key::Text(x), Key::Text(y)) => x.cmp(y),
        _ => Ordering::Equal,
    }
}

/// Whether a field's natural order is descending (newest, most played first).
fn natural_descending(field: i32) -> bool {
    field == SORT_DATE_ADDED || field == SORT_PLAY_COUNT
}

fn is_descending(field: i32, order: Option<i32>) -> bool {
    match order {
        Some(o) => o == DESCENDING,
        None => natural_descending(field),
    }
}

/// A seed from the clock, for random orders.
fn clock_seed() -> u64 {
    std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_nanos() as u64).unwrap_or(1)
}

fn shuffle(items: &mut [Value], seed: u64) {
    let mut x = seed | 1;
    for i in (1..items.len()).rev() {
        x ^= x << 13;
        x ^= x >> 7;
        x ^= x << 17;
        items.swap(i, (x % (i as u64 + 1)) as usize);
    }
}

fn sort_values(items: &mut Vec<Value>, kind: Kind, field: i32, order: Option<i32>) {
    if field == SORT_RANDOM {
        shuffle(items, clock_seed());
        return;
    }
    let desc = is_descending(field, order);
    let name = if kind == Kind::Track { "title" } else { "name" };
    let mut keyed: Vec<(Key, String, Value)> =
        items.drain(..).map(|v| (sort_key(kind, field, &v), text(&v, name).to_lowercase(), v)).collect();
    keyed.sort_by(|a, b| {
        let primary = cmp_key(&a.0, &b.0);
        let primary = if desc { primary.reverse() } else { primary };
        primary.then_with(|| a.1.cmp(&b.1))
    });
    items.extend(keyed.into_iter().map(|(_, _, v)| v));
}

// Catalog reads.

fn album_list(ctx: &Ctx, list_type: &str, extra: &[(&'static str, String)], offset: usize, size: usize) -> Result<Vec<Value>, CallError> {
    let mut params = vec![("type", list_type.to_string()), ("size", size.to_string()), ("offset", offset.to_string())];
    params.extend(extra.iter().cloned());
    let r = ctx.call("getAlbumList2", &ctx.with_folder(params))?;
    Ok(r.get("albumList2").get("album").items().to_vec())
}

fn album_songs(ctx: &Ctx, album_id: &str) -> Result<Vec<Value>, CallError> {
    let r = ctx.call("getAlbum", &[("id", album_id.to_string())])?;
    Ok(r.get("album").get("song").items().to_vec())
}

fn artist_albums(ctx: &Ctx, artist_id: &str) -> Result<Vec<Value>, CallError> {
    let r = ctx.call("getArtist", &[("id", artist_id.to_string())])?;
    Ok(r.get("artist").get("album").items().to_vec())
}

fn all_artists(ctx: &Ctx) -> Result<Vec<Value>, CallError> {
    let r = ctx.call("getArtists", &ctx.folder())?;
    Ok(r.get("artists").get("index").items().iter().flat_map(|i| i.get("artist").items().iter().cloned()).collect())
}

fn search3(ctx: &Ctx, query: &str, artists: usize, albums: usize, songs: usize, song_offset: usize) -> Result<Value, CallError> {
    let params = vec![
        ("query", query.to_string()),
        ("artistCount", artists.to_string()),
        ("albumCount", albums.to_string()),
        ("songCount", songs.to_string()),
        ("songOffset", song_offset.to_string()),
    ];
    let r = ctx.call("search3", &ctx.with_folder(params))?;
    Ok(r.get("searchResult3").clone())
}

/// Songs of albums taken in `list_type` order until `want` songs are collected.
fn songs_of_album_list(ctx: &Ctx, list_type: &str, want: usize) -> Result<Vec<Value>, CallError> {
    let mut songs = Vec::new();
    let mut offset = 0;
    while songs.len() < want && offset < MAX_ITEMS {
        let albums = album_list(ctx, list_type, &[], offset, 50)?;
        for a in &albums {
            songs.extend(album_songs(ctx, &text(a, "id"))?);
            if songs.len() >= want {
                break;
            }
        }
        if albums.len() < 50 {
            break;
        }
        offset += 50;
    }
    Ok(songs)
}

/// Songs from `offset`: search3 with an empty query (all songs, as Navidrome and most servers
/// answer it), else the songs of the albums in name order.
fn songs_page(ctx: &Ctx, offset: usize, count: usize) -> Result<Vec<Value>, CallError> {
    match search3(ctx, "", 0, 0, count, offset) {
        Ok(r) if offset > 0 || !r.get("song").items().is_empty() => Ok(r.get("song").items().to_vec()),
        _ => Ok(songs_of_album_list(ctx, "alphabeticalByName", offset + count)?.into_iter().skip(offset).take(count).collect()),
    }
}

fn all_songs(ctx: &Ctx) -> Result<Vec<Value>, CallError> {
    match search3(ctx, "", 0, 0, MAX_SERVER_PAGE, 0) {
        Ok(r) if !r.get("song").items().is_empty() => fetch_all(|off, n| Ok(search3(ctx, "", 0, 0, n, off)?.get("song").items().to_vec())),
        _ => songs_of_album_list(ctx, "alphabeticalByName", MAX_ITEMS),
    }
}

// LibraryBrowser methods.

pub fn get_albums(core: &Core, scope: &str, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // GetAlbumsRequest { artistId?, genreId?, cursor, sortBy?, sortOrder?, semanticFilter? }
    let (artist_id, genre_id, cursor, sort, order, semantic) = Reader::all(request, |r| {
        Ok((r.opt_string()?, r.opt_string()?, Cursor::read(r)?, r.opt_i32()?, r.opt_i32()?, r.opt_i32()?))
    })?;
    let ctx = Ctx::open(core, scope)?;
    if let Some(artist_id) = artist_id {
        let mut albums = artist_albums(&ctx, &artist_id)?;
        if let Some(field) = sort {
            sort_values(&mut albums, Kind::Album, field, order);
        }
        return Ok(local_page(&ctx, &albums, cursor, write_album));
    }
    if let Some(genre) = genre_id {
        let extra = [("genre", genre)];
        return match sort {
            None => server_page(&ctx, cursor, write_album, |off, n| album_list(&ctx, "byGenre", &extra, off, n)),
            Some(field) => {
                let mut all = fetch_all(|off, n| album_list(&ctx, "byGenre", &extra, off, n))?;
                sort_values(&mut all, Kind::Album, field, order);
                Ok(local_page(&ctx, &all, cursor, write_album))
            }
        };
    }
    if let Some(filter) = semantic {
        let list_type = match filter {
            RECENTLY_ADDED => "newest",
            RECENTLY_PLAYED => "recent",
            MOST_PLAYED => "frequent",
            RANDOM => "random",
            _ => "newest",
        };
        return server_page(&ctx, cursor, write_album, |off, n| album_list(&ctx, list_type, &[], off, n));
    }
    let field = sort.unwrap_or(SORT_NAME);
    let desc = is_descending(field, order);
    // Orders the API gives directly; any other is sorted here over the whole list (play count
    // too: `frequent` lists only albums played at least once).
    let native: Option<(&str, Vec<(&'static str, String)>)> = match (field, desc) {
        (SORT_NAME | SORT_ALBUM, false) => Some(("alphabeticalByName", vec![])),
        (SORT_ARTIST, false) => Some(("alphabeticalByArtist", vec![])),
        (SORT_RELEASE_DATE, false) => Some(("byYear", vec![("fromYear", "0".into()), ("toYear", "9999".into())])),
        (SORT_RELEASE_DATE, true) => Some(("byYear", vec![("fromYear", "9999".into()), ("toYear", "0".into())])),
        (SORT_DATE_ADDED, true) => Some(("newest", vec![])),
        (SORT_RANDOM, _) => Some(("random", vec![])),
        _ => None,
    };
    match native {
        Some((list_type, extra)) => server_page(&ctx, cursor, write_album, |off, n| album_list(&ctx, list_type, &extra, off, n)),
        None => {
            let mut all = fetch_all(|off, n| album_list(&ctx, "alphabeticalByName", &[], off, n))?;
            sort_values(&mut all, Kind::Album, field, order);
            Ok(local_page(&ctx, &all, cursor, write_album))
        }
    }
}

pub fn get_artist_albums(core: &Core, scope: &str, artist_id: &str, cursor: &[u8]) -> Result<Vec<u8>, CallError> {
    let cursor = Reader::all(cursor, Cursor::read)?;
    let ctx = Ctx::open(core, scope)?;
    let albums = artist_albums(&ctx, artist_id)?;
    Ok(local_page(&ctx, &albums, cursor, write_album))
}

/// Whether an artist has a role (OpenSubsonic `roles`); artists without roles data keep all.
fn has_role(artist: &Value, role: &str) -> bool {
    let roles = artist.get("roles").items();
    if roles.is_empty() {
        return true;
    }
    let norm = |s: &str| s.to_ascii_lowercase().replace(['_', '-', ' '], "");
    roles.iter().filter_map(Value::as_str).any(|r| norm(r) == norm(role))
}

pub fn get_artists(core: &Core, scope: &str, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // GetArtistsRequest { cursor, genreId?, roleKey?, starredOnly?, sortBy?, sortOrder? }
    let (cursor, genre_id, role, starred, sort, order) = Reader::all(request, |r| {
        Ok((Cursor::read(r)?, r.opt_string()?, r.opt_string()?, r.opt_bool()?, r.opt_i32()?, r.opt_i32()?))
    })?;
    let ctx = Ctx::open(core, scope)?;
    let mut artists = if starred == Some(true) {
        ctx.call("getStarred2", &ctx.folder())?.get("starred2").get("artist").items().to_vec()
    } else {
        all_artists(&ctx)?
    };
    if let Some(role) = role.filter(|r| !r.is_empty()) {
        artists.retain(|a| has_role(a, &role));
    }
    if let Some(genre) = genre_id {
        // No artist-by-genre call in the API: the artists of the genre's albums.
        let albums = fetch_all(|off, n| album_list(&ctx, "byGenre", &[("genre", genre.clone())], off, n))?;
        let ids: std::collections::BTreeSet<String> = albums
            .iter()
            .flat_map(|a| {
                let mut ids: Vec<String> = artist_refs(a, "artists", "artistId", "artist").into_iter().map(|r| r.0).collect();
                ids.extend(a.get("albumArtists").items().iter().map(|x| text(x, "id")));
                ids
            })
            .collect();
        artists.retain(|a| ids.contains(&text(a, "id")));
    }
    if sort.is_some() || starred == Some(true) {
        sort_values(&mut artists, Kind::Artist, sort.unwrap_or(SORT_NAME), order);
    }
    Ok(local_page(&ctx, &artists, cursor, write_artist))
}

pub fn get_tracks(core: &Core, scope: &str, request: &[u8]) -> Result<Vec<u8>, CallError> {
    // GetTracksRequest { albumId?, artistId?, genreId?, cursor, sortBy?, sortOrder?, semanticFilter? }
    let (album_id, artist_id, genre_id, cursor, sort, order, semantic) = Reader::all(request, |r| {
        Ok((r.opt_string()?, r.opt_string()?, r.opt_string()?, Cursor::read(r)?, r.opt_i32()?, r.opt_i32()?, r.opt_i32()?))
    })?;
    let ctx = Ctx::open(core, scope)?;
    let local = |mut songs: Vec<Value>| {
        if let Some(field) = sort {
            sort_values(&mut songs, Kind::Track, field, order);
        }
        local_page(&ctx, &songs, cursor, write_track)
    };
    if ctx.library.key == servers::LOCAL_LIBRARY_KEY {
        // A local-folder library: the tracks its last scan recorded (localscan.rs).
        let mut songs = ctx.local.clone();
        songs.retain(|t| album_id.as_deref().map_or(true, |a| text(t, "albumId") == a));
        if semantic == Some(RECENTLY_PLAYED) {
            // No server keeps a folder's plays: the core's own play history, most recent first.
            let mut ids: Vec<String> = Vec::new();
            for p in crate::history::selected(core, "", None)? {
                if !ids.contains(&p.track.song_id) {
                    ids.push(p.track.song_id);
                }
            }
            songs = ids.iter().filter_map(|id| songs.iter().find(|t| text(t, "id") == *id).cloned()).collect();
        }
        return Ok(local(songs));
    }
    if let Some(album_id) = album_id {
        return Ok(local(album_songs(&ctx, &album_id)?));
    }
    if let Some(artist_id) = artist_id {
        // The songs credited to the artist (the artist's song count), on its own albums or others'.
        let mut songs = all_songs(&ctx)?;
        songs.retain(|t| artist_refs(t, "artists", "artistId", "artist").iter().any(|(id, _)| *id == artist_id));
        return Ok(local(songs));
    }
    if let Some(genre) = genre_id {
        let fetch = |off: usize, n: usize| -> Result<Vec<Value>, CallError> {
            let params = ctx.with_folder(vec![("genre", genre.clone()), ("count", n.to_string()), ("offset", off.to_string())]);
            Ok(ctx.call("getSongsByGenre", &params)?.get("songsByGenre").get("song").items().to_vec())
        };
        return match sort {
            None => server_page(&ctx, cursor, write_track, fetch),
            Some(_) => Ok(local(fetch_all(fetch)?)),
        };
    }
    let random = |n: usize| -> Result<Vec<Value>, CallError> {
        let params = ctx.with_folder(vec![("size", n.min(MAX_SERVER_PAGE).to_string())]);
        Ok(ctx.call("getRandomSongs", &params)?.get("randomSongs").get("song").items().to_vec())
    };
    if semantic == Some(RANDOM) || sort == Some(SORT_RANDOM) {
        // Every page is a new draw; one page only.
        let songs = random(cursor.size)?;
        return Ok(write_page(&ctx, &songs, songs.len(), true, None, write_track));
    }
    if let Some(filter) = semantic {
        let want = cursor.offset() + cursor.size + 1;
        let mut songs = match filter {
            RECENTLY_ADDED => songs_of_album_list(&ctx, "newest", want)?,
            // Every played album: its unplayed songs are dropped below, so a window could miss plays.
            RECENTLY_PLAYED => songs_of_album_list(&ctx, "recent", MAX_ITEMS)?,
            MOST_PLAYED => songs_of_album_list(&ctx, "frequent", MAX_ITEMS)?,
            _ => Vec::new(),
        };
        match filter {
            RECENTLY_PLAYED => {
                songs.retain(|s| !s.get("played").is_null() || s.get("playCount").as_i64().unwrap_or(0) > 0);
                songs.sort_by_key(|s| std::cmp::Reverse(text(s, "played")));
            }
            MOST_PLAYED => {
                songs.retain(|s| s.get("playCount").as_i64().unwrap_or(0) > 0);
                sort_values(&mut songs, Kind::Track, SORT_PLAY_COUNT, Some(DESCENDING));
            }
            _ => {}
        }
        let start = cursor.offset().min(songs.len());
        let end = (start + cursor.size).min(songs.len());
        let more = songs.len() > end && (filter == RECENTLY_ADDED || end < songs.len());
        let next = more.then_some(Cursor { page: cursor.page + 1, ..cursor });
        return Ok(write_page(&ctx, &songs[start..end], songs.len(), !more, next, write_track));
    }
    match sort {
        None => server_page(&ctx, cursor, write_track, |off, n| songs_page(&ctx, off, n)),
        Some(_) => Ok(local(all_songs(&ctx)?)),
    }
}

pub fn get_track(core: &Core, scope: &str, id: &str) -> Result<Vec<u8>, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getSong", &[("id", id.to_string())])?;
    let mut w = Writer::new();
    write_track(&ctx, &mut w, r.get("song"));
    Ok(w.finish())
}

pub fn get_album(core: &Core, scope: &str, id: &str) -> Result<Vec<u8>, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getAlbum", &[("id", id.to_string())])?;
    let mut w = Writer::new();
    write_album(&ctx, &mut w, r.get("album"));
    Ok(w.finish())
}

pub fn get_artist(core: &Core, scope: &str, id: &str) -> Result<Vec<u8>, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getArtist", &[("id", id.to_string())])?;
    let mut w = Writer::new();
    write_artist(&ctx, &mut w, r.get("artist"));
    Ok(w.finish())
}

pub fn get_genres(core: &Core, scope: &str) -> Result<Vec<u8>, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getGenres", &[])?;
    let mut genres = r.get("genres").get("genre").items().to_vec();
    genres.sort_by_key(|g| text(g, "value").to_lowercase());
    let mut w = Writer::new();
    w.count(genres.len());
    for g in &genres {
        let name = text(g, "value");
        w.string(&name).string(&name).i32(num(g, "songCount").unwrap_or(0) as i32).i32(num(g, "albumCount").unwrap_or(0) as i32);
    }
    Ok(w.finish())
}

pub fn get_folders(core: &Core, scope: &str, parent: &[u8]) -> Result<Vec<u8>, CallError> {
    // FolderInfo { id, name, parentId? }: the top directories of the library, else the
    // sub-directories of `parentId`.
    let parent = Reader::all(parent, Reader::opt_string)?;
    let ctx = Ctx::open(core, scope)?;
    let mut folders: Vec<(String, String, Option<String>)> = Vec::new();
    match &parent {
        None => {
            let r = ctx.call("getIndexes", &ctx.folder())?;
            let idx = r.get("indexes");
            for i in idx.get("index").items() {
                for a in i.get("artist").items() {
                    folders.push((text(a, "id"), text(a, "name"), None));
                }
            }
            for c in idx.get("child").items().iter().filter(|c| c.get("isDir").as_bool() == Some(true)) {
                folders.push((text(c, "id"), opt_text(c, "title").unwrap_or_else(|| text(c, "name")), None));
            }
        }
        Some(p) => {
            let r = ctx.call("getMusicDirectory", &[("id", p.clone())])?;
            for c in r.get("directory").get("child").items().iter().filter(|c| c.get("isDir").as_bool() == Some(true)) {
                folders.push((text(c, "id"), opt_text(c, "title").unwrap_or_else(|| text(c, "name")), Some(p.clone())));
            }
        }
    }
    let mut w = Writer::new();
    w.count(folders.len());
    for (id, name, parent) in &folders {
        w.string(id).string(name).opt_string(parent.as_deref());
    }
    Ok(w.finish())
}

pub fn get_radios(core: &Core, scope: &str) -> Result<Vec<u8>, CallError> {
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getInternetRadioStations", &[])?;
    let radios = r.get("internetRadioStations").get("internetRadioStation").items();
    let mut w = Writer::new();
    w.count(radios.len());
    for s in radios {
        w.string(&text(s, "id"))
            .string(&text(s, "name"))
            .string(&text(s, "streamUrl"))
            .opt_string(opt_text(s, "homePageUrl").or_else(|| opt_text(s, "homepageUrl")).as_deref())
            .opt_string(None);
    }
    Ok(w.finish())
}

pub(crate) fn write_playlist(ctx: &Ctx, w: &mut Writer, p: &Value) {
    w.string(&text(p, "id"))
        .string(&text(p, "name"))
        .opt_string(opt_text(p, "comment").as_deref())
        .i32(num(p, "songCount").unwrap_or(0) as i32)
        .i32(num(p, "duration").unwrap_or(0) as i32)
        .opt_string(ctx.cover_url(p).as_deref())
        .string(&text(p, "owner"))
        .bool(false)
        .u8(0);
}

/// Which playlists: 0 all, 1 the user's own, 2 other users' (shared with the user).
pub fn get_playlists(core: &Core, scope: &str, request: &[u8], which: u8) -> Result<Vec<u8>, CallError> {
    // GetPlaylistsRequest { cursor, sortBy?, sortOrder? }
    let (cursor, sort, order) = Reader::all(request, |r| Ok((Cursor::read(r)?, r.opt_i32()?, r.opt_i32()?)))?;
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getPlaylists", &[])?;
    let mut lists = r.get("playlists").get("playlist").items().to_vec();
    let me = ctx.session.username.clone();
    lists.retain(|p| {
        let owner = text(p, "owner");
        match which {
            1 => owner.is_empty() || owner == me,
            2 => !owner.is_empty() && owner != me,
            _ => true,
        }
    });
    if let Some(field) = sort {
        sort_values(&mut lists, Kind::Playlist, field, order);
    }
    Ok(local_page(&ctx, &lists, cursor, write_playlist))
}

pub fn get_playlist_tracks_page(core: &Core, scope: &str, playlist_id: &str, cursor: &[u8]) -> Result<Vec<u8>, CallError> {
    let cursor = Reader::all(cursor, Cursor::read)?;
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getPlaylist", &[("id", playlist_id.to_string())])?;
    Ok(local_page(&ctx, r.get("playlist").get("entry").items(), cursor, write_track))
}

/// `getStarred2` lists: "album", "artist" or "song".
pub fn get_starred_page(core: &Core, scope: &str, request: &[u8], list: &str) -> Result<Vec<u8>, CallError> {
    // GetStarred{Albums,Artists,Tracks}Request { cursor }
    let cursor = Reader::all(request, Cursor::read)?;
    let ctx = Ctx::open(core, scope)?;
    let r = ctx.call("getStarred2", &ctx.folder())?;
    let mut items = r.get("starred2").get(list).items().to_vec();
    // Most recently starred first.
    items.sort_by_key(|v| std::cmp::Reverse(text(v, "starred")));
    let item = match list {
        "album" => write_album,
        "artist" => write_artist,
        _ => write_track,
    };
    Ok(local_page(&ctx, &items, cursor, item))
}

pub fn search(core: &Core, scope: &str, query: &str, search_type: &[u8]) -> Result<Vec<u8>, CallError> {
    let kind = Reader::all(search_type, Reader::i32)?;
    let ctx = Ctx::open(core, scope)?;
    let want = |k: i32| kind == SEARCH_ALL || kind == k;
    let n = |k: i32| if want(k) { 20 } else { 0 };
    let mut w = Writer::new();
    let mut hits = 0;
    let mut body = Writer::new();
    if want(SEARCH_ARTIST) || want(SEARCH_ALBUM) || want(SEARCH_TRACK) {
        let r = search3(&ctx, query, n(SEARCH_ARTIST), n(SEARCH_ALBUM), n(SEARCH_TRACK), 0)?;
        for a in r.get("artist").items() {
            hit(&mut body, &ctx, a, 1, &text(a, "name"), None, None, None, None, None, None);
            hits += 1;
        }
        for a in r.get("album").items() {
            let artist = opt_text(a, "artist");
            hit(&mut body, &ctx, a, 2, &text(a, "name"), artist.clone(), artist, None, num(a, "duration"), None, None);
            hits += 1;
        }
        for s in r.get("song").items() {
            let artist = opt_text(s, "artist");
            let album = opt_text(s, "album");
            let subtitle = match (&artist, &album) {
                (Some(a), Some(b)) => Some(format!("{a} · {b}")),
                (a, b) => a.clone().or(b.clone()),
            };
            hit(&mut body, &ctx, s, 3, &text(s, "title"), subtitle, artist, album, num(s, "duration"), opt_text(s, "suffix"), num(s, "bitRate"));
            hits += 1;
        }
    }
    if want(SEARCH_PLAYLIST) {
        // Trimmed as the server's search3 trims the songs', albums' and artists' query.
        let needle = query.trim().to_lowercase();
        let r = ctx.call("getPlaylists", &[])?;
        for p in r.get("playlists").get("playlist").items().iter().filter(|p| text(p, "name").to_lowercase().contains(&needle)) {
            hit(&mut body, &ctx, p, 4, &text(p, "name"), opt_text(p, "owner"), None, None, num(p, "duration"), None, None);
            hits += 1;
        }
    }
    w.count(hits).raw(&body.finish());
    Ok(w.finish())
}

#[allow(clippy::too_many_arguments)]
fn hit(
    w: &mut Writer,
    ctx: &Ctx,
    v: &Value,
    item_type: i32,
    title: &str,
    subtitle: Option<String>,
    artist: Option<String>,
    album: Option<String>,
    duration: Option<i64>,
    format: Option<String>,
    bitrate: Option<i64>,
) {
    // SearchHit { id, libraryId?, itemType, title, subtitle?, artistName?, albumName?,
    //             thumbnailUrl?, durationSecs?, fileFormat?, bitrate? }
    w.string(&text(v, "id"))
        .opt_string(Some(&ctx.library.id))
        .i32(item_type)
        .string(title)
        .opt_string(subtitle.as_deref())
        .opt_string(artist.as_deref())
        .opt_string(album.as_deref())
        .opt_string(ctx.cover_url(v).as_deref());
    w_opt_i32(w, duration);
    w.opt_string(format.as_deref());
    w_opt_u32(w, bitrate);
}

fn seed_of(text: &str) -> u64 {
    // FNV-1a: the same date and library give the same selection on every run.
    text.bytes().fold(0xcbf29ce484222325u64, |h, b| (h ^ u64::from(b)).wrapping_mul(0x100000001b3))
}

/// Today's tracks: a shuffle of the library's songs seeded by the date, the library and the
/// number of refreshes today. `refresh` starts a new selection.
pub fn daily_recommendation(core: &Core, scope: &str, user_id: &[u8], limit: &[u8], refresh: bool) -> Result<Vec<u8>, CallError> {
    let _user = Reader::all(user_id, Reader::opt_string)?;
    let limit = Reader::all(limit, Reader::opt_i32)?.filter(|l| *l > 0).unwrap_or(30) as usize;
    let ctx = Ctx::open(core, scope)?;
    let date = servers::today();
    let key = format!("{}\t{date}", ctx.library.id);
    let count = if refresh {
        servers::modify(core, |state| {
            state.daily_refreshes.retain(|(k, _)| k.ends_with(&date));
            let n = match state.daily_refreshes.iter_mut().find(|(k, _)| *k == key) {
                Some((_, n)) => {
                    *n += 1;
                    *n
                }
                None => {
                    state.daily_refreshes.push((key.clone(), 1));
                    1
                }
            };
            Ok(n)
        })?
    } else {
        core.servers.snapshot().daily_refreshes.iter().find(|(k, _)| *k == key).map(|(_, n)| *n).unwrap_or(0)
    };
    // The kind chosen for the library (ServerManager.setMusicDailyRecommendationKind): songs or albums.
    let kind = servers::library_daily_kind(core, &ctx.library.id);
    let albums = kind != servers::DAILY_TRACKS;
    let mut pool = if albums { fetch_all(|o, n| album_list(&ctx, "alphabeticalByName", &[], o, n))? } else { all_songs(&ctx)? };
    pool.sort_by_key(|s| text(s, "id"));
    shuffle(&mut pool, seed_of(&format!("{key}\t{count}")));
    pool.truncate(limit);
    // DailyRecommendationResponse { dateKey, kind, tracks, albums, refreshCount }
    let mut w = Writer::new();
    w.string(&date).i32(kind);
    let (tracks, album_items): (&[Value], &[Value]) = if albums { (&[], &pool) } else { (&pool, &[]) };
    w.count(tracks.len());
    for s in tracks {
        write_track(&ctx, &mut w, s);
    }
    w.count(album_items.len());
    for a in album_items {
        write_album(&ctx, &mut w, a);
    }
    w.i32(count as i32);
    Ok(w.finish())
}

pub fn resolve_cover_art_url(core: &Core, scope: &str, cover_id: &[u8], size: &[u8]) -> Result<Vec<u8>, CallError> {
    let cover_id = crate::wire::utf8(cover_id.to_vec())?;
    let size = Reader::all(size, Reader::opt_i32)?;
    let ctx = Ctx::open(core, scope)?;
    let mut params = vec![("id", cover_id)];
    if let Some(s) = size.filter(|s| *s > 0) {
        params.push(("size", s.to_string()));
    }
    Ok(ctx.session.url("getCoverArt", &params).into_bytes())
}

/// `<base>/rest/stream?id=..` with fresh credentials, for the library's server.
pub fn stream_url(core: &Core, scope: &str, track_id: &str) -> Result<String, CallError> {
    let ctx = Ctx::open(core, scope)?;
    Ok(ctx.session.url("stream", &[("id", track_id.to_string())]))
}
