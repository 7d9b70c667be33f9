/*
 * Runs a caller-supplied block once inside a SourceScope that pairs the source with the coroutine
 * context of the scope passed to create. The label field separates the first run (0) from the
 * resumption after the block suspends (1). The block's own result is discarded, and Unit is
 * returned in both cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Runs the block in a SourceScope built from the source and the caller's coroutine context.
class ScopedSuspendLambda(
    private val block: (SourceScope, Continuation<Any?>) -> Any?,
    private val source: SourceState,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * The CoroutineScope receiver stored by create; the label 0 case casts it back to read its
     * coroutineContext.
     */
    private var scope: Any? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = ScopedSuspendLambda(block, source, completion as Continuation<Any?>, variant)
        cont.scope = value
        return cont as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ScopedSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scopeBlock = block
        if (label == 0) {
            result.throwOnFailure()
            val current = scope as CoroutineScope
            val scoped = SourceScope(source, current.coroutineContext)
            label = 1
            // label is set to 1 before the call, so a later resumption only checks for failure and
            // returns Unit.
            if (scopeBlock(scoped, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label == 1) {
            result.throwOnFailure()
        } else {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }
}
