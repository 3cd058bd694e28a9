package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/**
 * Кнопка, возвращающая камеру в позицию пользователя
 */
public class MyLocationControlModel(nativePtr: Long) : NativeObject(nativePtr) {

    private external fun _constructor(map: Map, transitionType: TransitionType)

    public external fun onClicked()

    private external fun _isEnabled(): Boolean

    private external fun _isEnabledChannel(): StatefulChannel<Boolean>

    /**
     * Both properties call native code on every read. Nothing is cached here.
     */
    public val isEnabledChannel: StatefulChannel<Boolean>
        get() = _isEnabledChannel()

    public val isEnabled: Boolean
        get() = _isEnabled()

    /**
     * Параметрами конструктора задается [transitionType] типа [TransitionType].
     * Он определяет, как будет передвигаться камера при нажатии кнопки:
     * плавно или с места
     */
    public constructor(
        map: Map,
        transitionType: TransitionType = TransitionType.SMOOTH

    ) : this(0) {
        // The object is created from pointer 0 and then set up by the native _constructor.
        // transitionType defaults to SMOOTH.
        _constructor(map, transitionType)
    }

    /**
     * Releases the native object on garbage collection if close was not called earlier.
     */
    public fun finalize() {
        close()
    }

    public companion object
}
