/*
 * Maps twenty-seven interfaces to their implementations with @Binds: twenty-four repositories and
 * three interactors. No scope is added, so how long an instance lives is decided by the
 * implementation's own binding. ExecutorFeaturesModule includes this module, which places these
 * bindings in the component that installs it. Every activity injector declared there, as a child,
 * can see them. For that reason, a key bound here must not be bound again in an activity injector,
 * for example in ExecutorFeaturesActivityBindsModule or a screen module, or the build reports a
 * duplicate binding.
 */
package com.seldevex.dap.mobile.feature.profile.di

import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRepository
import com.seldevex.dap.mobile.feature.aboutVentra.data.AboutVentraRepository
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRepository
import com.seldevex.dap.mobile.feature.actionDetail.data.ActionDetailRepository
import com.seldevex.dap.mobile.feature.actions.IActionsRepository
import com.seldevex.dap.mobile.feature.actions.data.ActionsRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain.BonusDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.data.BonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.BonusesInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.data.CheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRepository
import com.seldevex.dap.mobile.feature.passport.passportDataScan.data.PassportDataScanRepository
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRepository
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.data.PassportRegistrationScanRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.data.PersonalSignatureRepository
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRepository
import com.seldevex.dap.mobile.feature.photo.check.data.PhotoCheckRepository
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.IDocumentPassPhotoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.domain.DocumentPassPhotoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.data.PhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.data.PhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.data.ReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.data.PromoCodeRepository
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository
import com.seldevex.dap.mobile.feature.questions.data.QuestionsRepository
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRepository
import com.seldevex.dap.mobile.feature.selectCategory.data.SelectCategoryRepository
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRepository
import com.seldevex.dap.mobile.feature.taskCard.data.TasksCardRepository
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.comment.data.CompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.rate.IRateRepository
import com.seldevex.dap.mobile.feature.work.rate.data.RateRepository
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRepository
import com.seldevex.dap.mobile.feature.work.workAccept.data.WorkAcceptRepository
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workCancel.data.SelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.workComment.data.WorkCommentRepository
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRepository
import com.seldevex.dap.mobile.feature.work.workCompleted.data.CompletedWorkRepository
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDetails.data.WorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRepository
import com.seldevex.dap.mobile.feature.work.workDone.data.WorkDoneRepository
import dagger.Binds
import dagger.Module

/**
 * Interface bindings of the executor's task, work, profile, document, passport, tax-status,
 * bonus and action screens: each interactor and repository interface to its implementation.
 * Unscoped; an interactor that needs a router is bound in the screen injector that has one
 * (ExecutorFeaturesActivityBindsModule, or the screen module of its activity).
 */
@Module
internal abstract class ExecutorFeaturesBindsModule {

    /**
     * Visible to AboutVentraActivity's injector, which ExecutorFeaturesModule declares as a child
     * of this component.
     */
    @Binds
    abstract fun bindAboutVentraRepository(aboutVentraRepository: AboutVentraRepository): IAboutVentraRepository

    /**
     * Action detail and actions list repositories are bound only here; no activity injector in
     * these modules rebinds them.
     */
    @Binds
    abstract fun bindActionDetailRepository(actionDetailRepository: ActionDetailRepository): IActionDetailRepository

    @Binds
    abstract fun bindActionsRepository(actionsRepository: ActionsRepository): IActionsRepository

    /**
     * Interactors bound here resolve app-side. Their implementations can depend only on parent
     * bindings, never on a router that exists only inside an activity injector.
     */
    @Binds
    abstract fun bindBonusDetailInteractor(bonusDetailInteractor: BonusDetailInteractor): IBonusDetailInteractor

    /**
     * The bonuses list interactor and its repository interface are both bound in this module.
     */
    @Binds
    abstract fun bindBonusesInteractor(bonusesInteractor: BonusesInteractor): IBonusesInteractor

    @Binds
    abstract fun bindBonusesRepository(bonusesRepository: BonusesRepository): IBonusesRepository

    /**
     * The repository half of this feature; its interactor is bound per activity in
     * ExecutorFeaturesActivityBindsModule.
     */
    @Binds
    abstract fun bindCheckingTransferAvailableRepository(checkingTransferAvailableRepository: CheckingTransferAvailableRepository): ICheckingTransferAvailableRepository

