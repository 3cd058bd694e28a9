/*
 * Wraps a native camera: each property getter calls a private native function on every access, and
 * each setter forwards to native, so no camera state is kept in Kotlin. Most values come in pairs
 * of a current value and a StatefulChannel for it, while animatedMoveStarted and
 * animatedMoveFinished are plain channels. Moves return a Future of the animation result. Size and
 * device PPI can be set only from inside the module, through internal members.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.Duration
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoRect
import ru.alneria.sdk.geometry.Geometry

class Camera(ptr: Long): NativeObject(ptr) {
    /**
     * Frees the native camera through close() when the garbage collector finalizes this wrapper.
     */
    override fun finalize() {
        close()
    }

    /**
     * Writes go through _setPosition and reads through _position, so a read after a write returns
     * whatever the native side now reports.
     */
    var position: CameraPosition
        get() = _position()
        set(value) {
            _setPosition(value)
        }
    val positionChannel: StatefulChannel<CameraPosition>
        get() = _positionChannel()

    /**
     * Read-only here; change it with setPositionPoint, which also takes a
     * CameraPositionPointChangeBehaviour.
     */
    val positionPoint: CameraPositionPoint
        get() = _positionPoint()
    val positionPointChannel: StatefulChannel<CameraPositionPoint>
        get() = _positionPointChannel()

    external fun setPositionPoint(positionPoint: CameraPositionPoint, positionPointChangeBehaviour: CameraPositionPointChangeBehaviour)

    var size: ScreenSize
        get() = _size()
        /**
         * Internal setter: code outside this module can read size but cannot change it.
         */
        internal set(value) {
            _setSize(value)
        }
    val sizeChannel: StatefulChannel<ScreenSize>
        get() = _sizeChannel()

    /**
     * Reads back a CameraBehaviourChange, which pairs the behaviour with its change reason, while
     * setBehaviour takes only the CameraBehaviour.
     */
    val behaviour: CameraBehaviourChange
        get() = _behaviour()
    val behaviourChannel: StatefulChannel<CameraBehaviourChange>
        get() = _behaviourChannel()

    external fun setBehaviour(behaviour: CameraBehaviour)

    /**
     * This overload hands the move to a CameraMoveController instead of a target position.
     */
    external fun move(moveController: CameraMoveController): Future<CameraAnimatedMoveResult>

    /**
     * With the defaults, the move takes 300 milliseconds and uses CameraAnimationType.DEFAULT; the
     * Future yields a CameraAnimatedMoveResult.
     */
    external fun move(
        position: CameraPosition,
        time: Duration = Duration.ofMilliseconds(300),
        animationType: CameraAnimationType = CameraAnimationType.DEFAULT
    ): Future<CameraAnimatedMoveResult>

    external fun processMovementAndStop()

    /**
     * Follow controllers are added and removed one at a time, while the single custom controller
     * is set, then removed with no argument.
     */
    external fun addFollowController(followController: FollowController)

    external fun removeFollowController(followController: FollowController)

    external fun setCustomFollowController(followController: CustomFollowController)

    external fun removeCustomFollowController()

    val visibleRect: GeoRect
        get() = _visibleRect()
    val visibleRectChannel: StatefulChannel<GeoRect>
        get() = _visibleRectChannel()

    val visibleArea: Geometry
        get() = _visibleArea()

    val deviceDensityChannel: StatefulChannel<DeviceDensity>
        get() = _deviceDensityChannel()

    val deviceDensity: DeviceDensity
        get() = _deviceDensity()

    /**
     * The JvmName starting with a dollar sign gives Java callers a different name from the Kotlin
     * one; the member is also internal.
     */
    @JvmName("\$setDevicePpi")
    internal external fun setDevicePpi(devicePpi: DevicePpi, deviceDensity: DeviceDensity)

    internal val devicePpi: DevicePpi
        get() = _devicePpi()
    internal val devicePpiChannel: StatefulChannel<DevicePpi>
        get() = _devicePpiChannel()

    val projection: Projection
        get() = _projection()

    val animatedMoveStarted: Channel<CameraAnimatedMoveReason>
        get() = _animatedMoveStarted()

    val animatedMoveFinished: Channel<CameraAnimatedMoveResult>
        get() = _animatedMoveFinished()

    /**
     * Read-only property; padding changes go through setPadding.
     */
    val padding: Padding
        get() = _padding()
    val paddingChannel: StatefulChannel<Padding>
        get() = _paddingChannel()

    val state: CameraState
        get() = _state()
    val stateChannel: StatefulChannel<CameraState>
        get() = _stateChannel()

    /**
     * The setter forwards the new restrictions to _setZoomRestrictions.
     */
    var zoomRestrictions: CameraZoomRestrictions
        get() = _zoomRestrictions()
        set(value) {
            _setZoomRestrictions(value)
        }
    val zoomRestrictionsChannel: StatefulChannel<CameraZoomRestrictions>
        get() = _zoomRestrictionsChannel()

    /**
     * Nullable: assigning null passes null straight to _setZoomToTiltRelation.
     */
    var zoomToTiltRelation: ZoomToTiltRelation?
        get() = _zoomToTiltRelation()
        set(value) {
            _setZoomToTiltRelation(value)
        }
    val zoomToTiltRelationChannel: StatefulChannel<ZoomToTiltRelation?>
        get() = _zoomToTiltRelationChannel()

    companion object {}
    /**
     * Private native accessors that back the public properties and channels above.
     */
    private external fun _position(): CameraPosition

    private external fun _setPosition(cameraPosition: CameraPosition)

    private external fun _size(): ScreenSize

    private external fun _behaviour(): CameraBehaviourChange

    private external fun _visibleRect(): GeoRect

    private external fun _visibleArea(): Geometry

    private external fun _deviceDensity(): DeviceDensity

    private external fun _setSize(screenSize: ScreenSize)

    private external fun _projection(): Projection

    private external fun _positionChannel(): StatefulChannel<CameraPosition>

    private external fun _sizeChannel(): StatefulChannel<ScreenSize>

    private external fun _behaviourChannel(): StatefulChannel<CameraBehaviourChange>

    private external fun _visibleRectChannel(): StatefulChannel<GeoRect>

    private external fun _deviceDensityChannel(): StatefulChannel<DeviceDensity>

    private external fun _devicePpi(): DevicePpi

    private external fun _devicePpiChannel(): StatefulChannel<DevicePpi>

    private external fun _animatedMoveStarted(): Channel<CameraAnimatedMoveReason>

    private external fun _animatedMoveFinished(): Channel<CameraAnimatedMoveResult>

    /**
     * Unless a behaviour is given, a padding change uses
     * CameraPositionPointChangeBehaviour.KEEP_POSITION.
     */
    external fun setPadding(
        padding: Padding,
        positionPointChangeBehaviour: CameraPositionPointChangeBehaviour = CameraPositionPointChangeBehaviour.KEEP_POSITION
    )

    private external fun _padding(): Padding

    private external fun _paddingChannel(): StatefulChannel<Padding>

    private external fun _state(): CameraState

    private external fun _stateChannel(): StatefulChannel<CameraState>

    private external fun _zoomRestrictions(): CameraZoomRestrictions

    private external fun _setZoomRestrictions(restrictions: CameraZoomRestrictions)

    private external fun _zoomRestrictionsChannel(): StatefulChannel<CameraZoomRestrictions>

    private external fun _zoomToTiltRelation(): ZoomToTiltRelation?

    private external fun _setZoomToTiltRelation(relation: ZoomToTiltRelation?)

    private external fun _zoomToTiltRelationChannel(): StatefulChannel<ZoomToTiltRelation?>

    private external fun _positionPoint(): CameraPositionPoint

    private external fun _positionPointChannel(): StatefulChannel<CameraPositionPoint>
}
