// Replacement (stand-in) for the native core library `uniffi_lormetro`, not the real core:
// the API functions and methods implemented here. build.rs routes the exported symbol
// `uniffi_lormetro_ffi_fn_<name>` to the `pub fn <name>` below; every symbol without one answers
// "not supported by the replacement core". Helpers here must therefore not be `pub`.
//
// Handler signatures follow the declaration: the receiver of a method arrives as its object,
// buffers as their bytes (a top-level String is bare UTF-8), other values as they are. Sync
// handlers return the C type (buffers as bytes); async ones any value a future can carry.

use std::collections::BTreeSet;
use std::sync::Arc;

use crate::abi::CallError;
use crate::callbacks::HttpClient;
use crate::config::ConfigValue;
use crate::core::{Core, LormetroConfig};
use crate::events::{self, Stream};
use crate::{library, localscan, plex, servers};
use crate::objects::{self, Object};
use crate::wire::{self, read_seq, utf8, Reader, Writer};
// Playback queue and control center (playback.rs); network policy and stream cache (transfer.rs).
pub use crate::playback::*;
pub use crate::transfer::*;
pub use crate::history::*;
pub use crate::lyrics::*;
pub use crate::membership::*;
pub use crate::netpolicy::*;
pub use crate::playlists::*;
pub use crate::discovery::*;
pub use crate::downloads::*;
pub use crate::cachestats::*;
pub use crate::customapi::*;

// Top-level functions.

pub fn func_create_lormetro(config: Vec<u8>) -> Result<u64, CallError> {
    create(config, None)
}

pub fn func_create_lormetro_with_http_client(config: Vec<u8>, client_ptr: u64) -> Result<u64, CallError> {
    // Owned from here on, so it is released also if the core cannot start.
    create(config, Some(HttpClient(client_ptr)))
}

fn create(config: Vec<u8>, http_client: Option<HttpClient>) -> Result<u64, CallError> {
    let core = Core::open(LormetroConfig::read(&config)?, http_client)?;
    Ok(objects::new_handle(Object::new("Lormetro", Arc::new(core))))
}

// Lormetro.

fn component(this: &Object, type_name: &'static str) -> Result<u64, CallError> {
    Ok(objects::new_handle(Object::new(type_name, this.core.clone())))
}

fn scoped_component(this: &Object, type_name: &'static str, library_id: Vec<u8>) -> Result<u64, CallError> {
    let mut object = Object::new(type_name, this.core.clone());
    object.scope = utf8(library_id)?;
    Ok(objects::new_handle(object))
}

pub fn method_lormetro_auth(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "Auth")
}

pub fn method_lormetro_cache(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "CacheManager")
}

pub fn method_lormetro_config(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "ConfigAccessor")
}

pub fn method_lormetro_control_center(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "PlaybackControlCenter")
}

pub fn method_lormetro_custom_api(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "CustomApiProvider")
}

pub fn method_lormetro_discovery(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "Discovery")
}

pub fn method_lormetro_download_manager(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "DownloadManager")
}

pub fn method_lormetro_events(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "EventHub")
}

pub fn method_lormetro_library(this: Arc<Object>, library_id: Vec<u8>) -> Result<u64, CallError> {
    scoped_component(&this, "LibraryBrowser", library_id)
}

pub fn method_lormetro_local_library_scanner(this: Arc<Object>, library_id: Vec<u8>) -> Result<u64, CallError> {
    scoped_component(&this, "LocalLibraryScanner", library_id)
}

pub fn method_lormetro_logs(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "LogIngress")
}

pub fn method_lormetro_long_audio(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "LongAudioManager")
}

pub fn method_lormetro_membership(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "MembershipManager")
}

pub fn method_lormetro_network_policy(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "NetworkPolicyManager")
}

pub fn method_lormetro_play_history(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "PlayHistoryManager")
}

pub fn method_lormetro_playlists(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "PlaylistManager")
}

pub fn method_lormetro_queue(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "PlayQueue")
}

pub fn method_lormetro_scrobble_manager(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "ScrobbleManager")
}

pub fn method_lormetro_servers(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "ServerManager")
}

