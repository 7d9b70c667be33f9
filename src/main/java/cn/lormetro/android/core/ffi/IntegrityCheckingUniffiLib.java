/*
 * Loads the uniffi_lormetro native library through JNA and exposes, on a single object, one
 * argument-free native getter for the library's contract version and one native getter for each
 * checksum entry the library exports. Nothing runs until the class is first initialized. The
 * static block then creates INSTANCE, binds every native method to the library symbol with the
 * same name, and hands the instance to uniffiCheckContractApiVersion and then to
 * uniffiCheckApiChecksums, in that order. The getters share no Java-side state, and the class
 * holds no other data. If binding or either check throws, class initialization fails and the class
 * cannot be used for the rest of the run.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Native;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object. JNA direct
 * mapping registers natives per class, so the bindings belong to this class as a whole, while the
 * methods themselves are instance methods reached through INSTANCE.
 */
public final class IntegrityCheckingUniffiLib {
    public static final int $stable = 0;
    /**
     * This field is non-null once class initialization finishes, because the static block assigns
     * it before registration and before either check. Code that obtains it from another class
     * therefore never sees a half-built state.
     */
    public static final IntegrityCheckingUniffiLib INSTANCE;

    /**
     * This is the only getter that returns a 32-bit int; all the others return a 16-bit short. It
     * carries the ffi_ prefix rather than uniffi_, and that exact spelling is the symbol JNA looks
     * up. It pairs with uniffiCheckContractApiVersion, the first check the static block runs.
     */
    public final native int ffi_lormetro_ffi_uniffi_contract_version();

    /**
     * The func_ entries are keyed by a bare function name with no type before it, unlike the
     * method_ entries further down. Each getter returns a Java short, which is signed. If the
     * native value uses the top bit, a value such as 40000 arrives here as 40000 - 65536 = -24536,
     * so any comparison against it has to use the same signed view.
     */
    public final native short uniffi_lormetro_ffi_checksum_func_create_lormetro();

    public final native short uniffi_lormetro_ffi_checksum_func_create_lormetro_with_http_client();

    public final native short uniffi_lormetro_ffi_checksum_func_default_user_agent();

    public final native short uniffi_lormetro_ffi_checksum_func_image_cache_key_for_source();

    /**
     * page_cursor_first and page_cursor_next are two separate symbols, and JNA offers no wildcard
     * binding. Any further function under a shared prefix needs its own declaration with the full
     * name.
     */
    public final native short uniffi_lormetro_ffi_checksum_func_page_cursor_first();

    public final native short uniffi_lormetro_ffi_checksum_func_page_cursor_next();

