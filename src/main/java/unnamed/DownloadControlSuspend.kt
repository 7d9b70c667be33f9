/*
 * Runs as a two-argument suspend lambda whose invokeSuspend is a state machine: it calls pause or
 * resume on the controller's network transfer, then logs any failure through the controller's
 * logger. invoke builds a fresh instance through create and starts it with a successful Unit. Each
 * later resumption re-enters invokeSuspend, which passes the value to continueWith on the pause
 * branch, or to afterResume and then reportResumeFailure on the resume branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Variant 0 pauses the download transfer, any other variant resumes it; failures are reported to the logger.
class DownloadControlSuspend(
    private val controller: DownloadController,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Keeps the transfer result while a log call is suspended; the resume branch's label 2 case
     * reads it back so a failure can still be reported after the warning has been logged.
     */
    private var lastResult: Any? = null
    /**
     * Resume point: 0 before the transfer call, 1 after it, 2 after the first log call, and 3
     * after the resume failure log; any other value is rejected.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DownloadControlSuspend(controller, completion as Continuation<Any?>, variant) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as DownloadControlSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val level = LogLevel.ERROR
        if (variant == 0) {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    // label becomes 1 before the call, so if pause suspends, its value is handled
                    // in the label 1 case.
                    val value = controller.networkTransfer.pause(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return continueWith(value, level)
                }

                1 -> {
                    result.throwOnFailure()
                    // The resumed value arrives wrapped and is unwrapped here, so continueWith
                    // receives it in the same shape as a direct return.
                    return continueWith((result.value as Result<Any?>).value, level)
                }

                2 -> {
                    result.throwOnFailure()
                    return Unit
                }

                else -> {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    val value = controller.networkTransfer.resume(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return afterResume(value, level)
                }

                1 -> {
                    result.throwOnFailure()
                    return afterResume((result.value as Result<Any?>).value, level)
                }

                2 -> {
                    // lastResult is read before throwOnFailure so the transfer result saved before
                    // the warning log can be checked for a failure.
                    val value = lastResult
                    result.throwOnFailure()
                    return reportResumeFailure(value, level)
                }

                3 -> {
                    result.throwOnFailure()
                    return Unit
                }

                else -> {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }

    /**
     * Returns Unit when value is not a failure. Otherwise it logs the error's message, or the
     * fixed fallback text when the message is null, and sets label 2 first so a suspended log
     * finishes in that case.
     */
    private fun continueWith(value: Any?, level: LogLevel): Any? {
        val error = Result<Any?>(value).exceptionOrNull() ?: return Unit
        val message = error.message
        val msg0 = message ?: "暂停下载失败"
        lastResult = value
        label = 2
        if (controller.logger.log(AppLog(msg0, level), this) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * A non-null, non-failure ResumeOutcome is logged first as a warning with its own message. The
     * value then reaches reportResumeFailure, either directly or from the label 2 case after a
     * suspended log, and that call returns Unit for anything but a failure.
     */
    private fun afterResume(value: Any?, level: LogLevel): Any? {
        if (value !is Result.Failure) {
            val outcome = value as ResumeOutcome?
            if (outcome != null) {
                lastResult = value
                label = 2
                if (controller.logger.log(AppLog(outcome.message, LogLevel.WARNING), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return reportResumeFailure(value, level)
    }

    /**
     * The message comes from StringFormatter.describe, else the error's own message, else the
     * fixed fallback text; label 3 marks this log as the final step.
     */
    private fun reportResumeFailure(value: Any?, level: LogLevel): Any? {
        val error = Result<Any?>(value).exceptionOrNull() ?: return Unit
        var msg2 = StringFormatter.describe(error)
        if (msg2 == null) {
            msg2 = error.message
            if (msg2 == null) {
                msg2 = "恢复下载失败"
            }
        }
        lastResult = value
        label = 3
        if (controller.logger.log(AppLog(msg2, level), this) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }
}
