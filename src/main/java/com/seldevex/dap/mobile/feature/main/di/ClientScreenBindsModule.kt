/*
 * Maps each client-screen interactor interface to its implementation with @Binds. A request for
 * the interface is served by whatever Dagger builds for the implementation, and the module adds no
 * factory or instance of its own. It is installed in all twelve injectors that
 * ClientFeaturesModule contributes, and each install is a separate copy in a sibling subcomponent.
 * Dagger generates code only for bindings that some request in a graph reaches. So an injector
 * pays nothing for interactors its screen never asks for, and an implementation's dependencies
 * need to be present only where it is actually requested.
 */
package com.seldevex.dap.mobile.feature.main.di

import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListInteractor
import com.seldevex.dap.mobile.feature.clientTasksList.domain.ClientTasksListInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.PaymentDocumentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.domain.PaymentEditInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.PaymentInfoInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.domain.PaymentSelectIndividualInteractor
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.PaymentsInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.CardViewNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.TransactionListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.WithdrawNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.domain.WithdrawSuccessInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain.ReceiptInfoNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.domain.ReceiptsListNavigationInteractor
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonInteractor
import com.seldevex.dap.mobile.feature.project.cancelVacancy.domain.CancellationReasonInteractor
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekInteractor
import com.seldevex.dap.mobile.feature.project.daysOfWeek.domain.DaysOfWeekInteractor
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyInteractor
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.NewVacancyInteractor
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateInteractor
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.OutletCreateInteractor
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistInteractor
import com.seldevex.dap.mobile.feature.project.outletExist.domain.OutletExistInteractor
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeInteractor
import com.seldevex.dap.mobile.feature.project.photoType.domain.SelectPhotoTypeInteractor
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsInteractor
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.ProjectBrandsInteractor
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsInteractor
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.ProjectRequirementsInteractor
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorInteractor
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.ProjectSelectDirectorInteractor
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsInteractor
import com.seldevex.dap.mobile.feature.project.projectSettings.domain.ProjectSettingsInteractor
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectInteractor
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.ProjectInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.domain.ProjectDescriptionInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.ProjectDescriptionPreviewInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.domain.ProjectDescriptionWizardInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.ProjectInformationInteractor
import com.seldevex.dap.mobile.feature.projects.IProjectsInteractor
import com.seldevex.dap.mobile.feature.projects.domain.ProjectsInteractor
import dagger.Binds
import dagger.Module

/**
 * Interactors of the client screens that take the screen's router, each bound to its only
 * implementation. Installed in the activity injectors that hold those routers (an app-level
 * binding would be resolved in the app component, which has no router).
 */
@Module
internal abstract class ClientScreenBindsModule {

    @Binds
    abstract fun bindOutletCreateInteractor(impl: OutletCreateInteractor): IOutletCreateInteractor

    /**
     * ProjectSettingsInteractor must be a subtype of IProjectSettingsInteractor, or Dagger rejects
     * this method at compile time.
     */
    @Binds
    abstract fun bindProjectSettingsInteractor(impl: ProjectSettingsInteractor): IProjectSettingsInteractor

    /**
     * Callers depend only on IProjectInformationInteractor, so swapping the implementation means
     * changing just this parameter type.
     */
    @Binds
    abstract fun bindProjectInformationInteractor(impl: ProjectInformationInteractor): IProjectInformationInteractor

    /**
     * ProjectDescriptionRouterModule, installed with ProjectDescriptionActivity, sits beside this
     * binding in that injector.
     */
    @Binds
    abstract fun bindProjectDescriptionInteractor(impl: ProjectDescriptionInteractor): IProjectDescriptionInteractor

    /**
     * In ProjectActivity's injector, this binding shares the graph with ProjectRouterModule.
     */
    @Binds
    abstract fun bindProjectInteractor(impl: ProjectInteractor): IProjectInteractor

    /**
     * The wizard's router module is installed in the same injector as this binding, under
     * projectDescriptionWizardActivity.
     */
    @Binds
    abstract fun bindProjectDescriptionWizardInteractor(impl: ProjectDescriptionWizardInteractor): IProjectDescriptionWizardInteractor

    /**
     * If a second module in the same injector also bound IProjectDescriptionPreviewInteractor,
     * Dagger would report a duplicate binding.
     */
    @Binds
    abstract fun bindProjectDescriptionPreviewInteractor(impl: ProjectDescriptionPreviewInteractor): IProjectDescriptionPreviewInteractor

    /**
     * Resolves next to SelectPhotoTypeRouterModule in SelectPhotoTypeActivity's injector.
     */
    @Binds
    abstract fun bindSelectPhotoTypeInteractor(impl: SelectPhotoTypeInteractor): ISelectPhotoTypeInteractor

    /**
     * Paired with ProjectRequirementsRouterModule in ActivityProjectRequirements' injector.
     */
    @Binds
    abstract fun bindProjectRequirementsInteractor(impl: ProjectRequirementsInteractor): IProjectRequirementsInteractor