pub fn method_lormetro_smart_playlists(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "SmartPlaylistManager")
}

pub fn method_lormetro_sync_manager(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "SyncManager")
}

pub fn method_lormetro_user_actions(this: Arc<Object>) -> Result<u64, CallError> {
    component(&this, "UserActions")
}

pub fn method_lormetro_active_context(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    let context = this.core.active_context.lock().unwrap_or_else(|e| e.into_inner());
    match context.as_ref() {
        Some(context) => Ok(context.write()),
        None => Err(wire::resource_error(wire::RESOURCE_NOT_FOUND, "no active server and library", "ActiveContext", None)),
    }
}

pub fn method_lormetro_has_active_context(this: Arc<Object>) -> Result<bool, CallError> {
    Ok(this.core.active_context.lock().unwrap_or_else(|e| e.into_inner()).is_some())
}

pub fn method_lormetro_shutdown(this: Arc<Object>) -> Result<(), CallError> {
    this.core.shutdown();
    Ok(())
}

pub fn method_lormetro_is_shutdown(this: Arc<Object>) -> Result<i8, CallError> {
    Ok(i8::from(this.core.is_shut_down()))
}

// ConfigAccessor.

fn setting(this: &Object, key: Vec<u8>) -> Result<(String, ConfigValue), CallError> {
    let key = utf8(key)?;
    match this.core.settings.get(&key) {
        Some(value) => Ok((key, value)),
        None => Err(wire::resource_error(wire::RESOURCE_NOT_FOUND, &format!("config key `{key}` is not set"), "config", Some(&key))),
    }
}

fn wrong_type(key: &str, wanted: &str, value: &ConfigValue) -> CallError {
    wire::validation_error(wire::VALIDATION_INVALID_FORMAT, &format!("config key `{key}` holds {value:?}, not {wanted}"), Some("key"))
}

fn set(this: &Object, key: Vec<u8>, value: Option<ConfigValue>) -> Result<(), CallError> {
    this.core.update_settings(vec![(utf8(key)?, value)])
}

pub fn method_configaccessor_get_many(this: Arc<Object>, keys: Vec<u8>) -> Result<Vec<u8>, CallError> {
    let mut keys = Reader::all(&keys, |r| read_seq(r, Reader::string))?;
    let mut seen = BTreeSet::new();
    keys.retain(|k| seen.insert(k.clone()));
    let found: Vec<(String, ConfigValue)> =
        keys.into_iter().filter_map(|k| this.core.settings.get(&k).map(|v| (k, v))).collect();
    let mut w = Writer::new();
    w.count(found.len());
    for (key, value) in &found {
        w.string(key);
        value.write(&mut w);
    }
    Ok(w.finish())
}

pub fn method_configaccessor_batch_update(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    // ConfigBatchUpdateRequest { items: [ConfigBatchUpdateItem { key, value: ConfigValue? }] }
    let items = Reader::all(&request, |r| {
        read_seq(r, |r| {
            let key = r.string()?;
            let value = if r.bool()? { Some(ConfigValue::read(r)?) } else { None };
            Ok((key, value))
        })
    })?;
    this.core.update_settings(items)
}

pub fn method_configaccessor_get_bool(this: Arc<Object>, key: Vec<u8>) -> Result<bool, CallError> {
    match setting(&this, key)? {
        (_, ConfigValue::Bool(v)) => Ok(v),
        (key, other) => Err(wrong_type(&key, "a bool", &other)),
    }
}

pub fn method_configaccessor_get_i32(this: Arc<Object>, key: Vec<u8>) -> Result<i32, CallError> {
    match setting(&this, key)? {
        (_, ConfigValue::I32(v)) => Ok(v),
        (key, ConfigValue::I64(v)) => i32::try_from(v).map_err(|_| wrong_type(&key, "an i32", &ConfigValue::I64(v))),
        (key, other) => Err(wrong_type(&key, "an i32", &other)),
    }
}

pub fn method_configaccessor_get_f64(this: Arc<Object>, key: Vec<u8>) -> Result<f64, CallError> {
    match setting(&this, key)? {
        (_, ConfigValue::F64(v)) => Ok(v),
        (_, ConfigValue::I32(v)) => Ok(f64::from(v)),
        (_, ConfigValue::I64(v)) => Ok(v as f64),
        (key, other) => Err(wrong_type(&key, "an f64", &other)),
    }
}

