/*
 * Two rotation center choices, each carrying a fixed integer value.
 */
package ru.alneria.sdk.map

enum class RotationCenter(val value: Int) {
    EVENT_CENTER(0),
    MAP_POSITION(1),
    ;

    companion object
}
