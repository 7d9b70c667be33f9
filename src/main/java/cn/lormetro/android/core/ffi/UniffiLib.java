/*
 * Binds Java to the uniffi_lormetro native library through JNA direct mapping, so each native
 * declaration below calls straight into an exported Rust symbol of the same name. The static block
 * registers the methods and only then hands the bound singleton to the five callback interface
 * objects, so class initialization must finish before any native method runs. The declarations
 * follow a few UniFFI call shapes: per-type future cancel, complete, free and poll functions;
 * buffer alloc, free, from_bytes and reserve; clone and free for each object type; free-standing
 * functions; vtable installers; and object methods, which take the object's pointer first. A
 * single lazily built cleaner is shared by all callers through getCLEANER$app.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the direct-mapped native entry points of the uniffi_lormetro library, which the static
 * block binds. Each method name must equal an exported symbol exactly. Each Java parameter type
 * must match the native width: long for 64-bit handles and pointers, int for 32-bit values, short
 * for 16-bit values, and byte for 8-bit values and booleans. Renaming or retyping a declaration
 * here leaves the native side unchanged, so a mismatch either fails registration or passes wrong
 * arguments at call time.
 */
public final class UniffiLib {
    /**
     * Created before the static block runs, because Java runs static initializers in textual
     * order; the block reads INSTANCE into a local, so moving this field below the block would
     * pass null to all five register$app calls.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * Holds only the recipe for the cleaner, so nothing is built during class initialization and
     * loading the library never depends on the cleaner factory succeeding; the first
     * getCLEANER$app call runs createCleanerForDelegate.
     */
    private static final Lazy CLEANER$delegate = LazyKt.lazy(UniffiLib::createCleanerForDelegate);

    /**
     * Final with no initializer, so Java requires the static block to assign it exactly once; it
     * is assigned there last, after the library is bound and every callback interface has been
     * registered.
     */
    public static final int $stable;

    /**
     * Private, so INSTANCE is the only object of this class; Native.register binds methods on the
     * class, and callers reach those instance methods through INSTANCE.
     */
    private UniffiLib() {
    }

