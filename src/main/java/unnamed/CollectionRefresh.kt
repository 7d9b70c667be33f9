/*
 * Passes refresh and sync requests straight through to the membership repository.
 */
package unnamed

class CollectionRefresh(
    private val repository: MembershipRepository,
) {
    suspend fun refresh() {
        repository.refresh()
    }

    suspend fun sync() {
        repository.sync()
    }
}
