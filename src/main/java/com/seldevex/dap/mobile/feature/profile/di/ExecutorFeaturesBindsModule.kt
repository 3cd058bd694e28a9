package com.seldevex.dap.mobile.feature.profile.di

import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRepository
import com.seldevex.dap.mobile.feature.aboutVentra.data.AboutVentraRepository
import com.seldevex.dap.mobile.feature.aboutVentra.domain.AboutVentraInteractor
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailInteractor
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRepository
import com.seldevex.dap.mobile.feature.actionDetail.data.ActionDetailRepository
import com.seldevex.dap.mobile.feature.actionDetail.domain.ActionDetailInteractor
import com.seldevex.dap.mobile.feature.actions.IActionsInteractor
import com.seldevex.dap.mobile.feature.actions.IActionsRepository
import com.seldevex.dap.mobile.feature.actions.data.ActionsRepository
import com.seldevex.dap.mobile.feature.actions.domain.ActionsInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain.BonusDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain.BonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.data.BonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.BonusesInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.BonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoInteractor
import com.seldevex.dap.mobile.feature.chatPhoto.domain.ChatPhotoInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.data.CheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.CheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.domain.ExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.domain.ExecutorNotSelfEmploymentInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.domain.FNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.fns.notification.domain.FiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewInteractor
import com.seldevex.dap.mobile.feature.images.preview.domain.ImagePreviewInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRepository
import com.seldevex.dap.mobile.feature.passport.passportDataScan.data.PassportDataScanRepository
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.PassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.domain.PassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRepository
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.data.PassportRegistrationScanRepository
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.PassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.domain.PassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.data.PersonalSignatureRepository
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.PersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckInteractor
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRepository
import com.seldevex.dap.mobile.feature.photo.check.data.PhotoCheckRepository
import com.seldevex.dap.mobile.feature.photo.check.domain.PhotoCheckInteractor
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.IDocumentPassPhotoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.domain.DocumentPassPhotoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataInteractor
import com.seldevex.dap.mobile.feature.profile.documents.passportData.domain.PassportDataInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.data.PhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.PhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.data.PhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.PhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.ProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.domain.ProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.data.ReferralFriendStatusRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.ReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.data.PromoCodeRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.PromoCodeInteractor
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository
import com.seldevex.dap.mobile.feature.questions.data.QuestionsRepository
import com.seldevex.dap.mobile.feature.questions.domain.QuestionsInteractor
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRepository
import com.seldevex.dap.mobile.feature.selectCategory.data.SelectCategoryRepository
import com.seldevex.dap.mobile.feature.selectCategory.domain.SelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailInteractor
import com.seldevex.dap.mobile.feature.selectCategoryDetail.domain.SelectCategoryDetailInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.interactor.ReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.domain.interactor.StartTaskInteractor
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRepository
import com.seldevex.dap.mobile.feature.taskCard.data.TasksCardRepository
import com.seldevex.dap.mobile.feature.taskCard.domain.TasksCardInteractor
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.comment.data.CompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.comment.domain.CompletedWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.rate.IRateInteractor
import com.seldevex.dap.mobile.feature.work.rate.IRateRepository
import com.seldevex.dap.mobile.feature.work.rate.data.RateRepository
import com.seldevex.dap.mobile.feature.work.rate.domain.RateInteractor
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptInteractor
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRepository
import com.seldevex.dap.mobile.feature.work.workAccept.data.WorkAcceptRepository
import com.seldevex.dap.mobile.feature.work.workAccept.domain.WorkAcceptInteractor
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonInteractor
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workCancel.data.SelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workCancel.domain.SelectWorkCancelReasonInteractor
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.workComment.data.WorkCommentRepository
import com.seldevex.dap.mobile.feature.work.workComment.domain.WorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkInteractor
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRepository
import com.seldevex.dap.mobile.feature.work.workCompleted.data.CompletedWorkRepository
import com.seldevex.dap.mobile.feature.work.workCompleted.domain.CompletedWorkInteractor
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDetails.data.WorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDetails.domain.WorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneInteractor
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRepository
import com.seldevex.dap.mobile.feature.work.workDone.data.WorkDoneRepository
import com.seldevex.dap.mobile.feature.work.workDone.domain.WorkDoneInteractor
import dagger.Binds
import dagger.Module

/**
 * Interface bindings of the executor's task, work, profile, document, passport, tax-status,
 * bonus and action screens: each interactor and repository interface to its implementation.
 * Unscoped; an interactor that needs a router is resolved in the screen injector that has one.
 */
@Module
internal abstract class ExecutorFeaturesBindsModule {

    @Binds
    abstract fun bindAboutVentraInteractor(aboutVentraInteractor: AboutVentraInteractor): IAboutVentraInteractor

    @Binds
    abstract fun bindAboutVentraRepository(aboutVentraRepository: AboutVentraRepository): IAboutVentraRepository

