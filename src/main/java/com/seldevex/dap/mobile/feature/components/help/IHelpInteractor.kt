/*
 * Pairs check and update calls per type: one pair for help dialogs keyed by HelpType, one for
 * animations keyed by HelpAnimationType.
 */
package com.seldevex.dap.mobile.feature.components.help

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpAnimationType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType

interface IHelpInteractor {
    fun checkNeedShowHelpDialog(type: HelpType): Boolean
    fun updateHelpDialogState(type: HelpType)
    fun checkNeedShowAnimation(type: HelpAnimationType): Boolean
    fun updateAnimationState(type: HelpAnimationType)
}
