package ru.alneria.sdk.road_events

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.TimePoint

/**
 * Фото, привязанное к событию на дороге.
 */
public class RoadEventPhoto(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Releases the native object at collection if close() was never called.
     */
    public fun finalize() {
        close()
    }

    /**
     * URL фотографии в полном размере.
     */
    public val photoUrl: String
        get() = _photoUrl()

    /**
     * URL фотографии в наиболее подходящем размере для показа в UI с учетом заданного ожидаемого размера в пикселях.
     *
     * @param desiredSize Желаемый размер (ширина и высота) в пикселях для наиболее подходящего изображения
     *
     * @return Возвращает URL фотографии наиболее подходящей по размеру для показа в UI.
     */
    public external fun previewUrl(desiredSize: ScreenSize): String

    /**
     * Информация об авторе публикации.
     */
    public val author: AuthorInfo
        get() = _author()

    /**
     * Дата и время публикации
     */
    public val timestamp: TimePoint
        get() = _timestamp()

    /**
     * Действие по пожаловаться
     */
    public external fun report(): Future<ActionResult>

    /**
     * Action для удаления
     */
    public val remover: Remover?
        get() = _remover()

    /**
     * These getters call native code on every access. Nothing is cached on the Kotlin side.
     */
    private external fun _author(): AuthorInfo

    private external fun _photoUrl(): String

    /**
     * Null means no remove action is offered for this photo.
     */
    private external fun _remover(): Remover?

    private external fun _timestamp(): TimePoint

    /**
     * Empty companion, kept for extension declarations.
     */
    public companion object

}