    @Binds
    abstract fun bindActionDetailInteractor(actionDetailInteractor: ActionDetailInteractor): IActionDetailInteractor

    @Binds
    abstract fun bindActionDetailRepository(actionDetailRepository: ActionDetailRepository): IActionDetailRepository

    @Binds
    abstract fun bindActionsInteractor(actionsInteractor: ActionsInteractor): IActionsInteractor

    @Binds
    abstract fun bindActionsRepository(actionsRepository: ActionsRepository): IActionsRepository

    @Binds
    abstract fun bindBonusDetailInteractor(bonusDetailInteractor: BonusDetailInteractor): IBonusDetailInteractor

    @Binds
    abstract fun bindBonusDetailNavigationInteractor(bonusDetailNavigationInteractor: BonusDetailNavigationInteractor): IBonusDetailNavigationInteractor

    @Binds
    abstract fun bindBonusesInteractor(bonusesInteractor: BonusesInteractor): IBonusesInteractor

    @Binds
    abstract fun bindBonusesNavigationInteractor(bonusesNavigationInteractor: BonusesNavigationInteractor): IBonusesNavigationInteractor

    @Binds
    abstract fun bindBonusesRepository(bonusesRepository: BonusesRepository): IBonusesRepository

    @Binds
    abstract fun bindChatPhotoInteractor(chatPhotoInteractor: ChatPhotoInteractor): IChatPhotoInteractor

    @Binds
    abstract fun bindCheckingTransferAvailableInteractor(checkingTransferAvailableInteractor: CheckingTransferAvailableInteractor): ICheckingTransferAvailableInteractor

    @Binds
    abstract fun bindCheckingTransferAvailableRepository(checkingTransferAvailableRepository: CheckingTransferAvailableRepository): ICheckingTransferAvailableRepository

    @Binds
    abstract fun bindExecutorNotPartnershipInteractor(executorNotPartnershipInteractor: ExecutorNotPartnershipInteractor): IExecutorNotPartnershipInteractor

    @Binds
    abstract fun bindExecutorNotSelfEmploymentInteractor(executorNotSelfEmploymentInteractor: ExecutorNotSelfEmploymentInteractor): IExecutorNotSelfEmploymentInteractor

    @Binds
    abstract fun bindFNSAccessErrorInteractor(fNSAccessErrorInteractor: FNSAccessErrorInteractor): IFNSAccessErrorInteractor

    @Binds
    abstract fun bindFiscalNotificationInteractor(fiscalNotificationInteractor: FiscalNotificationInteractor): IFiscalNotificationInteractor

    @Binds
    abstract fun bindImagePreviewInteractor(imagePreviewInteractor: ImagePreviewInteractor): IImagePreviewInteractor

    @Binds
    abstract fun bindPassportDataScanInteractor(passportDataScanInteractor: PassportDataScanInteractor): IPassportDataScanInteractor

    @Binds
    abstract fun bindPassportDataScanRepository(passportDataScanRepository: PassportDataScanRepository): IPassportDataScanRepository

    @Binds
    abstract fun bindPassportFaceInteractor(passportFaceInteractor: PassportFaceInteractor): IPassportFaceInteractor

    @Binds
    abstract fun bindPassportRegistrationScanInteractor(passportRegistrationScanInteractor: PassportRegistrationScanInteractor): IPassportRegistrationScanInteractor

    @Binds
    abstract fun bindPassportRegistrationScanRepository(passportRegistrationScanRepository: PassportRegistrationScanRepository): IPassportRegistrationScanRepository

    @Binds
    abstract fun bindPassportSelfieDescriptionInteractor(passportSelfieDescriptionInteractor: PassportSelfieDescriptionInteractor): IPassportSelfieDescriptionInteractor

    @Binds
    abstract fun bindPersonalSignatureInteractor(personalSignatureInteractor: PersonalSignatureInteractor): IPersonalSignatureInteractor

    @Binds
    abstract fun bindPersonalSignatureRepository(personalSignatureRepository: PersonalSignatureRepository): IPersonalSignatureRepository

    @Binds
    abstract fun bindPhotoCheckInteractor(photoCheckInteractor: PhotoCheckInteractor): IPhotoCheckInteractor

    @Binds
    abstract fun bindPhotoCheckRepository(photoCheckRepository: PhotoCheckRepository): IPhotoCheckRepository

    @Binds
    abstract fun bindDocumentPassPhotoInteractor(documentPassPhotoInteractor: DocumentPassPhotoInteractor): IDocumentPassPhotoInteractor

    @Binds
    abstract fun bindPassportDataInteractor(passportDataInteractor: PassportDataInteractor): IPassportDataInteractor

    @Binds
    abstract fun bindPhotoDocumentInfoInteractor(photoDocumentInfoInteractor: PhotoDocumentInfoInteractor): IPhotoDocumentInfoInteractor

    @Binds
    abstract fun bindPhotoDocumentInfoRepository(photoDocumentInfoRepository: PhotoDocumentInfoRepository): IPhotoDocumentInfoRepository

