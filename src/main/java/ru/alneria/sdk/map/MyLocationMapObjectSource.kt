/*
 * Wraps a native source of the user's location for the map. Both constructors pass 0 to the
 * primary constructor and then hand their arguments to the native _constructor; one of them also
 * takes a MyLocationController. setDirectionBehaviour changes the direction behaviour after
 * creation.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context

/**
 * Нативный источник локации пользователя.
 */
public class MyLocationMapObjectSource(nativePtr: Long) : Source(nativePtr) {

    public constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour) : this(0) {
        _constructor(context, directionBehaviour)
    }

    public constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour, controller: MyLocationController) : this(0) {
        _constructor(context, directionBehaviour, controller)
    }

    private external fun _constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour)

    private external fun _constructor(context: Context, directionBehaviour: MyLocationDirectionBehaviour, controller: MyLocationController)

    public external fun setDirectionBehaviour(directionBehaviour: MyLocationDirectionBehaviour)

    private external fun _item(): MyLocationMapObject

    /**
     * Each read calls _item in native code again; no value is cached on the Kotlin side.
     */
    public val item: MyLocationMapObject
        get() = _item()

    public override fun finalize() {
        close()
    }

    public companion object
}
