/*
 * Runs one of many screen actions chosen by kind: search edits, server-configuration edits,
 * nickname editing, scan and name edits, cache-setting changes, a playback amount, listener
 * registration, key-event handling and a download-state reset. Each branch casts its argument and
 * its receiver to the types it needs, so a kind paired with the wrong receiver fails with
 * ClassCastException. Most branches write a MutableStateFlow, often through a read, copy and
 * compareAndSet retry loop, and several then launch a coroutine in the receiver's view-model
 * scope. invoke returns Unit except for kind 23, which returns whether the key event was consumed.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * The object invoke works on is read from a field inherited from no1; invoke reads it once and
 * casts it inside each branch, so one instance serves the single receiver type that matches its
 * kind.
 */
public final class DispatchLambda extends no1 implements Function1 {
   /**
    * Selects the branch in invoke: 0 through 23 have their own cases, and any other value,
    * negative included, runs the default download-state case. It is final, so one instance always
    * runs the same branch.
    */
   public final int kind;

   /**
    * The first seven arguments go to the superclass unchanged; only kind is kept here, and it
    * never changes afterwards.
    */
   public DispatchLambda(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
      super(arity, boundReceiver, owner, name, signature, flags, extraFlags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      // Only the kind 23 branch changes and returns handled; every other branch breaks out of the
      // switch and returns Unit.
      boolean handled = true;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.b;
      switch (kind) {
         case 0: {
            SearchFilter filter = (SearchFilter)arg;
            // The getClass calls here and in later branches exist only to throw
            // NullPointerException when the argument or receiver is null, before any state is
            // touched.
            filter.getClass();
            SearchViewModel2 searchModel = (SearchViewModel2)receiver;
            searchModel.getClass();
            MutableStateFlow typeState = searchModel.typeState;
            typeState.getClass();
            // The filter is stored before the query is checked, so it takes effect even when no
            // search is started.
            typeState.setValue(filter);
            String query = (String)searchModel.queryState.getValue();
            // isBlank is true for empty or whitespace-only text, so a query of two spaces starts
            // nothing, while "cat" starts a search with both the query and the new filter.
            if (!StringsKt.isBlank(query)) {
               // The job runs in the view-model scope, so it is cancelled when the view model is
               // cleared; it receives the model, the stored query and the new filter.
               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(searchModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine2(searchModel, query, filter, null, 4)
               );
            }
            break;
         }
         case 1: {
            String query = (String)arg;
            query.getClass();
            SearchViewModel2 searchModel = (SearchViewModel2)receiver;
            searchModel.getClass();
            MutableStateFlow queryState = searchModel.queryState;
            queryState.getClass();
            // The query is always stored. This branch never starts a search itself; the filter
            // branch above is the one that searches with the stored query.
            queryState.setValue(query);
            // Clearing the text to blank drops any earlier results by putting the idle marker in
            // resultState; a non-blank query leaves resultState as it is.
            if (StringsKt.isBlank(query)) {
               MutableStateFlow resultState = searchModel.resultState;
               resultState.getClass();
               resultState.setValue(SearchResultIdle.INSTANCE);
            }
            break;
         }
         case 2: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            // Retry loop: read the current state, build a copy carrying the new value, and publish
            // it only if the flow still holds the object that was read. If another writer got in
            // between, compareAndSet fails and the copy is rebuilt from the newer state, so no
            // concurrent edit is lost.
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     value,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2097119
                  )
               ));

