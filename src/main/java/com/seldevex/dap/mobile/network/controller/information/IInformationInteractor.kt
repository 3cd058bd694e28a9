/*
 * Declares the layer that the controller delegates to. It has the same operations, except that
 * getAllLinks needs an explicit platform string from its caller. Results are entity types rather
 * than Retrofit Response wrappers.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkEntity

interface IInformationInteractor {

    suspend fun getAllLinks(platform: String): LinksNetworkEntity

    suspend fun getCallCenterNumber(): CallCenterNetworkEntity

    suspend fun getNews(role: String, version: String): NewsNetworkEntity

    suspend fun getTutorials(): TutorialNetworkEntity

    /**
     * Role-scoped overload next to the parameterless getTutorials, so implementations must provide
     * both.
     */
    suspend fun getTutorials(role: String): TutorialNetworkEntity

    suspend fun markReadMessages(uuid: String, messages: List<Long>): InfoSimpleNetworkEntity

    suspend fun markReadSheets(uuid: String, id: Int): InfoSimpleNetworkEntity
}
