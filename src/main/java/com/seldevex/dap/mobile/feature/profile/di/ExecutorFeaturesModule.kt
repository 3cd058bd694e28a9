/*
 * Gathers the executor screens' dagger-android injectors into one module, with
 * ExecutorFeaturesBindsModule supplying the shared bindings. Each abstract method declares one
 * activity injector as a child subcomponent of the component that installs this module. That child
 * reads the shared bindings from the parent and adds only its own router and screen modules. At
 * runtime, dagger-android finds the factory by the activity's class, builds a fresh subcomponent
 * for that activity instance and binds the instance inside it. Modules listed in a child can
 * therefore depend on their activity.
 */
package com.seldevex.dap.mobile.feature.profile.di

import com.seldevex.dap.mobile.feature.aboutVentra.AboutVentraActivity
import com.seldevex.dap.mobile.feature.aboutVentra.di.AboutVentraRouterModule
import com.seldevex.dap.mobile.feature.aboutVentra.di.AboutVentraScreenModule
import com.seldevex.dap.mobile.feature.chatPhoto.di.ChatPhotoModule_ActivityChatPhoto
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.di.ExecutorNotPartnershipRouterModule
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.di.ExecutorNotPartnershipScreenModule
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.di.ExecutorNotSelfEmploymentRouterModule
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.di.ExecutorNotSelfEmploymentScreenModule
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.di.FNSAccessErrorRouterModule
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.di.FNSAccessErrorScreenModule
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity
import com.seldevex.dap.mobile.feature.fns.notification.di.FiscalNotificationRouterModule
import com.seldevex.dap.mobile.feature.fns.notification.di.FiscalNotificationScreenModule
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.FiscalNotificationActivity
import com.seldevex.dap.mobile.feature.images.preview.di.ImagePreviewRouterModule
import com.seldevex.dap.mobile.feature.images.preview.di.ImagePreviewScreenModule
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity
import com.seldevex.dap.mobile.feature.passport.passportFace.di.PassportFaceRouterModule
import com.seldevex.dap.mobile.feature.passport.passportFace.di.PassportFaceScreenModule
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view.PassportFaceActivity
import com.seldevex.dap.mobile.feature.photo.check.di.PhotoCheckRouterModule
import com.seldevex.dap.mobile.feature.photo.check.di.PhotoCheckScreenModule
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di.DocumentPassPhotoModule_DocumentPassPhotoActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.di.PassportDataRouterModule
import com.seldevex.dap.mobile.feature.profile.documents.passportData.di.PassportDataScreenModule
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di.PhotoDocumentInfoModule_Activity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di.PhotoDocumentUploadModule_Activity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di.ProfileDocumentListModule_ActivityProfileDocumentList
import com.seldevex.dap.mobile.feature.profile.fiscal.di.ProfileFiscalModule_ProfileFiscalActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di.PromoCodeModule_ActivityPromoCode
import com.seldevex.dap.mobile.feature.questions.di.QuestionsModule_QuestionsProfile
import com.seldevex.dap.mobile.feature.selectCategory.di.SelectCategoryModule_SelectCategoryActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.di.StartStopTaskByQrScreenModule
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.di.ReadQrRouterModule
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.di.StartTaskRouterModule
import com.seldevex.dap.mobile.feature.taskCard.di.TaskCardRouterModule
import com.seldevex.dap.mobile.feature.taskCard.di.TaskCardScreenModule
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.work.rate.RateActivity
import com.seldevex.dap.mobile.feature.work.rate.di.RateRouterModule
import com.seldevex.dap.mobile.feature.work.rate.di.RateScreenModule
import com.seldevex.dap.mobile.feature.work.workAccept.WorkAcceptActivity
import com.seldevex.dap.mobile.feature.work.workAccept.di.WorkAcceptRouterModule
import com.seldevex.dap.mobile.feature.work.workAccept.di.WorkAcceptScreenModule
import com.seldevex.dap.mobile.feature.work.workCancel.di.SelectWorkCancelReasonRouterModule
import com.seldevex.dap.mobile.feature.work.workCancel.di.SelectWorkCancelReasonScreenModule
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.di.CompletedWorkModule_ActivityCompletedWork
import com.seldevex.dap.mobile.feature.work.workDetails.di.WorkDetailsModule_ActivityWorkDetails
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.feature.work.workDone.di.WorkDoneRouterModule
import com.seldevex.dap.mobile.feature.work.workDone.di.WorkDoneScreenModule
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.di.PassportPhotoStartScreenRouterModule
import com.seldevex.dap.mobile.feature.passport.di.PassportScreensModule
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.di.CategoriesFilterRouterModule
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.di.CategoriesFilterScreenModule
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.di.VacancyCardRouterModule
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.di.VacancyCardScreenModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The executor's task, work, profile, document, passport, tax-status and help screens for the app
 * component. Activities with a committed injector come through their declaring modules; the others
 * get one here, each with its router and screen modules.
 */
@Module(
    includes = [
        ExecutorFeaturesBindsModule::class,
        ChatPhotoModule_ActivityChatPhoto::class,
        DocumentPassPhotoModule_DocumentPassPhotoActivity::class,
        PhotoDocumentInfoModule_Activity::class,
        PhotoDocumentUploadModule_Activity::class,
        ProfileDocumentListModule_ActivityProfileDocumentList::class,
        ProfileFiscalModule_ProfileFiscalActivity::class,
        PromoCodeModule_ActivityPromoCode::class,
        QuestionsModule_QuestionsProfile::class,
        SelectCategoryModule_SelectCategoryActivity::class,
        WorkDetailsModule_ActivityWorkDetails::class,
        CompletedWorkModule_ActivityCompletedWork::class,
    ]
)
/**
 * Each activity class may appear only once among the injectors declared here and in the included
 * modules. All of them go into the same class-keyed factory map, and a repeated key fails the
 * build.
 */
