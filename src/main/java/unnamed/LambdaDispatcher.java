/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor stores up to
 * four captured objects and a case number. invoke switches on that number, casts the captures to
 * the types that case expects, and runs the case body. The cases cover a boolean result handler,
 * clamped and frame-driven animations, navigation graph setup, text-input sessions, playback order
 * selection, layout size sums, scrolling, connection records, navigation and log lines. The
 * instance keeps no state beyond its captures, but several captures are Ref holders or state
 * objects that a case writes to, so the caller sees the result there.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaDispatcher implements Function1 {
    /**
     * The four captures are untyped and each case casts them in a fixed order. Passing non-null
     * objects of other types for a given caseId fails with ClassCastException only when invoke
     * runs.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /**
     * Chooses the branch in invoke. Any value outside 0 to 11 falls into the default branch.
     */
    public final int caseId;

    public LambdaDispatcher(Object captured1, Object captured2, Object captured3, Object captured4, int caseId) {
        this.caseId = caseId;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Fixes caseId to 5. The scope is stored in captured2 and the group in captured3, which
     * follows the casts in case 5 rather than the parameter order.
     */
    public LambdaDispatcher(MutableValue captured1, AnimationGroup captured3, Ref.FloatRef captured4, CoroutineScope captured2) {
        this.caseId = 5;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured2 = captured2;
    }

    /**
     * Fixes caseId to 6. The int parameter is not stored, and the first list becomes captured1,
     * which case 6 accepts as null.
     */
    public LambdaDispatcher(ArrayList captured1, Ref.IntRef captured2, List captured3, int ignored, ScrollState captured4) {
        this.caseId = 6;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Most cases return Unit. Case 3 returns a DisposeHandle and case 7 returns a DisposeAction,
     * so callers that need a handle get it only from those cases.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.caseId) {
            case 0: {
                ResultHandler handler = (ResultHandler) captured1;
                CoroutineScope scope = (CoroutineScope) captured2;
                RequestState requestState = (RequestState) captured3;
                Context context = (Context) captured4;
                // Unboxing means a null argument throws. true runs the handler directly, while
                // false starts FallbackTask in the captured scope with the request state and
                // context, so that work runs asynchronously.
                if ((Boolean) arg) {
                    handler.proceed();
                } else {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FallbackTask(requestState, context, null, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FadeController controller = (FadeController) captured1;
                AnimationStateHolder targetState = (AnimationStateHolder) captured2;
                Function1 onUpdate = (Function1) captured3;
                Ref.BooleanRef clamped = (Ref.BooleanRef) captured4;
                TransitionState transitionState = (TransitionState) arg;
                // The transition and the controller's internal state go to
                // AnimationUtils.syncState first, so the clamp below sees the value as it stands
                // after that call.
                AnimationUtils.syncState(transitionState, controller.internalState);
                ValueHolder valueState = transitionState.valueState;
                Object o10 = FadeController.clamp(controller, valueState.getValue());
                // If clamping changes the value, it is written to both the internal and the target
                // state, the listener runs, the transition is cancelled and the flag tells the
                // caller a clamp happened. Otherwise only the listener runs. On both paths a null
                // listener is skipped.
                if (!Intrinsics.areEqual(o10, valueState.getValue())) {
                    controller.internalState.valueState.setValue(o10);
                    targetState.valueState.setValue(o10);
                    if (onUpdate != null) {
                        onUpdate.invoke(controller);
                    }
                    transitionState.cancel();
                    clamped.element = true;
                } else if (onUpdate != null) {
                    onUpdate.invoke(controller);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppState appState = (AppState) captured1;
                MainScreenConfig mainConfig = (MainScreenConfig) captured2;
                DiscoveryViewModel discoveryViewModel = (DiscoveryViewModel) captured3;
                NavSetup navSetup = (NavSetup) captured4;
                NavGraphBuilder builder = (NavGraphBuilder) arg;
                // getClass() is called only so that a null builder throws NullPointerException
                // before any route is added.
                builder.getClass();

                MainScreenContent mainContent = new MainScreenContent(appState, mainConfig, discoveryViewModel, navSetup);
                // Each route pairs a pattern with an optional argument list and a screen lambda.
                // Names in braces match the names given to NavArgs.argument, for example serverId,
                // serverName and initialSetup for server_management. Routes without an argument
                // list pass null and 254; routes with a list pass 252.
                CommonUtils.addRoute(builder, "main", null, new SubmitEventLambda(-925395157, true, mainContent), 254);

                WelcomeArgs wellcomearg = new WelcomeArgs(navSetup, 3);
                CommonUtils.addRoute(builder, "welcome", null, new SubmitEventLambda(-1875655852, true, wellcomearg), 254);

                WelcomeArgs addServerArg = new WelcomeArgs(navSetup, 4);
                CommonUtils.addRoute(builder, "add_server", null, new SubmitEventLambda(417000115, true, addServerArg), 254);

                // Parameters after ? in a pattern, such as type and endpoint, are declared in the
                // same list as path parameters such as serverId further down.
                List namedArgs3 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("type", new TypeArg(29)), NavArgs.argument("endpoint", new EndpointArg(1))});
                WelcomeArgs wellcomearg2 = new WelcomeArgs(navSetup, 9);
                CommonUtils.addRoute(builder, "server_configuration/new?type={type}&endpoint={endpoint}", namedArgs3, new SubmitEventLambda(-1585311214, true, wellcomearg2), 252);

                List namedArgs4 = CollectionsKt.listOf(NavArgs.argument("serverId", new EndpointArg(4)));
                WelcomeArgs wellcomearg3 = new WelcomeArgs(navSetup, 10);
                CommonUtils.addRoute(builder, "server_configuration/{serverId}", namedArgs4, new SubmitEventLambda(707344753, true, wellcomearg3), 252);

                List namedArgs5 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("serverId", new EndpointArg(5)), NavArgs.argument("serverName", new EndpointArg(6)), NavArgs.argument("initialSetup", new TypeArg(17))});
                WelcomeArgs wellcomearg4 = new WelcomeArgs(navSetup, 0);
                CommonUtils.addRoute(builder, "server_management/{serverId}?serverName={serverName}&initialSetup={initialSetup}", namedArgs5, new SubmitEventLambda(-1294966576, true, wellcomearg4), 252);

                List namedArgs6 = CollectionsKt.listOf(NavArgs.argument("serverId", new TypeArg(18)));
                WelcomeArgs wellcomearg5 = new WelcomeArgs(navSetup, 1);
                CommonUtils.addRoute(builder, "endpoint_configuration/{serverId}", namedArgs6, new SubmitEventLambda(997689391, true, wellcomearg5), 252);

                WelcomeArgs wellcomearg6 = new WelcomeArgs(navSetup, 2);
                CommonUtils.addRoute(builder, "albums_list", null, new SubmitEventLambda(-1004621938, true, wellcomearg6), 254);

                List namedArg6 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("genreId", new TypeArg(19)), NavArgs.argument("title", new TypeArg(20))});
                ScreenArgs genreAlbumsArg = new ScreenArgs(navSetup, 0, appState);
                CommonUtils.addRoute(builder, "genre_albums/{genreId}?title={title}", namedArg6, new SubmitEventLambda(1288034029, true, genreAlbumsArg), 252);

                List namedArg7 = CollectionsKt.listOf(NavArgs.argument("albumId", new TypeArg(21)));
                // ListScreenArgs is used where a screen also needs the discovery view model. The
                // order of navSetup and discoveryViewModel in its constructor differs between
                // calls, for example index 0 here and index 1 for artist_detail, and each call
                // keeps its own order.
                ListScreenArgs listscreenarg = new ListScreenArgs(discoveryViewModel, navSetup, appState, 0);
                CommonUtils.addRoute(builder, "album_detail/{albumId}", namedArg7, new SubmitEventLambda(-714277300, true, listscreenarg), 252);

                List namedArg8 = CollectionsKt.listOf(NavArgs.argument("trackId", new TypeArg(22)));
                ScreenArgs arg2 = new ScreenArgs(appState, navSetup, 1);
                CommonUtils.addRoute(builder, "track_detail/{trackId}", namedArg8, new SubmitEventLambda(-886879520, true, arg2), 252);

                ScreenArgs arg3 = new ScreenArgs(navSetup, 2, appState);
                CommonUtils.addRoute(builder, "artists_list", null, new SubmitEventLambda(1405776447, true, arg3), 254);

                List namedArg9 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("genreId", new TypeArg(23)), NavArgs.argument("title", new TypeArg(24))});
                ScreenArgs arg4 = new ScreenArgs(navSetup, 3, appState);
                CommonUtils.addRoute(builder, "genre_artists/{genreId}?title={title}", namedArg9, new SubmitEventLambda(-596534882, true, arg4), 252);

                List namedArg10 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("artistId", new TypeArg(25)), NavArgs.argument("serverId", new TypeArg(26))});
                ListScreenArgs listscreenarg2 = new ListScreenArgs(navSetup, discoveryViewModel, appState, 1);
                CommonUtils.addRoute(builder, "artist_detail/{artistId}?serverId={serverId}", namedArg10, new SubmitEventLambda(1696121085, true, listscreenarg2), 252);

                List namedArg11 = CollectionsKt.listOf(NavArgs.argument("discoverPreset", new TypeArg(27)));
                ListScreenArgs listscreenarg3 = new ListScreenArgs(navSetup, discoveryViewModel, appState, 2);
                CommonUtils.addRoute(builder, "tracks_list?discoverPreset={discoverPreset}", namedArg11, new SubmitEventLambda(-306190244, true, listscreenarg3), 252);

                ScreenArgs arg5 = new ScreenArgs(appState, navSetup, 4);
                CommonUtils.addRoute(builder, "downloads", null, new SubmitEventLambda(1986465723, true, arg5), 254);

                List namedArg12 = CollectionsKt.listOf(NavArgs.argument("playlistId", new TypeArg(28)));
                ListScreenArgs listscreenarg4 = new ListScreenArgs(discoveryViewModel, navSetup, appState, 3);
                CommonUtils.addRoute(builder, "playlist_detail/{playlistId}", namedArg12, new SubmitEventLambda(-15845606, true, listscreenarg4), 252);

                ListScreenArgs listscreenarg5 = new ListScreenArgs(discoveryViewModel, navSetup, appState, 4);
                CommonUtils.addRoute(builder, "favorites", null, new SubmitEventLambda(-2018156935, true, listscreenarg5), 254);

                // playback_history is the only route built with HistoryArgs, which receives
                // appState but not navSetup.
                HistoryArgs historyarg = new HistoryArgs(1, appState);
                CommonUtils.addRoute(builder, "playback_history", null, new SubmitEventLambda(274499032, true, historyarg), 254);

                WelcomeArgs wellcomearg7 = new WelcomeArgs(navSetup, 5);
                CommonUtils.addRoute(builder, "membership", null, new SubmitEventLambda(-1727812297, true, wellcomearg7), 254);

                WelcomeArgs wellcomearg8 = new WelcomeArgs(navSetup, 6);
                CommonUtils.addRoute(builder, "membership_restore_email", null, new SubmitEventLambda(1465978721, true, wellcomearg8), 254);

                WelcomeArgs wellcomearg9 = new WelcomeArgs(navSetup, 7);
                CommonUtils.addRoute(builder, "membership_restore_order", null, new SubmitEventLambda(-536332608, true, wellcomearg9), 254);

                WelcomeArgs wellcomearg10 = new WelcomeArgs(navSetup, 8);
                CommonUtils.addRoute(builder, "help", null, new SubmitEventLambda(1756323359, true, wellcomearg10), 254);

                ScreenArgs arg6 = new ScreenArgs(navSetup, 5, appState);
                CommonUtils.addRoute(builder, "personalization", null, new SubmitEventLambda(-245987970, true, arg6), 254);

                ScreenArgs arg7 = new ScreenArgs(navSetup, 6, appState);
                CommonUtils.addRoute(builder, "lyrics_settings", null, new SubmitEventLambda(2046667997, true, arg7), 254);

                ScreenArgs arg8 = new ScreenArgs(navSetup, 7, appState);
                CommonUtils.addRoute(builder, "replay_gain_settings", null, new SubmitEventLambda(44356668, true, arg8), 254);

                ScreenArgs arg9 = new ScreenArgs(navSetup, 8, appState);
                CommonUtils.addRoute(builder, "storage_management", null, new SubmitEventLambda(-1957954661, true, arg9), 254);

                ScreenArgs arg10 = new ScreenArgs(navSetup, 9, appState);
                CommonUtils.addRoute(builder, "online_audio_quality", null, new SubmitEventLambda(334701306, true, arg10), 254);

                ScreenArgs arg11 = new ScreenArgs(navSetup, 10, appState);
                CommonUtils.addRoute(builder, "network_proxy", null, new SubmitEventLambda(-1667610023, true, arg11), 254);

                ScreenArgs arg12 = new ScreenArgs(navSetup, 11, appState);
                CommonUtils.addRoute(builder, "custom_api", null, new SubmitEventLambda(625045944, true, arg12), 254);

                ScreenArgs arg13 = new ScreenArgs(navSetup, 12, appState);
                CommonUtils.addRoute(builder, "custom_api_test", null, new SubmitEventLambda(-476130334, true, arg13), 254);

                ScreenArgs arg14 = new ScreenArgs(navSetup, 13, appState);
                CommonUtils.addRoute(builder, "genres_list", null, new SubmitEventLambda(1816525633, true, arg14), 254);

                List namedArg13 = CollectionsKt.listOf(NavArgs.argument("genreId", new EndpointArg(0)));
                ListScreenArgs listscreenarg6 = new ListScreenArgs(discoveryViewModel, navSetup, appState, 5);
                CommonUtils.addRoute(builder, "genre_detail/{genreId}", namedArg13, new SubmitEventLambda(-185785696, true, listscreenarg6), 252);

                List namedArg14 = CollectionsKt.listOf(new NamedArg[]{NavArgs.argument("parentId", new EndpointArg(2)), NavArgs.argument("title", new EndpointArg(3))});
                ScreenArgs arg15 = new ScreenArgs(navSetup, 14, appState);
                CommonUtils.addRoute(builder, "folders?parentId={parentId}&title={title}", namedArg14, new SubmitEventLambda(2106870271, true, arg15), 252);

                ListScreenArgs listscreenarg7 = new ListScreenArgs(navSetup, discoveryViewModel, appState, 6);
                CommonUtils.addRoute(builder, "radio_list", null, new SubmitEventLambda(104558942, true, listscreenarg7), 254);

                ScreenArgs arg16 = new ScreenArgs(navSetup, 15, appState);
                CommonUtils.addRoute(builder, "about", null, new SubmitEventLambda(-1897752387, true, arg16), 254);

                ListScreenArgs dailyargs = new ListScreenArgs(discoveryViewModel, navSetup, appState, 7);
                CommonUtils.addRoute(builder, "daily_recommendation", null, new SubmitEventLambda(394903580, true, dailyargs), 254);

                return Unit.INSTANCE;
            }
            case 3: {
                TextInputState inputState = (TextInputState) captured1;
                TextInputService service = (TextInputService) captured2;
                EditorValue editorValue = (EditorValue) captured3;
                ImeConfig imeConfig = (ImeConfig) captured4;
                DisposableScope disposableScope = (DisposableScope) arg;
                // Without focus nothing is started, but a DisposeHandle is still returned, so the
                // caller gets a handle in both cases.
                if (inputState.hasFocus()) {
                    ValueCallback onValueChange = inputState.onValueChange;
                    EventCallback onEditCommand = inputState.onEditCommand;
                    EventCallback onImeAction = inputState.onImeAction;
                    // The callback is built before the session exists, so it gets an empty
                    // ObjectRef that is filled only after startInput returns. Anything the
                    // callback reads from it during startInput itself is still null.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    SessionCallback callback = new SessionCallback(onValueChange, onEditCommand, sessionRef, 24);
                    PlatformTextInput platformInput = service.platformInput;
                    platformInput.startInput(editorValue, imeConfig, callback, onImeAction);
                    TextInputSession session = new TextInputSession(service, platformInput);
                    // The same session is stored in three places, the service's current session,
                    // the callback's ref and the input state, so each of them can reach it later.
                    service.currentSession.set(session);
                    sessionRef.element = session;
                    inputState.session = session;
                }
                return new DisposeHandle(1);
            }
            case 4: {
                Function2 onReselect = (Function2) captured1;
                OrderViewModel viewModel = (OrderViewModel) captured2;
                StateFlowReader currentOrder = (StateFlowReader) captured3;
                StateFlowReader tracks = (StateFlowReader) captured4;
                // Picking the order already current invokes onReselect with the current track
                // list. Any other order goes to a ViewModelTask launched in the view model's
                // scope, so that change runs asynchronously.
                PlaybackOrder order = (PlaybackOrder) arg;
                order.getClass();
                // Orders are compared with ==, that is by identity.
                if (order == (PlaybackOrder) currentOrder.getValue()) {
                    onReselect.invoke((List) tracks.getValue(), order);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, order, null, 17));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                StateFlowReader frameState = (MutableValue) captured1;
                AnimationGroup group = (AnimationGroup) captured3;
                Ref.FloatRef scale = (Ref.FloatRef) captured4;
                CoroutineScope scope = (CoroutineScope) captured2;
                long l = (Long) arg;
                // captured1 holds a nullable flow. When it is non-null, its number replaces the
                // frame time arg as the current time, but a restart below still records arg as the
                // start time.
                StateFlowReader timeOverride = (StateFlowReader) frameState.getValue();

                long l1 = timeOverride != null
                        ? ((Number) timeOverride.getValue()).longValue()
                        : l;

                long l2 = group.startTimeNanos;
                ItemList list = group.animations;

                // The group restarts when it has never started (start time Long.MIN_VALUE) or the
                // duration scale of the scope's context has changed since the last frame. Every
                // item is then flagged to take a new start offset, and the new scale is
                // remembered.
                if (l2 == Long.MIN_VALUE || scale.element != AnimationUtils.durationScale(scope.getCoroutineContext())) {
                    group.startTimeNanos = l;
                    Object[] arr = list.items;
                    int count = list.size;
                    for (int i = 0; i < count; i++) {
                        ((Item) arr[i]).resetPending = true;
                    }
                    scale.element = AnimationUtils.durationScale(scope.getCoroutineContext());
                }

                float speed = scale.element;
                // A scale of 0 snaps every item to its animation's initial value and flags it for
                // reset. isRunning is not written on this path.
                if (speed == 0.0f) {
                    Object[] arr = list.items;
                    int count = list.size;
                    for (int i = 0; i < count; i++) {
                        Item item = (Item) arr[i];
                        Object init = item.animation.initialValue;
                        item.currentValue.setValue(init);
                        item.resetPending = true;
                    }
                } else {
                    // Elapsed group time is divided by the scale. For example, 1,000,000 ns since
                    // the start at scale 2.0 gives 500,000 ns of played time.
                    long played = (long) (((float) (l1 - group.startTimeNanos)) / speed);
                    Object[] arr = list.items;
                    int count = list.size;
                    boolean allDone = true;

                    for (int i = 0; i < count; i++) {
                        Item item = (Item) arr[i];

                        if (!item.finished) {
                            item.status.isFinished.setValue(Boolean.FALSE);

                            // An item flagged for reset takes the current played time as its
                            // offset, so its own elapsed time starts at 0. Finished items skip
                            // this block and keep their last value.
                            if (item.resetPending) {
                                item.resetPending = false;
                                item.startOffset = played;
                            }

                            long elapsed = played - item.startOffset;
                            Object val = item.animation.getValueAtTime(elapsed);
                            item.currentValue.setValue(val);
                            item.finished = item.animation.isFinishedAtTime(elapsed);
                        }

                        if (!item.finished) {
                            allDone = false;
                        }
                    }

                    // isRunning is true while at least one item is unfinished.
                    group.isRunning.setValue(!allDone);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                List list2 = (List) captured1;
                Ref.IntRef measuredCount = (Ref.IntRef) captured2;
                List list3 = (List) captured3;
                ScrollState scrollState = (ScrollState) captured4;
                MeasureState measureState = (MeasureState) arg;
                Measurable layout = measureState.layout;
                // With no layout the count is 0 and the sum stays 0.
                int n10 = layout != null ? layout.count() : 0;
                int i10 = 0;
                for (int i2 = 0; i2 < n10; i2++) {
                    Orientation orientation = scrollState.orientation;
                    Measurable measurable = measureState.layout;
                    // sizeAt packs two 32-bit values into one long. A Vertical orientation adds
                    // the low 32 bits and any other orientation adds the high 32 bits. For
                    // 0x00000064000000C8 that is 200 when vertical and 100 otherwise.
                    i10 += ((int) (orientation == Orientation.Vertical ? (measurable != null ? measurable.sizeAt(i2) : 0L) & 4294967295L : (measurable != null ? measurable.sizeAt(i2) : 0L) >> 32));
                }
                // The total is recorded only when a list was captured.
                if (list2 != null) {
                    list2.add(Integer.valueOf(i10));
                }
                // Each call raises the counter by one until it equals the size of the captured
                // list.
                if (measuredCount.element != list3.size()) {
                    measuredCount.element++;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ServiceHolder holder = (ServiceHolder) captured1;
                ConnectionSource source = (ConnectionSource) captured2;
                ConnectionConfig config = (ConnectionConfig) captured3;
                ConnectionTarget target = (ConnectionTarget) captured4;
                DisposableScope disposableScope = (DisposableScope) arg;
                // The record is built from the three captures and replaces any earlier record on
                // the holder. The returned DisposeAction is given the holder.
                holder.connection = new ConnectionRecord(source, config, target);
                return new DisposeAction(11, holder);
            }
            case 8: {
                Ref.FloatRef refFloat = (Ref.FloatRef) captured1;
                ScrollLogic scrollLogic = (ScrollLogic) captured2;
                PointerScope pointerScope = (PointerScope) captured3;
                StopCondition stopCondition = (StopCondition) captured4;
                TransitionState request = (TransitionState) arg;

                // Offset change since the last frame
                float delta = ((Number) request.valueState.getValue()).floatValue() - refFloat.element;

                if (!FloatUtils.isZero(delta)) {
                    // The value scrollBy returns is subtracted from the delta. A non-zero
                    // remainder, for example 4 when the delta is 10 and 6 is returned, cancels the
                    // request and returns early without advancing the stored offset.
                    if (!FloatUtils.isZero(delta - scrollLogic.scrollBy(pointerScope, delta))) {
                        request.cancel();
                        return Unit.INSTANCE;
                    }
                    // The stored offset moves only when the whole delta was applied, so the next
                    // delta is measured from the position actually reached.
                    refFloat.element += delta;
                }

                // Call User Function and potentially stop animation
                if ((Boolean) stopCondition.invoke(refFloat.element)) {
                    request.cancel();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Ref.BooleanRef navigated = (Ref.BooleanRef) captured1;
                NavigationHost host = (NavigationHost) captured2;
                RouteDestination destination = (RouteDestination) captured3;
                Bundle bundle = (Bundle) captured4;
                NavEntry entry = (NavEntry) arg;
                entry.getClass();
                // The flag is set before navigate runs, so it is already true even if navigate
                // throws. The captured destination and bundle go along with the entry.
                navigated.element = true;
                host.navigate(destination, bundle, entry, EmptyItems.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                String trackId = (String) captured1;
                String songName = (String) captured2;
                String artwork = (String) captured3;
                StateFlowReader artworkState = (MutableValue) captured4;
                LogSink sink = (LogSink) arg;
                sink.getClass();

                // A missing drawable matters only when an artwork string is present, and then it
                // adds the pending: prefix.
                Drawable value0 = (Drawable) artworkState.getValue();
                // Blank ids become unknown-track and blank song names fall back to the id. For
                // example, trackId " 42 ", songName "" and artwork null give
                // 42|song=42|no-artwork, while artwork "a.png" with no drawable yet gives
                // 42|song=42|pending:a.png.
                String safeTrackId = StringsKt.trim(trackId).toString();
                if (safeTrackId.length() == 0) {
                    safeTrackId = "unknown-track";
                }

                String safeSongName = StringsKt.trim(songName).toString();
                if (safeSongName.length() == 0) {
                    safeSongName = safeTrackId;
                }

                // A null artwork is treated as empty, so null and whitespace-only artwork both end
                // as no-artwork.
                String safeArtwork = (artwork != null) ? StringsKt.trim(artwork).toString() : null;
                if (safeArtwork == null) {
                    safeArtwork = "";
                }
                if (safeArtwork.length() == 0) {
                    safeArtwork = "no-artwork";
                } else if (value0 == null) {
                    safeArtwork = "pending:" + safeArtwork;
                }

                LogWriter.write(sink, safeTrackId + "|song=" + safeSongName + "|" + safeArtwork);

                return Unit.INSTANCE;
            }
            case 11: {
                PlaybackOrder current = (PlaybackOrder) captured1;
                Collection tracks = (List) captured2;
                Function2 onReselect = (Function2) captured3;
                Function1 onSelect = (Function1) captured4;
                PlaybackOrder obj15 = (PlaybackOrder) arg;
                obj15.getClass();

                // Unlike case 4, this branch compares against an order fixed when the instance was
                // built, skips onReselect when the captured tracks are empty, and calls onSelect
                // directly instead of launching work.
                if (obj15 == current) {
                    if (!tracks.isEmpty()) {
                        onReselect.invoke(tracks, obj15);
                    }
                } else {
                    onSelect.invoke(obj15);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 onReselect = (Function2) captured1;
                OrderStateViewModel viewModel = (OrderStateViewModel) captured2;
                StateFlowReader currentOrder = (MutableValue) captured3;
                StateFlowReader selection = (MutableValue) captured4;
                PlaybackOrder obj16 = (PlaybackOrder) arg;
                obj16.getClass();

                // Reselecting passes the current selection to onReselect.
                if (obj16 == (PlaybackOrder) currentOrder.getValue()) {
                    // order matches
                    onReselect.invoke((OrderSelection) selection.getValue(), obj16);
                } else {
                    MutableStateFlow obj4 = viewModel.orderState;
                    // The previous order is read before orderState is overwritten, so
                    // SubmitEventStateMachine receives both the new and the old order. The state
                    // itself changes immediately, before the launched work runs.
                    PlaybackOrder old = (PlaybackOrder) obj4.getValue();

                    obj4.setValue(obj16);

                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEventStateMachine(viewModel, obj16, old, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
