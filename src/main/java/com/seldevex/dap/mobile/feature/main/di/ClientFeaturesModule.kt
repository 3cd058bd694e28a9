/*
 * Registers dagger-android injectors for the client's activities, so that each activity is
 * field-injected from its own small graph. The eight modules in includes bring in further
 * injectors. MainModule_ActivityMainPersonal is one of them: it puts the ActivityMainPersonal
 * injector factory into the dagger-android map. Each of the twelve abstract methods below makes
 * Dagger generate one subcomponent and one map entry. Every generated injector lists a router
 * module, a screen module (or several router modules for payment edit) and
 * ClientScreenBindsModule, so a screen's router and the interactors that need it resolve in the
 * same per-activity graph. The injectors are sibling subcomponents, so repeating the same
 * interactor bindings in each never conflicts.
 */
package com.seldevex.dap.mobile.feature.main.di

import com.seldevex.dap.mobile.feature.clientTasksList.di.ClientTasksListModule_ClientTasksListActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.di.PaymentDocumentsRouterModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.di.PaymentEditRouterModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.di.PaymentEditScreenModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.di.PaymentInfoRouterModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.di.PaymentInfoScreenModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di.PaymentSelectIndividualRouterModule
import com.seldevex.dap.mobile.feature.payments.paymentsList.di.PaymentsModule_ActivityPayments
import com.seldevex.dap.mobile.feature.payments.quant.cardView.di.WalletCardRouterModule
import com.seldevex.dap.mobile.feature.payments.quant.cardView.di.WalletCardScreenModule
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.WalletCardActivity
import com.seldevex.dap.mobile.feature.payments.receipts.launch.di.PaymentReceiptsModule_PaymentReceiptsActivity
import com.seldevex.dap.mobile.feature.project.cancelVacancy.di.CancellationReasonModule_ActivityCancellationReason
import com.seldevex.dap.mobile.feature.project.daysOfWeek.DaysOfWeekActivity
import com.seldevex.dap.mobile.feature.project.daysOfWeek.di.DaysOfWeekRouterModule
import com.seldevex.dap.mobile.feature.project.daysOfWeek.di.DaysOfWeekScreenModule
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.di.NewVacancyRouterModule
import com.seldevex.dap.mobile.feature.project.newVacancy.di.NewVacancyScreenModule
import com.seldevex.dap.mobile.feature.project.photoType.SelectPhotoTypeActivity
import com.seldevex.dap.mobile.feature.project.photoType.di.SelectPhotoTypeRouterModule
import com.seldevex.dap.mobile.feature.project.photoType.di.SelectPhotoTypeScreenModule
import com.seldevex.dap.mobile.feature.project.projectBrands.di.ProjectBrandsModule_ActivityProjectBrands
import com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.di.ProjectRequirementsRouterModule
import com.seldevex.dap.mobile.feature.project.projectRequirements.di.ProjectRequirementsScreenModule
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.di.ProjectSelectDirectorRouterModule
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.di.ProjectSelectDirectorScope
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.di.ProjectSelectDirectorScreenModule
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui.ProjectSelectDirectorActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.di.ProjectRouterModule
import com.seldevex.dap.mobile.feature.project.wizard.project.di.ProjectScreenModule
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.di.ProjectCreateRouterModule
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.di.ProjectCreateScreenModule
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.di.ProjectDescriptionRouterModule
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.di.ProjectDescriptionScreenModule
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.di.ProjectDescriptionWizardRouterModule
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.di.ProjectDescriptionWizardScreenModule
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di.ProjectInformationModule_ActivityProjectInformation
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The client's screens for the app component: the main screen, projects and the project wizard,
 * shifts of a project, and payments. Activities with a committed injector come through their
 * declaring modules; the others get one here. Interactors that take a screen's router are bound
 * in each activity injector (ClientScreenBindsModule).
 */
@Module(
    includes = [
        ClientBindsModule::class,
        MainModule_ActivityMainPersonal::class,
        ClientTasksListModule_ClientTasksListActivity::class,
        ProjectInformationModule_ActivityProjectInformation::class,
        ProjectBrandsModule_ActivityProjectBrands::class,
        CancellationReasonModule_ActivityCancellationReason::class,
        PaymentReceiptsModule_PaymentReceiptsActivity::class,
        PaymentsModule_ActivityPayments::class,
    ]
)
/**
 * Never instantiated: Dagger reads only the annotations and abstract signatures. The injector
 * factories reach the dispatching injector only once this module is installed in a component, and
 * the order of the includes list has no effect.
 */
internal abstract class ClientFeaturesModule {

