/*
 * Converts a pager's scroll position into the adjacent pair of pages being crossed plus the
 * fraction between them, and hands that to the subclass; it then resets any pages the pair has
 * moved away from.
 */
package com.seldevex.dap.mobile.uikit.news.progressView.listener

abstract class IProgressViewChangeListener internal constructor() {

    internal abstract val pageCount: Int

    internal abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)
    internal abstract fun resetPosition(position: Int)

    private var lastLeftPosition = -1
    private var lastRightPosition = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var currentPosition = (position + positionOffset)
        val maxPosition = (pageCount - 1).toFloat()

        // Keeps the last page inside a pair: with 3 pages, position 2 at offset 0 becomes 1.9999,
        // giving selected 1, next 2 and fraction near 1.
        if (currentPosition == maxPosition) {
            currentPosition = (maxPosition - .0001f)
        }

        val selectedPosition = (currentPosition).toInt()
        val nextPosition = selectedPosition + 1

        if (nextPosition > maxPosition || selectedPosition == -1) return

        onPageScrolled(selectedPosition, nextPosition, currentPosition % 1)

        // A value of -1 means no earlier call. Moving from pair 0/1 to 2/3 resets 0 and 1; moving
        // from 2/3 back to 0/1 resets 3, then 2 and 3.
        if (lastLeftPosition != -1) {
            if (selectedPosition > lastLeftPosition) {
                for (i in lastLeftPosition until selectedPosition) {
                    resetPosition(i)
                }
            }
            if (nextPosition < lastRightPosition) {
                resetPosition(lastRightPosition)
                for (i in (selectedPosition + 2)..lastRightPosition) {
                    resetPosition(i)
                }
            }
        }
        lastLeftPosition = selectedPosition
        lastRightPosition = nextPosition
    }

}
