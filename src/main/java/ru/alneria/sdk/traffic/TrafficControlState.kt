/*
 * Traffic control status, HIDDEN by default, plus an optional numeric score.
 */
package ru.alneria.sdk.traffic

public data class TrafficControlState(
        public val status: TrafficControlStatus = TrafficControlStatus.HIDDEN,
        public val score: Int?,
) {
    companion object
}
