package com.seldevex.dap.mobile.feature.components.deeplink

import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

/**
 * Navigation targets that a deeplink can resolve to. Many of them take fromMain, the same flag
 * that goToDeeplink receives.
 */
interface ILinkRouter {
    /**
     * By default this opens onboarding for the client role with an empty phone.
     */
    fun routOnboardingUnregister(
        stepType: OnboardingStepType,
        userRole: UserRole = UserRole.CLIENT,
        phone: String = ""
    )
    fun routTasks()
    fun routActions(fromMain: Boolean)
    fun routLink(link: AppLink)
    /**
     * error is the text passed on to the fiscal profile target.
     */
    fun routProfileFiscalError(error: String, fromMain: Boolean)
    fun routSupport()
    fun routCategories()
    fun routFaq(role: UserRole)
    fun routProfileDocument(templateId: Int)
    fun routProfileFiscal(codeInn: String)
    fun routVacancy(vacancyId: Int)
    fun routStory(storyItem: StoryItem)
    fun routTutorial(item: TutorialsData)
    /**
     * Receives the raw link together with the parsed filters, plus the offer state passed into
     * link handling.
     */
    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        offerState: OfferItemState,
    )

    /** Переход в список активных задач. */
    fun routActiveTasks(fromMain: Boolean)
    /** Переход в профиль (вкладка Профиль bottom nav). */
    fun openProfileBottomNav(fromMain: Boolean)
    /** Переход в редактирование профиля. */
    fun openProfileEditBottomNav(user: UserData, fromMain: Boolean)
    /** Переход во вкладку Кошелёк. */
    fun openWalletProfileBottomNav(fromMain: Boolean)
    /** Переход на Биржу постоянных заданий. */
    fun openPermanentVacancies(link: String)
    /** Переход в список заданий проекта. */
    fun openClientTaskList(projectId: Int, isCompleted: Boolean)
    /** Переход в карточку задания. */
    fun openClientTask(id: Int)
    /** Переход в редактирование задания. */
    fun openClientEditTask(id: Int)
    /** Переход в Избранное. */
    fun openFavoritesBottomNav(fromMain: Boolean)
    /** Переход во вкладку Фильтры. */
    fun openFiltersBottomNav(fromMain: Boolean)
    /** Переход на Мою налоговую. */
    fun openMyTax()
    /** Переход на Загрузку ПД (загрузка паспорта). */
    fun openPassportUpload()
    /** Переход на Карту ПД (карта паспорта). */
    fun openPassportCard()
    /** Переход на экран платежей. */
    fun openPayments(user: UserData)
    /** Переход на список кампаний. */
    fun openCampaigns(link: String)
    /** Переход в деталь активности. */
    fun routMarketplaceActivity(id: Int)
    /** Переход в деталь вакансии. */
    fun routMarketplaceVacancy(id: Int, source: OfferSourceType)
    /** Переход в создание проекта. */
    fun routCreateProject()
    /** Переход на экран информации создания проекта. */
    fun routProjectCreateInformation(id: Int)
    /** Переход в редактирование проекта. */
    fun routProjectCreateEdit(id: Int)
    /** Переход на экран информации визарда проекта. */
    fun routProjectWizardInformation(id: Int)
    /** Переход в редактирование визарда проекта. */
    fun routProjectWizardEdit(id: Int)

    /**
     * Takes a string id, unlike the integer ids of the other routes.
     */
    fun routAction(id: String, fromMain: Boolean)

    fun routRegister(phone: String)

    fun routReferralBonuses()

    fun routAboutVentra()
    fun routReferralLink()

    fun routCatalog(fromMain: Boolean)
    fun routCatalogPermanent(fromMain: Boolean)
    fun routAppReview()
    /**
     * Opens the link in a browser instead of an app screen.
     */
    fun routBrowser(link: String)

    /**
     * Takes a document id, while routProfileDocument takes a template id.
     */
    fun routDocument(documentId: Int)
}
