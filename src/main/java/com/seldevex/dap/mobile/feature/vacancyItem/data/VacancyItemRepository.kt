/*
 * Wraps the vacancy and task network controllers so that callers get feature-level result objects
 * instead of network ones. Every overridden suspend method switches to the injected coroutine
 * context, calls one controller method and turns its two-case result into an error or success
 * entity. Network errors of type BadAnswer become a separate message-less "ErrorLoad" object, and
 * other errors keep their message, sometimes with the type. Successful payloads are converted
 * through the private mapping helpers, which delegate to MapNetworkEntity. The class holds no
 * mutable state of its own, so calls need no particular order.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.data

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.SubscriptionsData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCategoriesData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.toUserCategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRepository
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSubscriptionsData
import com.seldevex.dap.mobile.network.entity.NetworkUserCategoryItem
import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Each method runs its controller call inside withContext(coroutineContext), so the injected
 * context decides where the network work and the mapping run. controllerTask serves only
 * acceptGroupedVacancy. Every other call goes through controller.
 */
internal class VacancyItemRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IVacancyController,
    private val controllerTask: ITasksController,
    private val mapNetworkEntity: MapNetworkEntity
): IVacancyItemRepository {

    /**
     * The when is used as an expression with no else branch, so it must cover every result type. A
     * success with data becomes VacancySuccess, and an error becomes either VacancyErrorLoad or
     * VacancyError.
     */
    override suspend fun getVacancyById(uuid: String, id: Int): VacancyEntity = withContext(coroutineContext) {
        when (val entity = controller.getVacancyById(uuid, id)) {
            is VacancyNetworkError -> {
                // Only BadAnswer gets the dedicated load-error object. For any other HttpError,
                // only the message reaches VacancyError and the error type is dropped.
                when (entity.type) {
                    HttpError.BadAnswer -> VacancyErrorLoad
                    else -> VacancyError(entity.message)
                }
            }
            is VacancyNetworkSuccess -> {
                // The NetworkDetailedVacancyItem overload of mapItem is picked here by the
                // argument's static type.
                VacancySuccess(mapItem(entity.data))
            }
        }
    }

    /**
     * Same split as getVacancyById, except that the non-BadAnswer error keeps both the HttpError
     * type and the message, so callers can branch on the type. A success carries no payload.
     */
    override suspend fun selectVacancy(uuid: String, id: Int): SelectVacancyEntity = withContext(coroutineContext) {
        when (val entity = controller.selectVacancy(uuid, id)) {
            is SimpleVacancyNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> SelectVacancyErrorLoad
                    else -> SelectVacancyError(entity.type, entity.message)
                }
            }
            is SimpleVacancyNetworkSuccess -> SelectVacancySuccess
        }
    }

    /**
     * Unlike the other methods, this goes through the tasks controller and does not single out
     * BadAnswer. Every error, including BadAnswer, becomes AcceptVacancyError with the message
     * first and the type second.
     */
    override suspend fun acceptGroupedVacancy(uuid: String, id: Int): AcceptVacancyEntity = withContext(coroutineContext) {
        when (val entity = controllerTask.acceptTask(uuid, id)) {
            is AcceptTaskNetworkError -> AcceptVacancyEntity.AcceptVacancyError(entity.message, entity.type)
            is AcceptTaskNetworkSuccess -> AcceptVacancyEntity.AcceptVacancySuccess
        }
    }

    /**
     * Follows the selectVacancy pattern: BadAnswer yields ApproveVacancyErrorLoad, any other error
     * keeps its type and message, and success has no data.
     */
    override suspend fun approveVacancy(uuid: String, id: Int): ApproveVacancyEntity = withContext(coroutineContext) {
        when (val entity = controller.approveVacancy(uuid, id)) {
            is SimpleVacancyNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> ApproveVacancyErrorLoad
                    else -> ApproveVacancyError(entity.type, entity.message)
                }
            }
            is SimpleVacancyNetworkSuccess -> ApproveVacancySuccess
        }
    }

    /**
     * Mirrors approveVacancy on the reject endpoint, with the same three outcomes and the same
     * argument order for the error (type, then message).
     */
    override suspend fun rejectVacancy(uuid: String, id: Int): RejectVacancyEntity = withContext(coroutineContext) {
        when (val entity = controller.rejectVacancy(uuid, id)) {
            is SimpleVacancyNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> RejectVacancyErrorLoad
                    else -> RejectVacancyError(entity.type, entity.message)
                }
            }
            is SimpleVacancyNetworkSuccess -> RejectVacancySuccess
        }
    }

    /**
     * The ids list and both subscription flags go to the controller unchanged, so an empty or
     * duplicated list is whatever the controller does with it. Non-BadAnswer errors keep only the
     * message.
     */
    override suspend fun addCategories(uuid: String, ids: List<Int>, pushSubscription: Boolean, emailSubscription: Boolean): CategoriesEntity = withContext(coroutineContext) {
        when (val entity = controller.addCategories(uuid, ids, pushSubscription, emailSubscription)) {
            is SimpleVacancyNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> CategoriesErrorLoad
                    else -> CategoriesError(entity.message)
                }
            }
            is SimpleVacancyNetworkSuccess -> CategoriesSuccess
        }
    }

    /**
     * On success the category list is mapped element by element, so order and size match the
     * server list. An empty list gives GetCategoriesSuccess with an empty list.
     */
    override suspend fun getCategories(): GetCategoriesEntity = withContext(coroutineContext) {
        when (val entity = controller.getCategories()) {
            is CategoriesNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> GetCategoriesErrorLoad
                    else -> GetCategoriesError(entity.message)
                }
            }
            is CategoriesNetworkSuccess -> GetCategoriesSuccess(mapItems(entity.data))
        }
    }

    /**
     * The caller's categories list is the source of the result. The server's user categories only
     * decide each item's isUser flag, and the server's subscriptions fill the subscriptions field.
     */
    override suspend fun getUserCategories(uuid: String, categories: List<CategoryItem>): GetUserCategoriesEntity = withContext(coroutineContext) {
        when (val entity = controller.getUserCategories(uuid)) {
            is UserCategoriesNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> GetUserCategoriesErrorLoad
                    else -> GetUserCategoriesError(entity.message)
                }
            }
            is UserCategoriesNetworkSuccess -> {
                // A null category list from the server counts as empty. In that case nothing can
                // match, so every returned item has isUser set to false.
                val allCategories = entity.data.categories ?: emptyList()
                // Maps the server entries to UserCategoryItem so that the membership check below
                // compares objects of the same type.
                val localCategories = mapUserItems(allCategories)
                // The result has exactly as many categories as the parameter list, in the same
                // order. Server categories absent from that list do not appear. For example, with
                // parameter categories A, B and C and server categories B and D, the result is
                // A(false), B(true), C(false).
                val data = UserCategoriesData(
                    subscriptions = mapItem(entity.data.subscriptions),
                    categories = categories.map { it.toUserCategoryItem().apply {
                        // contains() compares with UserCategoryItem's equals, so a category is
                        // marked as the user's only when it equals an item mapped from the server
                        // list. The check runs before isUser is assigned.
                        this.isUser = localCategories.contains(this)
                    } }
                )
                // Both parts of the data are always set here, because a null subscriptions value
                // is replaced with a default by mapItem.
                GetUserCategoriesSuccess(data)
            }
        }
    }

    /**
     * vacancyId is forwarded unchanged to the controller. The suggestion list is mapped one to
     * one, so its order and size follow the server response.
     */
    override suspend fun getSuggestedVacancies(
        uuid: String,
        vacancyId: Int
    ): SuggestedVacanciesEntity = withContext(coroutineContext) {
        // Non-BadAnswer errors keep only their message. The HttpError type is not passed on.
        when (val entity = controller.getSuggestedVacancies(uuid, vacancyId)) {
            is SuggestedVacanciesNetworkError -> {
                when (entity.type) {
                    HttpError.BadAnswer -> SuggestedVacanciesErrorLoad
                    else -> SuggestedVacanciesError(entity.message)
                }
            }
            is SuggestedVacanciesNetworkSuccess -> SuggestedVacanciesSuccess(mapVacancyItems(entity.data))
        }
    }

    /**
     * Overload for detailed vacancies. It adds nothing to the MapNetworkEntity call, which
     * performs the whole conversion.
     */
    private fun mapItem(item: NetworkDetailedVacancyItem): DetailedVacancyItem {
        return mapNetworkEntity.mapDetailedVacancyItem(item)
    }

    /**
     * Overload for subscriptions that accepts null, so getUserCategories can pass the server field
     * directly.
     */
    private fun mapItem(item: NetworkSubscriptionsData?): SubscriptionsData {
        return if (item == null) {
            // A missing subscriptions object becomes SubscriptionsData built from 0 and two false
            // flags, rather than a null value.
            SubscriptionsData(0, false, false)
        } else {
            mapNetworkEntity.mapNetworkSubscriptionsData(item)
        }
    }

    /**
     * Category conversion one item at a time. Order and size are preserved, and an empty input
     * gives an empty output.
     */
    private fun mapItems(items: List<NetworkCategoryItem>): List<CategoryItem> {
        return items.map { mapNetworkEntity.mapCategoryItem(it) }
    }

    /**
     * Used only for suggested vacancies. It keeps the server order and the element count.
     */
    private fun mapVacancyItems(items: List<NetworkVacancyShort>): List<VacancyShort> {
        return items.map { mapNetworkEntity.mapNetworkVacancyShort(it) }
    }

    /**
     * The items produced here are compared with the caller's categories through equals in
     * getUserCategories. So the result of mapNetworkUserCategoryItem must be equal-comparable with
     * toUserCategoryItem output for the isUser flag to ever become true.
     */
    private fun mapUserItems(items: List<NetworkUserCategoryItem>): List<UserCategoryItem> {
        return items.map { mapNetworkEntity.mapNetworkUserCategoryItem(it) }
    }

}
