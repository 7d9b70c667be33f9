package unnamed

/**
 * Builds the suspend block that hands [instance], its current float value, the receiver scope,
 * the collector, the target and [spec] on to [animateToTarget].
 */
fun proxyStateCollector(
    instance: ScopeHolder,
    spec: DecayProvider,
): suspend DragState.(StateCollector, Any?) -> Unit = { collector, target ->
    animateToTarget(instance, instance.lastValue, this, collector, target, spec)
}
