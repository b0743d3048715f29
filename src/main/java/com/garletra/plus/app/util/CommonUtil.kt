/*
 * Runs a once-per-second countdown in the caller's scope and returns its Job, so the caller can
 * cancel the countdown.
 */
package com.garletra.plus.app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object CommonUtil {

    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // onFinish also runs when the Job is cancelled, because onCompletion fires however the
        // flow ends.
        return flow {
            // Counts from total down to 0 inclusive and pauses one second after each value. For
            // example, total = 3 ticks 3, 2, 1, 0 over about four seconds. A negative total ticks
            // nothing, but onStart and onFinish still run.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }
}
