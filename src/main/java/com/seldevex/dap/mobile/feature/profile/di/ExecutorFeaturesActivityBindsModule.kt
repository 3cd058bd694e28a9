/*
 * Maps eighteen interactor interfaces to their implementation classes with @Binds. A request for
 * an interface is served by the implementation's own binding, and no extra instance or scope is
 * added. The module is included in activity injectors, PhotoCheckScreenModule being one. Each such
 * injector gets its own copy of these bindings, and the implementations can use what that injector
 * binds, such as its router. For most of these features, the matching repository interface is
 * bound once in ExecutorFeaturesBindsModule, which those activity injectors see through their
 * parent.
 */
package com.seldevex.dap.mobile.feature.profile.di

import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.CheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.domain.ExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.domain.ExecutorNotSelfEmploymentInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.domain.FNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.fns.notification.domain.FiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.PassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.domain.PassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.PassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.domain.PassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.PersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckInteractor
import com.seldevex.dap.mobile.feature.photo.check.domain.PhotoCheckInteractor
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataInteractor
import com.seldevex.dap.mobile.feature.profile.documents.passportData.domain.PassportDataInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.PhotoDocumentInfoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.PhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.ProfileDocumentListInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.domain.ProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.ReferralFriendStatusInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.PromoCodeInteractor
import dagger.Binds
import dagger.Module

/**
 * The interactors of ExecutorFeaturesBindsModule that need a screen router: bound in each screen injector
 * that provides the router (included by the screens' ViewModel modules), not in the app component.
 */
@Module
internal abstract class ExecutorFeaturesActivityBindsModule {

    /**
     * Keep each interface in only one of the two executor modules. A key bound both in the
     * app-side component and in a child activity injector is rejected as a duplicate binding.
     */
    @Binds
    abstract fun bindProfileDocumentListInteractor(profileDocumentListInteractor: ProfileDocumentListInteractor): IProfileDocumentListInteractor

    /**
     * The repository of the same feature, IPhotoDocumentInfoRepository, is bound app-side in
     * ExecutorFeaturesBindsModule, not here.
     */
    @Binds
    abstract fun bindPhotoDocumentInfoInteractor(photoDocumentInfoInteractor: PhotoDocumentInfoInteractor): IPhotoDocumentInfoInteractor

    @Binds
    abstract fun bindProfileFiscalInteractor(profileFiscalInteractor: ProfileFiscalInteractor): IProfileFiscalInteractor

    /**
     * The injectors of FNSAccessErrorActivity and the other three tax-status activities are
     * declared in ExecutorFeaturesModule. This binding is usable there only when one of that
     * injector's modules includes this module.
     */
    @Binds
    abstract fun bindFNSAccessErrorInteractor(fNSAccessErrorInteractor: FNSAccessErrorInteractor): IFNSAccessErrorInteractor

    /**
     * IPromoCodeRepository of the same feature comes from ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindPromoCodeInteractor(promoCodeInteractor: PromoCodeInteractor): IPromoCodeInteractor

    /**
     * IReferralFriendStatusRepository of the same feature comes from ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindReferralFriendStatusInteractor(referralFriendStatusInteractor: ReferralFriendStatusInteractor): IReferralFriendStatusInteractor

    /**
     * Only the interactor is bound per activity; ICheckingTransferAvailableRepository is bound
     * once app-side.
     */
    @Binds
    abstract fun bindCheckingTransferAvailableInteractor(checkingTransferAvailableInteractor: CheckingTransferAvailableInteractor): ICheckingTransferAvailableInteractor

    /**
     * IPhotoDocumentUploadRepository of the same feature is bound app-side in
     * ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindPhotoDocumentUploadInteractor(photoDocumentUploadInteractor: PhotoDocumentUploadInteractor): IPhotoDocumentUploadInteractor

    /**
     * The passport data scan, registration scan and signature interactors each have their
     * repository bound app-side in ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindPassportDataScanInteractor(passportDataScanInteractor: PassportDataScanInteractor): IPassportDataScanInteractor

    @Binds
    abstract fun bindPassportRegistrationScanInteractor(passportRegistrationScanInteractor: PassportRegistrationScanInteractor): IPassportRegistrationScanInteractor

    @Binds
    abstract fun bindPersonalSignatureInteractor(personalSignatureInteractor: PersonalSignatureInteractor): IPersonalSignatureInteractor

    @Binds
    abstract fun bindPassportSelfieDescriptionInteractor(passportSelfieDescriptionInteractor: PassportSelfieDescriptionInteractor): IPassportSelfieDescriptionInteractor

    /**
     * Needed by PassportDataActivity's injector only if its router or screen module includes this
     * module; otherwise the binding stays unused there.
     */
    @Binds
    abstract fun bindPassportDataInteractor(passportDataInteractor: PassportDataInteractor): IPassportDataInteractor

    @Binds
    abstract fun bindPassportFaceInteractor(passportFaceInteractor: PassportFaceInteractor): IPassportFaceInteractor

    /**
     * Requested inside the photo check activity's injector through PhotoCheckScreenModule;
     * IPhotoCheckRepository reaches it from the parent through ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindPhotoCheckInteractor(photoCheckInteractor: PhotoCheckInteractor): IPhotoCheckInteractor

    /**
     * Same inclusion rule as the other tax-status interactors: resolvable only in an activity
     * injector that includes this module.
     */
    @Binds
    abstract fun bindExecutorNotPartnershipInteractor(executorNotPartnershipInteractor: ExecutorNotPartnershipInteractor): IExecutorNotPartnershipInteractor

    @Binds
    abstract fun bindFiscalNotificationInteractor(fiscalNotificationInteractor: FiscalNotificationInteractor): IFiscalNotificationInteractor

    /**
     * The last of the eighteen bindings. A new router-dependent interactor belongs here, not in
     * ExecutorFeaturesBindsModule.
     */
    @Binds
    abstract fun bindExecutorNotSelfEmploymentInteractor(executorNotSelfEmploymentInteractor: ExecutorNotSelfEmploymentInteractor): IExecutorNotSelfEmploymentInteractor
}
