/*
 * Runs ten different coroutine bodies from one SuspendLambda subclass, with caseIndex choosing the
 * body: indexes 0 to 8 each have a branch, and any other index runs the last branch. The secondary
 * constructors place each case's captured values into firstArg, secondArg, thirdArg and scope.
 * create builds a fresh instance for the same case from those fields and stores the lambda
 * receiver in the slot that body reads, and invoke calls create and then invokeSuspend.
 * invokeSuspend is a resumable state machine: each branch reads stateLabel, copies the locals it
 * needs later into the four fields, sets the next label before each suspending call, and returns
 * COROUTINE_SUSPENDED so the next call re-enters at that label with the resumed result.
 */
package unnamed

import android.content.Intent
import cn.lormetro.android.core.ffi.LibraryBrowser
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.SearchType
import cn.lormetro.android.service.PlaybackService
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.ViewModel

/**
 * Several suspend lambdas sharing one class: [caseIndex] picks the body that runs,
 * [stateLabel] is the point where a suspended body resumes.
 */
class SuspendLambdaBridge private constructor(
    val caseIndex: Int,
    var firstArg: Any?,
    val secondArg: Any?,
    var thirdArg: Any?,
    var scope: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Starts at 0 for a fresh run. Each branch sets it just before a suspending call, so the next
     * invokeSuspend jumps to the code that follows that call. A label the branch does not handle
     * raises IllegalStateException, which also covers a resume that comes before any invoke.
     */
    var stateLabel: Int = 0

    /**
     * Builds case 9 with controller in firstArg, callback in secondArg, entry in thirdArg and the
     * service holder in scope, the layout the final branch of invokeSuspend reads. Any caseIndex
     * outside 0 to 8 also runs that branch.
     */
    constructor(
        serviceHolder: ServiceHolder,
        controller: PlayerController,
        entry: RepositoryEntry,
        callback: ResultCallback,
        completion: Continuation<Any?>?,
    ) : this(9, controller, callback, entry, serviceHolder, completion)

    /**
     * Case 0 keeps the mutex in firstArg and the request in secondArg. thirdArg and scope start
     * null and later hold the request and mutex across suspensions.
     */
    constructor(mutex: Mutex, request: RequestSpec, completion: Continuation<Any?>?) :
        this(0, mutex, request, null, null, completion)

    /**
     * Case 8 keeps only the fetcher, in secondArg. create then puts the receiver scope into
     * thirdArg, and firstArg and scope stay free for state saved while the loop waits.
     */
    constructor(fetcher: PagingFetcher, completion: Continuation<Any?>?) :
        this(8, null, fetcher, null, null, completion)

    /**
     * create uses this constructor for cases 5 and 6. The first parameter lands in thirdArg and
     * the argument in secondArg. firstArg stays null so the body can use it as scratch space.
     */
    constructor(viewModel: ViewModel, argument: Any?, completion: Continuation<Any?>?, index: Int) :
        this(index, null, argument, viewModel, null, completion)

    /**
     * Case 1 keeps config, library reference and request in the first three fields. scope is
     * filled with the receiver by create.
     */
    constructor(config: ConfigSource, libraryRef: LibraryRef, request: RequestSpec, completion: Continuation<Any?>?) :
        this(1, config, libraryRef, request, null, completion)

    /**
     * The parameter order differs from the field order: the second parameter is stored in thirdArg
     * and the third in secondArg. create relies on this when it rebuilds cases 2, 3, 4 and 7.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, index: Int) :
        this(index, firstArg, secondArg, thirdArg, null, completion)

    /**
     * value is the lambda receiver. It goes into scope for cases 1, 2, 4 and 7, into firstArg for
     * case 6 and into thirdArg for case 8. Cases 0, 3 and 5 drop it, and the last case keeps scope
     * for its service holder. The fresh instance always starts with stateLabel 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> SuspendLambdaBridge(firstArg as Mutex, secondArg as RequestSpec, completion)
        1 -> SuspendLambdaBridge(firstArg as ConfigSource, secondArg as LibraryRef, thirdArg as RequestSpec, completion).also { it.scope = value }
        2 -> SuspendLambdaBridge(firstArg as String?, thirdArg as String?, secondArg as SearchCategory?, completion, 2).also { it.scope = value }
        3 -> SuspendLambdaBridge(firstArg as LibraryStore?, thirdArg as String?, secondArg as String?, completion, 3)
        4 -> SuspendLambdaBridge(firstArg as ((Any?) -> Any?)?, thirdArg as AtomicReference<*>?, secondArg as ((Any?, Any?) -> Any?)?, completion, 4).also { it.scope = value }
        5 -> SuspendLambdaBridge(thirdArg as LibraryViewModel, secondArg as LibraryOption?, completion, 5)
        // Case 6 stores the receiver in firstArg. The body only ever sets that field to null
        // before it suspends.
        6 -> SuspendLambdaBridge(thirdArg as PlaybackCommand, secondArg as StartupAutoPlayCandidate?, completion, 6).also { it.firstArg = value }
        7 -> SuspendLambdaBridge(firstArg as ShuffleController?, thirdArg as ItemSource?, secondArg as ((Any?) -> Any?)?, completion, 7).also { it.scope = value }
        8 -> SuspendLambdaBridge(secondArg as PagingFetcher, completion).also { it.thirdArg = value }
        else -> SuspendLambdaBridge(scope as ServiceHolder, firstArg as PlayerController, thirdArg as RepositoryEntry, secondArg as ResultCallback, completion)
    }

    /**
     * Case 2 expects a Lormetro receiver and every other case expects cm0. A mismatched receiver
     * fails at the cast.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? = when (caseIndex) {
        // Case 2 casts the receiver to Lormetro and every other case casts it to CoroutineScope,
        // so a receiver of the wrong type throws ClassCastException. Either way a new instance
        // runs from label 0 with Unit as the result, so each invoke starts a fresh run and never
        // resumes this instance.
        2 -> (create(receiver as Lormetro, continuation as Continuation<Any?>) as SuspendLambdaBridge).invokeSuspend(Unit)
        else -> (create(receiver as CoroutineScope, continuation as Continuation<Any?>) as SuspendLambdaBridge).invokeSuspend(Unit)
    }

    /**
     * invoke calls this first with Unit. Later calls carry each resumed value, which may wrap a
     * failure; throwOnFailure rethrows that failure before the branch goes on. The method returns
     * COROUTINE_SUSPENDED while waiting and otherwise the branch's final value.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            // The branch makes a call on the mutex, then a call on xp5 with a RequestLambda, then
            // unlocks. Once the request step has started, it unlocks on every exit, both when it
            // returns and when it throws.
            0 -> {
                val label = stateLabel
                val mutex: Mutex
                // Label 2 resumes after the request block. The mutex is read back from scope
                // because locals do not survive a suspension.
                if (label == 2) {
                    mutex = scope as Mutex
                    try {
                        // A failed block result is rethrown only after the mutex is unlocked.
                        Result<Any?>(result).throwOnFailure()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val request: RequestSpec?
                    when (label) {
                        0 -> {
                            // This is a first entry. Mutex and request are copied into scope and
                            // thirdArg so that label 1 can restore them.
                            Result<Any?>(result).throwOnFailure()
                            mutex = firstArg as Mutex
                            request = secondArg as RequestSpec?
                            scope = mutex
                            thirdArg = request
                            stateLabel = 1
                            // If the call does not suspend, execution falls straight through to
                            // the request block with the same locals.
                            if (mutex.f(this) === suspended) {
                                return suspended
                            }
                        }
                        // Label 1 resumes after the mutex call and restores the saved request and
                        // mutex.
                        1 -> {
                            request = thirdArg as RequestSpec?
                            mutex = scope as Mutex
                            Result<Any?>(result).throwOnFailure()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Any throw while building or starting the block unlocks the mutex before it
                    // propagates.
                    val blockResult = try {
                        val block = RequestLambda(6, null, request)
                        scope = mutex
                        // The request is not read after this point, so only the mutex stays saved
                        // for label 2.
                        thirdArg = null
                        stateLabel = 2
                        xp5.z(block, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (blockResult === suspended) {
                        return suspended
                    }
                }
                // Reached both when the block finished without suspending and when it resumed at
                // label 2.
                mutex.unlock(null)
                unit
            }

            // There is a single suspension. Dispatchers.Main and a MainThreadTask built from
            // config, library reference, receiver scope and request are passed to wm5.a0. On
            // resume only a failure matters, and the case returns Unit.
            1 -> {
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    // The first entry rethrows a failed start before it builds the task.
                    Result<Any?>(result).throwOnFailure()
                    val coroutineScope = scope as CoroutineScope?
                    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
                    val task = MainThreadTask(firstArg as ConfigSource?, secondArg as LibraryRef?, coroutineScope, thirdArg as RequestSpec?, null, 5)
                    // The label is set before the call, so a later resume lands in the label-1
                    // path.
                    stateLabel = 1
                    if (wm5.a0(mainDispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            // Searches one library of the Lormetro receiver. firstArg is the library id, thirdArg
            // the query and secondArg the category. The value search produces is the case's
            // result.
            2 -> {
                val lormetro = scope as Lormetro?
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the search value is returned unchanged as the case's result.
                    Result<Any?>(result).throwOnFailure()
                    result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // A null receiver fails here with NullPointerException before any search
                    // starts.
                    val browser: LibraryBrowser = lormetro!!.library(firstArg as String)
                    val query = thirdArg as String
                    val category = secondArg as SearchCategory
                    // The category's ordinal picks the SearchType. For example, ordinal 2 gives
                    // ALBUM, and any ordinal above 4 throws NoWhenBranchMatchedException.
                    val searchType = when (category.ordinal) {
                        0 -> SearchType.ALL
                        1 -> SearchType.TRACK
                        2 -> SearchType.ALBUM
                        3 -> SearchType.ARTIST
                        4 -> SearchType.PLAYLIST
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The receiver is not needed after the search starts, so scope is cleared
                    // before suspending.
                    scope = null
                    stateLabel = 1
                    // Whatever search returns is returned directly, COROUTINE_SUSPENDED included,
                    // so label 1 only has to pass the resumed value through.
                    browser.search(query, searchType, this)
                }
            }

            // Switches the store's repository to libraryId. On success it updates state, triggers
            // a reload and passes LibrarySwitchedEvent to events. On failure it writes the error
            // message into state.
            3 -> {
                val libraryId = secondArg as String?
                val store = firstArg as LibraryStore
                val state = store.state
                val label = stateLabel
                val outcome: Any?
                if (label == 2) {
                    outcome = scope
                    Result<Any?>(result).throwOnFailure()
                } else {
                    val switched: Any?
                    when (label) {
                        0 -> {
                            Result<Any?>(result).throwOnFailure()
                            val repository = store.repository
                            // thirdArg holds the source id passed alongside the target libraryId.
                            val sourceId = thirdArg as String?
                            stateLabel = 1
                            switched = repository.switchLibrary(sourceId, libraryId, this)
                            if (switched === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            Result<Any?>(result).throwOnFailure()
                            // At label 1 the resumed value arrives boxed, and .value unwraps the
                            // switch outcome, which may itself be a Result.Failure.
                            switched = (result as Result<*>).value
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Only a successful switch updates state and passes on the event. A failure
                    // skips straight to the error handling with no further suspension.
                    if (switched !is Result.Failure) {
                        // Rereads state.value and retries until state.i returns true for the value
                        // just read, so an update made meanwhile is rebuilt on, not overwritten.
                        while (true) {
                            val value = state.value
                            // A null libraryId is written as the "__all_libraries__" key.
                            val updated = LibraryUiState.copyOf(value as LibraryUiState, libraryId ?: "__all_libraries__", null, false, false, 207)
                            if (state.i(value, updated)) break
                        }
                        store.reloads.trigger.q(unit)
                        val events = store.events
                        // The outcome is saved in scope so label 2 can still report it after the
                        // suspension.
                        scope = switched
                        stateLabel = 2
                        if (events.c(LibrarySwitchedEvent.INSTANCE, this) === suspended) {
                            return suspended
                        }
                    }
                    outcome = switched
                }
                // exceptionOrNull is non-null only for a Result.Failure, so a successful switch
                // ends here with Unit.
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error != null) {
                    while (true) {
                        val value = state.value
                        val current = value as LibraryUiState
                        // Uses the exception's message, or a fixed fallback text when that message
                        // is null.
                        val message = error.message ?: "\u5207\u6362\u8d44\u6599\u5e93\u5931\u8d25"
                        if (state.i(value, LibraryUiState.copyOf(current, null, message, false, false, 223))) break
                    }
                }
                unit
            }

            // Keeps at most one RunningTask in the shared AtomicReference. A new run cancels the
            // task it replaces and passes that job to job.D, then runs the block from secondArg
            // with its entry's value.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = thirdArg as AtomicReference<Any?>
                val label = stateLabel
                val entry: RunningTask
                when (label) {
                    0 -> {
                        Result<Any?>(result).throwOnFailure()
                        val coroutineScope = scope as CoroutineScope
                        // The entry pairs this coroutine's Job with the value firstArg produces
                        // from the receiver scope.
                        entry = RunningTask(coroutineScope.coroutineContext.job, (firstArg as (Any?) -> Any?).invoke(coroutineScope))
                        // getAndSet publishes this entry and returns the previous occupant in one
                        // step, so only this run handles that previous task.
                        val previous = ref.getAndSet(entry) as RunningTask?
                        if (previous != null) {
                            val job: Job = previous.job
                            // The entry is saved in scope so labels 1 and 2 can restore it after
                            // suspending.
                            scope = entry
                            stateLabel = 1
                            job.cancel(null)
                            val joined = job.D(this)
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Label 1 resumes after the previous job was handled and goes on to run the
                    // block.
                    1 -> {
                        entry = scope as RunningTask
                        Result<Any?>(result).throwOnFailure()
                    }
                    // Label 2 resumes after the block. The slot is cleared on success and on
                    // failure, and the block's value is returned.
                    2 -> {
                        entry = scope as RunningTask
                        val value = try {
                            Result<Any?>(result).throwOnFailure()
                            result
                        } catch (e: Throwable) {
                            // Clear the slot only while it still holds this task.
                            while (!ref.compareAndSet(entry, null) && ref.get() === entry) {}
                            throw e
                        }
                        while (!ref.compareAndSet(entry, null) && ref.get() === entry) {}
                        return value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A throw from the block also clears this entry's slot before it propagates.
                val outcome = try {
                    val block = secondArg as (Any?, Any?) -> Any?
                    val value = entry.value
                    scope = entry
                    stateLabel = 2
                    // secondArg is called as a suspend block with the entry's value and this
                    // continuation as its arguments.
                    block.invoke(value, this)
                } catch (e: Throwable) {
                    while (!ref.compareAndSet(entry, null) && ref.get() === entry) {}
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
                // The block finished without suspending, so the slot is cleared and its value
                // returned.
                while (!ref.compareAndSet(entry, null) && ref.get() === entry) {}
                outcome
            }

            // Changes the library option in two steps. It first writes the new option into the
            // screen state with the flag true, then calls the repository. Success writes the
            // option again with false. Failure puts the previous option back with false and the
            // error message.
            5 -> {
                val option = secondArg as LibraryOption?
                val viewModel = thirdArg as LibraryViewModel
                val label = stateLabel
                val previousOption: LibraryOption?
                val outcome: Any?
                if (label == 2) {
                    // Label 2 resumes after applyOption. previousOption was saved in firstArg
                    // because the rollback still needs it.
                    previousOption = firstArg as LibraryOption?
                    Result<Any?>(result).throwOnFailure()
                    // The resumed value is boxed, and .value unwraps the apply outcome, which may
                    // be a Result.Failure.
                    outcome = (result as Result<*>).value
                } else {
                    val current: OptionState
                    val selection: Any?
                    when (label) {
                        0 -> {
                            Result<Any?>(result).throwOnFailure()
                            // The option state is captured before resolving the selection and
                            // saved in scope for label 1.
                            current = (viewModel.uiState.value as LibraryScreenState).optionState
                            scope = current
                            stateLabel = 1
                            selection = LibraryViewModel.resolveSelection(viewModel, this)
                            if (selection === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            current = scope as OptionState
                            Result<Any?>(result).throwOnFailure()
                            selection = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Does nothing when no selection resolves or when the option state captured at
                    // start has pending set.
                    val pair = selection as Pair<*, *>?
                    if (pair == null || current.pending) {
                        return unit
                    }
                    val entryId = pair.first as String?
                    val entry = pair.second as LibraryEntry?
                    previousOption = current.value
                    // Compares by identity, so choosing the option instance already in place
                    // returns Unit with no state change.
                    if (previousOption === option) {
                        return unit
                    }
                    val uiState = viewModel.uiState
                    // Retries until uiState.i returns true for the value just read, so concurrent
                    // screen updates are kept.
                    while (true) {
                        val value = uiState.value
                        val screenState = value as LibraryScreenState
                        if (uiState.i(value, LibraryScreenState.copyOf(screenState, null, null, OptionState.copyOf(current, option, true, null, 5), 31))) break
                    }
                    val repository = viewModel.repository
                    // previousOption is stored in firstArg before suspending. The captured option
                    // state is dropped from scope.
                    scope = null
                    firstArg = previousOption
                    stateLabel = 2
                    outcome = repository.applyOption(entryId, entry, option, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Success copies from the latest screen state's option state, not from the one
                // captured earlier.
                if (outcome !is Result.Failure) {
                    val uiState = viewModel.uiState
                    while (true) {
                        val value = uiState.value
                        val screenState = value as LibraryScreenState
                        if (uiState.i(value, LibraryScreenState.copyOf(screenState, null, null, OptionState.copyOf(screenState.optionState, option, false, null, 21), 31))) break
                    }
                }
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error != null) {
                    val uiState = viewModel.uiState
                    while (true) {
                        val value = uiState.value
                        val screenState = value as LibraryScreenState
                        // On failure the previous option is restored together with error.message.
                        if (uiState.i(value, LibraryScreenState.copyOf(screenState, null, null, OptionState.copyOf(screenState.optionState, previousOption, false, error.message, 5), 31))) break
                    }
                }
                unit
            }

            // Tries to auto-start playback. It resolves a transport for the candidate's target,
            // connects, starts PlaybackService and then the client. Each failure or non-success
            // result ends with one message sent to command.messages and Unit.
            6 -> {
                val command = thirdArg as PlaybackCommand
                val label = stateLabel
                val errorLevel = MessageLevel.ERROR
                var connectOutcome: Any? = null
                var startOutcome: Any? = null
                when (label) {
                    // Label 0 is a first entry and label 1 resumes after resolveTransport. Both
                    // share the error handling below.
                    0, 1 -> {
                        val candidate = if (label == 0) {
                            Result<Any?>(result).throwOnFailure()
                            secondArg as StartupAutoPlayCandidate?
                        } else {
                            null
                        }
                        // Everything in this try turns a throw into a Result.Failure, which is
                        // reported as a message and not thrown. For example, a null candidate
                        // makes candidate!! throw here and ends as an error message.
                        val transport: Any? = try {
                            val resolved: Any?
                            if (label == 0) {
                                val connector = command.connector
                                val target = candidate!!.target
                                firstArg = null
                                stateLabel = 1
                                resolved = connector.resolveTransport(target, this)
                                if (resolved === suspended) {
                                    return suspended
                                }
                            } else {
                                // A failed resume at label 1 is also caught by the surrounding try
                                // and reported the same way.
                                Result<Any?>(result).throwOnFailure()
                                resolved = result
                            }
                            resolved as PlaybackTransportKind?
                        } catch (e: Throwable) {
                            Result.Failure(e)
                        }
                        val error = Result<Any?>(transport).exceptionOrNull()
                        if (error != null) {
                            val messages = command.messages
                            val text = ErrorText.describe(error)
                            val message = UserMessage(text, errorLevel)
                            firstArg = null
                            stateLabel = 2
                            // The message is sent with label 2, and the run ends after it whether
                            // or not the send suspended.
                            if (messages.send(message, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val kind = transport as PlaybackTransportKind?
                        val connector = command.connector
                        firstArg = null
                        stateLabel = 3
                        // Label 3 resumes with the connect result.
                        connectOutcome = connector.connect(kind, this)
                        if (connectOutcome === suspended) {
                            return suspended
                        }
                    }
                    // These labels resume after a message was sent. Nothing remains except
                    // rethrowing a failed send.
                    2, 5, 6, 7 -> {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    3 -> {
                        Result<Any?>(result).throwOnFailure()
                        connectOutcome = result
                    }
                    // Label 4 resumes after client.start with a boxed value, unwrapped to an
                    // outcome that may be a Result.Failure.
                    4 -> {
                        Result<Any?>(result).throwOnFailure()
                        startOutcome = (result as Result<*>).value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 4 already has its start outcome, so it skips the connect handling.
                if (label != 4) {
                    val connectResult = connectOutcome as ConnectResult?
                    if (connectResult != ConnectSuccess.INSTANCE) {
                        val warningLevel = MessageLevel.WARNING
                        if (connectResult is ConnectWarning) {
                            val messages = command.messages
                            val message = UserMessage(connectResult.message, warningLevel)
                            firstArg = null
                            stateLabel = 6
                            if (messages.send(message, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        if (connectResult is ConnectRejected) {
                            val messages = command.messages
                            val message = UserMessage(connectResult.message, warningLevel)
                            firstArg = null
                            stateLabel = 7
                            if (messages.send(message, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        throw NoWhenBranchMatchedException()
                    }
                    // The service is started before client.start, and only after a successful
                    // connect.
                    command.context.startService(Intent(command.context, PlaybackService::class.java))
                    val client = command.playbackClient
                    firstArg = null
                    stateLabel = 4
                    startOutcome = client.start(this)
                    if (startOutcome === suspended) {
                        return suspended
                    }
                }
                // A successful start returns Unit without sending any message.
                val error = Result<Any?>(startOutcome).exceptionOrNull() ?: return unit
                val messages = command.messages
                val text = ErrorText.describe(error)
                val message = UserMessage(text, errorLevel)
                firstArg = null
                scope = startOutcome
                stateLabel = 5
                // The start failure is reported at error level under label 5. A send that does not
                // suspend ends the run at once.
                if (messages.send(message, this) !== suspended) {
                    return unit
                }
                suspended
            }

            // There is a single suspension. It passes the controller and a ShuffleLambda, built
            // from the receiver scope, a ShuffleControllerRef around the controller, the item
            // source and the callback, to pz.t. On resume it returns Unit unless the result is a
            // failure.
            7 -> {
                val controller = firstArg as ShuffleController?
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val coroutineScope = scope as CoroutineScope?
                    val controllerRef = ShuffleControllerRef(controller)
                    val block = ShuffleLambda(coroutineScope, controllerRef, thirdArg as ItemSource?, secondArg as ((Any?) -> Any?)?, null, 1)
                    stateLabel = 1
                    if (pz.t(controller, block, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            // Loops while the receiver scope is active. Each pass reads the fetcher's current
            // request, waits on the event source through k50.G and hands the event to handleEvent.
            // activeJob is set to null on every exit, normal or thrown.
            8 -> {
                val fetcher = secondArg as PagingFetcher
                val label = stateLabel
                val coroutineScope: CoroutineScope
                when (label) {
                    0 -> {
                        Result<Any?>(result).throwOnFailure()
                        coroutineScope = thirdArg as CoroutineScope
                    }
                    // Label 1 resumes with an event. It restores the request and fetcher saved
                    // before waiting, so the event is handled against the request that was current
                    // when the wait began.
                    1 -> {
                        val request = firstArg as PageRequest?
                        val owner = scope as PagingFetcher?
                        coroutineScope = thirdArg as CoroutineScope
                        try {
                            Result<Any?>(result).throwOnFailure()
                            val event = result as PageEvent?
                            thirdArg = coroutineScope
                            scope = null
                            firstArg = null
                            stateLabel = 2
                            // Once the event is handled without suspending, control continues into
                            // the loop below.
                            if (PagingFetcher.handleEvent(owner, request, event, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            fetcher.activeJob = null
                            throw e
                        }
                    }
                    // Label 2 resumes after handleEvent and re-enters the loop.
                    2 -> {
                        coroutineScope = thirdArg as CoroutineScope
                        try {
                            Result<Any?>(result).throwOnFailure()
                        } catch (e: Throwable) {
                            fetcher.activeJob = null
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // isActive turns false after cancellation, so the loop exits and clears
                    // activeJob.
                    while (coroutineScope.coroutineContext.isActive) {
                        // The request is read before the wait and saved in firstArg. A request
                        // changed during the wait does not affect this event.
                        val request = fetcher.request as PageRequest?
                        val events: k50 = fetcher.events
                        thirdArg = coroutineScope
                        scope = fetcher
                        firstArg = request
                        stateLabel = 1
                        val received = k50.G(events, this)
                        if (received === suspended) {
                            return suspended
                        }
                        val event = received as PageEvent?
                        thirdArg = coroutineScope
                        scope = null
                        firstArg = null
                        stateLabel = 2
                        if (PagingFetcher.handleEvent(fetcher, request, event, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    fetcher.activeJob = null
                    throw e
                }
                // Reached only when the scope is no longer active.
                fetcher.activeJob = null
                unit
            }

            else -> {
                // Optionally records a snapshot on the service holder's record, then passes
                // controller.dispatcher and a PlayerContextLambda to wm5.a0. The callback is
                // removed from entry.observers() when the run ends, whether it succeeds or fails.
                val callback = secondArg as ResultCallback?
                val entry = thirdArg as RepositoryEntry
                val controller = firstArg as PlayerController
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Result<Any?>(result).throwOnFailure()
                    } catch (e: Throwable) {
                        // A failed resume still removes the callback before the failure
                        // propagates.
                        entry.observers().remove(callback)
                        throw e
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // A null record skips the snapshot. The value stored is what xp5.c returns for
                    // the controller's config.
                    val record = (scope as ServiceHolder).record as SessionRecord?
                    if (record != null) {
                        record.snapshot = xp5.c(controller.config)
                    }
                    try {
                        // The label is set before the call, so a resume comes back to the label-1
                        // path.
                        stateLabel = 1
                        val task = PlayerTask(controller, null)
                        // context is this coroutine's own context, passed to an5.q.
                        val contextElement: ci = an5.q(context)
                        var outcome = wm5.a0(controller.dispatcher, PlayerContextLambda(controller, task, contextElement, null, 12), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A throw while starting the dispatched work removes the callback as well.
                        entry.observers().remove(callback)
                        throw e
                    }
                }
                // Reached when the dispatched work finished without suspending or resumed
                // successfully at label 1.
                entry.observers().remove(callback)
                unit
            }
        }
    }
}
