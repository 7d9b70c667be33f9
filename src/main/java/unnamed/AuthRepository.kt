package unnamed

/** Login attempts that the form leaves: the core forgets them (ServerManager.cancelLoginAttempt). */
class AuthRepository(private val runner: ResultDispatcher) {
    suspend fun release(attemptId: String): Result<Unit> =
        runner.runWithDispatcher { core -> LormetroServerCalls(attemptId, 0)(core) as Unit }
}
