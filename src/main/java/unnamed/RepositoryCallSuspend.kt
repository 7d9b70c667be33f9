/*
 * Wraps one of two MusicRepository update calls as a one-argument suspend lambda and returns the
 * call's value wrapped in a Result. The variant set by the public constructor decides whether
 * request holds a PlaybackOrder for updateWithOrder or a MediaTrack for updateWithTrack. create
 * uses the same variant to rebuild an instance of the same kind, and invoke starts that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The primary constructor is private, so variant and the type of request always agree: 0 goes with
 * a PlaybackOrder and 1 with a MediaTrack.
 */
class RepositoryCallSuspend private constructor(
    private val variant: Int,
    private val repository: MusicRepository,
    private val items: List<MediaTrack>,
    private val name: String,
    private val request: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    private var label: Int = 0

    constructor(
        repository: MusicRepository,
        items: List<MediaTrack>,
        name: String,
        order: PlaybackOrder,
        completion: Continuation<Any?>?,
    ) : this(0, repository, items, name, order, completion)

    constructor(
        repository: MusicRepository,
        track: MediaTrack,
        items: List<MediaTrack>,
        name: String,
        completion: Continuation<Any?>?,
    ) : this(1, repository, items, name, track, completion)

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> RepositoryCallSuspend(repository, items, name, request as PlaybackOrder, completion as Continuation<Any?>)
            else -> RepositoryCallSuspend(repository, request as MediaTrack, items, name, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as RepositoryCallSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                val value = if (variant == 0) {
                    MusicRepository.updateWithOrder(repository, items, name, request as PlaybackOrder, this)
                } else {
                    MusicRepository.updateWithTrack(repository, request as MediaTrack, items, name, this)
                }
                // A direct value is wrapped in Result here. A suspended one is unwrapped from the
                // resumed value and rewrapped in the label 1 case, so both paths return the same
                // shape.
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Result<Any?>(value)
            }

            1 -> {
                result.throwOnFailure()
                return Result<Any?>((result.value as Result<Any?>).value)
            }

            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