pub fn method_configaccessor_get_string(this: Arc<Object>, key: Vec<u8>) -> Result<Vec<u8>, CallError> {
    match setting(&this, key)? {
        (_, ConfigValue::String(v)) => Ok(v.into_bytes()),
        (key, other) => Err(wrong_type(&key, "a string", &other)),
    }
}

pub fn method_configaccessor_set_bool(this: Arc<Object>, key: Vec<u8>, value: i8) -> Result<(), CallError> {
    set(&this, key, Some(ConfigValue::Bool(value != 0)))
}

pub fn method_configaccessor_set_i32(this: Arc<Object>, key: Vec<u8>, value: i32) -> Result<(), CallError> {
    set(&this, key, Some(ConfigValue::I32(value)))
}

pub fn method_configaccessor_set_f64(this: Arc<Object>, key: Vec<u8>, value: f64) -> Result<(), CallError> {
    set(&this, key, Some(ConfigValue::F64(value)))
}

pub fn method_configaccessor_set_string(this: Arc<Object>, key: Vec<u8>, value: Vec<u8>) -> Result<(), CallError> {
    set(&this, key, Some(ConfigValue::String(utf8(value)?)))
}

pub fn method_configaccessor_reset(this: Arc<Object>, key: Vec<u8>) -> Result<(), CallError> {
    set(&this, key, None)
}

pub fn method_configaccessor_reset_namespace(this: Arc<Object>, namespace: Vec<u8>) -> Result<(), CallError> {
    let keys = this.core.settings.keys_in_namespace(&utf8(namespace)?);
    this.core.update_settings(keys.into_iter().map(|k| (k, None)).collect())
}

// EventHub and EventStream.

fn stream_object(this: &Object, stream: Arc<Stream>) -> Result<u64, CallError> {
    let mut object = Object::new("EventStream", this.core.clone());
    object.stream = Some(stream);
    Ok(objects::new_handle(object))
}

pub fn method_eventhub_stream(this: Arc<Object>, kind: Vec<u8>) -> Result<u64, CallError> {
    let filter = Reader::all(&kind, Reader::i32)?;
    if !events::valid_filter(filter) {
        return Err(CallError::Unexpected(format!("unknown EventFilter {filter}")));
    }
    stream_object(&this, this.core.events.open(Some(filter), None))
}

pub fn method_eventhub_stream_all(this: Arc<Object>) -> Result<u64, CallError> {
    stream_object(&this, this.core.events.open(None, None))
}

pub fn method_eventhub_subscribe_app_config(this: Arc<Object>, listener: u64) -> Result<u64, CallError> {
    stream_object(&this, this.core.events.open(Some(events::FILTER_APP_CONFIG), Some(listener)))
}

pub fn method_eventstream_next(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    // Option<LormetroEvent>: 0 at the stream's end, else 1 and the event.
    Ok(match this.stream()?.next() {
        Some(event) => Writer::new().u8(1).raw(&event).finish(),
        None => vec![0],
    })
}

pub fn method_eventstream_cancel(this: Arc<Object>) -> Result<(), CallError> {
    this.stream()?.cancel();
    Ok(())
}

// ServerManager (servers.rs): servers, libraries and endpoints, checked against the server
// over the Subsonic API.

pub fn method_servermanager_add(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::add(&this.core, &request)
}

pub fn method_servermanager_login_with_password(this: Arc<Object>, params: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::login_with_password(&this.core, &params)
}

pub fn method_servermanager_list(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    servers::list(&this.core)
}

pub fn method_servermanager_get(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::get(&this.core, &utf8(request)?)
}

pub fn method_servermanager_active_server(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    servers::active_server(&this.core)
}

pub fn method_servermanager_update(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::update(&this.core, &request)
}

pub fn method_servermanager_delete(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    servers::delete(&this.core, &utf8(request)?)
}

pub fn method_auth_server_capabilities(_this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::server_capabilities(&request)
}