    /**
     * Cancel, complete, free and poll come in one family per lowered return type, and a future
     * handle must stay within its family: a handle whose result lowers to i32 is polled, completed
     * and freed only through the _i32 entries, since the long carries no type to catch a mismatch.
     * Cancel asks the Rust future to stop but does not take the place of free; the handle still
     * has to be released through the free entry of the same family.
     */
    public final native void ffi_lormetro_ffi_rust_future_cancel_f32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_f64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_i16(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_i32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_i64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_i8(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_u16(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_u32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_u64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_u8(long handle);

    public final native void ffi_lormetro_ffi_rust_future_cancel_void(long handle);

    /**
     * Reads the result of a future once poll has reported it ready, and writes any Rust error or
     * panic into status. The primitive return value means nothing when status reports a failure,
     * so the caller checks status before using it, and calls complete only once per handle.
     */
    public final native float ffi_lormetro_ffi_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

    public final native double ffi_lormetro_ffi_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

    public final native short ffi_lormetro_ffi_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

    public final native int ffi_lormetro_ffi_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

    public final native long ffi_lormetro_ffi_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

    public final native byte ffi_lormetro_ffi_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

    /**
     * The caller owns the returned buffer. It must reach Rust again or be released once through
     * ffi_lormetro_ffi_rustbuffer_free.
     */
    public final native RustBuffer.ByValue ffi_lormetro_ffi_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

    /**
     * The unsigned families reuse signed Java types of the same width, so large values come back
     * negative: a u16 of 40000 arrives as short -25536, and a u32 of 4000000000 arrives as int
     * -294967296; Short.toUnsignedInt and Integer.toUnsignedLong recover the intended numbers.
     */
    public final native short ffi_lormetro_ffi_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

    public final native int ffi_lormetro_ffi_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

    /**
     * A u64 above Long.MAX_VALUE arrives with its top bit set and reads as negative; for example
     * 2^63 comes back as Long.MIN_VALUE, and Long.toUnsignedString prints it as
     * 9223372036854775808.
     */
    public final native long ffi_lormetro_ffi_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

    /**
     * i8 and u8 both return byte, so choosing the wrong family compiles and runs but misreads the
     * value: the same bits 0xFF mean -1 as i8 and 255 as u8, and Byte.toUnsignedInt gives the u8
     * reading.
     */
    public final native byte ffi_lormetro_ffi_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

    /**
     * Returns nothing but still takes status, and still has to be called for void futures, because
     * it is the only point at which a Rust error raised by the future reaches Java.
     */
    public final native void ffi_lormetro_ffi_rust_future_complete_void(long handle, UniffiRustCallStatus status);

    /**
     * Releases the Rust side of a future handle. Call it once per handle, after complete or after
     * cancel; the handle is invalid afterwards, and passing it to poll, complete or free again is
     * outside what this API offers.
     */
    public final native void ffi_lormetro_ffi_rust_future_free_f32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_f64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_i16(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_i32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_i64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_i8(long handle);

    /**
     * Frees the future, not a result: a buffer already taken out through complete_rust_buffer
     * stays owned by the caller after this call and still has to reach Rust again or be freed on
     * its own.
     */
    public final native void ffi_lormetro_ffi_rust_future_free_rust_buffer(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_u16(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_u32(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_u64(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_u8(long handle);

    public final native void ffi_lormetro_ffi_rust_future_free_void(long handle);

    /**
     * Asks the future to make progress and registers callback, which Rust invokes when the future
     * is ready or should be polled again, handing continuationHandle back unchanged so Java can
     * tell which waiter to resume. A caller repeats poll until the callback reports ready, then
     * calls complete. The callback may run on a native thread, and JNA does not keep a callback
     * object alive for native code, so Java must hold a strong reference to it while any poll is
     * outstanding.
     */
    public final native void ffi_lormetro_ffi_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    public final native void ffi_lormetro_ffi_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long continuationHandle);

    /**
     * Asks Rust for a new buffer of the given size; the struct comes back by value. size travels
     * as a 64-bit long, so an int length widens without loss, but a negative int such as -1 widens
     * to -1L rather than to a large count.
     */
    public final native RustBuffer.ByValue ffi_lormetro_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    /**
     * Takes the buffer by value, so JNA copies the struct's fields into the native call and the
     * Java RustBuffer object keeps its old field values afterwards; passing that same object again
     * would hand Rust the same allocation a second time. status reports any failure inside Rust.
     */
    public final native void ffi_lormetro_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status);

    /**
     * Builds a Rust buffer from bytes that Java describes through a ForeignBytes struct passed by
     * value; only the struct fields cross the boundary, so the memory they point at must stay
     * valid until this call returns.
     */
    public final native RustBuffer.ByValue ffi_lormetro_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

    /**
     * Returns a buffer with room for additional more bytes. buf is passed by value and the
     * returned struct is the one to keep using, so the caller replaces its reference with the
     * result instead of going on with buf.
     */
    public final native RustBuffer.ByValue ffi_lormetro_ffi_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus status);

    /**
     * Each clone_* takes an object pointer and returns another pointer to the same Rust object,
     * with its own reference that is released later through the matching free_*. In the UniFFI
     * object model an object argument handed to Rust is consumed, so a caller clones first to keep
     * its own pointer valid. The long has no type, so a pointer must only ever go to the clone_*
     * and free_* of its own object type.
     */
    public final native long uniffi_lormetro_ffi_fn_clone_auth(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_cachemanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_configaccessor(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_customapiprovider(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_discovery(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_discoverysubscriptionhandle(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_downloadmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_endpointmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_eventhub(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_eventstream(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_librarybrowser(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_locallibraryscanner(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_logingress(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_longaudiomanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_membershipmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_lormetro(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_networkpolicymanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_playbackcontrolcenter(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_playhistorymanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_playlistmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_playqueue(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_scrobblemanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_servermanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_smartplaylistmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_syncmanager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_useractions(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_clone_usermanager(long ptr, UniffiRustCallStatus status);

    /**
     * Drops one reference held by the pointer for its object type. Each pointer obtained from a
     * clone_* call, or from a call that returns an object, is freed exactly once and through the
     * free_* of its own type, because nothing in the long can reveal a mismatch.
     */
    public final native void uniffi_lormetro_ffi_fn_free_auth(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_cachemanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_configaccessor(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_customapiprovider(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_discovery(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_discoverysubscriptionhandle(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_downloadmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_endpointmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_eventhub(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_eventstream(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_librarybrowser(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_locallibraryscanner(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_logingress(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_longaudiomanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_membershipmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_lormetro(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_networkpolicymanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_playbackcontrolcenter(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_playhistorymanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_playlistmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_playqueue(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_scrobblemanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_servermanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_smartplaylistmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_syncmanager(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_useractions(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_free_usermanager(long ptr, UniffiRustCallStatus status);

    /**
     * Has no status argument yet returns a long, which is the UniFFI shape of an async call: the
     * long is a future handle, not the created object, and the object's pointer only comes out of
     * the matching complete function once poll reports ready. config is a serialized buffer that
     * Rust takes over from the caller.
     */
    public final native long uniffi_lormetro_ffi_fn_func_create_lormetro(RustBuffer.ByValue config);

    /**
     * Same async shape as create_lormetro, with clientPtr as a second 64-bit argument beside the
     * serialized config; as with any object argument in UniFFI, ownership of a pointer passed here
     * moves to Rust.
     */
    public final native long uniffi_lormetro_ffi_fn_func_create_lormetro_with_http_client(RustBuffer.ByValue config, long clientPtr);

    /**
     * The status argument marks a synchronous call: the result buffer is complete when this
     * returns, and it carries meaning only when status reports success.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_func_default_user_agent(UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_func_image_cache_key_for_source(RustBuffer.ByValue source, UniffiRustCallStatus status);

    /**
     * pageSize is a 32-bit int, so it ranges up to 2147483647; the cursor comes back as a
     * serialized buffer that is meant to be handed back as current to page_cursor_first's
     * companion, page_cursor_next.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_func_page_cursor_first(int pageSize, UniffiRustCallStatus status);

    /**
     * current is passed by value and taken by Rust, so a caller that still needs the old cursor
     * after this call keeps a Java-side copy of its contents rather than reusing the same buffer.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_func_page_cursor_next(RustBuffer.ByValue current, int pageSize, UniffiRustCallStatus status);

    /**
     * Each installs the table of Java callback functions that Rust uses for one callback
     * interface. The vtable struct is passed by reference, so JNA writes its fields into native
     * memory at call time and Rust may keep reading that memory after this returns; the struct and
     * every callback it holds must stay strongly reachable for as long as the library can call
     * back.
     */
    public final native void uniffi_lormetro_ffi_fn_init_callback_vtable_appconfigeventlistener(UniffiVTableCallbackInterfaceAppConfigEventListener vtable);

    public final native void uniffi_lormetro_ffi_fn_init_callback_vtable_sdkdiscoveryeventlistener(UniffiVTableCallbackInterfaceSdkDiscoveryEventListener vtable);

    public final native void uniffi_lormetro_ffi_fn_init_callback_vtable_sdkhostplaybackstateprovider(UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider vtable);

    public final native void uniffi_lormetro_ffi_fn_init_callback_vtable_sdkhttpclient(UniffiVTableCallbackInterfaceSdkHttpClient vtable);

    public final native void uniffi_lormetro_ffi_fn_init_callback_vtable_sdkplexauthlistener(UniffiVTableCallbackInterfaceSdkPlexAuthListener vtable);

    /**
     * Auth methods mix both call shapes. Those with a status argument, such as this one, run
     * synchronously and make the calling thread wait for Rust; those returning a long without
     * status, such as current_user_access_info and plex_resources, return a future handle instead
     * and report errors only at complete.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_auth_best_plex_connection(long ptr, RustBuffer.ByValue request, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_auth_cancel_plex_oauth(long ptr, RustBuffer.ByValue params, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_auth_current_user_access_info(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_auth_plex_resources(long ptr, RustBuffer.ByValue params);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_auth_server_capabilities(long ptr, RustBuffer.ByValue request, UniffiRustCallStatus status);

    /**
     * Unlike the other long-valued calls that start work, this one takes status and returns a
     * buffer, so it is synchronous; cancellationSession travels as a separate 64-bit value next to
     * the serialized params.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_auth_start_plex_oauth(long ptr, RustBuffer.ByValue params, long cancellationSession, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_auth_submit_two_factor(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_auth_test(long ptr, RustBuffer.ByValue request);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_auth_two_factor_methods(long ptr, RustBuffer.ByValue request, UniffiRustCallStatus status);

    /**
     * Every cache manager entry here is async: each returns a future handle and takes no status,
     * so its errors surface only when the matching complete function fills in status.
     */
    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_clear(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_clear_stream_audio(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_enforce_stream_audio_quota(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_get_stats(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_get_stream_audio_stats(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_cachemanager_lookup_stream_audio_file_url(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue optionsJson);

    /**
     * Config keys and values cross as serialized buffers. The typed getters and setters and
     * batch_update are async, while get_definitions and get_definitions_by_namespace are
     * synchronous, so the two groups report errors at different points: on complete for the
     * former, on return for the latter.
     */
    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_batch_update(long ptr, RustBuffer.ByValue patchesJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_get_bool(long ptr, RustBuffer.ByValue keyJson);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_configaccessor_get_definitions(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_configaccessor_get_definitions_by_namespace(long ptr, RustBuffer.ByValue request, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_get_f64(long ptr, RustBuffer.ByValue keyJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_get_i32(long ptr, RustBuffer.ByValue keyJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_get_many(long ptr, RustBuffer.ByValue keysJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_get_string(long ptr, RustBuffer.ByValue keyJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_reset(long ptr, RustBuffer.ByValue keyJson);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_reset_namespace(long ptr, RustBuffer.ByValue namespaceJson);

    /**
     * value is a byte carrying 1 for true and 0 for false, following the UniFFI boolean lowering.
     */
    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_set_bool(long ptr, RustBuffer.ByValue keyJson, byte value);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_set_f64(long ptr, RustBuffer.ByValue keyJson, double value);

    /**
     * Java int and i32 share the range -2147483648 to 2147483647, and Java double and f64 share
     * the same IEEE 754 layout, so set_i32 and set_f64 pass their values without any conversion.
     */
    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_set_i32(long ptr, RustBuffer.ByValue keyJson, int value);

    public final native long uniffi_lormetro_ffi_fn_method_configaccessor_set_string(long ptr, RustBuffer.ByValue keyJson, RustBuffer.ByValue valueJson);

    /**
     * Every custom API provider entry is async; each extra argument, such as baseUrlJson,
     * keywordJson or settingsJson, is its own serialized buffer, and each buffer is taken by Rust
     * when the call is made.
     */
    public final native long uniffi_lormetro_ffi_fn_method_customapiprovider_confirm_lyrics(long ptr, RustBuffer.ByValue reqJson);

    public final native long uniffi_lormetro_ffi_fn_method_customapiprovider_get_config_snapshot(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_customapiprovider_test_cover_api(long ptr, RustBuffer.ByValue baseUrlJson, RustBuffer.ByValue reqJson);

    public final native long uniffi_lormetro_ffi_fn_method_customapiprovider_test_lyric_api(long ptr, RustBuffer.ByValue baseUrlJson, RustBuffer.ByValue keywordJson, RustBuffer.ByValue settingsJson);

    public final native long uniffi_lormetro_ffi_fn_method_customapiprovider_test_lyric_confirm_api(long ptr, RustBuffer.ByValue baseUrlJson, RustBuffer.ByValue keywordJson, RustBuffer.ByValue settingsJson, RustBuffer.ByValue confirmTokenJson);

    /**
     * The discovery object mixes shapes: classify_probe_response, get_state, local_subnet, pause
     * and resume are synchronous and report through status, while start, stop and subscribe return
     * future handles.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_discovery_classify_probe_response(long ptr, RustBuffer.ByValue params, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_discovery_get_state(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_discovery_local_subnet(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_discovery_pause(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_discovery_resume(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_discovery_start(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_discovery_stop(long ptr);

    /**
     * listenerHandle names a Java listener to Rust by number rather than by reference, so Rust
     * holds only that number and the Java listener must stay reachable by other means while the
     * subscription lasts. flags is a 32-bit int and optionsJson a buffer taken by Rust; with no
     * status, the returned long is a future handle.
     */
    public final native long uniffi_lormetro_ffi_fn_method_discovery_subscribe(long ptr, long listenerHandle, int flags, RustBuffer.ByValue optionsJson);

    /**
     * Synchronous and void: status is the only way this reports that cancelling the subscription
     * failed.
     */
    public final native void uniffi_lormetro_ffi_fn_method_discoverysubscriptionhandle_cancel(long ptr, UniffiRustCallStatus status);

    /**
     * Every download manager entry is async and returns a future handle, including simple counts
     * such as active_count and pending_count, so even those results arrive only through complete.
     */
    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_active_count(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_cancel(long ptr, RustBuffer.ByValue requestJson);

    /**
     * bytes is a signed 64-bit long, so a negative value reaches Rust with its bit pattern intact:
     * -1L arrives as sixty-four set bits.
     */
    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_cleanup_offline_by_capacity(long ptr, long bytes);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_clear_download_tasks(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue statusesJson, RustBuffer.ByValue keywordJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_create_auto_download_rule(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_delete_auto_download_rule(long ptr, RustBuffer.ByValue ruleIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_delete_offline_item(long ptr, RustBuffer.ByValue contentKeyJson, RustBuffer.ByValue deleteMediaJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_enqueue(long ptr, RustBuffer.ByValue requestsJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_get_offline_storage_usage(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_get_progress(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_get_queued_items(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_get_task(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_list_auto_download_rules(long ptr, RustBuffer.ByValue categoryJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_list_offline_catalog(long ptr, RustBuffer.ByValue sortJson, RustBuffer.ByValue keywordJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_list_offline_playable_items(long ptr, RustBuffer.ByValue serverTargetJson, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_list_tasks(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue statusesJson, RustBuffer.ByValue keywordJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_pause(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_pending_count(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_reconcile_offline_catalog(long ptr, RustBuffer.ByValue serverTargetJson, RustBuffer.ByValue finishedJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_redownload_offline_item(long ptr, RustBuffer.ByValue contentKeyJson, RustBuffer.ByValue deleteMediaJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_remove_download_task(long ptr, RustBuffer.ByValue contentKeyJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_reorder_queue(long ptr, RustBuffer.ByValue taskIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_resume(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_retry_download(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue statusesJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_run_auto_download_rule(long ptr, RustBuffer.ByValue ruleIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_run_auto_download_scan(long ptr, RustBuffer.ByValue scanModeJson);

    /**
     * enabled is a byte holding 1 for true or 0 for false.
     */
    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_set_auto_cleanup_enabled(long ptr, byte enabled);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_set_offline_storage_quota(long ptr, long bytes);

    /**
     * Task IDs travel in one serialized buffer with a single 32-bit priority, so a whole batch
     * gets the same priority through one async call.
     */
    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_set_priority(long ptr, RustBuffer.ByValue taskIdsJson, int priority);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_start(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_stop(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_downloadmanager_update_auto_download_rule(long ptr, RustBuffer.ByValue ruleIdJson, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_active_connection_url(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_add(long ptr, RustBuffer.ByValue request);

    /**
     * id is a plain 64-bit number here, not a serialized buffer, unlike most identifiers in this
     * class, which cross as JSON-named buffers.
     */
    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_delete(long ptr, long id);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_list(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_list_health(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_primary_endpoint(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_rebind_active_connection(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_and_rebind_active_connection_simple(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_refresh_health(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_set_primary_endpoint(long ptr, long id);

    public final native long uniffi_lormetro_ffi_fn_method_endpointmanager_update(long ptr, RustBuffer.ByValue request);

    /**
     * Has a status argument, so it is synchronous and its long result is an object pointer rather
     * than a future handle; the caller owns that pointer and releases it once through the free_*
     * of the object type it belongs to.
     */
    public final native long uniffi_lormetro_ffi_fn_method_eventhub_stream(long ptr, RustBuffer.ByValue kind, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_eventhub_stream_all(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_eventhub_subscribe_app_config(long ptr, long id, UniffiRustCallStatus status);

    /**
     * cancel is synchronous and reports through status, while next returns a new future handle on
     * each call, so a consumer drives one future per next call and frees each one after completing
     * it.
     */
    public final native void uniffi_lormetro_ffi_fn_method_eventstream_cancel(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_eventstream_next(long ptr);

    /**
     * Every library browser call returns a future handle except parse_lyric and save_user_lyrics,
     * which take status and finish before returning.
     */
    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_album(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_album_detail(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_album_tracks(long ptr, RustBuffer.ByValue idJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_albums(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_albums(long ptr, RustBuffer.ByValue idJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_detail(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_top_tracks(long ptr, RustBuffer.ByValue idJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_artists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_canonical_lyrics(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_daily_recommendation(long ptr, RustBuffer.ByValue serverTargetJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_folder_entries(long ptr, RustBuffer.ByValue folderIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_folders(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_genre_detail(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_genres(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_lyric(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_lyrics(long ptr, RustBuffer.ByValue trackIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_my_playlists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_parsed_lyrics(long ptr, RustBuffer.ByValue trackIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist_tracks(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist_tracks_page(long ptr, RustBuffer.ByValue idJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_radios(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_shared_playlists(long ptr, RustBuffer.ByValue serverIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_similar_artists(long ptr, RustBuffer.ByValue idJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_songs(long ptr, RustBuffer.ByValue idsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_albums(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_albums_page(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_artists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_artists_page(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_tracks(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_tracks_page(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_supported_artist_roles(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_track(long ptr, RustBuffer.ByValue idJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_get_tracks(long ptr, RustBuffer.ByValue optionsJson);

    /**
     * Synchronous: the parsed result is a buffer ready on return, valid only when status reports
     * success.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_librarybrowser_parse_lyric(long ptr, RustBuffer.ByValue contentJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_refresh_daily_recommendation(long ptr, RustBuffer.ByValue serverTargetJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_resolve_cover_art_url(long ptr, RustBuffer.ByValue coverArtIdJson, RustBuffer.ByValue sizePxJson);

    /**
     * Void and synchronous, with request and creatorJson each passed by value as separate buffers
     * that Rust takes over.
     */
    public final native void uniffi_lormetro_ffi_fn_method_librarybrowser_save_user_lyrics(long ptr, RustBuffer.ByValue request, RustBuffer.ByValue creatorJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_search(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue targetJson);

    public final native long uniffi_lormetro_ffi_fn_method_librarybrowser_search_lyrics(long ptr, RustBuffer.ByValue queryJson);

    public final native long uniffi_lormetro_ffi_fn_method_locallibraryscanner_cancel_scan(long ptr, RustBuffer.ByValue scanIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_locallibraryscanner_get_latest_scan_status(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_locallibraryscanner_get_scan_status(long ptr, RustBuffer.ByValue scanIdJson);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_locallibraryscanner_library_id(long ptr, UniffiRustCallStatus status);

    /**
     * mode is a serialized buffer and separateDiscs a byte, 1 for true and 0 for false; the result
     * is a future handle.
     */
    public final native long uniffi_lormetro_ffi_fn_method_locallibraryscanner_start_scan(long ptr, RustBuffer.ByValue mode, byte separateDiscs);

    /**
     * Returns a bare 32-bit int straight from Rust; when status reports an error that int carries
     * no meaning.
     */
    public final native int uniffi_lormetro_ffi_fn_method_logingress_emit_batch(long ptr, RustBuffer.ByValue requestsJson, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_logingress_emit_one(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_logingress_get_client_min_level(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_logingress_query_persisted_logs(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    /**
     * positionMs is 64-bit: 10 hours is 36000000 ms, well inside range, and an int would only run
     * out past 2147483647 ms, about 596 hours, but the Java type must match the native 64-bit
     * width regardless.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_longaudiomanager_create_bookmark(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, long positionMs, RustBuffer.ByValue labelJson, UniffiRustCallStatus status);

    /**
     * bookmarkId is a plain 64-bit number; every long audio entry takes status and runs
     * synchronously.
     */
    public final native void uniffi_lormetro_ffi_fn_method_longaudiomanager_delete_bookmark(long ptr, long bookmarkId, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_longaudiomanager_episode_status(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_longaudiomanager_get_progress(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_longaudiomanager_list_bookmarks(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_longaudiomanager_list_recent_progress(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, RustBuffer.ByValue optionsJson, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_longaudiomanager_mark_episode_status(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue songIdJson, RustBuffer.ByValue updateJson, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_longaudiomanager_save_progress(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    /**
     * Every membership manager entry is async; user IDs, emails, codes and order numbers each
     * cross as their own serialized buffer.
     */
    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_activate_beta_trial(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_bind_email(long ptr, RustBuffer.ByValue emailJson, RustBuffer.ByValue codeJson, RustBuffer.ByValue userIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_cancel_beta_trial(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_clear_payment(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_create_alipay_order(long ptr, RustBuffer.ByValue productIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_entitlement(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_load_lifetime_product(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_maybe_refresh_online_status(long ptr, RustBuffer.ByValue sessionJson, byte isOnline);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_payment_snapshot(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_restore_by_email(long ptr, RustBuffer.ByValue emailJson, RustBuffer.ByValue codeJson, RustBuffer.ByValue userIdJson, RustBuffer.ByValue productIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_restore_by_order_id(long ptr, RustBuffer.ByValue orderNoJson, RustBuffer.ByValue userIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_send_email_verification_code(long ptr, RustBuffer.ByValue emailJson, RustBuffer.ByValue bizTypeJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_verify_alipay_transaction(long ptr, RustBuffer.ByValue orderNoJson, RustBuffer.ByValue userIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_membershipmanager_verify_store_transaction(long ptr, RustBuffer.ByValue signedTransactionInfoJson, RustBuffer.ByValue userIdJson);

    /**
     * Accessors on the root object. Most take status and return a long synchronously, which in
     * this shape is a pointer to a child object owned by the caller and released through the
     * free_* of that object's type. active_context, has_active_context and shutdown take no status
     * and so return future handles instead.
     */
    public final native long uniffi_lormetro_ffi_fn_method_lormetro_active_context(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_auth(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_cache(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_config(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_control_center(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_custom_api(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_discovery(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_download_manager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_events(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_has_active_context(long ptr);

    /**
     * Returns the boolean as a byte, 1 for true and 0 for false, and the byte is valid only when
     * status reports success.
     */
    public final native byte uniffi_lormetro_ffi_fn_method_lormetro_is_shutdown(long ptr, UniffiRustCallStatus status);

    /**
     * Takes a serialized server target along with status and returns a child object pointer
     * synchronously; local_library_scanner follows the same shape.
     */
    public final native long uniffi_lormetro_ffi_fn_method_lormetro_library(long ptr, RustBuffer.ByValue serverTargetJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_local_library_scanner(long ptr, RustBuffer.ByValue serverTargetJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_logs(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_long_audio(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_membership(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_network_policy(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_play_history(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_playlists(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_queue(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_scrobble_manager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_servers(long ptr, UniffiRustCallStatus status);

    /**
     * Returns a future handle, so shutdown has only started when this returns; its outcome,
     * including any error, arrives when the matching complete function is called.
     */
    public final native long uniffi_lormetro_ffi_fn_method_lormetro_shutdown(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_smart_playlists(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_sync_manager(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_lormetro_user_actions(long ptr, UniffiRustCallStatus status);

    /**
     * current_network_cost_class, grant_one_time_remote_playback_authorization and
     * update_current_network_cost_class are synchronous; the two evaluate calls are async.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_networkpolicymanager_current_network_cost_class(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_networkpolicymanager_evaluate_background_downloads(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_networkpolicymanager_evaluate_playback(long ptr, RustBuffer.ByValue requestJson);

    public final native void uniffi_lormetro_ffi_fn_method_networkpolicymanager_grant_one_time_remote_playback_authorization(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_networkpolicymanager_update_current_network_cost_class(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    /**
     * provider is passed to Rust as a 64-bit value, not as a Java reference, and the call is
     * synchronous; detach takes only ptr and status, so it names no particular provider.
     */
    public final native void uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_attach_host_playback_state_provider(long ptr, long provider, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_confirm_host_media_switch(long ptr, RustBuffer.ByValue requestJson);

    public final native void uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_detach_host_playback_state_provider(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_host_runtime_state(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_notify_host_terminal_event(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_plan_host_media_switch(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_prepare_host_playback_window(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_reset_playback_context(long ptr);

    /**
     * The remaining control center calls, such as snapshot and host_runtime_state, return future
     * handles and take no status.
     */
    public final native long uniffi_lormetro_ffi_fn_method_playbackcontrolcenter_snapshot(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playhistorymanager_get_stats(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson);

    public final native long uniffi_lormetro_ffi_fn_method_playhistorymanager_list_history(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, RustBuffer.ByValue pageJson);

    public final native long uniffi_lormetro_ffi_fn_method_playhistorymanager_list_recently_played(long ptr, RustBuffer.ByValue scopeJson, RustBuffer.ByValue filterJson, RustBuffer.ByValue pageJson);

    /**
     * Every playlist manager entry is async; songIndexesJson and songIdsJson carry whole lists in
     * one buffer, while reorder_playlist_tracks passes its two positions as plain ints.
     */
    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_add_songs_to_playlist(long ptr, RustBuffer.ByValue playlistIdJson, RustBuffer.ByValue songIdsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_create_playlist(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue songIdsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_delete_playlist(long ptr, RustBuffer.ByValue playlistIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_my_playlists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_capabilities(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_detail(long ptr, RustBuffer.ByValue playlistIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_tracks(long ptr, RustBuffer.ByValue playlistIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_server_capabilities(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_get_shared_playlists(long ptr, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_remove_songs_from_playlist(long ptr, RustBuffer.ByValue playlistIdJson, RustBuffer.ByValue songIndexesJson);

    /**
     * fromIndex and toIndex are 32-bit ints passed as is; moving the fourth track to the front
     * passes 3 and 0.
     */
    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_reorder_playlist_tracks(long ptr, RustBuffer.ByValue playlistIdJson, int fromIndex, int toIndex);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_save_queue_as_playlist(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playlistmanager_update_playlist(long ptr, RustBuffer.ByValue playlistIdJson, RustBuffer.ByValue requestJson, RustBuffer.ByValue songIdsToAddJson, RustBuffer.ByValue songIndexesToRemoveJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_add_to_queue(long ptr, RustBuffer.ByValue payloadJson);

    public final native void uniffi_lormetro_ffi_fn_method_playqueue_cancel_prepare_from_source(long ptr, RustBuffer.ByValue prepareTokenJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_clear(long ptr);

    /**
     * Returns a buffer rather than an int; in the UniFFI lowering only plain scalars come back as
     * primitives, while optional and compound values come back as buffers, unlike len, which
     * returns a bare int.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_playqueue_current_index(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_playqueue_current_item(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_enqueue_many(long ptr, RustBuffer.ByValue songsJson);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_playqueue_get_queue(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_insert_next(long ptr, RustBuffer.ByValue songJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_insert_next_many(long ptr, RustBuffer.ByValue songsJson);

    /**
     * Returns a byte, 1 for true and 0 for false; like len and shuffle_enabled, it is synchronous
     * and valid only when status reports success.
     */
    public final native byte uniffi_lormetro_ffi_fn_method_playqueue_is_empty(long ptr, UniffiRustCallStatus status);

    public final native int uniffi_lormetro_ffi_fn_method_playqueue_len(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_move_item(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_play_next(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_prepare_from_source(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_prepare_from_source_with_task(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue excludeTaskIdsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_previous(long ptr);

    /**
     * index is a plain 32-bit int, as in seek_to; the result is a future handle.
     */
    public final native long uniffi_lormetro_ffi_fn_method_playqueue_remove_from_queue(long ptr, int index);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_playqueue_repeat_mode(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_replace_all(long ptr, RustBuffer.ByValue songsJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_replace_all_from_source(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_replace_prepared_from_source(long ptr, RustBuffer.ByValue prepareTokenJson, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_seek_to(long ptr, int index);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_set_loop_playback(long ptr, byte enabled);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_set_playback_mode(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_set_repeat_mode(long ptr, RustBuffer.ByValue requestJson);

    public final native long uniffi_lormetro_ffi_fn_method_playqueue_shuffle(long ptr, byte enabled);

    public final native byte uniffi_lormetro_ffi_fn_method_playqueue_shuffle_enabled(long ptr, UniffiRustCallStatus status);

    /**
     * positionSeconds is a double, so fractional seconds such as 12.5 pass through without
     * rounding.
     */
    public final native long uniffi_lormetro_ffi_fn_method_playqueue_update_playback_position(long ptr, double positionSeconds);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_scrobblemanager_list_pending_scrobbles(long ptr, RustBuffer.ByValue accountKeyJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_scrobblemanager_retry_pending_scrobbles(long ptr, RustBuffer.ByValue requestJson);

    /**
     * state is a 64-bit value and isStartEvent a byte, 1 for true or 0 for false; the result is a
     * future handle.
     */
    public final native long uniffi_lormetro_ffi_fn_method_scrobblemanager_scrobble(long ptr, RustBuffer.ByValue requestJson, long state, byte isStartEvent);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_activate_library(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_activate_server(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_active_library(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_active_server(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_add(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_auto_select_host(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_cancel_login_attempt(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_delete(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_direct_mode(long ptr, RustBuffer.ByValue request);

    /**
     * Takes status and returns a long, so unlike the other server manager calls it is synchronous
     * and the long is an object pointer owned by the caller; users follows the same shape.
     */
    public final native long uniffi_lormetro_ffi_fn_method_servermanager_endpoints(long ptr, RustBuffer.ByValue serverTargetJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_get(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_get_effective_music_daily_recommendation_kind(long ptr, RustBuffer.ByValue serverTargetJson);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_libraries(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_library_user_config(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_library_user_configs(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_list(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_list_with_libraries(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_login_with_password(long ptr, RustBuffer.ByValue params);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_poll_plex_oauth(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_refresh_libraries(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_resolve_daily_recommendation_scope(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue capabilitiesJson);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_select_plex_resource(long ptr, RustBuffer.ByValue params);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_set_direct_mode(long ptr, RustBuffer.ByValue request, byte enabled);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_set_library_user_config(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_set_library_user_type(long ptr, RustBuffer.ByValue request, RustBuffer.ByValue userTypeJson);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_set_music_daily_recommendation_kind(long ptr, RustBuffer.ByValue request, RustBuffer.ByValue kindJson);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_start_plex_oauth(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_submit_two_factor(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_update(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_users(long ptr, RustBuffer.ByValue serverIdJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_servermanager_warmup_active_server_client(long ptr);

    /**
     * Smart playlist calls are synchronous except preview, which returns a future handle;
     * validate_definition returns nothing, so a rejected definition shows up only in status.
     */
    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_smartplaylistmanager_create_saved_playlist(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_smartplaylistmanager_get_saved_playlist(long ptr, RustBuffer.ByValue idJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_smartplaylistmanager_list_saved_playlists(long ptr, RustBuffer.ByValue optionsJson, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_smartplaylistmanager_parse_definition(long ptr, RustBuffer.ByValue definitionJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_smartplaylistmanager_preview(long ptr, RustBuffer.ByValue requestJson);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_smartplaylistmanager_update_saved_playlist(long ptr, RustBuffer.ByValue requestJson, UniffiRustCallStatus status);

    public final native void uniffi_lormetro_ffi_fn_method_smartplaylistmanager_validate_definition(long ptr, RustBuffer.ByValue definitionJson, UniffiRustCallStatus status);

    /**
     * get_sync_task is the only synchronous sync manager call; the rest return future handles.
     */
    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_cancel_sync(long ptr, RustBuffer.ByValue taskIdJson);

    public final native RustBuffer.ByValue uniffi_lormetro_ffi_fn_method_syncmanager_get_sync_task(long ptr, RustBuffer.ByValue taskIdJson, UniffiRustCallStatus status);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_list_sync_tasks(long ptr, RustBuffer.ByValue requestJson, RustBuffer.ByValue statusJson, RustBuffer.ByValue keywordJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_pause_sync(long ptr, RustBuffer.ByValue taskIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_recover_after_network_restored(long ptr, RustBuffer.ByValue previousOfflineJson, RustBuffer.ByValue currentPolicyJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_resume_sync(long ptr, RustBuffer.ByValue taskIdJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_start_full_sync(long ptr, RustBuffer.ByValue sessionJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_start_incremental_sync(long ptr, RustBuffer.ByValue sessionJson, RustBuffer.ByValue sinceJson, RustBuffer.ByValue optionsJson);

    public final native long uniffi_lormetro_ffi_fn_method_syncmanager_supported_modes(long ptr);

    /**
     * rating travels as one signed byte with a range of -128 to 127, so narrowing an int such as
     * 200 to byte would send -56.
     */
    public final native long uniffi_lormetro_ffi_fn_method_useractions_rate(long ptr, RustBuffer.ByValue requestJson, byte rating);

    public final native long uniffi_lormetro_ffi_fn_method_useractions_star(long ptr, RustBuffer.ByValue kindJson, RustBuffer.ByValue targetJson);

    public final native long uniffi_lormetro_ffi_fn_method_useractions_star_many(long ptr, RustBuffer.ByValue requestsJson);

    public final native long uniffi_lormetro_ffi_fn_method_useractions_unstar(long ptr, RustBuffer.ByValue kindJson, RustBuffer.ByValue targetJson);

    public final native long uniffi_lormetro_ffi_fn_method_useractions_unstar_many(long ptr, RustBuffer.ByValue requestJson);

    /**
     * Every user manager entry is async and returns a future handle.
     */
    public final native long uniffi_lormetro_ffi_fn_method_usermanager_add(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_usermanager_add_authenticated(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_usermanager_delete(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_usermanager_list(long ptr);

    public final native long uniffi_lormetro_ffi_fn_method_usermanager_set_current(long ptr, RustBuffer.ByValue request);

    public final native long uniffi_lormetro_ffi_fn_method_usermanager_update(long ptr, RustBuffer.ByValue request);

    /**
     * Builds the cleaner through a factory on UniffiCleaner.Companion; it runs only as often as
     * the Lazy in CLEANER$delegate asks, and if it throws, that Lazy stores nothing and the next
     * getCLEANER$app call tries again.
     */
    private static final UniffiCleaner createCleaner() {
        return Uniffi_lormetroKt.create(UniffiCleaner.Companion);
    }

    // Entry point used by the lazy initializer of CLEANER$delegate.
    public static UniffiCleaner createCleanerForDelegate() {
        return createCleaner();
    }

    /**
     * Returns the shared cleaner and builds it on the first call. LazyKt.lazy with one argument
     * uses synchronized mode, so concurrent first callers wait while one builds it and all receive
     * the same instance; the cast is needed because the raw Lazy returns Object.
     */
    public final UniffiCleaner getCLEANER$app() {
        return (UniffiCleaner) CLEANER$delegate.getValue();
    }

    // Binds the native methods and installs the callback vtables.
    static {
        UniffiLib uniffiLib = INSTANCE;
        // Loads the library under the name findLibraryName returns and binds every native method
        // of UniffiLib to the export of the same name. If loading or binding fails, the error
        // escapes the static block and the class fails to initialize: the first use sees that
        // error and later uses get NoClassDefFoundError, so no native method is reachable in a
        // half-bound state.
        Native.register(UniffiLib.class, Uniffi_lormetroKt.findLibraryName("uniffi_lormetro"));
        // The five registrations follow Native.register, so anything they do with uniffiLib finds
        // its native methods already bound; an unbound native method would throw
        // UnsatisfiedLinkError.
        uniffiCallbackInterfaceAppConfigEventListener.INSTANCE.register$app(uniffiLib);
        uniffiCallbackInterfaceSdkDiscoveryEventListener.INSTANCE.register$app(uniffiLib);
        uniffiCallbackInterfaceSdkHostPlaybackStateProvider.INSTANCE.register$app(uniffiLib);
        uniffiCallbackInterfaceSdkHttpClient.INSTANCE.register$app(uniffiLib);
        uniffiCallbackInterfaceSdkPlexAuthListener.INSTANCE.register$app(uniffiLib);
        // Assigned only after every registration has returned, so if any step above throws, the
        // class never finishes initializing.
        $stable = 8;
    }
}
