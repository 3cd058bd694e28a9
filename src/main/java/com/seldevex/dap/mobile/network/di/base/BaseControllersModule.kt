/*
 * Dagger module that maps each controller and interactor interface of the network layer to one
 * concrete class. Injection sites ask for the I-prefixed interface and receive that
 * implementation. Every method is an abstract @Binds alias, so Dagger never instantiates the
 * module or runs any code here; it only rewrites the requested type to the implementation type at
 * compile time. The module declares 28 pairs, one public controller binding and one internal
 * interactor binding per feature. Each implementation must be constructible by Dagger itself for
 * the graph to compile.
 */
package com.seldevex.dap.mobile.network.di.base

import com.seldevex.dap.mobile.network.controller.actions.ActionsController
import com.seldevex.dap.mobile.network.controller.actions.ActionsInteractor
import com.seldevex.dap.mobile.network.controller.actions.IActionsController
import com.seldevex.dap.mobile.network.controller.actions.IActionsInteractor
import com.seldevex.dap.mobile.network.controller.address.AddressController
import com.seldevex.dap.mobile.network.controller.address.AddressInteractor
import com.seldevex.dap.mobile.network.controller.address.IAddressController
import com.seldevex.dap.mobile.network.controller.address.IAddressInteractor
import com.seldevex.dap.mobile.network.controller.bonuses.BonusesController
import com.seldevex.dap.mobile.network.controller.bonuses.BonusesInteractor
import com.seldevex.dap.mobile.network.controller.bonuses.IBonusesController
import com.seldevex.dap.mobile.network.controller.bonuses.IBonusesInteractor
import com.seldevex.dap.mobile.network.controller.categories.CategoriesController
import com.seldevex.dap.mobile.network.controller.categories.CategoriesInteractor
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.network.controller.configuration.ConfigurationController
import com.seldevex.dap.mobile.network.controller.configuration.ConfigurationInteractor
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationController
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationInteractor
import com.seldevex.dap.mobile.network.controller.directors.DirectorsController
import com.seldevex.dap.mobile.network.controller.directors.DirectorsInteractor
import com.seldevex.dap.mobile.network.controller.directors.IDirectorsController
import com.seldevex.dap.mobile.network.controller.directors.IDirectorsInteractor
import com.seldevex.dap.mobile.network.controller.documents.DocumentsController
import com.seldevex.dap.mobile.network.controller.documents.DocumentsInteractor
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsInteractor
import com.seldevex.dap.mobile.network.controller.filters.FiltersController
import com.seldevex.dap.mobile.network.controller.filters.FiltersInteractor
import com.seldevex.dap.mobile.network.controller.filters.IFiltersController
import com.seldevex.dap.mobile.network.controller.filters.IFiltersInteractor
import com.seldevex.dap.mobile.network.controller.fns.FNSController
import com.seldevex.dap.mobile.network.controller.fns.FNSInteractor
import com.seldevex.dap.mobile.network.controller.fns.IFNSController
import com.seldevex.dap.mobile.network.controller.fns.IFNSInteractor
import com.seldevex.dap.mobile.network.controller.geo.GeoController
import com.seldevex.dap.mobile.network.controller.geo.GeoInteractor
import com.seldevex.dap.mobile.network.controller.geo.IGeoController
import com.seldevex.dap.mobile.network.controller.geo.IGeoInteractor
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.IInformationInteractor
import com.seldevex.dap.mobile.network.controller.information.InformationController
import com.seldevex.dap.mobile.network.controller.information.InformationInteractor
import com.seldevex.dap.mobile.network.controller.lms.ILMSController
import com.seldevex.dap.mobile.network.controller.lms.ILMSInteractor
import com.seldevex.dap.mobile.network.controller.lms.LMSController
import com.seldevex.dap.mobile.network.controller.lms.LMSInteractor
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.ILoginInteractor
import com.seldevex.dap.mobile.network.controller.login.LoginController
import com.seldevex.dap.mobile.network.controller.login.LoginInteractor
import com.seldevex.dap.mobile.network.controller.messages.IMessagesController
import com.seldevex.dap.mobile.network.controller.messages.IMessagesInteractor
import com.seldevex.dap.mobile.network.controller.messages.MessagesController
import com.seldevex.dap.mobile.network.controller.messages.MessagesInteractor
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.IOffersInteractor
import com.seldevex.dap.mobile.network.controller.offers.OffersController
import com.seldevex.dap.mobile.network.controller.offers.OffersInteractor
import com.seldevex.dap.mobile.network.controller.passport.IPassportController
import com.seldevex.dap.mobile.network.controller.passport.IPassportInteractor
import com.seldevex.dap.mobile.network.controller.passport.PassportController
import com.seldevex.dap.mobile.network.controller.passport.PassportInteractor
import com.seldevex.dap.mobile.network.controller.payments.card.CardController
import com.seldevex.dap.mobile.network.controller.payments.card.CardInteractor
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.ICardInteractor
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentInteractor
import com.seldevex.dap.mobile.network.controller.payments.payment.PaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.PaymentInteractor
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.IProfileInteractor
import com.seldevex.dap.mobile.network.controller.profile.ProfileController
import com.seldevex.dap.mobile.network.controller.profile.ProfileInteractor
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.IProjectInteractor
import com.seldevex.dap.mobile.network.controller.project.ProjectController
import com.seldevex.dap.mobile.network.controller.project.ProjectInteractor
import com.seldevex.dap.mobile.network.controller.push.IPushController
import com.seldevex.dap.mobile.network.controller.push.IPushInteractor
import com.seldevex.dap.mobile.network.controller.push.PushController
import com.seldevex.dap.mobile.network.controller.push.PushInteractor
import com.seldevex.dap.mobile.network.controller.rating.AppRatingController
import com.seldevex.dap.mobile.network.controller.rating.AppRatingInteractor
import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController
import com.seldevex.dap.mobile.network.controller.rating.IAppRatingInteractor
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController
import com.seldevex.dap.mobile.network.controller.requests.IRequestsInteractor
import com.seldevex.dap.mobile.network.controller.requests.RequestsController
import com.seldevex.dap.mobile.network.controller.requests.RequestsInteractor
import com.seldevex.dap.mobile.network.controller.settings.ISettingsController
import com.seldevex.dap.mobile.network.controller.settings.ISettingsInteractor
import com.seldevex.dap.mobile.network.controller.settings.SettingsController
import com.seldevex.dap.mobile.network.controller.settings.SettingsInteractor
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.tasks.ITasksInteractor
import com.seldevex.dap.mobile.network.controller.tasks.TasksController
import com.seldevex.dap.mobile.network.controller.tasks.TasksInteractor
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyInteractor
import com.seldevex.dap.mobile.network.controller.vacancy.VacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.VacancyInteractor
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.IWorkInteractor
import com.seldevex.dap.mobile.network.controller.work.WorkController
import com.seldevex.dap.mobile.network.controller.work.WorkInteractor
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionInteractor
import com.seldevex.dap.mobile.network.controller.workRegion.WorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.WorkRegionInteractor

