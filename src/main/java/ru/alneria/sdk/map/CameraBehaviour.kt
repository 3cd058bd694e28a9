/*
 * Pairs a nullable follow position with a transition type that defaults to SMOOTH.
 */
package ru.alneria.sdk.map

data class CameraBehaviour(
            val position: FollowPosition?,
            val transitionType: TransitionType = TransitionType.SMOOTH
) {
    companion object {}
}
