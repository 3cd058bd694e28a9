package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Интерфейс для получения обновлений состояния некоторой сущности.
 *
 * Канал потокобезопасен, но вызовы обратных методов не гарантируются в UI-потоке.
 *
 * @param T Тип элементов
 */
interface Channel<T> {

    /**
     * Подключается к каналу
     * Возвращённый интерфейс предоставляет возможность отключиться от канала
     *
     * @param callback Обратный вызов для обработки изменений состояния
     * @return Интерфейс для отключения от канала
     */
    fun connect(callback: (T) -> Unit): AutoCloseable = connect(getDefaultExecutor(), callback)

    /**
     * Подключается к каналу
     * Возвращённый интерфейс предоставляет возможность отключиться от канала
     *
     * @param executor Исполнитель для вызова обратных вызовов
     * @param callback Обратный вызов для обработки изменений состояния
     * @return Интерфейс для отключения от канала
     */
    fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable
}