    /**
     * Generates a ProjectActivity subcomponent from the three listed modules and binds its factory
     * under ProjectActivity::class. Lookup uses the instance's exact class, so a subclass would
     * need an entry of its own.
     */
    @ContributesAndroidInjector(modules = [ProjectRouterModule::class, ProjectScreenModule::class, ClientScreenBindsModule::class])
    abstract fun projectActivity(): ProjectActivity

    /**
     * A new subcomponent is created each time an activity is injected, so unscoped bindings from
     * ProjectCreateScreenModule are fresh objects for every ProjectCreateActivity instance.
     */
    @ContributesAndroidInjector(modules = [ProjectCreateRouterModule::class, ProjectCreateScreenModule::class, ClientScreenBindsModule::class])
    abstract fun projectCreateActivity(): ProjectCreateActivity

    /**
     * The generated subcomponent is a child of the installing component:
     * ProjectDescriptionActivity's modules can use app-level bindings, while its router bindings
     * stay private to this injector.
     */
    @ContributesAndroidInjector(modules = [ProjectDescriptionRouterModule::class, ProjectDescriptionScreenModule::class, ClientScreenBindsModule::class])
    abstract fun projectDescriptionActivity(): ProjectDescriptionActivity

    /**
     * Same three-module pattern for the wizard activity; the annotation is split over several
     * lines only because of its length.
     */
    @ContributesAndroidInjector(
        modules = [ProjectDescriptionWizardRouterModule::class, ProjectDescriptionWizardScreenModule::class, ClientScreenBindsModule::class]
    )
    abstract fun projectDescriptionWizardActivity(): ProjectDescriptionWizardActivity

    /**
     * The method name is only a handle for the code generator. The return type,
     * SelectPhotoTypeActivity, is what becomes both the map key and the injected class.
     */
    @ContributesAndroidInjector(modules = [SelectPhotoTypeRouterModule::class, SelectPhotoTypeScreenModule::class, ClientScreenBindsModule::class])
    abstract fun selectPhotoTypeActivity(): SelectPhotoTypeActivity

    /**
     * Injector for ActivityProjectRequirements, holding the ProjectRequirements router and screen
     * modules plus the shared interactor binds.
     */
    @ContributesAndroidInjector(modules = [ProjectRequirementsRouterModule::class, ProjectRequirementsScreenModule::class, ClientScreenBindsModule::class])
    abstract fun activityProjectRequirements(): ActivityProjectRequirements

    /**
     * If ClientScreenBindsModule were dropped from this list, any router-taking interactor that
     * DaysOfWeekActivity's graph requests would have no binding, and compilation would fail.
     */
    @ContributesAndroidInjector(modules = [DaysOfWeekRouterModule::class, DaysOfWeekScreenModule::class, ClientScreenBindsModule::class])
    abstract fun daysOfWeekActivity(): DaysOfWeekActivity

    @ProjectSelectDirectorScope
    @ContributesAndroidInjector(
        modules = [ProjectSelectDirectorRouterModule::class, ProjectSelectDirectorScreenModule::class, ClientScreenBindsModule::class]
    )
    abstract fun projectSelectDirectorActivity(): ProjectSelectDirectorActivity

    /**
     * NewVacancyActivity injector, with the same router, screen and shared-binds trio as every
     * entry except paymentEditActivity.
     */
    @ContributesAndroidInjector(modules = [NewVacancyRouterModule::class, NewVacancyScreenModule::class, ClientScreenBindsModule::class])
    abstract fun newVacancyActivity(): NewVacancyActivity

    /**
     * This graph also holds the select-individual and documents router modules. That lets
     * IPaymentSelectIndividualInteractor and IPaymentDocumentsInteractor, bound in
     * ClientScreenBindsModule, obtain a router inside this one activity.
     */
    @ContributesAndroidInjector(
        modules = [
            PaymentEditRouterModule::class,
            PaymentSelectIndividualRouterModule::class,
            PaymentDocumentsRouterModule::class,
            PaymentEditScreenModule::class,
            ClientScreenBindsModule::class,
        ]
    )
    abstract fun paymentEditActivity(): PaymentEditActivity

    /**
     * PaymentInfoActivity injector; unlike paymentEditActivity, it carries a single router module.
     */
    @ContributesAndroidInjector(modules = [PaymentInfoRouterModule::class, PaymentInfoScreenModule::class, ClientScreenBindsModule::class])
    abstract fun paymentInfoActivity(): PaymentInfoActivity

    /**
     * WalletCardActivity's router module comes from the quant.cardView package, the same package
     * as ICardViewNavigationInteractor in the shared binds.
     */
    @ContributesAndroidInjector(modules = [WalletCardRouterModule::class, WalletCardScreenModule::class, ClientScreenBindsModule::class])
    abstract fun walletCardActivity(): WalletCardActivity
}