    @Binds
    abstract fun bindPhotoDocumentUploadInteractor(photoDocumentUploadInteractor: PhotoDocumentUploadInteractor): IPhotoDocumentUploadInteractor

    @Binds
    abstract fun bindPhotoDocumentUploadRepository(photoDocumentUploadRepository: PhotoDocumentUploadRepository): IPhotoDocumentUploadRepository

    @Binds
    abstract fun bindProfileDocumentListInteractor(profileDocumentListInteractor: ProfileDocumentListInteractor): IProfileDocumentListInteractor

    @Binds
    abstract fun bindProfileFiscalInteractor(profileFiscalInteractor: ProfileFiscalInteractor): IProfileFiscalInteractor

    @Binds
    abstract fun bindReferralFriendStatusInteractor(referralFriendStatusInteractor: ReferralFriendStatusInteractor): IReferralFriendStatusInteractor

    @Binds
    abstract fun bindReferralFriendStatusRepository(referralFriendStatusRepository: ReferralFriendStatusRepository): IReferralFriendStatusRepository

    @Binds
    abstract fun bindPromoCodeInteractor(promoCodeInteractor: PromoCodeInteractor): IPromoCodeInteractor

    @Binds
    abstract fun bindPromoCodeRepository(promoCodeRepository: PromoCodeRepository): IPromoCodeRepository

    @Binds
    abstract fun bindQuestionsInteractor(questionsInteractor: QuestionsInteractor): IQuestionsInteractor

    @Binds
    abstract fun bindQuestionsRepository(questionsRepository: QuestionsRepository): IQuestionsRepository

    @Binds
    abstract fun bindSelectCategoryInteractor(selectCategoryInteractor: SelectCategoryInteractor): ISelectCategoryInteractor

    @Binds
    abstract fun bindSelectCategoryRepository(selectCategoryRepository: SelectCategoryRepository): ISelectCategoryRepository

    @Binds
    abstract fun bindSelectCategoryDetailInteractor(selectCategoryDetailInteractor: SelectCategoryDetailInteractor): ISelectCategoryDetailInteractor

    @Binds
    abstract fun bindReadQrInteractor(readQrInteractor: ReadQrInteractor): IReadQrInteractor

    @Binds
    abstract fun bindStartTaskInteractor(startTaskInteractor: StartTaskInteractor): IStartTaskInteractor

    @Binds
    abstract fun bindTasksCardInteractor(tasksCardInteractor: TasksCardInteractor): ITasksCardInteractor

    @Binds
    abstract fun bindTasksCardRepository(tasksCardRepository: TasksCardRepository): ITasksCardRepository

    @Binds
    abstract fun bindCompletedWorkCommentInteractor(completedWorkCommentInteractor: CompletedWorkCommentInteractor): ICompletedWorkCommentInteractor

    @Binds
    abstract fun bindCompletedWorkCommentRepository(completedWorkCommentRepository: CompletedWorkCommentRepository): ICompletedWorkCommentRepository

    @Binds
    abstract fun bindRateInteractor(rateInteractor: RateInteractor): IRateInteractor

    @Binds
    abstract fun bindRateRepository(rateRepository: RateRepository): IRateRepository

    @Binds
    abstract fun bindWorkAcceptInteractor(workAcceptInteractor: WorkAcceptInteractor): IWorkAcceptInteractor

    @Binds
    abstract fun bindWorkAcceptRepository(workAcceptRepository: WorkAcceptRepository): IWorkAcceptRepository

    @Binds
    abstract fun bindSelectWorkCancelReasonInteractor(selectWorkCancelReasonInteractor: SelectWorkCancelReasonInteractor): ISelectWorkCancelReasonInteractor

    @Binds
    abstract fun bindSelectWorkCancelReasonRepository(selectWorkCancelReasonRepository: SelectWorkCancelReasonRepository): ISelectWorkCancelReasonRepository

    @Binds
    abstract fun bindWorkCommentInteractor(workCommentInteractor: WorkCommentInteractor): IWorkCommentInteractor

    @Binds
    abstract fun bindWorkCommentRepository(workCommentRepository: WorkCommentRepository): IWorkCommentRepository

    @Binds
    abstract fun bindCompletedWorkInteractor(completedWorkInteractor: CompletedWorkInteractor): ICompletedWorkInteractor

    @Binds
    abstract fun bindCompletedWorkRepository(completedWorkRepository: CompletedWorkRepository): ICompletedWorkRepository

    @Binds
    abstract fun bindWorkDetailsInteractor(workDetailsInteractor: WorkDetailsInteractor): IWorkDetailsInteractor

    @Binds
    abstract fun bindWorkDetailsRepository(workDetailsRepository: WorkDetailsRepository): IWorkDetailsRepository

    @Binds
    abstract fun bindWorkDoneInteractor(workDoneInteractor: WorkDoneInteractor): IWorkDoneInteractor

    @Binds
    abstract fun bindWorkDoneRepository(workDoneRepository: WorkDoneRepository): IWorkDoneRepository
}
