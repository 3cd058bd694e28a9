/*
 * Runs one-time main-screen setup from a plain, non-suspending invoke. First the activity starts
 * observing states and registers its dialog and sheet listeners. Then navigation flags and
 * deep-link lead extras are read from the intent and passed, together with canGoNext, to the main
 * view model's init. The profile-edit view model receives the work-done id last.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString

/**
 * Начальная настройка экрана: подписка на состояния, регистрация слушателей
 * диалогов и инициализация view model данными из intent.
 */
internal class SetupFragmentEffect(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val selectedTab: MutableIntState,
    private val canGoNext: Boolean,
    private val fromWorkDoneActivityId: Int,
) {
    operator fun invoke() {
        // The same controller and tab state given here are passed to init below.
        activity.observeStates(navController, selectedTab)
        activity.setupInfoMessagesDialogListener()
        activity.setupSheetDialogListener(navController)
        activity.setupTaskStartDialogListener()
        activity.setupNewsDialogListener()
        activity.setupMapDialogListener("")
        activity.setupTutorialDialogListener()
        activity.setupShiftsSheetListener()

        val isBack = activity.intent.getExtraBoolean("isBack")
        val fromTaskTaken = activity.intent.getExtraBoolean("fromTaskTaken")
        val deeplinkState = activity.intent.getExtraString("deeplinkLeadState")
        val deeplinkData = activity.intent.getExtraString("deeplinkLeadData")
        // Only the state string is converted, through LeadDataState.getValue; the data string is
        // passed as leadMessage.
        val leadState = LeadDataState.getValue(deeplinkState)

        // The deeplink state and data go in as read from the intent.
        activity.mainViewModel.init(
            navController = navController,
            isBack = isBack,
            fromTaskTaken = fromTaskTaken,
            canGoNext = canGoNext,
            leadState = leadState,
            leadMessage = deeplinkData,
        )

        // Runs after init, using the id supplied at construction.
        activity.profileEditViewModel.setupFromWorkDone(fromWorkDoneActivityId)
    }
}
