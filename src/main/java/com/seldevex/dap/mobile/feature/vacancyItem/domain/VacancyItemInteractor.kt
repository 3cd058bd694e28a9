/*
 * Handles the vacancy detail screen's actions by passing them on to the repository, router,
 * session, location and analytics collaborators. Most data calls read the stored token through
 * getUuid, pass it with the ids to the repository and return its result unchanged, while the go*
 * methods only forward to the router. Accepting a grouped vacancy is the only call with branching:
 * on success it reloads the executor profile and logs a TaskAccepted event, and on error it turns
 * the repository error into a screen state, using the recommender toggle, the HTTP error type and
 * the string provider. routFilteredMarketplace builds a marketplace filter from the last known
 * location and the vacancy id before it navigates.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain

import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterOverbookingItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemInteractor
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRepository
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRouter
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyState
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.stringProvider.VacancyItemStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommender
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

/**
 * Every field is a val set by injection, so the class keeps no mutable state and each call reads
 * the token, toggle and location afresh.
 */
@Suppress("SuspendSupport")
class VacancyItemInteractor @Inject constructor(
    private val repository: IVacancyItemRepository,
    private val router: IVacancyItemRouter,
    private val storageManager: StorageManager,
    private val locationRepository: ILocationRepository,
    private val userSessionInteractor: IUserSessionInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: VacancyItemStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
) : IVacancyItemInteractor {

    /**
     * This is a getter rather than a stored value, so the toggle is checked again on every access
     * and a change takes effect on the next failed accept.
     */
    private val isFeatureRecommender get() = featureToggleInteractor.checkFeatureEnabled(FeatureRecommender)

    /**
     * The token returned by getUuid is sent as the user uuid, and the repository entity is
     * returned without mapping.
     */
    override suspend fun selectVacancy(id: Int): SelectVacancyEntity {
        val uuid = getUuid()
        return repository.selectVacancy(uuid, id)
    }

    override suspend fun getVacancyById(id: Int): VacancyEntity {
        val uuid = getUuid()
        return repository.getVacancyById(uuid, id)
    }

    override suspend fun acceptGroupedVacancy(id: Int): AcceptVacancyState {
        val uuid = getUuid()
        // The when is used as an expression with no else branch, so it compiles only because these
        // two subtypes cover every AcceptVacancyEntity.
        return when (val result = repository.acceptGroupedVacancy(uuid, id)) {
            is AcceptVacancyEntity.AcceptVacancySuccess -> {
                // The profile is reloaded and the analytics event is sent before success is
                // returned, so a caller reacting to success runs after both calls.
                userSessionInteractor.loadExecutorProfile()
                analytics.domainEvent(eventType = EventLogicType.TaskAccepted)
                AcceptVacancyState.AcceptVacancySuccess
            }

            is AcceptVacancyEntity.AcceptVacancyError -> processErrorAcceptTask(result)
        }
    }

    private fun processErrorAcceptTask(result: AcceptVacancyEntity.AcceptVacancyError): AcceptVacancyState {
        // For example, with the toggle off, any error type gives AcceptVacancyError(message). With
        // the toggle on and a type other than BadAnswer, the result is the same. Only BadAnswer
        // with the toggle on goes to processBadErrorAcceptTask.
        val isBadAnswer = result.type == HttpError.BadAnswer
        return if (isFeatureRecommender) {
            if (isBadAnswer) processBadErrorAcceptTask(result.message)
            else AcceptVacancyState.AcceptVacancyError(result.message)
        } else AcceptVacancyState.AcceptVacancyError(result.message)
    }

    // Проверка ошибки на универсальную от сервера
    private fun processBadErrorAcceptTask(message: String?): AcceptVacancyState {
        // A null message, or one the string provider does not match, gives
        // AcceptVacancyErrorRecommender, which carries no text. A matched message stays a plain
        // error and keeps its text.
        return if (message != null && stringProvider.isError(message)) {
            AcceptVacancyState.AcceptVacancyError(message)
        } else AcceptVacancyState.AcceptVacancyErrorRecommender
    }

    override suspend fun approveVacancy(id: Int): ApproveVacancyEntity {
        val uuid = getUuid()
        return repository.approveVacancy(uuid, id)
    }

    override suspend fun rejectVacancy(id: Int): RejectVacancyEntity {
        val uuid = getUuid()
        return repository.rejectVacancy(uuid, id)
    }

    override suspend fun addCategories(ids: List<Int>, pushSubscription: Boolean, emailSubscription: Boolean): CategoriesEntity {
        val uuid = getUuid()
        return repository.addCategories(uuid, ids, pushSubscription, emailSubscription)
    }

    override suspend fun getUserExtStatus(): UserExtStatusEntity {
        // This reads the executor from the session interactor and makes no repository call. A null
        // executor becomes an error entity with an empty message.
        return userSessionInteractor.getExecutor()?.let { UserExtStatusSuccess(it) } ?: UserExtStatusError("")
    }

    /**
     * This is the only repository call here that sends no uuid.
     */
    override suspend fun getCategories(): GetCategoriesEntity = repository.getCategories()

    override suspend fun getUserCategories(categories: List<CategoryItem>): GetUserCategoriesEntity {
        val uuid = getUuid()
        return repository.getUserCategories(uuid, categories)
    }

    override suspend fun getSuggestedVacancies(vacancyId: Int): SuggestedVacanciesEntity {
        val uuid = getUuid()
        return repository.getSuggestedVacancies(uuid, vacancyId)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToAcceptedWork(item: DetailedVacancyItem) {
        router.routTaskReview(item)
    }

    override fun goToAcceptedWork(vacancy: VacancyShort) {
        // A null vacancyId is sent to the router as 0.
        router.routTaskReview(vacancy.vacancyId ?: 0)
    }

    override fun goToProfile() {
        router.routProfile()
    }

    /**
     * All five calendar values are passed on unchanged, with no check on the start and end order.
     */
    override fun goToCalendar(startTime: Long, endTime: Long, title: String, description: String, place: String) {
        router.routCalendar(startTime, endTime, title, description, place)
    }

    override fun goToMap(item: DetailedVacancyItem) {
        router.routMap(item)
    }

    override suspend fun startLocationUpdates() {
        // The analytics profile is updated before location updates start, so a failure in
        // updateProfile stops startLocationUpdates from being called.
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    override fun goToMain() {
        router.routMainBottomNav()
    }

    /**
     * Получить uuid пользователя
     * @return uuid пользователя
     */
    private fun getUuid(): String = storageManager.getToken()

    /**
     * Both values are turned into strings. The executor id comes from the stored user data, not
     * from the session interactor.
     */
    override fun getRecommendedSheetTapParams(activityId: Int): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.ActivityId.tag to activityId.toString(),
        )
    }

    override suspend fun routFilteredMarketplace(vacancyId: Int) {
        val coordinates = locationRepository.getLastLocation()
        // The last location is used only when it is a Coordinates instance. Otherwise distanceFrom
        // is null and the filter carries no distance constraint.
        val coordinatesItem =
            if (coordinates is Coordinates) FilterDistanceItem(latitude = coordinates.latitude, longitude = coordinates.longitude) else null
        val overbooking = FilterOverbookingItem(vacancyId = vacancyId)
        // Overbooking is keyed by the vacancy id passed in.
        val filterOffers = OffersFilteredFilterData(
            distanceFrom = coordinatesItem,
            overbooking = overbooking,
        )
        // The link is always empty, the recommender type is fixed to TaskCancel, and the vacancy
        // id is used again as the activity id.
        router.routFilteredMarketplace(
            filters = filterOffers,
            link = "",
            recommenderType = RecommenderType.TaskCancel,
            activityId = vacancyId,
        )
    }

    companion object
}
