/*
 * Implements IHelpInteractor by forwarding each call with its type argument unchanged to the
 * injected HelpStorage and returning its answer, so any state behind the check and update pairs
 * lives in that storage. The interactor adds no caching or logic of its own.
 */
package com.seldevex.dap.mobile.feature.components.help.domain

import javax.inject.Inject
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpAnimationType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.storage.data.preferences.HelpStorage

internal class HelpInteractor @Inject constructor(private val helpStorage: HelpStorage) : IHelpInteractor {

    override fun checkNeedShowHelpDialog(type: HelpType): Boolean {
        return helpStorage.checkNeedShowHelpDialog(type)
    }

    override fun updateHelpDialogState(type: HelpType) {
        helpStorage.updateHelpDialogState(type)
    }

    override fun checkNeedShowAnimation(type: HelpAnimationType): Boolean {
        return helpStorage.checkNeedShowAnimation(type)
    }

    override fun updateAnimationState(type: HelpAnimationType) {
        // Since the override returns Unit, this return passes along the storage call's Unit and
        // changes nothing.
        return helpStorage.updateAnimationState(type)
    }
}