import dagger.Binds
import dagger.Module

@Module
abstract class BaseControllersModule {

    /**
     * A request for IProjectController is served by ProjectController. No scope annotation appears
     * here, so the instance's lifetime follows ProjectController's own scope, and each request
     * gets a new instance if that class is unscoped.
     */
    @Binds
    abstract fun bindProjectsController(controller: ProjectController): IProjectController

    /**
     * The internal modifier hides this binding method from other Kotlin modules only. Who can
     * inject IProjectInteractor still depends on that interface's own visibility.
     */
    @Binds
    internal abstract fun bindProjectsInteractor(interactor: ProjectInteractor): IProjectInteractor

    /**
     * Dagger keys bindings on types, not method names, so this binds WorkController to
     * IWorkController whatever the method is called. Names only need to be unique within the
     * class.
     */
    @Binds
    abstract fun bindWorkerActivityController(controller: WorkController): IWorkController

    /**
     * The parameter must be a subtype of the return type, or Dagger fails at compile time.
     */
    @Binds
    internal abstract fun bindWorkerActivityInteractor(interactor: WorkInteractor): IWorkInteractor

    @Binds
    abstract fun bindDirectorsController(controller: DirectorsController): IDirectorsController

    /**
     * Resolution is lazy: DirectorsInteractor is created only when something in the graph actually
     * requests IDirectorsInteractor.
     */
    @Binds
    internal abstract fun bindDirectorsInteractor(interactor: DirectorsInteractor): IDirectorsInteractor

