/*
 * Navigation targets: main bottom navigation, or a calendar with event times and text.
 */
package com.seldevex.dap.mobile.feature.work.workAccept

interface IWorkAcceptRouter {

    fun routMainBottomNav()

    fun routCalendarBottomNav(startTime: Long, endTime: Long, title: String, description: String, place: String)
}
