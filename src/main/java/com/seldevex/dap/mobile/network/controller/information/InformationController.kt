/*
 * Implements the controller API by passing each call unchanged to the injected interactor. The
 * only logic added here is choosing the platform for link lookup. The constructor is marked for
 * injection, so a dependency graph supplies the interactor.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.InfoSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkEntity
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkEntity
import javax.inject.Inject

class InformationController @Inject constructor(private val interactor: IInformationInteractor) : IInformationController {

    override suspend fun getAllLinks(): LinksNetworkEntity {
        // The platform is resolved on each call, so callers of getAllLinks pass no argument.
        val platform = getPlatform()
        return interactor.getAllLinks(platform)
    }

    /**
     * With the companion flag fixed to false, this yields "ANDROID", which matches the network
     * interface's default.
     */
    private fun getPlatform() = if (isHuaweiBuild) {
        "HUAWEI"
    } else {
        "ANDROID"
    }

    override suspend fun getCallCenterNumber(): CallCenterNetworkEntity {
        return interactor.getCallCenterNumber()
    }

    override suspend fun getNews(role: String, version: String): NewsNetworkEntity {
        return interactor.getNews(role, version)
    }

    override suspend fun getTutorials(): TutorialNetworkEntity {
        return interactor.getTutorials()
    }

    override suspend fun markReadMessages(
        uuid: String,
        messages: List<Long>,
    ): InfoSimpleNetworkEntity {
        return interactor.markReadMessages(uuid, messages)
    }

    override suspend fun markReadSheets(uuid: String, id: Int): InfoSimpleNetworkEntity {
        return interactor.markReadSheets(uuid, id)
    }

    override suspend fun getTutorials(role: String): TutorialNetworkEntity {
        return interactor.getTutorials(role)
    }

    companion object {
        /**
         * Fixed value that decides which platform string link requests send; setting it to true
         * switches them to the other branch.
         */
        val isHuaweiBuild: Boolean = false
    }
}
