package ru.alneria.sdk

import java.util.concurrent.Executor

// Holds the executor and the callbacks that receive a future's result or error.
internal class FutureListener<T>(executor: Executor, resultCallback: ResultCallback<T>, errorCallback:
ErrorCallback) {
    val executor: Executor
    val resultCallback: ResultCallback<T>
    val errorCallback: ErrorCallback

    /**
     * All three are fixed at construction; a listener never changes its executor or callbacks
     * afterwards.
     */
    init {
        this.executor = executor
        this.resultCallback = resultCallback
        this.errorCallback = errorCallback
    }
}