            // Runs after the loop, so it sees a state that already includes the new value.
            configModel.updateEndpoint();
            break;
         }
         // Same pattern as kind 2, with the value placed in the next string position of the copy
         // and the endpoint refreshed afterwards.
         case 3: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     value,
                     null,
                     false,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2097087
                  )
               ));

            configModel.updateEndpoint();
            break;
         }
         // Same as kinds 2 and 3 for a third string field, again followed by updateEndpoint.
         case 4: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     null,
                     value,
                     false,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2097023
                  )
               ));

            configModel.updateEndpoint();
            break;
         }
         case 5: {
            // There is no explicit null check here; unboxing a null Boolean throws
            // NullPointerException on this line anyway.
            boolean enabled = (Boolean)arg;
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     null,
                     null,
                     enabled,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2096895
                  )
               ));

            // Kind 5 also refreshes the endpoint, so each of kinds 2 to 5 keeps it in step with
            // the stored state.
            configModel.updateEndpoint();
            break;
         }
         // Kinds 6, 7 and 8 use the same retry loop for three more string fields but do not call
         // updateEndpoint, so these edits change only the stored state.
         case 6: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     value,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2095103
                  )
               ));
            break;
         }
         // Kind 7 works as kind 6 does, with the value one string position further along in the
         // copy.
         case 7: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     value,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2093055
                  )
               ));
            break;
         }
         // Kind 8 works as kind 7 does, with the value placed in the last of these string
         // positions.
         case 8: {
            String value = (String)arg;
            value.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            MutableStateFlow configState = configModel.configState;

            Object current;
            do {
               current = configState.getValue();
            } while (!configState.compareAndSet(
                  current,
                  ServerConfigState.copy(
                     (ServerConfigState)current,
                     false,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     value,
                     false,
                     null,
                     null,
                     null,
                     false,
                     null,
                     false,
                     2088959
                  )
               ));
            break;
         }
         case 9: {
            PlexResourceInfo resource = (PlexResourceInfo)arg;
            resource.getClass();
            ServerConfigViewModel configModel = (ServerConfigViewModel)receiver;
            configModel.getClass();
            // The coroutine receives the model and the chosen resource. The branch itself changes
            // no state, so whatever the selection does happens inside that job.
            BuildersKt.launch(ViewModelKt.getViewModelScope(configModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(configModel, resource, null, 14));
            break;
         }
         case 10: {
            String nickname = (String)arg;
            nickname.getClass();
            NicknameViewModel nicknameModel = (NicknameViewModel)receiver;
            nicknameModel.getClass();
            // Example: with a saved nickname "home", typing "home" passes false as the last
            // boolean of the copy, and typing "home2" passes true.
            MutableStateFlow state = nicknameModel.state;

            Object current;
            NicknameState nicknameState;
            String savedNickname;
            // The saved nickname is re-read on every retry, because a concurrent write may replace
            // config between attempts, and the comparison must use the state actually being
            // replaced.
            do {
               current = state.getValue();
               nicknameState = (NicknameState)current;
               ServerConfig config = nicknameState.config;
               // With no config, or a config whose nickname is null, the saved value counts as
               // empty, so any non-empty input compares as changed and an empty input as
               // unchanged.
               if (config == null || (savedNickname = config.nickname) == null) {
                  savedNickname = "";
               }
            } while (!state.compareAndSet(
                  current, NicknameState.copy(nicknameState, null, nickname, false, false, null, false, !nickname.equals(savedNickname), 61)
               ));
            break;
         }
         case 11: {
            String value = (String)arg;
            value.getClass();
            ServerManagementViewModel managementModel = (ServerManagementViewModel)receiver;
            managementModel.getClass();
            // Same retry pattern on scanState, placing the value in one string field of a
            // ScanState copy.
            MutableStateFlow scanState = managementModel.scanState;

            Object current;
            do {
               current = scanState.getValue();
            } while (!scanState.compareAndSet(
                  current,
                  ScanState.copy(
                     (ScanState)current,
                     false,
                     null,
                     null,
                     value,
                     null,
                     false,
                     null,
                     null,
                     null,
                     false,
                     2031
                  )
               ));
            break;
         }
         case 12: {
            String value = (String)arg;
            value.getClass();
            ServerManagementViewModel managementModel = (ServerManagementViewModel)receiver;
            managementModel.getClass();
            MutableStateFlow nameState = managementModel.nameState;
            nameState.getClass();
            // Plain setValue: the name replaces the previous one directly, with no read or
            // comparison, unlike the scan edit above.
            nameState.setValue(value);
            break;
         }
         // Kinds 13 to 17 and 19 share one shape. If the stored flag already equals the input they
         // do nothing; otherwise they build new settings, publish them, then start a save job.
         case 13: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // An unchanged value returns early, so sending the same toggle again neither rewrites
            // state nor starts a save.
            if (((CacheSettingsState)uiState.getValue()).settings.wifiOnly != enabled) {
               // The new settings are built once, from a snapshot taken before the loop. On a
               // retry only the surrounding CacheSettingsState is re-read, and the same settings
               // object is swapped in.
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  enabled,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2147483519
               );

               // Retry loop as in kind 2, replacing the settings part of the ui state with
               // updated.
               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               // This point is reached only when the old flag differed, so !enabled is exactly the
               // previous value. The save job receives the new settings, that old value and an int
               // that differs per toggle.
               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 0)
               );
            }
            break;
         }
         case 14: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // This toggle has an extra gate: when entitlements.isEntitled() is false, the request
            // is ignored and the stored value stays as it was, even if it differs from the input.
            if (membershipModel.entitlements.isEntitled() && ((CacheSettingsState)uiState.getValue()).settings.allowMobile != enabled) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  enabled,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2147483135
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               // Same save job as kind 13 with its own trailing int; !enabled again equals the
               // prior value.
               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 5)
               );
            }
            break;
         }
         case 15: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // Kind 15 follows the kind 13 shape for the autoClean flag.
            if (((CacheSettingsState)uiState.getValue()).settings.autoClean != enabled) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  enabled,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2147483391
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 4)
               );
            }
            break;
         }
         case 16: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // Kind 16 follows the kind 13 shape for the showHidden flag.
            if (((CacheSettingsState)uiState.getValue()).settings.showHidden != enabled) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  enabled,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2147467263
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 10)
               );
            }
            break;
         }
         case 17: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // Kind 17 follows the kind 13 shape for the preload flag.
            if (((CacheSettingsState)uiState.getValue()).settings.preload != enabled) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  enabled,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2147418111
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 9)
               );
            }
            break;
         }
         case 18: {
            BackgroundDownloadPolicy2 policy = (BackgroundDownloadPolicy2)arg;
            policy.getClass();
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            membershipModel.getClass();
            MutableStateFlow uiState = membershipModel.uiState;
            // The previous policy is kept before the update, so the job below can receive both the
            // old and the new value.
            BackgroundDownloadPolicy2 previous = ((CacheSettingsState)uiState.getValue()).settings.policy;
            // The policies are compared by reference with !=, so a distinct object that equals the
            // stored one still counts as a change.
            if (previous != policy) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  policy,
                  false,
                  null,
                  false,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2146435071
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               // Unlike the boolean toggles, a policy change goes to a different job, which is
               // given the model, the new settings and the previous policy.
               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine2(membershipModel, updated, previous, null, 11)
               );
            }
            break;
         }
         case 19: {
            boolean enabled = (Boolean)arg;
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            MutableStateFlow uiState = membershipModel.uiState;
            // Kind 19 follows the kind 13 shape for the compress flag.
            if (((CacheSettingsState)uiState.getValue()).settings.compress != enabled) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  enabled,
                  0L,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2139095039
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               BuildersKt.launch(
                  ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipModel, updated, !enabled, null, 1)
               );
            }
            break;
         }
         case 20: {
            // Any Number is accepted as input; longValue drops any fraction, so 1.9 becomes 1
            // before the mapping below.
            long requested = ((Number)arg).longValue();
            MembershipViewModel membershipModel = (MembershipViewModel)receiver;
            membershipModel.getClass();
            // The requested value is passed through nearestGigabyteSteps, and only that result is
            // stored and compared. Two requests that map to the same result therefore count as
            // one.
            long steps = StorageSizes.nearestGigabyteSteps(requested);
            MutableStateFlow uiState = membershipModel.uiState;
            // The stored value is kept so the size job below can receive it.
            long previous = ((CacheSettingsState)uiState.getValue()).settings.maxBytes;
            // Nothing happens when the mapped value equals the stored maxBytes.
            if (previous != steps) {
               CacheSettings updated = CacheSettings.copy(
                  ((CacheSettingsState)uiState.getValue()).settings,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  false,
                  0.0,
                  false,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  false,
                  steps,
                  false,
                  0,
                  0,
                  0,
                  false,
                  false,
                  2130706431
               );

               Object current;
               do {
                  current = uiState.getValue();
               } while (!uiState.compareAndSet(current, CacheSettingsState.copy((CacheSettingsState)current, updated, null, null, 54)));

               // The size job receives the model, the new settings and the previous maxBytes.
               BuildersKt.launch(ViewModelKt.getViewModelScope(membershipModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SizeSaveJob(membershipModel, updated, previous, null));
            }
            break;
         }
         case 21: {
            // The argument must be a RangeFloat; only its long amount field is used.
            long amount = ((RangeFloat)arg).amount;
            PlaybackController controller = (PlaybackController)receiver;
            controller.getClass();
            // The handle is looked up from the controller under HandleKey. Without one, the branch
            // does nothing and the amount is dropped.
            ControllerHandle handle = (ControllerHandle)BitUtils.lookup(controller, HandleKey.INSTANCE);
            if (handle != null) {
               AmountCallback callback = new AmountCallback(controller, amount);
               // The task receives the controller, the amount, the handle found above and the
               // callback. It runs in the controller's own scope rather than a view-model scope.
               BuildersKt.launch(controller.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask(controller, amount, handle, callback, null));
            }
            break;
         }
         case 22: {
            // The listener is appended to the hub's list with no check for an existing entry. This
            // kind changes no state flow and starts no coroutine.
            Function1 listener = (Function1)arg;
            ((EventHub)receiver).listeners.add(listener);
            break;
         }
         case 23: {
            // Kind 23 turns a key event into committed text or into a key-binding action, and
            // returns whether the event was consumed.
            KeyEvent event = ((KeyEventWrapper)arg).event;
            KeyInputHandler handler = (KeyInputHandler)receiver;
            TextSink sink = handler.sink;
            // commitText decides whether this handler may commit text itself. When it is false,
            // typed characters are reported as not handled and pass-through bindings are skipped.
            boolean commitText = handler.commitText;
            TextCommit commit;
            // Only key-down events (action 0 is ACTION_DOWN) carrying a non-control character
            // produce text; key-up events and control characters go on to the binding path.
            if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
               DeadKeyState deadKeyState = handler.deadKeyState;
               deadKeyState.getClass();
               int unicodeChar = event.getUnicodeChar();
               Integer codePoint;
               // A set high bit marks a dead key; it is remembered and combined with the next character.
               if ((0x80000000 & unicodeChar) != 0) {
                  // The accent is remembered with the marker bit masked off, and this event
                  // produces no text.
                  deadKeyState.pending = unicodeChar & 0x7fffffff;
                  codePoint = null;
               } else {
                  // A pending accent is consumed by the next printable key whether or not the two
                  // combine.
                  Integer pending = deadKeyState.pending;
                  if (pending != null) {
                     deadKeyState.pending = null;
                     // getDeadChar returns 0 when the pair has no combined form. Example: a
                     // pending acute accent followed by 'e' gives 'é', while the accent followed
                     // by 'x' gives 0, so only 'x' is committed and the accent is dropped.
                     int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                     Integer combined = deadChar;
                     if (deadChar == 0) {
                        combined = null;
                     }

                     if (combined != null) {
                        codePoint = combined.intValue();
                     } else {
                        codePoint = unicodeChar;
                     }
                  } else {
                     codePoint = unicodeChar;
                  }
               }

               // codePoint is null only right after a dead key, so that press commits nothing and
               // falls through to the binding check below.
               if (codePoint != null) {
                  int intValue = codePoint;
                  // appendCodePoint writes a supplementary character as two UTF-16 chars, so text
                  // can be two chars long.
                  String text = new StringBuilder().appendCodePoint(intValue).toString();
                  commit = new TextCommit(text, 1);
               } else {
                  commit = null;
               }
            } else {
               commit = null;
            }

            if (commit != null) {
               if (commitText) {
                  // The single commit is dispatched as a one-element list, and the sink's buffer
                  // is cleared afterwards.
                  handler.dispatch(CollectionsKt.listOf(commit));
                  sink.buffer = null;
               } else {
                  handled = false;
               }
            } else if (wm5.E(event) == 2) {
               KeyBinding binding = handler.bindings.find(event);
               // A passThrough binding is applied only when commitText is true. A missing binding,
               // or a passThrough binding that is skipped, reports the event as unhandled.
               if (binding != null && (!binding.passThrough || commitText)) {
                  // The holder starts true, and the binding action receives it along with the
                  // binding and the handler.
                  Ref.BooleanRef result = new Ref.BooleanRef();
                  result.element = true;
                  BindingLambda action = new BindingLambda(binding, handler, result, 25);
                  KeyState state;
                  // editState starts from the handler's current state, its selection, a fresh
                  // context snapshot and the sink, and the action edits it in place.
                  KeyEventState editState = new KeyEventState(state = handler.currentState, handler.selection, handler.context.snapshot(), sink);
                  action.invoke(editState);
                  // Changes are reported only if the range or the selection differs from the state
                  // captured before the action, so an action that leaves both alone triggers no
                  // onStateChange call.
                  boolean sameRange = TextRangeCodec.sameRange(editState.range, state.range);
                  Selection selection = editState.selection;
                  if (!sameRange || !d52.q(selection, state.selection)) {
                     // The reported state is a copy of the old one carrying the new selection and
                     // range.
                     handler.onStateChange.invoke(KeyState.copy(state, selection, editState.range, 4));
                  }

                  KeyRepeat repeat = handler.repeat;
                  // Any key-repeat tracker is marked active once a binding has run, whether or not
                  // the state changed.
                  if (repeat != null) {
                     repeat.active = true;
                  }

                  handled = result.a;
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }

            // The boolean is returned boxed as Object, so callers of this kind get a Boolean
            // rather than Unit.
            return handled;
         }
         default: {
            // Default branch, taken for every kind outside 0 to 23.
            DownloadUiState newState = (DownloadUiState)arg;
            newState.getClass();
            DownloadViewModel downloadModel = (DownloadViewModel)receiver;
            downloadModel.getClass();
            MutableStateFlow stateFlow = downloadModel.stateFlow;
            // The states are compared by reference, so publishing the same object again does
            // nothing, while a new but equal object still triggers the reset.
            if (newState != stateFlow.getValue()) {
               stateFlow.setValue(newState);
               downloadModel.title = newState.title;
               downloadModel.subtitle = newState.subtitle;
               downloadModel.footer = newState.footer;
               // Paging restarts from page 0 with finished cleared, and items and error are
               // emptied before reload, so nothing from the previous state remains.
               downloadModel.page = 0;
               downloadModel.finished = false;
               MutableStateFlow items = downloadModel.items;
               items.getClass();
               items.setValue(EmptyList.INSTANCE);
               MutableStateFlow error = downloadModel.error;
               error.getClass();
               error.setValue(NoError.INSTANCE);
               // reload runs last, so it starts from the reset page, items and error.
               downloadModel.reload(false);
            }
         }
      }

      // Reached by every branch except kind 23.
      return unit;
   }
}
