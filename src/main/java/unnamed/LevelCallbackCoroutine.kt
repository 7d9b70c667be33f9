/*
 * Animates an owner's first or second animator to a level, using the fallback spec when the owner
 * asks for it; a null animator means nothing runs.
 */
package unnamed

suspend fun runLevelCallbackFirst(owner: LevelOwner, level: Float) {
    owner.firstAnimator?.let { c ->
        val resolver = if (owner.useFallbackSpec) AnimationSpecs.FALLBACK else owner.animationSpec
        c.animateTo(level, resolver)
    }
}

suspend fun runLevelCallbackSecond(owner: LevelOwner, level: Float) {
    owner.secondAnimator?.let { d ->
        val resolver = if (owner.useFallbackSpec) AnimationSpecs.FALLBACK else owner.animationSpec
        d.animateTo(level, resolver)
    }
}
