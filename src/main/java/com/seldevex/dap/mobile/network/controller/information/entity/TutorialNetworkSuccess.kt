/*
 * Success case holding NetworkQuestionItem entries as a list that may be empty but never null.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

import com.seldevex.dap.mobile.network.entity.NetworkQuestionItem

data class TutorialNetworkSuccess(
    val list: List<NetworkQuestionItem>,
) : TutorialNetworkEntity()
