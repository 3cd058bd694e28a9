/*
 * Derives a heading from accelerometer and magnetic-field readings. Construction throws
 * IllegalStateException if either sensor is missing, otherwise registers for both at UI rate until
 * close() unregisters. Each event refreshes its sensor's buffer, then, for a newer event, a
 * rotation matrix and orientation are computed and sent to the listener.
 */
package ru.alneria.sdk.positioning

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Fallback-вариант получения значения магнитного поля.
 * Используется случае отсутствия sensorManager.getDefaultSensor(RotationVector)
 */
@Suppress("TooGenericExceptionThrown")
internal class MagneticHeadingFallbackImpl(
    private val sensorManager: SensorManager,
    private val listener: MagneticChangeListener
) : SensorEventListener, AutoCloseable {

    private val geoData = FloatArray(GEO_DATA_SIZE)
    private val magneticData = FloatArray(MAGNETIC_DATA_SIZE)
    private val rotationMatrix = FloatArray(16)
    private val orientationVector = FloatArray(ORIENTATION_VECTOR_SIZE)
    private var eventTimestamp: Long? = null

    init {
        // Both lookups run before any registration, so a missing sensor leaves no listener
        // registered.
        val acceleroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            ?: throw IllegalStateException("Accelerometer sensor is unavailable")
        val magneticFiledSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            ?: throw IllegalStateException("Magnetic sensor is unavailable")
        sensorManager.registerListener(this, acceleroSensor, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, magneticFiledSensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun close() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val data = when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> geoData
            Sensor.TYPE_MAGNETIC_FIELD -> magneticData
            else -> return
        }

        // Three values are copied for either sensor, so each buffer holds the latest reading even
        // when no heading is emitted below.
        System.arraycopy(event.values, 0, data, 0, MAGNETIC_DATA_SIZE)
        val currentTimestamp = eventTimestamp
        // One timestamp is shared by both sensors, so events not newer than the last emitted
        // heading, from either sensor, are dropped.
        if (currentTimestamp != null && currentTimestamp >= event.timestamp) {
            return
        }

        // getRotationMatrix returns false when it cannot build a matrix from the two vectors; then
        // nothing is sent and the timestamp stays unchanged.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, geoData, magneticData)) {
            return
        }

        SensorManager.getOrientation(rotationMatrix, orientationVector)
        listener.onValueChanged(orientationVector.toHeading(), 5f, event.timestamp)
        eventTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    private companion object {
        private const val MAGNETIC_DATA_SIZE = 3
        private const val GEO_DATA_SIZE = 3
        private const val ORIENTATION_VECTOR_SIZE = 3
    }
}
