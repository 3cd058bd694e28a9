/*
 * Support chat screen for the main bottom navigation, built on the shared support fragment. It
 * installs a back-arrow navbar and passes the initial chat data to the inherited view model
 * through two loadChat overloads.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.supportChat.presentation.ui

import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.FragmentSupportChatBinding
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.support.chat.ui.FragmentSupport

class FragmentSupportChat : FragmentSupport() {

    /**
     * Casts binding to FragmentSupportChatBinding, so this only works when the inherited binding
     * was inflated from that layout; otherwise it throws ClassCastException.
     */
    override fun setupNavigation() {
        val navIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_back)
        (binding as FragmentSupportChatBinding).navbar.setupNavigationIcon(navIcon)
        (binding as FragmentSupportChatBinding).navbar.setupNavigationAction {
            navigateBack()
        }
    }

    override fun navigateBack() {
        hideKeyboard()
        supportViewModel.navigateBackController()
    }

    fun loadChat(initMessage: String, hostController: NavHostController, presetMessage: String) {
        supportViewModel.setupInitData(initMessage, hostController, presetMessage)
    }


    /**
     * This overload is tied to an activity id. The view model receives the arguments in a
     * different order than this signature declares.
     */
    fun loadChat(initMessage: String,
                 activityId: Int,
                 type: SupportInitMessageType,
                 hostController: NavHostController, presetMessage: String
    ) {
        supportViewModel.setupInitMessage(initMessage, type, activityId, presetMessage, hostController)
    }
}
