/*
 * Derives a heading from the rotation-vector sensor. Construction throws IllegalStateException
 * when that sensor is missing, otherwise registers at UI rate until close() unregisters. Every
 * event becomes a rotation matrix and orientation angles passed to the listener, with no timestamp
 * filtering.
 */
package ru.alneria.sdk.positioning

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Получение значения магнитного поля с помощью vectorRotation sensor
 */
internal class MagneticHeadingImpl(
    private val sensorManager: SensorManager,
    private val listener: MagneticChangeListener
) : SensorEventListener, AutoCloseable {

    /**
     * Nine entries, since getRotationMatrixFromVector fills a 3x3 matrix here.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationVector = FloatArray(ORIENTATION_VECTOR_SIZE)

    init {
        val vectorRotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: throw IllegalStateException("Rotation sensor is unavailable")
        sensorManager.registerListener(
            this,
            vectorRotation,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun close() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientationVector)
        // The 5f argument matches the one the fallback implementation passes.
        listener.onValueChanged(orientationVector.toHeading(), 5f, event.timestamp)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    private companion object {
        private const val ORIENTATION_VECTOR_SIZE = 3
    }
}
