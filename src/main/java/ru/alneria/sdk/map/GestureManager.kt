package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.NativeObject

/**
 * Предоставляет методы взаимодействия с настройками жестов
 *
 *
 */
class GestureManager constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    public override fun finalize() = this.close()

    /**
     * Enable gesture.
     *
     * @param gesture The gesture
     */
    external public fun enableGesture(gesture: Gesture)

    /**
     * Disable gesture.
     *
     * @param gesture The gesture
     */
    external public fun disableGesture(gesture: Gesture)

    /**
     * Check whether the gesture is enabled
     *
     * @param gesture The gesture
     * @return true if the gesture is enabled, false otherwise
     */
    external public fun gestureEnabled(gesture: Gesture): Boolean

    /**
     * Settings about mutual exclusivity of input gestures.
     *
     * @param rules list with sets of incompatible gestures
     */
    external public fun setMutuallyExclusiveGestures(rules: List<EnumSet<Gesture>>)

    /**
     * Currently enabled gestures.
     *
     * @return the value
     */
    public var enabledGestures: EnumSet<Gesture>
        get() = _enabledGestures()
        set(value: EnumSet<Gesture>) = _setEnabledGestures(value)

    /**
     * Writing enabledGestures passes the whole set to native code. Use enableGesture or
     * disableGesture to change one gesture at a time.
     */
    private external fun _enabledGestures(): EnumSet<Gesture>
    private external fun _setEnabledGestures(flags: EnumSet<Gesture>)

    /**
     * Currently active shifts gesture settings
     *
     * @return the value
     */
    public var multitouchShiftSettings: MultiTouchShiftSettings
        get() = _multitouchShiftSettings()
        set(value: MultiTouchShiftSettings) = _setMultitouchShiftSettings(value)

    /**
     * Each settings property reads from and writes to native code with no local copy, so assign a
     * new value to apply a change.
     */
    private external fun _multitouchShiftSettings(): MultiTouchShiftSettings
    private external fun _setMultitouchShiftSettings(settings: MultiTouchShiftSettings)

    /**
     * Currently active rotation gesture settings
     * @return the value
     */
    public var rotationSettings: RotationSettings
        get() = _rotationSettings()
        set(value: RotationSettings) = _setRotationSettings(value)

    /**
     * Same as multitouchShiftSettings: read and written through native code on each access.
     */
    private external fun _rotationSettings(): RotationSettings
    private external fun _setRotationSettings(settings: RotationSettings)

    /**
     * Currently active zoom gesture settings
     *
     * @return the value
     */
    public var scalingSettings: ScalingSettings
        get() = _scalingSettings()
        set(value: ScalingSettings) = _setScalingSettings(value)

    /**
     * Same as multitouchShiftSettings: read and written through native code on each access.
     */
    private external fun _scalingSettings(): ScalingSettings
    private external fun _setScalingSettings(settings: ScalingSettings)

    /**
     * Currently active tilt gesture settings
     *
     * @return the value
     */
    public var tiltSettings: TiltSettings
        get() = _tiltSettings()
        set(value: TiltSettings) = _setTiltSettings(value)

    /**
     * Same as multitouchShiftSettings: read and written through native code on each access.
     */
    private external fun _tiltSettings(): TiltSettings
    private external fun _setTiltSettings(settings: TiltSettings)

    /**
     * Settings of the rotation and scaling centers.
     *
     * @param settings the settings
     */
    external public fun setSettingsAboutMapPositionPoint(settings: EventsProcessingSettings)

    /**
     * The empty companion object lets extension members be declared on GestureManager.Companion.
     */
    internal companion object
}
