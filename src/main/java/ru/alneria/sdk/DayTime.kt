/*
 * Hours and minutes whose hash mixes hours then minutes; for example, 2:30 gives 31 * 2 + 30 = 92.
 */
package ru.alneria.sdk

data class DayTime(
    val hours: Byte,
    val minutes: Byte
) {
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + hours
        result = 31 * result + minutes
        return result
    }

    companion object;
}
