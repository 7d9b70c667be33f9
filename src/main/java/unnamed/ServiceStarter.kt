package unnamed

suspend fun ServiceOwner.refreshMembership() {
    membership.refresh()
}

// Collects for as long as the caller's scope is alive; never returns normally.
suspend fun ServiceOwner.collectNetworkState(): Nothing {
    // The captor must hold Unset before collection begins, since the collector receives it along
    // with this owner.
    val captor = HandleCaptor()
    captor.value = Unset
    network.state.collect(StateCollector(this, 1, captor))
}

// Collects for as long as the caller's scope is alive; never returns normally.
suspend fun ServiceOwner.collectServiceFlow(): Nothing {
    service.flow.collect(ServiceCollector(6, this))
}
