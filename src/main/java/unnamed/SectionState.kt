package unnamed

/**
 * The state of one section of the discover page (DiscoverViewModel, DiscoverLoader): not shown,
 * loading, loaded, loaded without items, or failed. The section composables switch on the
 * ordinal (1 shows the loading variant, 2 the items), so the order is fixed.
 */
enum class SectionState {
    HIDDEN,
    LOADING,
    LOADED,
    EMPTY,
    FAILED,
}
