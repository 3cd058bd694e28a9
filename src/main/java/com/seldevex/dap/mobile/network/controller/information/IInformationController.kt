/*
 * Declares the suspend information API that callers above the network layer use: links,
 * call-center number, news, tutorials, and marking messages and sheets as read. Every result is an
 * entity type rather than a Retrofit Response. Unlike the interactor, link lookup takes no
 * platform argument, so the implementation has to supply one.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkEntity

interface IInformationController {

    suspend fun getAllLinks(): LinksNetworkEntity

    suspend fun getCallCenterNumber(): CallCenterNetworkEntity

    suspend fun getNews(role: String, version: String): NewsNetworkEntity

    suspend fun getTutorials(): TutorialNetworkEntity

    suspend fun getTutorials(role: String): TutorialNetworkEntity

    suspend fun markReadMessages(uuid: String, messages: List<Long>): InfoSimpleNetworkEntity

    suspend fun markReadSheets(uuid: String, id: Int): InfoSimpleNetworkEntity
}
