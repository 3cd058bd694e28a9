package ru.alneria.sdk

/**
 * Данный класс необходим для управления настройками аудио времени выполнения базовой библиотеки SDK.
 *
 * @property volume Громкость звука.
 */
class AudioDriverSettings(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Every read and write goes straight to native code; nothing is cached.
     */
    var volume: Int
        get() = _volume()
        set(value) = _setVolume(value)

    /**
     * Releases the native object when collected if close was never called.
     */
    override fun finalize() {
        close()
    }

    private external fun _setVolume(value: Int)

    private external fun _volume(): Int

    companion object
}
