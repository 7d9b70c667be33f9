package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are suspending. They return Object because the result may be the
 * value itself or the coroutine suspension marker. endpoints and users are the only non-suspending
 * members and return their managers directly.
 */
public interface ServerManagerInterface {
   // Qualified name avoids an illegal self-reference in this initializer
   ServerManagerInterface.Companion Companion = ServerManagerInterface.Companion.$$INSTANCE;

   Object activateLibrary(SetActiveLibraryRequest request, Continuation continuation);

   Object activateServer(String serverId, Continuation continuation);

   Object activeLibrary(String serverId, Continuation continuation);

   Object activeServer(Continuation continuation);

   Object add(AddServerRequest request, Continuation continuation);

   Object autoSelectHost(String serverId, Continuation continuation);

   Object cancelLoginAttempt(String attemptId, Continuation continuation);

   Object delete(String serverId, Continuation continuation);

   Object directMode(String serverId, Continuation continuation);

   /**
    * Not suspending, so the manager for serverId is returned at once rather than through a
    * Continuation.
    */
   EndpointManager endpoints(String serverId);

   Object get(String serverId, Continuation continuation);

   Object getEffectiveMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, Continuation continuation);

   Object libraries(String serverId, Continuation continuation);

   Object libraryUserConfig(String libraryId, Continuation continuation);

   Object libraryUserConfigs(String serverId, Continuation continuation);

   Object list(Continuation continuation);

   Object listWithLibraries(Continuation continuation);

   Object loginWithPassword(ServerPasswordLoginRequest request, Continuation continuation);

   Object pollPlexOauth(String attemptId, Continuation continuation);

   Object refreshLibraries(String serverId, Continuation continuation);

   Object resolveDailyRecommendationScope(String serverId, String libraryId, Continuation continuation);

   Object selectPlexResource(ServerPlexResourceSelectionRequest request, Continuation continuation);

   Object setDirectMode(String serverId, boolean enabled, Continuation continuation);

   Object setLibraryUserConfig(LibraryUserConfigInfo config, Continuation continuation);

   Object setLibraryUserType(String libraryId, UserLibraryType type, Continuation continuation);

   Object setMusicDailyRecommendationKind(DailyRecommendationScopeInfo scope, MusicDailyRecommendationKind kind, Continuation continuation);

   Object startPlexOauth(ServerPlexOAuthStartRequest request, Continuation continuation);

   Object submitTwoFactor(ServerTwoFactorRequest request, Continuation continuation);

   Object update(UpdateServerRequest request, Continuation continuation);

   UserManager users(String serverId);

   Object warmupActiveServerClient(Continuation continuation);

   /**
    * Empty holder that backs the interface's Companion field. It carries no state or members.
    */
   final class Companion {
      static final ServerManagerInterface.Companion $$INSTANCE = new ServerManagerInterface.Companion();

      private Companion() {
      }
   }
}
