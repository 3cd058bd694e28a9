package ru.alneria.sdk.road_events

import java.util.EnumSet
import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Менеджер создания событий на дорогах и событий камеры.
 */
public class RoadEventManager(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Starts with a 0 native pointer; the native side is set up by _constructor for this context.
     */
    public constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    /**
     * Releases the native object at collection if the owner never called close(). Callers should
     * close explicitly instead of relying on this.
     */
    public fun finalize() {
        close()
    }

    /**
     * Every create call returns a Future. The outcome arrives asynchronously as AddEventResult and
     * is not known when the call returns.
     */
    private external fun _constructor(context: Context)

    /**
     * Создать событие на дороге - ПДД.
     *
     * @param location Точка для размещения события
     * @param description Описание события, например `Левый поворот запрещен`
     */
    public external fun createRoadRestriction(
        location: GeoPoint,
        description: String
    ): Future<AddEventResult>

    /**
     * Создать событие на дороге - ДТП.
     *
     * @param location Точка для размещения события
     * @param lanes Полосы, для которых оно актуально (если проезду мешает ДТП на одной из полос)
     * @param description Описание события, например `2 машины на левой полосе, поцарапались`
     */
    public external fun createAccident(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String
    ): Future<AddEventResult>

    /**
     * Создать событие на дороге - Дорожные работы.
     *
     * @param location Точка для размещения события
     * @param lanes Полосы, для которых оно актуально (если проезду мешают дорожные работы на одной из полос)
     * @param description Описание события
     */
    public external fun createRoadWorks(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String
    ): Future<AddEventResult>

    /**
     * Создать событие на дороге - Камера.
     *
     * @param location Точка для размещения события
     * @param description Описание события, например `Камера стоит под деревом`
     */
    public external fun createCamera(
        location: GeoPoint,
        description: String
    ): Future<AddEventResult>

    /**
     * Создать событие на дороге - Прочее.
     *
     * @param location Точка для размещения события
     * @param lanes Полосы, для которых оно актуально (если проезду мешает на одной из полос)
     * @param description Описание события, например `Пешеход переходит дорого`
     */
    public external fun createOther(
        location: GeoPoint,
        lanes: EnumSet<Lane>,
        description: String
    ): Future<AddEventResult>

    /**
     * Создать событие на дороге - Комментарий на карте.
     *
     * @param location Точка для размещения события
     * @param description Описание события
     */
    public external fun createComment(
        location: GeoPoint,
        description: String
    ): Future<AddEventResult>

    /**
     * Empty companion, kept so that extension functions can be declared on it.
     */
    public companion object

}