internal abstract class ExecutorFeaturesModule {

    /**
     * No scope annotation is given, so this and every other subcomponent here is unscoped.
     * ITasksCardRepository reaches it from the parent.
     */
    @ContributesAndroidInjector(modules = [TaskCardRouterModule::class, TaskCardScreenModule::class])
    abstract fun taskCardActivity(): TaskCardActivity

    /**
     * Pairs its router module with the shared PassportScreensModule instead of a screen module
     * named for this activity.
     */
    @ContributesAndroidInjector(modules = [PassportPhotoStartScreenRouterModule::class, PassportScreensModule::class])
    abstract fun passportPhotoStartScreenActivity(): PassportPhotoStartScreenActivity

    /**
     * IAboutVentraRepository comes from the parent through ExecutorFeaturesBindsModule.
     */
    @ContributesAndroidInjector(modules = [AboutVentraRouterModule::class, AboutVentraScreenModule::class])
    abstract fun aboutVentraActivity(): AboutVentraActivity

    /**
     * IRateRepository comes from the parent through ExecutorFeaturesBindsModule.
     */
    @ContributesAndroidInjector(modules = [RateRouterModule::class, RateScreenModule::class])
    abstract fun rateActivity(): RateActivity

    /**
     * IWorkAcceptRepository comes from the parent.
     */
    @ContributesAndroidInjector(modules = [WorkAcceptRouterModule::class, WorkAcceptScreenModule::class])
    abstract fun workAcceptActivity(): WorkAcceptActivity

    /**
     * IWorkDoneRepository comes from the parent.
     */
    @ContributesAndroidInjector(modules = [WorkDoneRouterModule::class, WorkDoneScreenModule::class])
    abstract fun workDoneActivity(): WorkDoneActivity

    /**
     * ISelectWorkCancelReasonRepository comes from the parent.
     */
    @ContributesAndroidInjector(modules = [SelectWorkCancelReasonRouterModule::class, SelectWorkCancelReasonScreenModule::class])
    abstract fun selectWorkCancelReasonActivity(): SelectWorkCancelReasonActivity

    /**
     * IPassportDataInteractor is bound in ExecutorFeaturesActivityBindsModule. It resolves here
     * only if one of these two modules includes that module.
     */
    @ContributesAndroidInjector(modules = [PassportDataRouterModule::class, PassportDataScreenModule::class])
    abstract fun passportDataActivity(): PassportDataActivity

    /**
     * The same inclusion rule holds for IPassportFaceInteractor.
     */
    @ContributesAndroidInjector(modules = [PassportFaceRouterModule::class, PassportFaceScreenModule::class])
    abstract fun passportFaceActivity(): PassportFaceActivity

    /**
     * PhotoCheckScreenModule includes LinkActivityModule and ExecutorFeaturesActivityBindsModule.
     * This injector therefore holds its own copies of all eighteen router-dependent interactor
     * bindings.
     */
    @ContributesAndroidInjector(modules = [PhotoCheckRouterModule::class, PhotoCheckScreenModule::class])
    abstract fun photoCheckActivity(): PhotoCheckActivity

    /**
     * One activity injector for two router modules: the ReadQr and StartTask routers share this
     * activity and its single screen module.
     */
    @ContributesAndroidInjector(modules = [ReadQrRouterModule::class, StartTaskRouterModule::class, StartStopTaskByQrScreenModule::class])
    abstract fun startStopTaskByQrActivity(): StartStopTaskByQrActivity

    /**
     * This and the next three tax-status injectors depend on interactors bound in
     * ExecutorFeaturesActivityBindsModule, under the same inclusion rule as PassportDataActivity.
     */
    @ContributesAndroidInjector(modules = [ExecutorNotPartnershipRouterModule::class, ExecutorNotPartnershipScreenModule::class])
    abstract fun executorNotPartnershipActivity(): ExecutorNotPartnershipActivity

    @ContributesAndroidInjector(modules = [FNSAccessErrorRouterModule::class, FNSAccessErrorScreenModule::class])
    abstract fun fnsAccessErrorActivity(): FNSAccessErrorActivity

    @ContributesAndroidInjector(modules = [FiscalNotificationRouterModule::class, FiscalNotificationScreenModule::class])
    abstract fun fiscalNotificationActivity(): FiscalNotificationActivity

    @ContributesAndroidInjector(modules = [ExecutorNotSelfEmploymentRouterModule::class, ExecutorNotSelfEmploymentScreenModule::class])
    abstract fun executorNotSelfEmploymentActivity(): ExecutorNotSelfEmploymentActivity

    /**
     * The image preview screen gets its own subcomponent per activity instance, like every entry
     * here.
     */
    @ContributesAndroidInjector(modules = [ImagePreviewRouterModule::class, ImagePreviewScreenModule::class])
    abstract fun imagePreviewActivity(): ImagePreviewActivity

    /**
     * The vacancy card activity's injector adds only its own router and screen modules.
     */
    @ContributesAndroidInjector(modules = [VacancyCardRouterModule::class, VacancyCardScreenModule::class])
    abstract fun vacancyCardActivity(): VacancyCardActivity

    /**
     * Adding a new executor activity here means one more method with its router and screen
     * modules, provided its class has no injector in an included module.
     */
    @ContributesAndroidInjector(modules = [CategoriesFilterRouterModule::class, CategoriesFilterScreenModule::class])
    abstract fun categoriesFilterActivity(): CategoriesFilterActivity
}