    /**
     * Its interactor is bound per activity in ExecutorFeaturesActivityBindsModule, and the same
     * holds for the next two repositories.
     */
    @Binds
    abstract fun bindPassportDataScanRepository(passportDataScanRepository: PassportDataScanRepository): IPassportDataScanRepository

    @Binds
    abstract fun bindPassportRegistrationScanRepository(passportRegistrationScanRepository: PassportRegistrationScanRepository): IPassportRegistrationScanRepository

    @Binds
    abstract fun bindPersonalSignatureRepository(personalSignatureRepository: PersonalSignatureRepository): IPersonalSignatureRepository

    /**
     * PhotoCheckActivity's injector sees this as a parent binding, while its interactor comes from
     * ExecutorFeaturesActivityBindsModule through PhotoCheckScreenModule.
     */
    @Binds
    abstract fun bindPhotoCheckRepository(photoCheckRepository: PhotoCheckRepository): IPhotoCheckRepository

    /**
     * Bound app-side, while the pass photo hint and camera interactors are bound inside
     * DocumentPassPhotoScreenModule.
     */
    @Binds
    abstract fun bindDocumentPassPhotoInteractor(documentPassPhotoInteractor: DocumentPassPhotoInteractor): IDocumentPassPhotoInteractor

    /**
     * The photo document info and upload repositories pair with interactors bound per activity in
     * ExecutorFeaturesActivityBindsModule.
     */
    @Binds
    abstract fun bindPhotoDocumentInfoRepository(photoDocumentInfoRepository: PhotoDocumentInfoRepository): IPhotoDocumentInfoRepository

    @Binds
    abstract fun bindPhotoDocumentUploadRepository(photoDocumentUploadRepository: PhotoDocumentUploadRepository): IPhotoDocumentUploadRepository

    /**
     * The referral friend status and promo code repositories also pair with interactors bound in
     * ExecutorFeaturesActivityBindsModule.
     */
    @Binds
    abstract fun bindReferralFriendStatusRepository(referralFriendStatusRepository: ReferralFriendStatusRepository): IReferralFriendStatusRepository

    @Binds
    abstract fun bindPromoCodeRepository(promoCodeRepository: PromoCodeRepository): IPromoCodeRepository

    /**
     * Visible to the injector that QuestionsModule_QuestionsProfile declares, since
     * ExecutorFeaturesModule includes that module next to this one.
     */
    @Binds
    abstract fun bindQuestionsRepository(questionsRepository: QuestionsRepository): IQuestionsRepository

    /**
     * Visible to the injector declared by SelectCategoryModule_SelectCategoryActivity.
     */
    @Binds
    abstract fun bindSelectCategoryRepository(selectCategoryRepository: SelectCategoryRepository): ISelectCategoryRepository

    /**
     * Visible to TaskCardActivity's injector, declared in ExecutorFeaturesModule.
     */
    @Binds
    abstract fun bindTasksCardRepository(tasksCardRepository: TasksCardRepository): ITasksCardRepository

    @Binds
    abstract fun bindCompletedWorkCommentRepository(completedWorkCommentRepository: CompletedWorkCommentRepository): ICompletedWorkCommentRepository

    /**
     * Visible to RateActivity's injector.
     */
    @Binds
    abstract fun bindRateRepository(rateRepository: RateRepository): IRateRepository

    /**
     * Visible to WorkAcceptActivity's injector.
     */
    @Binds
    abstract fun bindWorkAcceptRepository(workAcceptRepository: WorkAcceptRepository): IWorkAcceptRepository

    /**
     * Visible to SelectWorkCancelReasonActivity's injector.
     */
    @Binds
    abstract fun bindSelectWorkCancelReasonRepository(selectWorkCancelReasonRepository: SelectWorkCancelReasonRepository): ISelectWorkCancelReasonRepository

    @Binds
    abstract fun bindWorkCommentRepository(workCommentRepository: WorkCommentRepository): IWorkCommentRepository

    /**
     * Visible to the injector declared by CompletedWorkModule_ActivityCompletedWork.
     */
    @Binds
    abstract fun bindCompletedWorkRepository(completedWorkRepository: CompletedWorkRepository): ICompletedWorkRepository

    /**
     * Visible to the injector declared by WorkDetailsModule_ActivityWorkDetails.
     */
    @Binds
    abstract fun bindWorkDetailsRepository(workDetailsRepository: WorkDetailsRepository): IWorkDetailsRepository

    @Binds
    abstract fun bindWorkDoneRepository(workDoneRepository: WorkDoneRepository): IWorkDoneRepository
}
