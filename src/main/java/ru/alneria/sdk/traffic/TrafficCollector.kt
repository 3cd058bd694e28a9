package ru.alneria.sdk.traffic

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject

/**
 * Класс для управления сбором данных о пробках.
 *
 * @see trafficCollectingAllowed
 */
public class TrafficCollector(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * The primary constructor gets 0L, and the object is set up only by the native _constructor
     * call that follows.
     */
    public constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    /**
     * Calls close even if the owner never closes the object.
     */
    public fun finalize() {
        close()
    }

    /**
     * Разрешены ли сбор и отправка данных о пробках.
     */
    public var trafficCollectingAllowed: Boolean
        get() = _trafficCollectingAllowed()
        set(allowCollecting) {
            _setTrafficCollectingAllowed(allowCollecting)
        }

    private external fun _constructor(context: Context)

    private external fun _setTrafficCollectingAllowed(allowed: Boolean)

    private external fun _trafficCollectingAllowed(): Boolean

    companion object
}