    /**
     * Comes from the payments.card subpackage but is bound in this same flat module, alongside the
     * payments.payment pair at the end.
     */
    @Binds
    abstract fun bindCardController(controller: CardController): ICardController

    /**
     * A second binding for ICardInteractor in the same component would be a duplicate-binding
     * compile error, so replace this line rather than add another.
     */
    @Binds
    internal abstract fun bindCardInteractor(interactor: CardInteractor): ICardInteractor

    @Binds
    abstract fun bindProfileController(controller: ProfileController): IProfileController

    /**
     * Code that injects ProfileInteractor directly bypasses this alias and still receives an
     * instance if that class is injectable.
     */
    @Binds
    internal abstract fun bindProfileInteractor(interactor: ProfileInteractor): IProfileInteractor

    /**
     * Swapping the implementation, for example for a test double, only needs the parameter type
     * changed here; consumers of IRequestsController stay untouched.
     */
    @Binds
    abstract fun bindRequestsController(controller: RequestsController): IRequestsController

    /**
     * If RequestsInteractor and RequestsController depend on each other through these interfaces,
     * Dagger reports a cycle unless one side uses Lazy or Provider.
     */
    @Binds
    internal abstract fun bindRequestsInteractor(interactor: RequestsInteractor): IRequestsInteractor

    /**
     * Binds WorkRegionController, from the workRegion package, to IWorkRegionController.
     */
    @Binds
    abstract fun bindWorkRegionController(controller: WorkRegionController): IWorkRegionController

    /**
     * Internal like every interactor binding in this module; the controller bindings are all
     * public.
     */
    @Binds
    internal abstract fun bindWorkRegionInteractor(interactor: WorkRegionInteractor): IWorkRegionInteractor

    /**
     * Binds InformationController to IInformationController.
     */
    @Binds
    abstract fun bindInformationController(controller: InformationController): IInformationController

    /**
     * Binds InformationInteractor to IInformationInteractor; the method's spelling does not affect
     * the key Dagger uses.
     */
    @Binds
    internal abstract fun bindInfomationInteractor(interactor: InformationInteractor): IInformationInteractor

    /**
     * The method name says TaskDetails, but the types bound are TasksController and
     * ITasksController.
     */
    @Binds
    abstract fun bindTaskDetailsController(controller: TasksController): ITasksController

    /**
     * Likewise binds TasksInteractor for ITasksInteractor, whatever the method name says.
     */
    @Binds
    internal abstract fun bindTaskDetailsInteractor(interactor: TasksInteractor): ITasksInteractor

    /**
     * Binds BonusesController for IBonusesController.
     */
    @Binds
    abstract fun bindBonusesController(controller: BonusesController): IBonusesController

    @Binds
    internal abstract fun bindBonusesInteractor(interactor: BonusesInteractor): IBonusesInteractor

    /**
     * Here the interactor comes before its controller; declaration order within a module has no
     * effect on Dagger.
     */
    @Binds
    internal abstract fun bindDocumentsInteractor(interactor: DocumentsInteractor): IDocumentsInteractor

    /**
     * Binds DocumentsController for IDocumentsController.
     */
    @Binds
    abstract fun bindDocumentsController(controller: DocumentsController): IDocumentsController

    /**
     * Binds MessagesController for IMessagesController.
     */
    @Binds
    abstract fun bindMessagesController(controller: MessagesController): IMessagesController

    @Binds
    internal abstract fun bindMessagesInteractor(interactor: MessagesInteractor): IMessagesInteractor

    /**
     * LoginController serves ILoginController; the generated factory calls LoginController's own
     * injectable constructor, not any code here.
     */
    @Binds
    abstract fun bindLoginController(controller: LoginController): ILoginController

    @Binds
    internal abstract fun bindLoginInteractor(interactor: LoginInteractor): ILoginInteractor

    /**
     * Binds AddressController for IAddressController.
     */
    @Binds
    abstract fun bindAddressController(controller: AddressController): IAddressController

    @Binds
    internal abstract fun bindAddressInteractor(interactor: AddressInteractor): IAddressInteractor

