package unnamed

suspend fun ItemSink.collectSlices(source: OrderedSetView, destination: CursorHolder) {
    val bit = source.set
    val links = bit.links
    var index = bit.head

    // Int.MAX_VALUE marks the end of the linked chain.
    while (index != Int.MAX_VALUE) {
        val slot = links[index]
        // The upper bits of each link hold the index of the next slot
        val slotVal = ((slot shr 31) and 0x7fffffffL).toInt()
        // Set before emit, so the collector sees the index of the slot it receives.
        destination.index = index

        val bucket = source.set.elements[index]
        emit(bucket)
        index = slotVal
    }
}