pub fn method_servermanager_activate_server(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    servers::activate_server(&this.core, &utf8(request)?)
}

pub fn method_servermanager_libraries(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::libraries(&this.core, &utf8(request)?)
}

pub fn method_servermanager_refresh_libraries(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::refresh_libraries(&this.core, &utf8(request)?)
}

pub fn method_servermanager_active_library(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::active_library(&this.core, &utf8(request)?)
}

pub fn method_servermanager_activate_library(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    servers::activate_library(&this.core, &request)
}

pub fn method_servermanager_library_user_configs(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::library_user_configs(&this.core, &utf8(request)?)
}

pub fn method_servermanager_library_user_config(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::library_user_config(&this.core, &utf8(request)?)
}

pub fn method_servermanager_set_library_user_type(this: Arc<Object>, request: Vec<u8>, user_type_json: Vec<u8>) -> Result<(), CallError> {
    servers::set_library_user_type(&this.core, &utf8(request)?, &user_type_json)
}

pub fn method_servermanager_set_library_user_config(this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    servers::set_library_user_config(&this.core, &request)
}

pub fn method_servermanager_resolve_daily_recommendation_scope(this: Arc<Object>, request_json: Vec<u8>, capabilities_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::resolve_daily_recommendation_scope(&this.core, &utf8(request_json)?, &utf8(capabilities_json)?)
}

pub fn method_servermanager_get_effective_music_daily_recommendation_kind(this: Arc<Object>, server_target_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::daily_recommendation_kind(&this.core, &server_target_json)
}

pub fn method_servermanager_set_music_daily_recommendation_kind(this: Arc<Object>, request: Vec<u8>, kind_json: Vec<u8>) -> Result<(), CallError> {
    servers::set_daily_recommendation_kind(&this.core, &request, &kind_json)
}

// ServerManager's Plex sign-in (plex.rs), against the sign-in host the setting
// `plex.auth_base_url` names (a stand-in on this machine).

pub fn method_servermanager_start_plex_oauth(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    plex::start(&this.core, &request)
}

pub fn method_servermanager_poll_plex_oauth(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    plex::poll(&this.core, &utf8(request)?)
}

pub fn method_servermanager_select_plex_resource(this: Arc<Object>, params: Vec<u8>) -> Result<Vec<u8>, CallError> {
    plex::select(&this.core, &params)
}

pub fn method_servermanager_cancel_login_attempt(_this: Arc<Object>, request: Vec<u8>) -> Result<(), CallError> {
    plex::cancel(&utf8(request)?)
}

pub fn method_servermanager_endpoints(this: Arc<Object>, server_target_json: Vec<u8>) -> Result<u64, CallError> {
    let server_id = utf8(server_target_json)?;
    servers::check_server(&this.core, &server_id)?;
    let mut object = Object::new("EndpointManager", this.core.clone());
    object.scope = server_id;
    Ok(objects::new_handle(object))
}

// EndpointManager (scope: the server id).

pub fn method_endpointmanager_list(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    servers::endpoints_list(&this.core, &this.scope)
}

pub fn method_endpointmanager_add(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::endpoints_add(&this.core, &this.scope, &request)
}

pub fn method_endpointmanager_update(this: Arc<Object>, request: Vec<u8>) -> Result<Vec<u8>, CallError> {
    servers::endpoints_update(&this.core, &this.scope, &request)
}

pub fn method_endpointmanager_delete(this: Arc<Object>, id: u64) -> Result<(), CallError> {
    servers::endpoints_delete(&this.core, &this.scope, id as i64)
}

pub fn method_endpointmanager_primary_endpoint(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    servers::endpoints_primary(&this.core, &this.scope)
}

pub fn method_endpointmanager_set_primary_endpoint(this: Arc<Object>, id: u64) -> Result<(), CallError> {
    servers::endpoints_set_primary(&this.core, &this.scope, id as i64)
}

// LibraryBrowser (library.rs; scope: the library id).

pub fn method_librarybrowser_get_albums(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_albums(&this.core, &this.scope, &options_json)
}

pub fn method_librarybrowser_get_artists(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_artists(&this.core, &this.scope, &options_json)
}

