package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Объект, представляющий собой результат выполнения асинхронной операции.
 * Завершить выполнение асинхронной операции
 * (отменить запрос, направить событие завершения работы активити в асинхронный поток и т.п.)
 * можно, вызвав метод [close].
 *
 * @tparam T тип результата асинхронной операции. В случае отсутствия результата тип Unit.
 *
 */
public interface Future<out T> : AutoCloseable {
    /**
     * Подписка на выполнение асинхронной операции.
     *
     * @param executor экзекьютор, в котором будет вызван коллбек.
     * @param resultCallback коллбек, отработавший в случае успеха.
     * @param errorCallback коллбек, отработавший в случае ошибки.
     */
    public fun onComplete(executor: Executor, resultCallback: (result: T) -> Unit, errorCallback: (error: Exception) -> Unit)

    /**
     * Подписка на выполнение асинхронной операции.
     *
     * @param resultCallback коллбек, отработавший в случае успеха.
     * @param errorCallback коллбек, отработавший в случае ошибки.
     */
    public fun onComplete(resultCallback: (result: T) -> Unit, errorCallback: (error: Exception) -> Unit) {
        // This is the executor form, using defaultExecutor.
        onComplete(defaultExecutor, resultCallback, errorCallback)
    }

    /**
     * Подписка на ошибку выполнения асинхронной операции.
     *
     * @param executor экзекьютор, в котором будет вызван коллбек.
     * @param callback коллбек, отработавший в случае ошибки.
     */
    public fun onError(executor: Executor, callback: (error: Exception) -> Unit) {
        // A no-op result callback is passed, so a successful result is dropped and only errors
        // reach callback.
        onComplete(executor, {}, callback)
    }

    /**
     * Подписка на ошибку выполнения асинхронной операции.
     *
     * @param callback коллбек, отработавший в случае ошибки.
     */
    public fun onError(callback: (error: Exception) -> Unit) {
        // This is the same as onError(executor, callback), with defaultExecutor.
        onComplete(defaultExecutor, {}, callback)
    }

    /**
     * Подписка на результат выполнения асинхронной операции.
     *
     * @param executor экзекьютор, в котором будет вызван коллбек.
     * @param callback коллбек, отработавший в случае успеха.
     */
    public fun onResult(executor: Executor, callback: (result: T) -> Unit) {
        // A no-op error callback is passed, so a failure is silently ignored by this subscription.
        onComplete(executor, callback, {})
    }

    /**
     * Подписка на результат выполнения асинхронной операции.
     *
     * @param callback коллбек, отработавший в случае успеха.
     */
    public fun onResult(callback: (result: T) -> Unit) {
        // This is the same as onResult(executor, callback), with defaultExecutor.
        onComplete(defaultExecutor, callback, {})
    }
}
