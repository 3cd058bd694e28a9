/*
 * Supplies the texts of the start-task bottom sheet for five timing cases, each with its own
 * RemoteScreenType. Every getter builds a RemoteResource from its case's screen type, a key and a
 * bundled string, then reads the value, and the class keeps no copies. Keys such as TitleText and
 * TaskText repeat across cases and are told apart only by the screen type passed with them. The
 * class does not pick a case; callers choose which group of getters to read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.main

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskSheetResource {

    /**
     * Each group below must use its own type from here, since the key strings alone do not tell
     * the cases apart.
     */
    private val screenType4HoursLeft = RemoteScreenType.START_TASK_4_HOURS_LEFT
    private val screenType15MinutesLeft = RemoteScreenType.START_TASK_15_MINUTES_LEFT
    private val screenTypeTimeToStart = RemoteScreenType.START_TASK_TIME_TO_START
    private val screenTypeLess1HourPassed = RemoteScreenType.START_TASK_LESS_1_HOUR_PASSED
    private val screenTypeMore1HourPassed = RemoteScreenType.START_TASK_MORE_1_HOUR_PASSED

    /**
     * The four-hours-left case has a RouteText key but no InfoText or StartTaskText, unlike the
     * later cases.
     */
    val titleText4HoursLeft get() = RemoteResource(screenType4HoursLeft, "TitleText", ResourcesManager.get(R.string.bottomSheet_startTask_4hoursLeft_titleText)).value
    val routeText4HoursLeft get() = RemoteResource(screenType4HoursLeft, "RouteText", ResourcesManager.get(R.string.bottomSheet_startTask_4hoursLeft_routeText)).value
    val taskText4HoursLeft get() = RemoteResource(screenType4HoursLeft, "TaskText", ResourcesManager.get(R.string.bottomSheet_startTask_4hoursLeft_taskText)).value

    /**
     * The fifteen-minutes-left and time-to-start cases use the same four keys: TitleText,
     * InfoText, StartTaskText and TaskText.
     */
    val titleText15MinutesLeft get() = RemoteResource(screenType15MinutesLeft, "TitleText", ResourcesManager.get(R.string.bottomSheet_startTask_15minLeft_titleText)).value
    val infoText15MinutesLeft get() = RemoteResource(screenType15MinutesLeft, "InfoText", ResourcesManager.get(R.string.bottomSheet_startTask_15minLeft_infoText)).value
    val startTaskText15MinutesLeft get() = RemoteResource(screenType15MinutesLeft, "StartTaskText", ResourcesManager.get(R.string.bottomSheet_startTask_15minLeft_startTaskText)).value
    val taskText15MinutesLeft get() = RemoteResource(screenType15MinutesLeft, "TaskText", ResourcesManager.get(R.string.bottomSheet_startTask_15minLeft_taskText)).value

    /**
     * These are the same keys as the group above, but each is paired with the time-to-start screen
     * type and its own bundled strings.
     */
    val titleTextTimeToStart get() = RemoteResource(screenTypeTimeToStart, "TitleText", ResourcesManager.get(R.string.bottomSheet_startTask_timeToStart_titleText)).value
    val infoTextTimeToStart get() = RemoteResource(screenTypeTimeToStart, "InfoText", ResourcesManager.get(R.string.bottomSheet_startTask_timeToStart_infoText)).value
    val startTaskTextTimeToStart get() = RemoteResource(screenTypeTimeToStart, "StartTaskText", ResourcesManager.get(R.string.bottomSheet_startTask_timeToStart_startTaskText)).value
    val taskTextTimeToStart get() = RemoteResource(screenTypeTimeToStart, "TaskText", ResourcesManager.get(R.string.bottomSheet_startTask_timeToStart_taskText)).value

    /**
     * The less-than-one-hour-passed case adds AlarmText to the four keys of the previous two
     * cases, five getters in all.
     */
    val titleTextLess1Hours get() = RemoteResource(screenTypeLess1HourPassed, "TitleText", ResourcesManager.get(R.string.bottomSheet_startTask_less1hoursPassed_titleText)).value
    val alarmTextLess1Hours get() = RemoteResource(screenTypeLess1HourPassed, "AlarmText", ResourcesManager.get(R.string.bottomSheet_startTask_less1hoursPassed_alarmText)).value
    val infoTextLess1Hours get() = RemoteResource(screenTypeLess1HourPassed, "InfoText", ResourcesManager.get(R.string.bottomSheet_startTask_less1hoursPassed_infoText)).value
    val startTaskTextLess1Hours get() = RemoteResource(screenTypeLess1HourPassed, "StartTaskText", ResourcesManager.get(R.string.bottomSheet_startTask_less1hoursPassed_startTaskText)).value
    val taskTextLess1Hours get() = RemoteResource(screenTypeLess1HourPassed, "TaskText", ResourcesManager.get(R.string.bottomSheet_startTask_less1hoursPassed_taskText)).value

    /**
     * The more-than-one-hour-passed case keeps AlarmText but has SupportButtonText where the three
     * cases before it have StartTaskText.
     */
    val titleTextMore1Hours get() = RemoteResource(screenTypeMore1HourPassed, "TitleText", ResourcesManager.get(R.string.bottomSheet_startTask_more1hoursPassed_titleText)).value
    val alarmTextMore1Hours get() = RemoteResource(screenTypeMore1HourPassed, "AlarmText", ResourcesManager.get(R.string.bottomSheet_startTask_more1hoursPassed_alarmText)).value
    val infoTextMore1Hours get() = RemoteResource(screenTypeMore1HourPassed, "InfoText", ResourcesManager.get(R.string.bottomSheet_startTask_more1hoursPassed_infoText)).value
    val supportButtonTextMore1Hours get() = RemoteResource(screenTypeMore1HourPassed, "SupportButtonText", ResourcesManager.get(R.string.bottomSheet_startTask_more1hoursPassed_supportButtonText)).value
    /**
     * TitleText and TaskText are the only keys that all five cases share.
     */
    val taskTextMore1Hours get() = RemoteResource(screenTypeMore1HourPassed, "TaskText", ResourcesManager.get(R.string.bottomSheet_startTask_more1hoursPassed_taskText)).value

}
