/*
 * Double value plus nullable accuracy; Location uses it for altitude and speed.
 */
package ru.alneria.sdk.positioning

data class LocationFuzzyDouble(val value: Double, val accuracy: Double?) {
    companion object
}
