/*
 * Picks a heading implementation on activation: the rotation-vector one first, the accelerometer
 * and magnetometer fallback if that throws. activate and deactivate are synchronized on the
 * instance and share impl, which holds the live implementation.
 */
package ru.alneria.sdk.positioning

import android.content.Context
import android.hardware.SensorManager

import ru.alneria.sdk.Logger

/**
 * Данный класс предоставляет магнитное поле через различне sensor;
 * Сначала пытается использовать vectorRotation, если он недоступен, использует
 * hybirdSensors (accelerometr, magnetometr)
 */
public class MagneticHeadingProvider(public val context: Context) : MagneticHeadingSource {

    private var impl: AutoCloseable? = null

    @Synchronized
    override fun activate(listener: MagneticChangeListener) {
        try {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            impl = try {
                MagneticHeadingImpl(sensorManager, listener)
            } catch (ex: Exception) {
                Logger.i("${ex.message}. Fallback to accelerometer and magnetic field sensors")
                MagneticHeadingFallbackImpl(sensorManager, listener)
            }
        } catch (ex: Exception) {
            Logger.e("Failed to activate MagneticHeadingProvider", ex)
        }

        // Availability is reported on every call: true only when impl is non-null after the
        // attempt.
        listener.onAvailabilityChanged(impl != null)
    }

    @Synchronized
    override fun deactivate() {
        // A repeated call finds impl null and does nothing.
        impl?.close()
        impl = null
    }
}
