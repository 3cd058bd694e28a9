package ru.alneria.sdk.map

import ru.alneria.sdk.LevelInfo
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObjectId

/**
 * Группа планов одного здания.
 */
class IndoorBuilding internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Calls close when the object is collected, releasing the native handle.
     */
    override fun finalize() {
        close()
    }

    /**
     * Индекс активного уровня на локации.
     *
     * При запуске соответствует индексу плана по умолчанию.
     */
    var activeLevelIndex: Long
        get() {
            // Every read goes to native code; nothing is cached on this side.
            return _activeLevelIndex()
        }
        set(value) {
            // The write goes straight to native code; changes show up through
            // activeLevelIndexChannel.
            _setActiveLevelIndex(value)
        }

    /**
     * Возвращает объект [sdk.StatefulChannel] для отслеживания изменений [ru.alneria.sdk.map.IndoorBuilding.activeLevelIndex].
     */
    val activeLevelIndexChannel: StatefulChannel<Long>
        get() {
            // Subscribe to this channel to follow level changes instead of polling
            // activeLevelIndex.
            return _activeLevelIndexChannel()
        }

    /**
     * Индекс плана здания, активного при запуске.
     */
    val defaultLevelIndex: Long
        get() {
            // Unlike activeLevelIndex, this has no setter; it is the index used at startup.
            return _defaultLevelIndex()
        }

    /**
     * ID здания в справочнике.
     */
    val id: DirectoryObjectId
        get() {
            return _id()
        }

    /**
     * Список планов здания.
     */
    val levels: List<LevelInfo>
        get() {
            // Each access calls into native code, so keep the list rather than reading it
            // repeatedly in a loop.
            return _levels()
        }

    private external fun _activeLevelIndexChannel(): StatefulChannel<Long>

    private external fun _activeLevelIndex(): Long

    private external fun _setActiveLevelIndex(levelIndex: Long)

    private external fun _defaultLevelIndex(): Long

    private external fun _id(): DirectoryObjectId

    private external fun _levels(): List<LevelInfo>

    companion object
}
