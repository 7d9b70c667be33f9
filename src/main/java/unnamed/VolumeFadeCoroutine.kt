/*
 * Moves a LevelAnimator toward a target level. Nothing happens when it is already there, and it
 * snaps when fadeIn is false; otherwise it runs an animation with an interaction that describes
 * the starting point. The two level-set variants infer that interaction by comparing the current
 * level with the set's levels, while the value-holder variant reuses the interaction it stored
 * last time.
 */
package unnamed

suspend fun fadeVolumeFromLevelSet(
    controller: LevelAnimator,
    targetVolume: Float,
    fadeIn: Boolean,
    holder: InteractionEvent,
    source: LevelSet
) {
    val current = (controller.levelState.value as Level).value
    // Comparing with Level.isEqual avoids restarting for a target already reached.
    if (Level.isEqual(current, targetVolume)) return

    if (!fadeIn) {
        controller.snapTo(Level(targetVolume))
        return
    }

    // Pick the interaction the current level belongs to
    val params = when {
        Level.isEqual(current, source.pressedLevel) -> PressEvent(0L)
        Level.isEqual(current, source.hoveredLevel) -> HoverEvent()
        Level.isEqual(current, 0f) -> FocusEvent()
        else -> null
    }
    LevelAnimations.animate(controller, targetVolume, params, holder)
}

suspend fun fadeVolumeFromCardLevelSet(
    controller: LevelAnimator,
    targetVolume: Float,
    fadeIn: Boolean,
    holder: InteractionEvent,
    source: CardLevelSet
) {
    val current = (controller.levelState.value as Level).value
    if (Level.isEqual(current, targetVolume)) return

    if (!fadeIn) {
        controller.snapTo(Level(targetVolume))
        return
    }

    // Pick the interaction the current level belongs to
    val params = when {
        Level.isEqual(current, source.pressedLevel) -> PressEvent(0L)
        Level.isEqual(current, source.hoveredLevel) -> HoverEvent()
        Level.isEqual(current, 0f) -> FocusEvent()
        // This check comes last, so a dragged level equal to the pressed, hovered or zero level is
        // reported as that earlier interaction.
        Level.isEqual(current, source.draggedLevel) -> DragEvent()
        else -> null
    }
    LevelAnimations.animate(controller, targetVolume, params, holder)
}

suspend fun fadeVolumeFromValueHolder(
    controller: LevelAnimator,
    targetVolume: Float,
    fadeIn: Boolean,
    holder: InteractionEvent,
    source: ValueHolder
) {
    val current = (controller.levelState.value as Level).value
    if (Level.isEqual(current, targetVolume)) return

    if (!fadeIn) {
        controller.snapTo(Level(targetVolume))
    } else {
        val previous = source.value as InteractionEvent?
        LevelAnimations.animate(controller, targetVolume, previous, holder)
    }
    // This is stored even after a snap, so the next fade animates from this holder.
    source.value = holder
}
