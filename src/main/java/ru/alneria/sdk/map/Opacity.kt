/*
 * Holds an opacity as one float in a value-based data class.
 */
package ru.alneria.sdk.map

public data class Opacity(val value: Float) {
    public companion object {
        
    }
}