    /**
     * Each method_ entry is keyed by type name, then method name. The type name is lower case with
     * no separator inside it, as in appconfigeventlistener_on_config_changed. The Java method name
     * must spell the library symbol exactly, because JNA matches by method name, not by position.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_appconfigeventlistener_on_config_changed();

    /**
     * The declarations are sorted by symbol, type by type. Binding is by name, so this order has
     * no effect on behaviour and only keeps the nine auth_ entries, and each later group,
     * together.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_auth_best_plex_connection();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_cancel_plex_oauth();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_current_user_access_info();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_plex_resources();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_server_capabilities();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_start_plex_oauth();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_submit_two_factor();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_test();

    public final native short uniffi_lormetro_ffi_checksum_method_auth_two_factor_methods();

    /**
     * Every getter takes no arguments and keeps nothing on the Java side, so there are no null,
     * empty or range cases to handle here. Each call is a fresh native transition that returns
     * whatever the library reports, and no result is cached.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_clear();

    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_clear_stream_audio();

    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_enforce_stream_audio_quota();

    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_get_stats();

    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_get_stream_audio_stats();

    public final native short uniffi_lormetro_ffi_checksum_method_cachemanager_lookup_stream_audio_file_url();

    /**
     * There are fourteen configaccessor entries. Each typed variant, such as get_bool, get_f64,
     * get_i32 and get_string with their set_ counterparts, is a separate symbol with its own
     * getter. A new value type on that accessor would need matching get_ and set_ declarations
     * here.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_batch_update();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_bool();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_definitions();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_definitions_by_namespace();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_f64();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_i32();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_many();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_get_string();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_reset();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_reset_namespace();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_set_bool();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_set_f64();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_set_i32();

    public final native short uniffi_lormetro_ffi_checksum_method_configaccessor_set_string();

    /**
     * Registration ties this class to the library both ways. A declaration whose symbol the
     * library does not export makes Native.register fail, and the whole class fails with it.
     * Removing a declaration here leaves that entry unreachable through INSTANCE.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_customapiprovider_confirm_lyrics();

    public final native short uniffi_lormetro_ffi_checksum_method_customapiprovider_get_config_snapshot();

    public final native short uniffi_lormetro_ffi_checksum_method_customapiprovider_test_cover_api();

    public final native short uniffi_lormetro_ffi_checksum_method_customapiprovider_test_lyric_api();

    public final native short uniffi_lormetro_ffi_checksum_method_customapiprovider_test_lyric_confirm_api();

    /**
     * The discovery_ entries and the discoverysubscriptionhandle_cancel entry after them sit under
     * different type keys. The handle's method is keyed by its own type name, not by discovery, so
     * it cannot be folded into this group.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_discovery_classify_probe_response();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_get_state();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_local_subnet();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_pause();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_resume();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_start();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_stop();

    public final native short uniffi_lormetro_ffi_checksum_method_discovery_subscribe();

    public final native short uniffi_lormetro_ffi_checksum_method_discoverysubscriptionhandle_cancel();

    /**
     * There are 32 downloadmanager entries, running from active_count to
     * update_auto_download_rule. This is the second-largest group after librarybrowser's 42, and
     * each entry is a separate native call when read.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_active_count();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_cancel();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_cleanup_offline_by_capacity();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_clear_download_tasks();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_create_auto_download_rule();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_delete_auto_download_rule();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_delete_offline_item();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_enqueue();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_get_offline_storage_usage();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_get_progress();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_get_queued_items();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_get_task();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_list_auto_download_rules();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_list_offline_catalog();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_list_offline_playable_items();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_list_tasks();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_pause();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_pending_count();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_reconcile_offline_catalog();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_redownload_offline_item();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_remove_download_task();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_reorder_queue();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_resume();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_retry_download();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_run_auto_download_rule();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_run_auto_download_scan();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_set_auto_cleanup_enabled();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_set_offline_storage_quota();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_set_priority();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_start();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_stop();

    public final native short uniffi_lormetro_ffi_checksum_method_downloadmanager_update_auto_download_rule();

    /**
     * refresh_and_rebind_active_connection and refresh_and_rebind_active_connection_simple are two
     * distinct symbols even though one name is a prefix of the other. Each needs its own
     * declaration, and the two must not be merged.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_active_connection_url();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_add();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_delete();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_list();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_list_health();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_primary_endpoint();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_rebind_active_connection();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_refresh_and_rebind_active_connection();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_refresh_and_rebind_active_connection_simple();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_refresh_health();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_set_primary_endpoint();

    public final native short uniffi_lormetro_ffi_checksum_method_endpointmanager_update();

    /**
     * eventhub_ and eventstream_ are separate type keys, and stream and stream_all are separate
     * symbols. Five getters in total cover these two types.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_eventhub_stream();

    public final native short uniffi_lormetro_ffi_checksum_method_eventhub_stream_all();

    public final native short uniffi_lormetro_ffi_checksum_method_eventhub_subscribe_app_config();

    public final native short uniffi_lormetro_ffi_checksum_method_eventstream_cancel();

    public final native short uniffi_lormetro_ffi_checksum_method_eventstream_next();

    /**
     * This is the largest group, with 42 librarybrowser entries. Several come as plain and _page
     * pairs: get_playlist_tracks and get_playlist_tracks_page, and the starred albums, artists and
     * tracks. Each member of a pair is its own symbol and is read on its own.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_album();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_album_detail();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_album_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_albums();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_artist();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_artist_albums();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_artist_detail();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_artist_top_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_artists();

    /**
     * get_canonical_lyrics, get_lyric, get_lyrics, get_parsed_lyrics, parse_lyric,
     * save_user_lyrics and search_lyrics are seven different symbols. Singular and plural
     * spellings are distinct, so a typo of one letter binds to the wrong name or to none.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_canonical_lyrics();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_daily_recommendation();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_folder_entries();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_folders();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_genre_detail();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_genres();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_lyric();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_lyrics();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_my_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_parsed_lyrics();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_playlist_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_playlist_tracks_page();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_radios();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_shared_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_similar_artists();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_songs();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_albums();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_albums_page();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_artists();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_artists_page();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_starred_tracks_page();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_supported_artist_roles();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_track();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_get_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_parse_lyric();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_refresh_daily_recommendation();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_resolve_cover_art_url();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_save_user_lyrics();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_search();

    public final native short uniffi_lormetro_ffi_checksum_method_librarybrowser_search_lyrics();

    /**
     * get_latest_scan_status and get_scan_status are separate entries. There are five
     * locallibraryscanner getters in all, ending with start_scan.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_locallibraryscanner_cancel_scan();

    public final native short uniffi_lormetro_ffi_checksum_method_locallibraryscanner_get_latest_scan_status();

    public final native short uniffi_lormetro_ffi_checksum_method_locallibraryscanner_get_scan_status();

    public final native short uniffi_lormetro_ffi_checksum_method_locallibraryscanner_library_id();

    public final native short uniffi_lormetro_ffi_checksum_method_locallibraryscanner_start_scan();

    /**
     * logingress has four entries, one of them being emit_batch and emit_one, each checked
     * independently.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_logingress_emit_batch();

    public final native short uniffi_lormetro_ffi_checksum_method_logingress_emit_one();

    public final native short uniffi_lormetro_ffi_checksum_method_logingress_get_client_min_level();

    public final native short uniffi_lormetro_ffi_checksum_method_logingress_query_persisted_logs();

    /**
     * longaudiomanager has eight entries, covering bookmarks, progress and episode status, each
     * keyed under the same type name.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_create_bookmark();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_delete_bookmark();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_episode_status();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_get_progress();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_list_bookmarks();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_list_recent_progress();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_mark_episode_status();

    public final native short uniffi_lormetro_ffi_checksum_method_longaudiomanager_save_progress();

    /**
     * There are fourteen membershipmanager entries, from activate_beta_trial to
     * verify_store_transaction. They close the block that precedes the lormetro accessor entries.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_activate_beta_trial();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_bind_email();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_cancel_beta_trial();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_clear_payment();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_create_alipay_order();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_entitlement();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_load_lifetime_product();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_maybe_refresh_online_status();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_payment_snapshot();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_restore_by_email();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_restore_by_order_id();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_send_email_verification_code();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_verify_alipay_transaction();

    public final native short uniffi_lormetro_ffi_checksum_method_membershipmanager_verify_store_transaction();

    /**
     * The checksum_method_lormetro_ entries cover accessors on the top-level object, one per
     * manager name (auth, cache, config, queue, and so on). They are separate from the checksums
     * of the managers' own methods further down.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_active_context();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_auth();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_cache();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_config();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_control_center();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_custom_api();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_discovery();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_download_manager();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_events();

    /**
     * has_active_context and active_context are two symbols, and so are is_shutdown and shutdown
     * further down. All 26 lormetro entries are listed the same way, with no grouping beyond the
     * alphabetical order.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_has_active_context();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_is_shutdown();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_library();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_local_library_scanner();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_logs();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_long_audio();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_membership();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_network_policy();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_play_history();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_queue();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_scrobble_manager();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_servers();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_shutdown();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_smart_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_sync_manager();

    public final native short uniffi_lormetro_ffi_checksum_method_lormetro_user_actions();

    /**
     * networkpolicymanager has five entries. current_network_cost_class and
     * update_current_network_cost_class differ only by prefix and are bound separately.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_networkpolicymanager_current_network_cost_class();

    public final native short uniffi_lormetro_ffi_checksum_method_networkpolicymanager_evaluate_background_downloads();

    public final native short uniffi_lormetro_ffi_checksum_method_networkpolicymanager_evaluate_playback();

    public final native short uniffi_lormetro_ffi_checksum_method_networkpolicymanager_grant_one_time_remote_playback_authorization();

    public final native short uniffi_lormetro_ffi_checksum_method_networkpolicymanager_update_current_network_cost_class();

    /**
     * The attach_ and detach_host_playback_state_provider entries are separate symbols. So are
     * plan_host_media_switch and confirm_host_media_switch. There are nine playbackcontrolcenter
     * getters in all.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_attach_host_playback_state_provider();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_confirm_host_media_switch();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_detach_host_playback_state_provider();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_host_runtime_state();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_notify_host_terminal_event();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_plan_host_media_switch();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_prepare_host_playback_window();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_reset_playback_context();

    public final native short uniffi_lormetro_ffi_checksum_method_playbackcontrolcenter_snapshot();

    /**
     * playhistorymanager has three entries, all read-style names, each a distinct symbol.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_playhistorymanager_get_stats();

    public final native short uniffi_lormetro_ffi_checksum_method_playhistorymanager_list_history();

    public final native short uniffi_lormetro_ffi_checksum_method_playhistorymanager_list_recently_played();

    /**
     * Names such as get_playlists, get_my_playlists, get_shared_playlists and get_playlist_tracks
     * also appear under librarybrowser. The type key makes them different symbols, so each type
     * keeps its own declaration, and renaming one group must leave the other untouched.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_add_songs_to_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_create_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_delete_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_my_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_playlist_capabilities();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_playlist_detail();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_playlist_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_server_capabilities();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_get_shared_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_remove_songs_from_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_reorder_playlist_tracks();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_save_queue_as_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_playlistmanager_update_playlist();

    /**
     * There are 28 playqueue entries. Close variants, such as insert_next and insert_next_many,
     * prepare_from_source and prepare_from_source_with_task, or replace_all and
     * replace_all_from_source, are each separate symbols with separate getters.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_add_to_queue();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_cancel_prepare_from_source();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_clear();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_current_index();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_current_item();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_enqueue_many();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_get_queue();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_insert_next();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_insert_next_many();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_is_empty();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_len();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_move_item();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_play_next();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_prepare_from_source();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_prepare_from_source_with_task();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_previous();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_remove_from_queue();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_repeat_mode();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_replace_all();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_replace_all_from_source();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_replace_prepared_from_source();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_seek_to();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_set_loop_playback();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_set_playback_mode();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_set_repeat_mode();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_shuffle();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_shuffle_enabled();

    public final native short uniffi_lormetro_ffi_checksum_method_playqueue_update_playback_position();

    /**
     * scrobblemanager has three entries, listed after the playqueue group in plain alphabetical
     * order.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_scrobblemanager_list_pending_scrobbles();

    public final native short uniffi_lormetro_ffi_checksum_method_scrobblemanager_retry_pending_scrobbles();

    public final native short uniffi_lormetro_ffi_checksum_method_scrobblemanager_scrobble();

    /**
     * The sdk-prefixed types follow the same method_ naming as the managers. Their on_ entries,
     * current_state and execute each get a checksum getter in the same form, with no arguments and
     * a short result.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_sdkdiscoveryeventlistener_on_error();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkdiscoveryeventlistener_on_server_found();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkdiscoveryeventlistener_on_server_lost();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkdiscoveryeventlistener_on_server_updated();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkdiscoveryeventlistener_on_state_changed();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkhostplaybackstateprovider_current_state();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkhttpclient_execute();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkplexauthlistener_on_auth_expired();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkplexauthlistener_on_auth_failed();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkplexauthlistener_on_auth_success();

    public final native short uniffi_lormetro_ffi_checksum_method_sdkplexauthlistener_on_polling_progress();

    /**
     * There are 31 servermanager entries. start_plex_oauth and submit_two_factor also exist under
     * auth_, but the two type keys keep them as distinct symbols, each with its own declaration.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_activate_library();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_activate_server();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_active_library();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_active_server();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_add();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_auto_select_host();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_cancel_login_attempt();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_delete();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_direct_mode();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_endpoints();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_get();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_get_effective_music_daily_recommendation_kind();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_libraries();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_library_user_config();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_library_user_configs();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_list();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_list_with_libraries();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_login_with_password();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_poll_plex_oauth();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_refresh_libraries();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_resolve_daily_recommendation_scope();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_select_plex_resource();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_set_direct_mode();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_set_library_user_config();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_set_library_user_type();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_set_music_daily_recommendation_kind();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_start_plex_oauth();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_submit_two_factor();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_update();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_users();

    public final native short uniffi_lormetro_ffi_checksum_method_servermanager_warmup_active_server_client();

    /**
     * smartplaylistmanager has seven entries, including parse_definition and validate_definition,
     * listed as separate symbols.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_create_saved_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_get_saved_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_list_saved_playlists();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_parse_definition();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_preview();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_update_saved_playlist();

    public final native short uniffi_lormetro_ffi_checksum_method_smartplaylistmanager_validate_definition();

    /**
     * syncmanager has nine entries. start_full_sync and start_incremental_sync are distinct, as
     * are pause_sync and resume_sync.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_cancel_sync();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_get_sync_task();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_list_sync_tasks();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_pause_sync();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_recover_after_network_restored();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_resume_sync();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_start_full_sync();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_start_incremental_sync();

    public final native short uniffi_lormetro_ffi_checksum_method_syncmanager_supported_modes();

    /**
     * useractions pairs each single-item call with a _many call, star with star_many and unstar
     * with unstar_many, and every one has its own getter.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_useractions_rate();

    public final native short uniffi_lormetro_ffi_checksum_method_useractions_star();

    public final native short uniffi_lormetro_ffi_checksum_method_useractions_star_many();

    public final native short uniffi_lormetro_ffi_checksum_method_useractions_unstar();

    public final native short uniffi_lormetro_ffi_checksum_method_useractions_unstar_many();

    /**
     * usermanager's six entries end the declarations. add and add_authenticated are separate
     * symbols, and update is the last checksum getter before the static block.
     */
    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_add();

    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_add_authenticated();

    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_delete();

    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_list();

    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_set_current();

