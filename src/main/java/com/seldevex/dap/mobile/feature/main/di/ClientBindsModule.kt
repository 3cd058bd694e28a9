/*
 * Maps twenty-one interfaces to implementations with @Binds: sixteen repositories and five
 * interactors. Any class in the installing component that injects one of these interfaces receives
 * the matching class. Dagger must be able to construct each implementation in that component.
 * Binding the same interface again in another module of the same component fails graph validation.
 * Since no scope annotation appears here, whether instances are shared depends only on annotations
 * on the implementation classes.
 */
package com.seldevex.dap.mobile.feature.main.di

import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRepository
import com.seldevex.dap.mobile.feature.clientTasksList.data.ClientTasksListRepository
import com.seldevex.dap.mobile.feature.main.IMainRepository
import com.seldevex.dap.mobile.feature.main.data.MainRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.data.PaymentDocumentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.data.PaymentInfoRepository
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentsList.data.PaymentsRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.data.CardViewRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.CardViewInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRepository
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.data.TransactionListRepository
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.TransactionListInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRepository
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.data.WithdrawRepository
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.WithdrawInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain.ReceiptInfoInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.domain.ReceiptsListInteractor
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRepository
import com.seldevex.dap.mobile.feature.project.newVacancy.data.NewVacancyRepository
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRepository
import com.seldevex.dap.mobile.feature.project.outletCreate.data.OutletCreateRepository
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRepository
import com.seldevex.dap.mobile.feature.project.projectBrands.data.ProjectBrandsRepository
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRepository
import com.seldevex.dap.mobile.feature.project.projectRequirements.data.ProjectRequirementsRepository
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRepository
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.data.ProjectSelectDirectorRepository
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRepository
import com.seldevex.dap.mobile.feature.project.wizard.project.data.ProjectRepository
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRepository
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.data.ProjectInformationRepository
import com.seldevex.dap.mobile.feature.projects.IProjectsRepository
import com.seldevex.dap.mobile.feature.projects.data.ProjectsRepository
import dagger.Binds
import dagger.Module

/**
 * Interactor and repository interfaces of the client screens (main, projects, project wizard,
 * shifts list) and of payments, each bound to its only implementation. Unscoped. Interactors
 * that take a screen's router are in ClientScreenBindsModule.
 */
@Module
internal abstract class ClientBindsModule {

    /**
     * Every IMainRepository request receives MainRepository.
     */
    @Binds
    abstract fun bindMainRepository(impl: MainRepository): IMainRepository


    /**
     * Every IOutletCreateRepository request receives OutletCreateRepository, for the outlet
     * creation flow.
     */
    @Binds
    abstract fun bindOutletCreateRepository(impl: OutletCreateRepository): IOutletCreateRepository

    /**
     * Information step of the project wizard, bound to ProjectInformationRepository.
     */
    @Binds
    abstract fun bindProjectInformationRepository(impl: ProjectInformationRepository): IProjectInformationRepository

    /**
     * Wizard-level project repository. It is a distinct interface from IProjectsRepository further
     * down, so the two never collide.
     */
    @Binds
    abstract fun bindProjectRepository(impl: ProjectRepository): IProjectRepository

    /**
     * Every IProjectRequirementsRepository request receives ProjectRequirementsRepository.
     */
    @Binds
    abstract fun bindProjectRequirementsRepository(impl: ProjectRequirementsRepository): IProjectRequirementsRepository

    /**
     * Every IProjectSelectDirectorRepository request receives ProjectSelectDirectorRepository.
     */
    @Binds
    abstract fun bindProjectSelectDirectorRepository(impl: ProjectSelectDirectorRepository): IProjectSelectDirectorRepository

    /**
     * Every IProjectBrandsRepository request receives ProjectBrandsRepository.
     */
    @Binds
    abstract fun bindProjectBrandsRepository(impl: ProjectBrandsRepository): IProjectBrandsRepository

    /**
     * Every INewVacancyRepository request receives NewVacancyRepository.
     */
    @Binds
    abstract fun bindNewVacancyRepository(impl: NewVacancyRepository): INewVacancyRepository

    /**
     * Projects list repository, separate from the wizard's IProjectRepository above.
     */
    @Binds
    abstract fun bindProjectsRepository(impl: ProjectsRepository): IProjectsRepository

    /**
     * Payment info repository. The payment documents repository below sits in the same paymentInfo
     * package but is bound separately.
     */
    @Binds
    abstract fun bindPaymentInfoRepository(impl: PaymentInfoRepository): IPaymentInfoRepository

    /**
     * Every IPaymentDocumentsRepository request receives PaymentDocumentsRepository.
     */
    @Binds
    abstract fun bindPaymentDocumentsRepository(impl: PaymentDocumentsRepository): IPaymentDocumentsRepository

    /**
     * Only the interactor is bound for the receipts list here. Anything ReceiptsListInteractor
     * injects must resolve elsewhere in the same component.
     */
    @Binds
    abstract fun bindReceiptsListInteractor(impl: ReceiptsListInteractor): IReceiptsListInteractor

    /**
     * Receipt info likewise binds only its interactor in this module, so its own dependencies must
     * come from the rest of the component.
     */
    @Binds
    abstract fun bindReceiptInfoInteractor(impl: ReceiptInfoInteractor): IReceiptInfoInteractor

    /**
     * Every IPaymentsRepository request receives PaymentsRepository, for the payments list.
     */
    @Binds
    abstract fun bindPaymentsRepository(impl: PaymentsRepository): IPaymentsRepository

    /**
     * Repository half of the transaction list pair. Its interactor is bound just below in the same
     * module.
     */
    @Binds
    abstract fun bindTransactionListRepository(impl: TransactionListRepository): ITransactionListRepository

    /**
     * Every ITransactionListInteractor request receives TransactionListInteractor. It can inject
     * ITransactionListRepository because that binding sits in this module.
     */
    @Binds
    abstract fun bindTransactionListInteractor(impl: TransactionListInteractor): ITransactionListInteractor

    /**
     * Repository half of the card view pair. The matching interactor follows.
     */
    @Binds
    abstract fun bindCardViewRepository(impl: CardViewRepository): ICardViewRepository

    /**
     * Every ICardViewInteractor request receives CardViewInteractor. ICardViewRepository above is
     * bound in the same module.
     */
    @Binds
    abstract fun bindCardViewInteractor(impl: CardViewInteractor): ICardViewInteractor

    /**
     * Repository half of the withdraw pair. The matching interactor follows.
     */
    @Binds
    abstract fun bindWithdrawRepository(impl: WithdrawRepository): IWithdrawRepository

    /**
     * Every IWithdrawInteractor request receives WithdrawInteractor. IWithdrawRepository above is
     * bound in the same module.
     */
    @Binds
    abstract fun bindWithdrawInteractor(impl: WithdrawInteractor): IWithdrawInteractor

    /**
     * Every IClientTasksListRepository request receives ClientTasksListRepository, for the
     * client's tasks list.
     */
    @Binds
    abstract fun bindClientTasksListRepository(impl: ClientTasksListRepository): IClientTasksListRepository
}
