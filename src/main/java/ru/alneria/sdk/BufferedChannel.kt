package ru.alneria.sdk

/**
 * Интерфейс для получения обновлений состояния некоторой сущности.
 *
 * Канал потокобезопасен, но вызовы обратных методов не гарантируются в UI-потоке.
 *
 * @param T Тип элементов
 *
 * @property value Текущее значение
 */
interface BufferedChannel<T> : Channel<T> {
    /**
     * The current value, readable at any time without connecting.
     */
    val value: T
}
