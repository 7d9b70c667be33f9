/*
 * Rebuilds the library state in one pass. It marks the state as loading, loads servers, takes a
 * membership snapshot and reads the active server, then writes a fresh LibraryState. Its contents
 * depend on whether an active server exists and could be read. Each final write replaces the whole
 * state rather than copying it, so any field not set here takes its default.
 */
package unnamed

/**
 * 重新拉取服务器与资料库数据，并把结果直接写回资料库状态。
 *
 * @property store 资料库状态中心实例。
 */
class RefreshStateLambda(private val store: LibraryStore) {
    suspend fun run() {
        val b = store.serverRepository
        val f = store.state

        // 第一步先进入加载态，并清空之前的错误。
        while (true) {
            // Retries compareAndSet until no concurrent update slipped in between the read and the
            // write, so fields changed meanwhile are not lost.
            val value = f.value
            if (f.compareAndSet(value, value.copy(isLoading = true, errorMessage = null))) {
                break
            }
        }

        // 第二步读取服务器列表。
        val serversResult = b.loadServers()
        val loadedDaps = serversResult.fold(
            // 读取失败时保持一个空列表。
            onSuccess = { it },
            onFailure = { emptyList() }
        )

        // 第三步读取会员权益快照。
        val membershipSnapshot = store.membershipGateway.entitlements.value


        // 第四步读取活跃服务器。
        b.getActiveServer().onSuccess { activeServer ->
            // 若当前没有活跃服务器，就只保留服务器列表和对应错误。
            if (activeServer == null) {
                f.value = LibraryState(
                    servers = loadedDaps,
                    errorMessage = serversResult.exceptionOrNull()?.message,
                ).withMembership(membershipSnapshot)
                // This return leaves run() itself from inside the lambda, since onSuccess is
                // inline.
                return
            }

            // 第五步读取该服务器的资料库列表。
            val loadedLibraries = store.libraryRepository.loadLibraries(activeServer.serverId)
            // 第六步读取该服务器的活跃资料库。
            val activeLibrary = store.libraryRepository.getActiveLibrary(activeServer.serverId)
            // 第七步取第一个出现的错误消息。
            val errorState = serversResult.exceptionOrNull()?.message
                ?: loadedLibraries.exceptionOrNull()?.message
                ?: activeLibrary.exceptionOrNull()?.message
            // 第八步把各项结果组合成新的资料库状态；没有活跃资料库时使用全部资料库。
            val serverPage = LibraryState(
                servers = loadedDaps,
                activeServer = activeServer,
                libraries = loadedLibraries.getOrElse { emptyList() },
                activeLibraryId = activeLibrary.fold(
                    onSuccess = { library -> library?.id },
                    onFailure = { null }
                ) ?: "__all_libraries__",
                errorMessage = errorState,
            ).withMembership(membershipSnapshot)
            // Example: servers load, libraries fail with message x, and the active library
            // succeeds with null; errorMessage becomes x and activeLibraryId falls back to
            // __all_libraries__.
            f.value = serverPage
        }.onFailure { error ->
            // 当底层没有直接给出错误消息时，再退到统一的兜底文案。
            val errorMessage = error.message ?: "加载服务器失败"
            // Servers, membership and errorMessage are set; every other field takes its default.
            val errorPage = LibraryState(
                servers = loadedDaps,
                errorMessage = errorMessage,
            ).withMembership(membershipSnapshot)
            // The servers from loadServers are kept, but any servers error message is replaced
            // here by the active-server error's message.
            f.value = errorPage
        }
    }
}