    public final native short uniffi_lormetro_ffi_checksum_method_usermanager_update();

    // Binds the native library, then verifies the contract version and API checksums.
    static {
        // The object is created first because both checks take it as their argument. The private
        // constructor does no work, so building it before registration cannot touch an unbound
        // native method.
        IntegrityCheckingUniffiLib integrityCheckingUniffiLib = new IntegrityCheckingUniffiLib();
        // The assignment precedes every step that can throw. If registration or a check fails,
        // initialization is abandoned, and no other class ever observes this value.
        INSTANCE = integrityCheckingUniffiLib;
        // This binds every native method declared in this class to the symbol of the same name in
        // the library named by findLibraryName. It must come before both checks, because the
        // instance offers only these native getters, and calling one before it is bound throws
        // UnsatisfiedLinkError. A declared name with no matching library symbol makes this call
        // throw and aborts initialization.
        Native.register(IntegrityCheckingUniffiLib.class, Uniffi_lormetroKt.findLibraryName("uniffi_lormetro"));
        // This check runs before uniffiCheckApiChecksums. If it throws, the checksum check is
        // never reached, class initialization fails, and later uses of the class throw
        // NoClassDefFoundError instead of retrying.
        Uniffi_lormetroKt.uniffiCheckContractApiVersion(integrityCheckingUniffiLib);
        // This is the last step of initialization. The JVM finishes initializing the class only
        // when it returns normally, so other threads that first touch IntegrityCheckingUniffiLib
        // block until it does.
        Uniffi_lormetroKt.uniffiCheckApiChecksums(integrityCheckingUniffiLib);
    }

    /**
     * The static block is the only caller, which keeps INSTANCE the single object. The constructor
     * must stay free of work, because it runs before Native.register has bound any of the native
     * methods.
     */
    private IntegrityCheckingUniffiLib() {
    }
}
