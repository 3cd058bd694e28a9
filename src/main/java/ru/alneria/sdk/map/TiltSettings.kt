package ru.alneria.sdk.map

/**
 * Настройки для параметризации алгоритма поворота и наклона при следовании.
 */
data class TiltSettings(
    val lenOnDegreeMm: Float,
    val horizontalSwerveDeg: Float,
    val verticalSwerveDeg: Float,
    val thresholdMm: Float
) {

    /**
     * Plain holder: no range checks, and equality compares all four floats.
     */
    companion object
}
