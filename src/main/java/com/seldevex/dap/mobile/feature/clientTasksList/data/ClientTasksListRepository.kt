/*
 * Wraps the tasks and project network controllers, running each call on the injected coroutine
 * context and turning network results into domain states. Project calls go through projectRequest,
 * which maps the project data through MapNetworkEntity on success. Task pages for the active and
 * completed lists are mapped item by item and appended to one of two in-memory caches, skipping
 * items already present. Every task result wraps the whole cache, not just the new page, and a
 * page shorter than take marks the end of the list.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRepository
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasks
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksComplete
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasks
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksCompleted
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetwork
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class ClientTasksListRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    internal val controller: ITasksController,
    internal val projectsController:IProjectController,
) : IClientTasksListRepository{
    /**
     * Holds every active task mapped since the last clear, in arrival order. Each new page is
     * appended here, so a result built from this list covers all pages loaded so far.
     */
    internal val activeTasksCache: MutableList<VacancyRequestItem> = mutableListOf()
    private val completedTasksCache: MutableList<VacancyRequestItem> = mutableListOf()

    /**
     * Clearing is the only way to drop accumulated tasks; reloading from offset 0 without it
     * leaves the earlier items in the list.
     */
    override fun clearActiveTasksCache() {
        this.activeTasksCache.clear()
    }
    override fun clearCompletedTasksCache() {
        this.completedTasksCache.clear()
    }

    /**
     * getProjectV2 and getProjectV3 differ only in the controller endpoint; both share
     * projectRequest for mapping success and error.
     */
    override suspend fun getProjectV2(uuid: String, projectId: Int): GetProjectState = withContext(coroutineContext){
        return@withContext projectRequest {
            projectsController.getProjectV2(uuid, projectId)
        }
    }

    override suspend fun getProjectV3(uuid: String, projectId: Int): GetProjectState = withContext(coroutineContext){
        return@withContext projectRequest {
            projectsController.getProjectV3(uuid, projectId)
        }
    }

    /**
     * Delegates to activeTasksRequest, passing take so the page size can be compared with it
     * afterwards.
     */
    override suspend fun getActiveTasksV2(uuid:String, uuidCode:String, offset: Int, take:Int): ClientActiveTasksEntity = withContext(coroutineContext){
        return@withContext activeTasksRequest(take) {
            controller.getClientActiveTasksV2(uuid, uuidCode, offset, take)
        }
    }

    /**
     * HttpError.BadAnswer becomes the message-less ClientActiveTasksErrorLoad; any other error
     * type keeps the controller's message in ClientActiveTasksError.
     */
    internal fun getClientActiveTasksError(result: ClientTasksNetworkError): ClientActiveTasksEntity{
        return if(result.type == HttpError.BadAnswer){
            ClientActiveTasksErrorLoad
        }else{
            ClientActiveTasksError(result.message)
        }
    }

    override suspend fun getCompletedTasks(uuid: String, uuidCode: String, offset: Int, take: Int): ClientCompletedTasksEntity = withContext(coroutineContext){
        // Follows the same steps as activeTasksRequest, but written inline and using
        // completedTasksCache and the completed-task result types.
        return@withContext when (val entity = controller.getClientCompletedTasks(uuid, uuidCode, offset, take)){
            is ClientTasksNetworkError -> {
                getClientCompletedTasksError(entity)
            }
            is ClientTasksNetworkList -> {
                val mapped = mapItems(entity.tasks)
                for (item in mapped) {
                    // Duplicates are found with contains, so the check uses the equality of
                    // VacancyRequestItem and scans the whole cache for each item. A repeat within
                    // one page is also skipped once its first copy has been added.
                    if (!completedTasksCache.contains(item)) {
                        completedTasksCache.add(item)
                    }
                }
                // The raw page size is compared, not the count of newly added items. For example,
                // with take 20, a page of 20 gives ClientCompletedTasks (more may follow), even if
                // every item was already cached. A page of 7 gives ClientCompletedTasksCompleted.
                if (entity.tasks.size == take) {
                    ClientCompletedTasks(completedTasksCache)
                } else {
                    ClientCompletedTasksCompleted(completedTasksCache)
                }
            }
        }
    }

    /**
     * Mirrors getClientActiveTasksError for the completed list: BadAnswer maps to the load error,
     * and every other type keeps the message.
     */
    private fun getClientCompletedTasksError(result: ClientTasksNetworkError): ClientCompletedTasksEntity{
        return if (result.type == HttpError.BadAnswer) {
            ClientCompletedTasksErrorLoad
        } else {
            ClientCompletedTasksError(result.message)
        }
    }

    internal fun mapProject(networkProjectData: NetworkProjectData): ProjectData{
        return mapNetworkEntity.mapProjectData(networkProjectData)
    }

    /**
     * Yields one mapped item per input, in the same order; an empty input gives an empty list.
     */
    internal fun mapItems(items: List<NetworkVacancyRequestItem>): List<VacancyRequestItem>{
        val vacancyRequestItemList = mutableListOf<VacancyRequestItem>()
        items.forEach{
            vacancyRequestItemList.add(mapNetworkEntity.mapNetworkVacancyRequestItem(it))
        }
        return vacancyRequestItemList
    }

    /**
     * The network call is a lambda, so both project endpoints share this mapping. Unlike the task
     * errors, the error state here keeps both the message and the HttpError type unchanged.
     */
    private suspend fun projectRequest(networkCall: suspend () -> ProjectNetworkEntity): GetProjectState = withContext(coroutineContext){
        return@withContext when(val entity = networkCall()){
            is ProjectNetworkError -> {
                GetProjectError(entity.message, entity.type)
            }
            is ProjectNetwork -> {
                GetProjectSuccess(mapProject(entity.project))
            }
        }
    }

    /**
     * The take parameter is used only to decide between ClientActiveTasks and
     * ClientActiveTasksComplete; paging itself is handled inside the lambda's call.
     */
    private suspend fun activeTasksRequest(take: Int, networkCall: suspend () -> ClientTasksNetworkEntity): ClientActiveTasksEntity = withContext(coroutineContext){
        return@withContext when(val entity = networkCall()){
            is ClientTasksNetworkError -> {
                getClientActiveTasksError(entity)
            }

            is ClientTasksNetworkList -> {
                // New items are mapped before being merged, so a mapping failure stops the call
                // before the cache changes.
                val mapped = mapItems(entity.tasks)
                for (item in mapped){
                    if(!activeTasksCache.contains(item)){
                        activeTasksCache.add(item)
                    }
                }
                // A full page means more tasks may follow
                if(entity.tasks.size == take){
                    ClientActiveTasks(activeTasksCache)
                }else{
                    ClientActiveTasksComplete(activeTasksCache)
                }
            }
        }
    }
}
