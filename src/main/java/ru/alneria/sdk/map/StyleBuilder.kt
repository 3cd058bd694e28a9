package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.File
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 * Конструктор стилей.
 */
class StyleBuilder
internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {

    /**
     * Требует контекст приложения
     *
     * @param context Контекст приложения
     */
    public constructor(
        context: Context
    ) : this(0L) {
        // The wrapper starts with pointer 0L. This call creates the native builder from the
        // context.
        this._constructor(context)
    }

    /**
     * Задаёт значение аттрибута к стилю.
     *
     * @param name Имя аттрибута
     * @param value Значение аттрибута
     */
    external fun setStyleAttribute(
        name: String,
        value: AttributeValue
    ) : StyleBuilder

    /**
     * Загружает стиль по файлу.
     *
     * @param file Файл стиля
     */
    external fun loadStyle(
        file: File
    ) : Future<Style>

    /**
     * Загружает стиль по умолчанию.
     */
    val defaultStyle: Future<Style>
        // The getter is external with no Kotlin backing field, so every read of defaultStyle is a
        // native call returning a Future.
        external get

    // Runs close() at finalization if the caller did not.
    protected fun finalize() = close()

    private external fun _constructor(
      context: Context
    )

    companion object
}