    /**
     * DaysOfWeekActivity's injector installs DaysOfWeekRouterModule alongside this binding.
     */
    @Binds
    abstract fun bindDaysOfWeekInteractor(impl: DaysOfWeekInteractor): IDaysOfWeekInteractor

    /**
     * Pure alias: the returned object is the OutletExistInteractor instance itself, with no
     * wrapper or adapter.
     */
    @Binds
    abstract fun bindOutletExistInteractor(impl: OutletExistInteractor): IOutletExistInteractor

    /**
     * Inside the scoped ProjectSelectDirectorActivity injector, this interactor is still unscoped
     * unless its own class carries a scope.
     */
    @Binds
    abstract fun bindProjectSelectDirectorInteractor(impl: ProjectSelectDirectorInteractor): IProjectSelectDirectorInteractor

    @Binds
    abstract fun bindProjectBrandsInteractor(impl: ProjectBrandsInteractor): IProjectBrandsInteractor

    /**
     * Shares NewVacancyActivity's injector with NewVacancyRouterModule.
     */
    @Binds
    abstract fun bindNewVacancyInteractor(impl: NewVacancyInteractor): INewVacancyInteractor

    /**
     * Binding direction matters: the parameter is the source, and the return type is the key that
     * other classes inject.
     */
    @Binds
    abstract fun bindCancellationReasonInteractor(impl: CancellationReasonInteractor): ICancellationReasonInteractor

    /**
     * IProjectsInteractor is served from these activity injectors; MainScreenModule only binds the
     * matching IProjectsRouter.
     */
    @Binds
    abstract fun bindProjectsInteractor(impl: ProjectsInteractor): IProjectsInteractor

    /**
     * Resolves in PaymentEditActivity's graph together with PaymentEditRouterModule.
     */
    @Binds
    abstract fun bindPaymentEditInteractor(impl: PaymentEditInteractor): IPaymentEditInteractor

    /**
     * Its package's router module is installed only in PaymentEditActivity's injector, next to
     * this binding.
     */
    @Binds
    abstract fun bindPaymentSelectIndividualInteractor(impl: PaymentSelectIndividualInteractor): IPaymentSelectIndividualInteractor

    /**
     * Resolves next to PaymentInfoRouterModule in PaymentInfoActivity's injector.
     */
    @Binds
    abstract fun bindPaymentInfoInteractor(impl: PaymentInfoInteractor): IPaymentInfoInteractor

    /**
     * PaymentDocumentsRouterModule is installed in PaymentEditActivity's injector, where this
     * binding also resolves.
     */
    @Binds
    abstract fun bindPaymentDocumentsInteractor(impl: PaymentDocumentsInteractor): IPaymentDocumentsInteractor

    /**
     * Navigation-only interactor of the receipts list; it is kept separate from the receipt info
     * interactor on the next binding.
     */
    @Binds
    abstract fun bindReceiptsListNavigationInteractor(impl: ReceiptsListNavigationInteractor): IReceiptsListNavigationInteractor

    /**
     * Distinct interface from IReceiptsListNavigationInteractor, so the two bind side by side
     * without clashing.
     */
    @Binds
    abstract fun bindReceiptInfoNavigationInteractor(impl: ReceiptInfoNavigationInteractor): IReceiptInfoNavigationInteractor

    /**
     * Same simple name as unrelated payments classes in other packages, but the fully qualified
     * interface type is the only binding key.
     */
    @Binds
    abstract fun bindPaymentsInteractor(impl: PaymentsInteractor): IPaymentsInteractor

    /**
     * Requested only where some class in the graph injects ITransactionListNavigationInteractor;
     * otherwise no code is generated for it.
     */
    @Binds
    abstract fun bindTransactionListNavigationInteractor(impl: TransactionListNavigationInteractor): ITransactionListNavigationInteractor

    /**
     * The WalletCardRouterModule in WalletCardActivity's injector shares its quant.cardView
     * package with this interactor.
     */
    @Binds
    abstract fun bindCardViewNavigationInteractor(impl: CardViewNavigationInteractor): ICardViewNavigationInteractor

    /**
     * Withdrawal success screen interactor; a separate key from IWithdrawNavigationInteractor on
     * the next binding.
     */
    @Binds
    abstract fun bindWithdrawSuccessInteractor(impl: WithdrawSuccessInteractor): IWithdrawSuccessInteractor

    /**
     * Changing the implementation class only requires that WithdrawNavigationInteractor stay a
     * subtype of the interface.
     */
    @Binds
    abstract fun bindWithdrawNavigationInteractor(impl: WithdrawNavigationInteractor): IWithdrawNavigationInteractor

    /**
     * The tasks-list activity arrives through an included module in ClientFeaturesModule, while
     * its interactor binding lives here with the rest.
     */
    @Binds
    abstract fun bindClientTasksListInteractor(impl: ClientTasksListInteractor): IClientTasksListInteractor
}
