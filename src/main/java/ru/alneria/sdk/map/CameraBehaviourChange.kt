/*
 * Pairs a camera behaviour with the reason it changed.
 */
package ru.alneria.sdk.map

data class CameraBehaviourChange(
            val newBehaviour: CameraBehaviour,
            val changeReason: CameraBehaviourChangeReason
) {
    companion object {}
}
