/*
 * Wraps a native traffic control model built for a map. The secondary constructor creates the
 * native side, state and stateChannel read the current state and a channel of states, and
 * onClicked passes a button press on. finalize closes the native object.
 */
package ru.alneria.sdk.traffic

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.map.Map

public class TrafficControlModel(nativePtr: Long) : NativeObject(nativePtr) {

    public constructor(map: Map) : this(0L) {
        _constructor(map)
    }

    public fun finalize() {
        close()
    }

    /**
     * Состояние контрола пробок.
     */
    public val state: TrafficControlState
        get() = _state()

    /**
     * Канал состояния контрола пробок.
     */
    public val stateChannel: StatefulChannel<TrafficControlState>
        get() = _stateChannel()

    private external fun _constructor(map: Map)

    private external fun _state(): TrafficControlState

    private external fun _stateChannel(): StatefulChannel<TrafficControlState>

    /**
     * Обрабатывает нажатие на контрол пробок.
     */
    public external fun onClicked()

    companion object
}
