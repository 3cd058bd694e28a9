/*
 * Hosts the support chat fragment in Compose. It reads chat arguments from the back stack entry,
 * gets the fragment from an inflated view-binding container and passes the arguments to the
 * fragment's loadChat. A remembered state, filled by the binding's update block, connects the view
 * to the launched effect. Back presses set a flag on the previous entry's saved state before
 * navigating up.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.databinding.FragmentSupportChatContainerBinding
import com.seldevex.dap.mobile.feature.mainBottomNav.supportChat.presentation.ui.FragmentSupportChat
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

/**
 * Screen that houses FragmentSupportChat.
 */
@Composable
fun SupportChatRouteScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {

    val supportPresetMessage = navBackStackEntry.arguments.getExtraString("support_preset_message")
    val initMessage = navBackStackEntry.arguments.getExtraString("message")
    // The raw type string is turned into a SupportInitMessageType here, but only the task-linked
    // branch below passes it on.
    val initMessageType = SupportInitMessageType.getValue(
        navBackStackEntry.arguments.getExtraString("support_init_message_type")
    )
    val taskCardId = navBackStackEntry.arguments.getExtraInt("activityWorkflowId")

    val supportChatFragmentState = remember {
        mutableStateOf<FragmentSupportChat?>(null)
    }

    LaunchedEffect(supportChatFragmentState) {

        // The fragment is called only when it is non-null and added to its host; otherwise nothing
        // is loaded.
        if (supportChatFragmentState.value?.isAdded == true) {
            // A nonzero workflow id, say 42, takes the task-linked call with activityId 42 and the
            // parsed message type; zero takes the general call without either.
            if (taskCardId != 0) {
                supportChatFragmentState.value?.loadChat(
                    initMessage = initMessage,
                    activityId = taskCardId,
                    type = initMessageType,
                    hostController = navController,
                    presetMessage = supportPresetMessage,
                )
            } else {
                supportChatFragmentState.value?.loadChat(
                    initMessage = initMessage,
                    hostController = navController,
                    presetMessage = supportPresetMessage,
                )
            }
        }
    }

    BackHandler {
        // The flag written for the previous screen is true unless that screen's route is the
        // Profile tab route; for example, it is false when going back to Profile.
        val isBackFromProfileChat =
            navController.previousBackStackEntry?.destination?.route == NavigationItemState.Profile.item.route
        navController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", !isBackFromProfileChat)
        navController.navigateUp()
    }

    AndroidViewBinding(
        factory = FragmentSupportChatContainerBinding::inflate,
        modifier = Modifier
            .imePadding()
            .statusBarsPadding(),
        update = {
            supportChatFragmentState.value = fragmentContainerViewSupport.getFragment<FragmentSupportChat>()
        }
    )
}
