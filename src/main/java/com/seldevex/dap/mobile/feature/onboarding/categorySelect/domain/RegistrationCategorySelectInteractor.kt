/*
 * Domain logic for the registration category-selection step. It turns repository category results
 * into UI items, passes registration to the shared registration interactor, and chooses where to
 * go once registration ends. Storage holds the phone, the registration data to be cleared and any
 * pending deeplink. Navigation goes through the router, and the deeplink path also records the
 * startup type in the user session. The view model calls registration first and, on success, calls
 * clearRegistrationLocalData before navigateMain.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.components.registration.IRegistrationInteractor
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRepository
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRouter
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import javax.inject.Inject

class RegistrationCategorySelectInteractor @Inject constructor(
    private val repository: IRegistrationCategorySelectRepository,
    private val router: IRegistrationCategorySelectRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
) : IRegistrationCategorySelectInteractor {

    override fun savePhone(phone: String) {
        storageManager.savePhone(phone)
    }

    /**
     * Maps the repository result one to one: an error keeps its error value, and a success becomes
     * a list of CategoryItem in the same order.
     */
    override suspend fun getCategories(): CategoriesState =
        when (val state = repository.getAllCategories()) {
            is GetCategoriesError -> CategoriesError(state.error)
            is GetCategoriesSuccess -> CategoriesSuccess(state.categories.map {
                // A null description becomes an empty string, so an entry with id 3 and no
                // description yields CategoryItem(3, name, "").
                CategoryItem(it.id, it.category.name, it.category.description.orEmpty())
            })
        }

    /**
     * Delegates without change; the categories are the ids chosen on the screen.
     */
    override suspend fun registration(phone: String, categories: List<Int>): RegistrationState =
        registrationInteractor.registration(phone, categories)

    override fun clearRegistrationLocalData() {
        storageManager.clearRegistrationStorage()
    }

    override fun navigateMain() {
        val deeplink = storageManager.getDeeplink()
        // An empty stored deeplink means a normal start; any non-empty value takes the deeplink
        // route.
        if (deeplink.isEmpty()) routMain() else routMainWithDeeplink(deeplink)
    }

    override fun navigateCategoriesInfo(hostController: NavHostController) {
        router.routCategoriesInfo(hostController)
    }

    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    private fun routMain() = router.routMainBottomNav()

    private fun routMainWithDeeplink(deeplink: String) {
        // The startup type is recorded in the session before the router starts the main screen.
        userSessionInteractor.setAppStartupType(AppStartupType.DeepLink(deeplink))
        router.routMainWithDeeplinkBottomNav()
    }
}
