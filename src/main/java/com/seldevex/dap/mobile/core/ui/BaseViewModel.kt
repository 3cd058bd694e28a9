/*
 * Base view model whose launch helpers start coroutines tied to viewModelScope under a supervisor
 * job, logging any failure except cancellation.
 */
package com.seldevex.dap.mobile.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable !is CancellationException) {
            Timber.e(throwable)
        }
    }

    /**
     * Запускает корутину в контексте viewModelScope с SupervisorJob и общим
     * обработчиком ошибок, дополненном переданным [context].
     */
    fun CoroutineScope.launch(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ) : Job {
        // The SupervisorJob is a child of the viewModelScope job, so coroutines are cancelled when
        // the view model is cleared and one failure does not cancel its siblings; it also replaces
        // the receiver scope's own job.
        var finalContext = (viewModelScope + (SupervisorJob(viewModelScope.coroutineContext[Job]) + exceptionHandler)).coroutineContext
        if (context != null) {
            // Elements of context override same-keyed ones, so a passed dispatcher or Job replaces
            // the default one.
            finalContext += context
        }
        return launch(finalContext, CoroutineStart.DEFAULT, block)
    }

    /** [scope].launch([context], [block]) with the handler above, in the call form the view models use. */
    @JvmName("launchIn")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block)
}
