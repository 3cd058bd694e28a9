/*
 * Coordinates the action detail feature. It loads an action through the repository, using the
 * stored token as the uuid, and maps the result for display. Back navigation and sharing go to the
 * router, and deeplinks go to the link interactor. The token and the user id are both read from
 * StorageManager at call time, not when the object is constructed.
 */
package com.seldevex.dap.mobile.feature.actionDetail.domain

import javax.inject.Inject
import javax.inject.Named

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailInteractor
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRepository
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRouter
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionEntity
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionError
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionSuccess
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionError
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager

class ActionDetailInteractor @Inject constructor(
    private val repository: IActionDetailRepository,
    private val storageManager: StorageManager,
    private val router: IActionDetailRouter,
    private val mapToView: MapToView,
    private val linkInteractor: ILinkInteractor,
    @Named("actionsUrl") private val actionUrl: String
): IActionDetailInteractor {
    override suspend fun getAction(actionId: String): GetActionEntity {
        // The token is read again on every call, so a token changed in storage applies to the next
        // load.
        val uuid = getUUID()
        // An error keeps only its message. A success is converted by MapToView into the display
        // model and wrapped in GetActionSuccess.
        return when(val response = repository.loadAction(actionId, uuid)){
            is LoadActionError -> GetActionError(response.message)
            is LoadActionSuccess -> GetActionSuccess(mapToView.mapAction(response.action))
        }
    }

    override fun goBack(navHostController: NavHostController) {
        router.routBack(navHostController)
    }

    override fun getEventParams(actionId: String): Map<String, String> {
        // The user id is turned into a String so both analytics parameters fit the map's String
        // values.
        val userId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ActionId.tag to actionId,
            ParameterType.ExecutorId.tag to userId,
        )
    }

    override fun shareAction(actionId: String) {
        // The shared link appends the id to the base path. For example, an actionUrl of "A" and an
        // id of "42" give the router "A/supply/action/42".
        router.shareAction("${getUrl()}$actionId")
    }

    override suspend fun goToDeeplink(deeplink: String) {
        // The deeplink is passed on unchanged, with false as the second argument.
        linkInteractor.goToDeeplink(deeplink, false)
    }

    private fun getUUID(): String {
        return storageManager.getToken()
    }

    private fun getUrl(): String{
        return "$actionUrl/supply/action/"
    }

    companion object
}
