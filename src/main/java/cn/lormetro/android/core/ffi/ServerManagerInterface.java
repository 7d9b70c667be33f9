/*
 * Declares the server-management operations: adding, editing and deleting servers, choosing the
 * active server and library, logging in, and reading or setting per-library settings and
 * daily-recommendation kinds. Every member except endpoints and users takes a Continuation, so
 * from Kotlin they are suspend functions. Their Object return is either the result or the
 * coroutine-suspended marker. endpoints and users return per-server manager objects synchronously.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

public interface ServerManagerInterface {
   // Qualified name avoids an illegal self-reference in this initializer
   ServerManagerInterface.Companion Companion = ServerManagerInterface.Companion.$$INSTANCE;

   /**
    * Unit-typed members complete with no value; a caller learns of failure only as an exception
    * through the continuation.
    */
   Object activateLibrary(SetActiveLibraryRequest request, Continuation<? super Unit> continuation);

   Object activateServer(String serverId, Continuation<? super Unit> continuation);

   /**
    * Keyed by server id, whereas libraryUserConfig and setLibraryUserType are keyed by library id.
    */
   Object activeLibrary(String serverId, Continuation<? super LibraryInfo> continuation);

   Object activeServer(Continuation<? super ServerInfo> continuation);

   Object add(AddServerRequest request, Continuation<? super ServerInfo> continuation);

   Object autoSelectHost(String serverId, Continuation<? super Unit> continuation);

   /**
    * Takes the same attempt id string type as the OAuth polling method.
    */
   Object cancelLoginAttempt(String attemptId, Continuation<? super Unit> continuation);

   Object delete(String serverId, Continuation<? super Unit> continuation);

   Object directMode(String serverId, Continuation<? super Boolean> continuation);

   /**
    * Synchronous: returns a manager for the given server at once, with no Continuation.
    */
   EndpointManager endpoints(String serverId);

   Object get(String serverId, Continuation<? super ServerInfo> continuation);

   Object getEffectiveMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, Continuation<? super MusicDailyRecommendationKind> continuation);

   Object libraries(String serverId, Continuation<? super List<LibraryInfo>> continuation);

   Object libraryUserConfig(String libraryId, Continuation<? super LibraryUserConfigInfo> continuation);

   Object libraryUserConfigs(String serverId, Continuation<? super List<LibraryUserConfigInfo>> continuation);

   Object list(Continuation<? super List<ServerInfo>> continuation);

   Object listWithLibraries(Continuation<? super List<ServerWithLibraries>> continuation);

   /**
    * loginWithPassword, submitTwoFactor and selectPlexResource all return ServerLoginResult, so
    * the login steps share one result type.
    */
   Object loginWithPassword(ServerPasswordLoginRequest request, Continuation<? super ServerLoginResult> continuation);

   Object pollPlexOauth(String attemptId, Continuation<? super PlexOAuthAttemptState> continuation);

   Object refreshLibraries(String serverId, Continuation<? super List<LibraryInfo>> continuation);

   /**
    * Yields the scope type that the daily-recommendation getter and setter take as input.
    */
   Object resolveDailyRecommendationScope(String serverId, String libraryId, Continuation<? super DailyRecommendationScopeInfo> continuation);

   Object selectPlexResource(ServerPlexResourceSelectionRequest request, Continuation<? super ServerLoginResult> continuation);

   Object setDirectMode(String serverId, boolean enabled, Continuation<? super Unit> continuation);

   Object setLibraryUserConfig(LibraryUserConfigInfo config, Continuation<? super Unit> continuation);

   Object setLibraryUserType(String libraryId, UserLibraryType type, Continuation<? super Unit> continuation);

   Object setMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, MusicDailyRecommendationKind kind, Continuation<? super Unit> continuation);

   Object startPlexOauth(ServerPlexOAuthStartRequest request, Continuation<? super PlexOAuthSessionStart> continuation);

   Object submitTwoFactor(ServerTwoFactorRequest request, Continuation<? super ServerLoginResult> continuation);

   Object update(UpdateServerRequest request, Continuation<? super ServerInfo> continuation);

   /**
    * Synchronous like endpoints: a per-server manager object returned directly.
    */
   UserManager users(String serverId);

   Object warmupActiveServerClient(Continuation<? super ServerInfo> continuation);

   /**
    * Empty holder behind the Companion field; its private constructor keeps $$INSTANCE the only
    * instance.
    */
   final class Companion {
      static final ServerManagerInterface.Companion $$INSTANCE = new ServerManagerInterface.Companion();

      private Companion() {
      }
   }
}
