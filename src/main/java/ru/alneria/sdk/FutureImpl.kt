package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Объект, представляющий собой нативный результат выполнения асинхронной операции.
 *
 * Нативный объект future должен быть явно закрыт по создании путем вызова close()
 * или преобразован в обертку future. В противном случае возникнет утечка ресурсов нативного движка.
 *
 * @tparam T тип результата асинхронной операции. В случае отсутствия результата тип Unit.
 */
internal class FutureImpl<T>(private val nativePtr: Long): Future<T> {

    /**
     * CANCELED is final. Once status leaves RUNNING, the native handle has been disposed.
     */
    enum class Status {
        RUNNING,
        READY,
        ERROR,
        CANCELED
    }

    private val listeners = ArrayList<FutureListener<T>>(0)

    private var status = Status.RUNNING

    private var _value: T? = null

    private var error: Exception? = null

    private fun disposeNative() = dispose(nativePtr)

    /** Установить ошибку со стороны нативного кода. */
    @Suppress("unused")
    @Synchronized
    private fun setNativeException(message: String) {
        setError(NativeException(message))
    }

    /**
     * Завершить выполнение асинхронной операции (отменить запрос,
     * направить событие завершения работы активити в асинхронный поток и т.п.)
     *
     * После вызова метода [close] коллбеки подписчиков больше не вызываются.
     */
    @Synchronized
    override fun close() {
        // The handle is disposed here only while RUNNING, because setValue and setError dispose it
        // before leaving RUNNING.
        if (status == Status.RUNNING) {
            disposeNative()
        }
        // Clearing is safe for callbacks that are already queued. They re-check CANCELED under the
        // lock before reading _value or error.
        _value = null
        error = null
        status = Status.CANCELED
    }

    /** Испустить ошибку выполнения асинхронной операции. */
    @Synchronized
    internal fun setError(error: Exception) {
        // A result or error that arrives after close is ignored.
        if (status != Status.RUNNING) {
            return
        }
        status = Status.RUNNING

        disposeNative()

        this.error = error
        status = Status.ERROR

        // Each callback is posted to its own executor. It takes this future's lock, so a blocking
        // callback delays close and other callbacks.
        for (listener in listeners) {
            listener.executor.execute {
                synchronized(this@FutureImpl) {
                    if (status != Status.CANCELED) {
                        // error is non-null here, because only close clears it, and close also
                        // sets CANCELED.
                        listener.errorCallback(this@FutureImpl.error!!)
                    }
                }
            }
        }
    }

    /** Испустить результат выполнения асинхронной операции. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    internal fun setValue(value: T) {
        if (status != Status.RUNNING) {
            return
        }
        status = Status.RUNNING

        disposeNative()

        this._value = value
        status = Status.READY

        for (listener in listeners) {
            listener.executor.execute {
                synchronized(this@FutureImpl) {
                    if (status != Status.CANCELED) {
                        listener.resultCallback(this@FutureImpl._value as T)
                    }
                }
            }
        }
    }

    /**
     * Подписка на выполнение асинхронной операции.
     *
     * @param executor экзекьютор, в котором будет вызван коллбек.
     * @param resultCallback коллбек, отработавший в случае успеха.
     * @param errorCallback коллбек, отработавший в случае ошибки.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun onComplete(
        executor: Executor,
        resultCallback: (result: T) -> Unit,
        errorCallback: (error: Exception) -> Unit
    ) {
        // A late subscriber still gets the stored outcome, always asynchronously through its
        // executor.
        when (status) {
            Status.RUNNING -> {
                listeners.add(FutureListener(executor, resultCallback, errorCallback))
            }
            Status.READY -> {
                executor.execute {
                    synchronized(this@FutureImpl) {
                        if (status != Status.CANCELED) {
                            resultCallback(_value as T)
                        }
                    }
                }
            }
            Status.ERROR -> {
                executor.execute {
                    synchronized(this@FutureImpl) {
                        if (status != Status.CANCELED) {
                            errorCallback(error!!)
                        }
                    }
                }
            }
            // A subscription made after close is dropped, and neither callback ever runs.
            Status.CANCELED -> {}
        }
    }

    companion object {
        @JvmStatic
        external fun dispose(nativePtr: Long)
    }
}
