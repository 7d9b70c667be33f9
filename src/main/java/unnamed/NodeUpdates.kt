package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The node updates that a compiled layout emits between createNode/useNode and endNode, callable
 * from Java (Compose's own [Updater] is an inline class whose members Java can't name).
 */
object NodeUpdates {
    /** Applies [value] to the node through [setter] when inserting or when it differs from the last one. */
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        Updater<T>(composer).set(value, setter)
    }

    /** Runs [block] on the node once, when it is inserted. */
    @JvmStatic
    fun <T> attach(block: Function1<T, Unit>, composer: Composer) {
        Updater<T>(composer).init(block)
    }

    /** Sets the node's composite key hash (when inserting or when it changed), then attaches [block]. */
    @JvmStatic
    fun <T> updateHash(hash: Int, composer: Composer, setter: Function2<T, Int, Unit>, nodeComposer: Composer, block: Function1<T, Unit>) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            composer.apply(hash, setter)
        }
        Updater<T>(nodeComposer).init(block)
    }
}