    /**
     * Binds PassportController for IPassportController.
     */
    @Binds
    abstract fun bindPassportController(controller: PassportController): IPassportController

    @Binds
    internal abstract fun bindPassportInteractor(interactor: PassportInteractor): IPassportInteractor

    /**
     * Binds ActionsController for IActionsController.
     */
    @Binds
    abstract fun bindActionsController(controller: ActionsController): IActionsController

    @Binds
    internal abstract fun bindActionsInteractor(interactor: ActionsInteractor): IActionsInteractor

    /**
     * Binds CategoriesController for ICategoriesController.
     */
    @Binds
    abstract fun bindCategoriesController(controller: CategoriesController): ICategoriesController

    @Binds
    internal abstract fun bindCategoriesInteractor(interactor: CategoriesInteractor): ICategoriesInteractor

    /**
     * Binds LMSController for ILMSController.
     */
    @Binds
    abstract fun bindLMSController(controller: LMSController): ILMSController

    @Binds
    internal abstract fun bindLMSInteractor(interactor: LMSInteractor): ILMSInteractor

    /**
     * Binds OffersController for IOffersController.
     */
    @Binds
    abstract fun bindOffersController(controller: OffersController): IOffersController

    @Binds
    internal abstract fun bindOffersInteractor(interactor: OffersInteractor): IOffersInteractor

    /**
     * Binds GeoController for IGeoController.
     */
    @Binds
    abstract fun bindGeoController(controller: GeoController): IGeoController

    @Binds
    internal abstract fun bindGeoInteractor(interactor: GeoInteractor): IGeoInteractor

    /**
     * Binds FiltersController for IFiltersController.
     */
    @Binds
    abstract fun bindFiltersController(controller: FiltersController): IFiltersController

    @Binds
    internal abstract fun bindFiltersInteractor(interactor: FiltersInteractor): IFiltersInteractor

    /**
     * The method name says VacancyItem, but the types bound are VacancyController and
     * IVacancyController.
     */
    @Binds
    abstract fun bindVacancyItemController(controller: VacancyController): IVacancyController

    @Binds
    internal abstract fun bindVacancyItemInteractor(interactor: VacancyInteractor): IVacancyInteractor

    /**
     * Binds PushController for IPushController.
     */
    @Binds
    abstract fun bindPushController(controller: PushController): IPushController

    @Binds
    internal abstract fun bindPushInteractor(interactor: PushInteractor): IPushInteractor

    /**
     * Binds FNSController for IFNSController.
     */
    @Binds
    abstract fun bindFNSController(controller: FNSController): IFNSController

    @Binds
    internal abstract fun bindFNSInteractor(interactor: FNSInteractor): IFNSInteractor

    /**
     * Binds SettingsController for ISettingsController.
     */
    @Binds
    abstract fun bindSettingsController(controller: SettingsController): ISettingsController

    /**
     * Binds SettingsInteractor for ISettingsInteractor, whatever the method name says.
     */
    @Binds
    internal abstract fun bindTSettingsInteractor(interactor: SettingsInteractor): ISettingsInteractor

    /**
     * The method name says DeveloperView, but the types bound are ConfigurationController and
     * IConfigurationController.
     */
    @Binds
    abstract fun bindDeveloperViewController(controller: ConfigurationController): IConfigurationController

    /**
     * Binds ConfigurationInteractor for IConfigurationInteractor.
     */
    @Binds
    internal abstract fun bindDeveloperViewInteractor(interactor: ConfigurationInteractor): IConfigurationInteractor

    /**
     * Binds AppRatingController, from the rating package, for IAppRatingController.
     */
    @Binds
    abstract fun bindAppRatingController(controller: AppRatingController): IAppRatingController

    @Binds
    internal abstract fun bindAppRatingInteractor(interactor: AppRatingInteractor): IAppRatingInteractor

    /**
     * Binds PaymentController, from the payments.payment subpackage, for IPaymentController.
     */
    @Binds
    abstract fun bindPaymentController(controller: PaymentController): IPaymentController

    /**
     * Last pair; a new feature needs both its controller and interactor bindings added here, or
     * requests for its interfaces fail with a missing-binding error.
     */
    @Binds
    internal abstract fun bindPaymentInteractor(interactor: PaymentInteractor): IPaymentInteractor
}
