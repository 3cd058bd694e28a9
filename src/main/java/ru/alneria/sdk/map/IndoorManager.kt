/*
 * Wraps a native indoor manager. Each access to either property calls its native getter again. Per
 * its documentation, the channel reports null when no building is focused, and IndoorControlModel
 * handles that case. The native handle is closed on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

public class IndoorManager(nativePtr: Long): NativeObject(nativePtr) {public companion object {}
    private external fun _focusedBuilding(): ru.alneria.sdk.map.IndoorBuilding
    private external fun _focusedBuildingChannel(): ru.alneria.sdk.StatefulChannel<ru.alneria.sdk.map.IndoorBuilding>
    
    /**
     * フォーカスされている建物。
     *
     */
    public val focusedBuilding: IndoorBuilding get() = _focusedBuilding()
    
    /**
     * フォーカスされている建物の変更を通知するChannel。<br>
     * フォーカスがなかった場合はnullが通知されます。
     *
     */
    public val focusedBuildingChannel: StatefulChannel<IndoorBuilding> get() = _focusedBuildingChannel()
    
    /**
     * Closes the native handle when the wrapper is garbage collected, even if no caller closed it.
     */
    override fun finalize() {
        close()
    }
}