pub fn method_librarybrowser_get_artist_albums(this: Arc<Object>, id_json: Vec<u8>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_artist_albums(&this.core, &this.scope, &utf8(id_json)?, &options_json)
}

pub fn method_librarybrowser_get_tracks(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_tracks(&this.core, &this.scope, &options_json)
}

pub fn method_librarybrowser_get_track(this: Arc<Object>, id_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_track(&this.core, &this.scope, &utf8(id_json)?)
}

pub fn method_librarybrowser_get_album(this: Arc<Object>, id_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_album(&this.core, &this.scope, &utf8(id_json)?)
}

pub fn method_librarybrowser_get_artist(this: Arc<Object>, id_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_artist(&this.core, &this.scope, &utf8(id_json)?)
}

pub fn method_librarybrowser_get_genres(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    library::get_genres(&this.core, &this.scope)
}

pub fn method_librarybrowser_get_folders(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_folders(&this.core, &this.scope, &options_json)
}

pub fn method_librarybrowser_get_radios(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    library::get_radios(&this.core, &this.scope)
}

pub fn method_librarybrowser_get_playlists(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &options_json, 0)
}

pub fn method_librarybrowser_get_my_playlists(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &options_json, 1)
}

pub fn method_librarybrowser_get_shared_playlists(this: Arc<Object>, server_id_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlists(&this.core, &this.scope, &server_id_json, 2)
}

pub fn method_librarybrowser_get_playlist_tracks_page(this: Arc<Object>, id_json: Vec<u8>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_playlist_tracks_page(&this.core, &this.scope, &utf8(id_json)?, &options_json)
}

pub fn method_librarybrowser_get_starred_albums_page(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_starred_page(&this.core, &this.scope, &options_json, "album")
}

pub fn method_librarybrowser_get_starred_artists_page(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_starred_page(&this.core, &this.scope, &options_json, "artist")
}

pub fn method_librarybrowser_get_starred_tracks_page(this: Arc<Object>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::get_starred_page(&this.core, &this.scope, &options_json, "song")
}

pub fn method_librarybrowser_search(this: Arc<Object>, request_json: Vec<u8>, target_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::search(&this.core, &this.scope, &utf8(request_json)?, &target_json)
}

pub fn method_librarybrowser_get_daily_recommendation(this: Arc<Object>, server_target_json: Vec<u8>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::daily_recommendation(&this.core, &this.scope, &server_target_json, &options_json, false)
}

pub fn method_librarybrowser_refresh_daily_recommendation(this: Arc<Object>, server_target_json: Vec<u8>, options_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::daily_recommendation(&this.core, &this.scope, &server_target_json, &options_json, true)
}

pub fn method_librarybrowser_resolve_cover_art_url(this: Arc<Object>, cover_art_id_json: Vec<u8>, size_px_json: Vec<u8>) -> Result<Vec<u8>, CallError> {
    library::resolve_cover_art_url(&this.core, &this.scope, &cover_art_id_json, &size_px_json)
}

// LocalLibraryScanner (localscan.rs): the scanner of one LOCAL_FILE library (this.scope).

pub fn method_locallibraryscanner_library_id(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    Ok(this.scope.as_bytes().to_vec())
}

pub fn method_locallibraryscanner_start_scan(this: Arc<Object>, root_path: Vec<u8>, _separate_discs: i8) -> Result<Vec<u8>, CallError> {
    localscan::start_scan(&this.core, &this.scope, &utf8(root_path)?)
}

pub fn method_locallibraryscanner_get_scan_status(this: Arc<Object>, scan_id: Vec<u8>) -> Result<Vec<u8>, CallError> {
    localscan::get_scan_status(&this.scope, &utf8(scan_id)?)
}

pub fn method_locallibraryscanner_get_latest_scan_status(this: Arc<Object>) -> Result<Vec<u8>, CallError> {
    localscan::get_latest_scan_status(&this.scope)
}

pub fn method_locallibraryscanner_cancel_scan(this: Arc<Object>, scan_id: Vec<u8>) -> Result<(), CallError> {
    localscan::cancel_scan(&this.scope, &utf8(scan_id)?)
}
