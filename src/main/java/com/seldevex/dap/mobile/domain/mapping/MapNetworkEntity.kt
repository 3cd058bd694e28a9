/*
 * Turns objects parsed from network responses into the models the rest of the app uses, through a
 * set of small mapping methods. Larger mappers call smaller ones for nested parts: a work item
 * pulls in the user, vacancy, config and QR mappers, and a remote configuration pulls in the
 * story, banner, filter and link mappers. Where the target model needs a value the response may
 * leave out, the mapper fills in a fallback such as an empty string, zero, an empty list, a
 * default enum or the current time. Raw enum values become domain enums through the target enum's
 * getValue. Executor and client data go through two hops, from network object to a shared profile
 * and then to the older UserData model.
 */
package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.enums.MessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentAgreementStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.ReferralState
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus as EnumsUserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem as CategoryCategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientRateData
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ArbitrationSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banner
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ButtonInfo
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryFilter
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ConfigDocumentUpload
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EltebexParams
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ForceTokenUpdate
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ForceUpdateConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.GalvenorConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Geocoding
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessageConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessagePresentation
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoSheet
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoTutorial
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InstructionStories
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link as ConfigurationLink
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MLRecognitionSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.OfflineWorkFlow
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Overbooking
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.PermanentVacancies
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RecaptchaConfig
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralSheet
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryAnswer
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryCountDown
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryPage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StorySurvey
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.TutorialPage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.UserFlow
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.document.CreditCard
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo as DocumentDocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocumentDetail
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusTaskItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusTaskStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.FiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainOffersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinkBlock
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinks
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinksBlock
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageDetailData
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferCoefficient
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsAcceptItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersCoefficientRange
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersQuickFilterItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersStationItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.AgreementPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCardInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentExecutorInformation
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.payment.TransactionData
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard as ProjectDescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep as ProjectDescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.DirectorName
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts as ProjectProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvitesStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletTemplate
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbooking
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbookingType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectShiftConfig as ProjectProjectShiftConfig
import com.seldevex.dap.mobile.core.domain.entity.models.project.RequirementFieldsDocument
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrandImage
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrands
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.CostData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Link
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.RequirementDocument
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QRCodeState
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QrCodeExecutorData
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QrCodeExecutorInfo
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData
import com.seldevex.dap.mobile.core.domain.entity.models.user.Person
import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralItemData
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralsData
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep as UserReportStep
import com.seldevex.dap.mobile.core.domain.entity.models.user.SubscriptionsData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserPaymentsStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserSignatureData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserStatusSelfData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CostMonthItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedPermanentVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.FieldItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameter
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameterQR
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.extentions.toYearMonth
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.network.controller.actions.entity.NetworkActionItem
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkExclusionFilter
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkFilters
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMall
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaBrand
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaCategory
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkDirector
import com.seldevex.dap.mobile.network.entity.NetworkDirectorBalanceInfo
import com.seldevex.dap.mobile.network.entity.NetworkDirectorName
import com.seldevex.dap.mobile.network.entity.NetworkDocumentInfo
import com.seldevex.dap.mobile.network.entity.NetworkDocumentPhotoImage
import com.seldevex.dap.mobile.network.entity.NetworkEltebexInfo
import com.seldevex.dap.mobile.network.entity.NetworkField
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancy
import com.seldevex.dap.mobile.network.entity.NetworkMessageData
import com.seldevex.dap.mobile.network.entity.NetworkMessageDetailData
import com.seldevex.dap.mobile.network.entity.NetworkMessageUnreadData
import com.seldevex.dap.mobile.network.entity.NetworkMessageVacancyData
import com.seldevex.dap.mobile.network.entity.NetworkNewsItem
import com.seldevex.dap.mobile.network.entity.NetworkPerson
import com.seldevex.dap.mobile.network.entity.NetworkPhotoJobData
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrandImage
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirements
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirementsDocument
import com.seldevex.dap.mobile.network.entity.NetworkProjectShiftConfig
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.NetworkQuestionItem
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkReportStep
import com.seldevex.dap.mobile.network.entity.NetworkRequirementDocument
import com.seldevex.dap.mobile.network.entity.NetworkRequirementProjectDocument
import com.seldevex.dap.mobile.network.entity.NetworkRequirementProjectDocumentDetail
import com.seldevex.dap.mobile.network.entity.NetworkShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.network.entity.NetworkSubscriptionsData
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.NetworkTutorialItem
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData
import com.seldevex.dap.mobile.network.entity.NetworkUserCategoryItem
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.NetworkUserLocationData
import com.seldevex.dap.mobile.network.entity.NetworkUserSelfStatusData
import com.seldevex.dap.mobile.network.entity.NetworkUserSignatureData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutor
import com.seldevex.dap.mobile.network.entity.NetworkVacancyConfigParameter
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem as CategoriesNetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatData
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorData
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorInfo
import com.seldevex.dap.mobile.network.entity.configuration.NetworkArbitrationSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkBanner
import com.seldevex.dap.mobile.network.entity.configuration.NetworkBanners
import com.seldevex.dap.mobile.network.entity.configuration.NetworkButtonInfo
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategoryFilter
import com.seldevex.dap.mobile.network.entity.configuration.NetworkClientBannerItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkEltebexParams
import com.seldevex.dap.mobile.network.entity.configuration.NetworkForceTokenUpdate
import com.seldevex.dap.mobile.network.entity.configuration.NetworkGeocoding
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoMessage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoMessageConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoSheet
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoTutorial
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInstructionStories
import com.seldevex.dap.mobile.network.entity.configuration.NetworkLink
import com.seldevex.dap.mobile.network.entity.configuration.NetworkMLRecognitionSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkMainScreenSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkOfflineWorkFlow
import com.seldevex.dap.mobile.network.entity.configuration.NetworkOverbooking
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRecaptchaConfig
import com.seldevex.dap.mobile.network.entity.configuration.NetworkReferralConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkReferralSheet
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRemoteConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkScreenConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryAnswer
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryCountDown
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryPage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStorySurvey
import com.seldevex.dap.mobile.network.entity.configuration.NetworkTutorialPage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUserFlow
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinkBlock
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinksBlock
import com.seldevex.dap.mobile.network.entity.offers.NetworkActivityItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusStatus
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusTaskItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainData
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainOffersData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferBannerItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficient
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficientRange
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersQuickFilterItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersStationItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersVacancyShift
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCreditCard
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentAgreementItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentCardInfo
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentCheckInfo
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentExecutorInformation
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistoryItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentRequestItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkQuantizedPaymentItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus
import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkClient
import com.seldevex.dap.mobile.network.entity.profile.NetworkDocumentItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutor
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobVacancy
import com.seldevex.dap.mobile.network.entity.profile.NetworkPassportData
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralBanner
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralBannerData
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserBalance
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPaymentsStatus
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizardStep
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectContacts
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectInvites
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletTemplate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOverbooking
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyType
import com.seldevex.dap.mobile.network.entity.work.NetworkRateClientData
import com.seldevex.dap.mobile.shared.domain.entity.ApproveVacancyStatus
import com.seldevex.dap.mobile.shared.domain.entity.ArbitrationState
import com.seldevex.dap.mobile.shared.domain.entity.Brand
import com.seldevex.dap.mobile.shared.domain.entity.BrandLogo
import com.seldevex.dap.mobile.shared.domain.entity.CategoryItem
import com.seldevex.dap.mobile.shared.domain.entity.CategoryPositionItem
import com.seldevex.dap.mobile.shared.domain.entity.ClientCompany
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import com.seldevex.dap.mobile.shared.domain.entity.ClientUserData
import com.seldevex.dap.mobile.shared.domain.entity.DescriptionWizard
import com.seldevex.dap.mobile.shared.domain.entity.DescriptionWizardStep
import com.seldevex.dap.mobile.shared.domain.entity.DirectorBalance
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.shared.domain.entity.EltebexInfo
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.FNSInfoScreenType
import com.seldevex.dap.mobile.shared.domain.entity.GetDocumentsType
import com.seldevex.dap.mobile.shared.domain.entity.IncreasingCoefficient
import com.seldevex.dap.mobile.shared.domain.entity.IncreasingCoefficientRange
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.shared.domain.entity.JobWorkType
import com.seldevex.dap.mobile.shared.domain.entity.JobsVacancyItem
import com.seldevex.dap.mobile.shared.domain.entity.JobsVacancyUnavailableType
import com.seldevex.dap.mobile.shared.domain.entity.MessagesUnreadCount
import com.seldevex.dap.mobile.shared.domain.entity.PassportData
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.PaymentStatus
import com.seldevex.dap.mobile.shared.domain.entity.ProjectContacts
import com.seldevex.dap.mobile.shared.domain.entity.ProjectShiftConfig
import com.seldevex.dap.mobile.shared.domain.entity.QRCodeFromVentra
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import com.seldevex.dap.mobile.shared.domain.entity.ReferralBannerData
import com.seldevex.dap.mobile.shared.domain.entity.ReferralInfo
import com.seldevex.dap.mobile.shared.domain.entity.ReportStep
import com.seldevex.dap.mobile.shared.domain.entity.RequiredDoc
import com.seldevex.dap.mobile.shared.domain.entity.RestrictionBanner
import com.seldevex.dap.mobile.shared.domain.entity.SalaryType as SharedSalaryType
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.shared.domain.entity.SuggestVacancyTagItem
import com.seldevex.dap.mobile.shared.domain.entity.TagItem
import com.seldevex.dap.mobile.shared.domain.entity.UserRegistrationStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import com.seldevex.dap.mobile.shared.domain.entity.VacancyConfigData
import com.seldevex.dap.mobile.shared.domain.entity.VacancyConfigDataQR
import com.seldevex.dap.mobile.shared.domain.entity.VacancyRequestStatus
import com.seldevex.dap.mobile.shared.domain.entity.VacancyType
import com.seldevex.dap.mobile.shared.domain.entity.WorkStatus
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.utils.getRating
import java.time.YearMonth
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject

/**
 * The class has no fields and an empty injectable constructor, so any number of instances behave
 * alike and calls can come in any order. Every method reads only its argument and the other
 * mappers here. The only outside inputs are the clock and the default time zone, which a few
 * fallbacks read.
 */
class MapNetworkEntity @Inject constructor() {
    /**
     * Fills a default-constructed WorkItem, so any property not assigned below keeps whatever
     * default WorkItem declares. The executor goes through mapUserData and the vacancy through
     * mapDetailedVacancyItem, each only when present. mapNetworkVacancyRequestItem calls this once
     * for every entry of workActivities, so a request's activities each carry a full nested
     * vacancy.
     */
    fun mapWorkItems(networkWorkItem: NetworkWorkItem): WorkItem {
        return WorkItem().apply {
            id = networkWorkItem.id
            executor = networkWorkItem.executor?.let { mapUserData(it) }
            vacancy = networkWorkItem.vacancy?.let { mapDetailedVacancyItem(it) }
            workStatus = networkWorkItem.workStatus
            startTimeWork = networkWorkItem.startTimeWork
            endTimeWork = networkWorkItem.endTimeWork
            cancelTimeWork = networkWorkItem.cancelTimeWork
            hoursWorked = networkWorkItem.hoursWorked
            confirmedHours = networkWorkItem.confirmedHours
            confirmedDapHours = networkWorkItem.confirmedDapHours
            executorComments = networkWorkItem.executorComments
            clientComment = networkWorkItem.clientComment
            dapComments = networkWorkItem.dapComments
            vacancyConfigParameter = networkWorkItem.vacancyConfigParameter?.let { mapVacancyConfigParameter(it) }
            amountMessages = networkWorkItem.amountMessages
            roomName = networkWorkItem.roomName
            calculateForExecutor = networkWorkItem.calculateForExecutor
            calculateForEmployee = networkWorkItem.calculateForEmployee
            calculateForDap = networkWorkItem.calculateForDap
            // A missing salary type becomes SalaryType.NORMAL. mapDetailedVacancyItem,
            // mapNetworkOfferItem and mapNetworkVacancyShort use the same fallback, so screens fed
            // by any of them see NORMAL for an absent value rather than null.
            salaryType = networkWorkItem.salaryType ?: SalaryType.NORMAL
            needToConfirm = networkWorkItem.needToConfirm
            paidForItems = networkWorkItem.paidForItems
            itemsDone = networkWorkItem.itemsDone
            paymentForItemsArbitrationText = networkWorkItem.paymentForItemsArbitrationText
            unitCodeShort = networkWorkItem.unitCodeShort
            salaryCalculatorUrl = networkWorkItem.salaryCalculatorUrl
            // mapQrCode accepts null and always returns an object, so qrCode is never null. When
            // the response has no QR data, both uuid and code are empty strings instead.
            qrCode = mapQrCode(networkWorkItem.qrCode)
            salaryOfExecutor = networkWorkItem.salaryOfExecutor
        }
    }

    /**
     * A null rating is replaced with 0.0 before getRating, so an absent rating and a rating of
     * zero give the same output. mapProjectInvites behaves differently: it turns a zero or
     * negative rating into an empty string and never calls getRating for it. The other fields are
     * copied as received.
     */
    fun mapInviteExecutor(item: NetworkVacancyCheckExecutor) = CheckExecutorData(
        status = item.status,
        name = item.name,
        rating = (item.rating ?: 0.0).getRating(),
        image = item.image,
        time = item.time,
        message = item.message,
        id = item.id,
        phone = item.phone
    )

    /**
     * Only the template's name and address are passed to ProjectOutletTemplate, so any other
     * parameter that constructor has keeps its default.
     */
    fun mapOutletTemplate(item: NetworkProjectOutletTemplate) = ProjectOutletTemplate(
        name = item.name,
        address = item.address
    )

    /**
     * Copies a network user into the mutable UserData one property at a time. The nested company
     * and signature are mapped only when present and stay null otherwise. Every other value,
     * including role, status, token and amounts, is copied as it arrives with no fallback.
     * mapClientUserData repeats a near-identical copy into the client-side ClientUserData, so a
     * field added here may also need adding there.
     */
    fun mapUserData(networkUserData: NetworkUserData) = UserData().apply {
        this.id = networkUserData.id
        this.paymentStatus = networkUserData.paymentStatus
        this.firstName = networkUserData.firstName
        this.lastName = networkUserData.lastName
        this.middleName = networkUserData.middleName
        this.latitude = networkUserData.latitude
        this.longitude = networkUserData.longitude
        this.password = networkUserData.password
        this.phone = networkUserData.phone
        this.email = networkUserData.email
        this.role = networkUserData.role
        this.status = networkUserData.status
        this.uuid = networkUserData.uuid
        this.token = networkUserData.token
        this.clientCompany = networkUserData.clientCompany?.let { mapClientCompany(it) }
        this.position = networkUserData.position
        this.rating = networkUserData.rating
        this.workedDays = networkUserData.workedDays
        this.daysOfDap = networkUserData.daysOfDap
        this.selfEmployed = networkUserData.selfEmployed
        this.goldTicket = networkUserData.goldTicket
        this.codeInn = networkUserData.codeInn
        this.codeOgrnip = networkUserData.codeOgrnip
        this.codeSnils = networkUserData.codeSnils
        this.performerType = networkUserData.performerType
        this.codeNumber = networkUserData.codeNumber
        this.cardNumber = networkUserData.cardNumber
        this.check = networkUserData.check
        this.urlCheck = networkUserData.urlCheck
        this.signature = networkUserData.signature?.let { mapUserSignatureData(it) }
        this.address = networkUserData.address
        this.emailActivated = networkUserData.emailActivated
        this.avatar = networkUserData.avatar
        this.totalAmount = networkUserData.totalAmount
        this.availableAmount = networkUserData.availableAmount
        this.agreementAmount = networkUserData.agreementAmount
        this.depositPendingAmount = networkUserData.depositPendingAmount
        this.passportStatus = networkUserData.passportStatus
        this.blockedByTaxpayerNumber = networkUserData.blockedByTaxpayerNumber
        this.otherPhoneNumber = networkUserData.otherPhoneNumber
        this.otherUnblockDate = networkUserData.otherUnblockDate
    }

    /**
     * This is the second hop of the executor chain. It takes an ExecutorProfile built by the
     * NetworkExecutor overload and flattens it into the older UserData model. The role is set to
     * EXECUTOR no matter what userRoles the profile holds. Enums from the shared package move to
     * the core package enums by passing their raw value to the core getValue.
     */
    fun mapExecutorData(networkUserData: ExecutorProfile) = UserData().apply {
        this.id = networkUserData.id
        this.email = networkUserData.email
        this.address = networkUserData.address
        this.firstName = networkUserData.firstName
        this.lastName = networkUserData.lastName
        this.middleName = networkUserData.middleName
        this.latitude = networkUserData.latitude
        this.longitude = networkUserData.longitude
        this.phone = networkUserData.phone
        this.position = networkUserData.position
        this.avatar = networkUserData.avatar
        this.emailActivated = networkUserData.emailActivated
        this.daysOfDap = networkUserData.daysOfDap
        this.role = UserRole.EXECUTOR
        this.uuid = networkUserData.uuid
        // Shared and core enums are bridged only by raw value, so the two enum classes must keep
        // matching values. How a value the core getValue does not know is resolved is up to that
        // getValue.
        this.paymentStatus = networkUserData.paymentStatus?.let {
            com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus.getValue(it.value)
        }
        this.status = com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus.getValue(networkUserData.userStatus.value)
        // With no registration status the executor is treated as ExecutorStatus.NEW, so an absent
        // status and a new registration look the same downstream.
        this.executorStatus = networkUserData.userRegistrationStatus?.let { ExecutorStatus.getValue(it.value) }
            ?: ExecutorStatus.NEW
        // The rating is narrowed with toInt. For a fractional rating the fraction is dropped, so
        // 4.8 becomes 4, not 5.
        this.rating = networkUserData.rating.toInt()
        // Names differ between the two models. amountOfWorkedDays feeds workedDays, and below,
        // amount, availAmount and agrAmount feed totalAmount, availableAmount and agreementAmount.
        // When editing either model, keep these pairs aligned.
        this.workedDays = networkUserData.amountOfWorkedDays
        this.codeInn = networkUserData.codeInn
        this.codeSnils = networkUserData.codeSnils
        this.codeOgrnip = networkUserData.codeOgrnip
        this.performerType = networkUserData.performerType
        this.totalAmount = networkUserData.amount
        this.availableAmount = networkUserData.availAmount
        this.agreementAmount = networkUserData.agrAmount
        this.depositPendingAmount = networkUserData.depositPendingAmount
        this.passportStatus = networkUserData.passportStatus?.let {
            com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus.getValue(it.value)
        }
        this.blockedByTaxpayerNumber = networkUserData.blockedByTaxpayerNumber?.let {
            BlockedByTaxpayerNumber.getValue(it.value)
        }
        this.otherPhoneNumber = networkUserData.otherPhoneNumber
        this.isReferralDisabled = networkUserData.isReferralDisabled
    }

    /**
     * This is the first hop of the executor chain, from the network executor to the shared
     * ExecutorProfile. Most enums are rebuilt through getValue on their raw value, but
     * userRegistrationStatus and fnsInfoScreenType are looked up by tag, so those enums must match
     * on tags instead. Nested jobs, documents, referral banner, Eltebex info and withdrawal sheet
     * each go through their own mapper and stay null when absent. executorType is stored as
     * performerType and isGPH as isGph.
     */
    fun mapExecutorData(item: NetworkExecutor): ExecutorProfile = ExecutorProfile(
        id = item.id,
        email = item.email,
        address = item.address,
        firstName = item.firstName,
        lastName = item.lastName,
        middleName = item.middleName,
        latitude = item.latitude,
        longitude = item.longitude,
        phone = item.phone,
        position = item.position,
        isGph = item.isGPH,
        avatar = item.avatar,
        passport = item.passport?.let { mapExecutorPassport(it) },
        emailActivated = item.emailActivated,
        daysOfDap = item.daysOfDap,
        rating = item.rating,
        userRoles = com.seldevex.dap.mobile.shared.domain.entity.UserRole.getValue(item.userRoles.value),
        uuid = item.uuid,
        amountOfWorkedDays = item.amountOfWorkedDays,
        codeInn = item.codeInn,
        codeSnils = item.codeSnils,
        codeOgrnip = item.codeOgrnip,
        performerType = item.executorType,
        data = item.data,
        paymentStatus = item.paymentStatus?.let { PaymentStatus.getValue(it.value) },
        userStatus = UserStatus.getValue(item.userStatus.value),
        availAmount = item.availAmount,
        agrAmount = item.agrAmount,
        amount = item.amount,
        depositPendingAmount = item.depositPendingAmount,
        passportStatus = item.passportStatus?.let { PassportStatus.getValue(it.value) },
        externalId = item.externalId,
        userRegistrationStatus = item.userRegistrationStatus?.let { UserRegistrationStatus.getValue(it.tag) },
        isLowScoring = item.isLowScoring,
        blockedUntil = item.blockedUntil,
        messagesUnreadCount = item.messagesUnreadCount?.let { mapMessagesCount(it) },
        activationTimestamp = item.activationTimestamp,
        needArbitration = item.needArbitration,
        fnsInfoScreenType = FNSInfoScreenType.getValue(item.fnsInfoScreenType.tag),
        nearestActivity = item.nearestActivity?.let { mapJob(it) },
        cancelledActivity = item.cancelledActivity?.map {
            // Cancelled activities use the same mapJob as nearestActivity. mapJob maps a job's own
            // executor back through this method, so nesting goes as deep as the response does. An
            // absent list stays null rather than becoming empty.
            mapJob(it)
        },
        documentsAvailable = item.documentsAvailable?.map { networkDocumentItem ->
            mapDocument(networkDocumentItem)
        },
        blockedByTaxpayerNumber = item.blockedByTaxpayerNumber?.let {
            // This yields the shared BlockedByTaxpayerNumber. The ExecutorProfile-to-UserData
            // overload later converts it again, by raw value, into the core enum of the same name.
            com.seldevex.dap.mobile.shared.domain.entity.BlockedByTaxpayerNumber.getValue(it.value)
        },
        otherPhoneNumber = item.otherPhoneNumber,
        referralInfo = item.referralInfo?.let { mapReferralBanner(it) },
        isReferralDisabled = item.isReferralDisabled,
        eltebexInfo = item.eltebexInfo?.let { mapEltebexInfo(it) },
        showWithdrawalDelaySheet = item.showWithdrawalDelaySheet?.let { mapWithdrawalDelay(it) },
    )

    /**
     * ifEmpty turns an empty string into null, so a consumer sees either a non-empty city or
     * region, or null, and never an empty string. Both source fields are read as non-null strings.
     */
    fun mapEltebexInfo(item: NetworkEltebexInfo) = EltebexInfo(
        city = item.city.ifEmpty { null },
        region = item.region.ifEmpty { null }
    )

    /**
     * Builds the shared ClientProfile from a network client. The company goes through the
     * NetworkClientCompany overload of mapClient and the director balance through the
     * NetworkDirectorBalanceInfo overload of mapBalance; both stay null when missing. A null
     * clientRole reaches ClientRole.getValue as an empty string, so clientRole is always whatever
     * that lookup returns and is never null.
     */
    fun mapClientData(item: NetworkClient) = ClientProfile(
        id = item.id,
        email = item.email,
        address = item.address,
        firstName = item.firstName,
        lastName = item.lastName,
        middleName = item.middleName,
        latitude = item.latitude,
        longitude = item.longitude,
        phone = item.phone,
        position = item.position,
        avatar = item.avatar,
        emailActivated = item.emailActivated,
        daysOfDap = item.daysOfDap,
        userRoles = com.seldevex.dap.mobile.shared.domain.entity.UserRole.getValue(item.userRoles.value),
        externalId = item.externalId,
        uuid = item.uuid,
        messagesUnreadCount = item.messagesUnreadCount?.let { mapMessagesCount(it) },
        userStatus = UserStatus.getValue(item.userStatus.value),
        data = item.data,
        client = item.client?.let { mapClient(it) },
        directorBalance = item.directorBalance?.let { mapBalance(it) },
        projectsNeedConfirm = item.projectsNeedConfirm,
        factAmountEmployee = item.factAmountEmployee,
        creditAmountEmployee = item.creditAmountEmployee,
        factReservedAmountEmployee = item.factReservedAmountEmployee,
        availableBalance = item.availableBalance,
        clientRole = ClientRole.getValue(item.clientRole ?: ""),
        qrCodeFlowAvailable = item.qrCodeFlowAvailable,
    )

    /**
     * startTime and endTime are copied unchanged. No parsing or reordering happens here.
     */
    fun mapWithdrawalDelay(item: NetworkShowWithdrawalDelaySheet) = ShowWithdrawalDelaySheet(
        startTime = item.startTime,
        endTime = item.endTime
    )

    /**
     * This is the second hop of the client chain: it flattens a ClientProfile into UserData with
     * the role set to CLIENT. Only identity, contact, location, company and QR-flow data cross
     * over. Balances, director data and the profile's roles are not written, so those UserData
     * properties keep their defaults.
     */
    fun mapClientData(networkUserData: ClientProfile) = UserData().also {
        it.id = networkUserData.id
        it.email = networkUserData.email
        it.address = networkUserData.address
        it.firstName = networkUserData.firstName
        it.lastName = networkUserData.lastName
        it.middleName = networkUserData.middleName
        it.latitude = networkUserData.latitude
        it.longitude = networkUserData.longitude
        it.phone = networkUserData.phone
        it.position = networkUserData.position
        it.avatar = networkUserData.avatar
        it.emailActivated = networkUserData.emailActivated
        it.daysOfDap = networkUserData.daysOfDap
        it.role = UserRole.CLIENT
        it.uuid = networkUserData.uuid
        // Status goes through EnumsUserStatus.getValue on the raw value, so the set of known statuses
        // is decided there.
        it.status = EnumsUserStatus.getValue(networkUserData.userStatus.value)
        // The company is converted a second time, from the shared ClientCompany back to the core
        // ClientCompany, and its Long id is turned back into an Int.
        it.clientCompany = networkUserData.client?.let { client -> mapClient(client) }
        it.qrCodeFlowAvailable = networkUserData.qrCodeFlowAvailable
    }

    /**
     * Registration and issue dates are taken from their string forms, while dateOfBirth is copied
     * as it is.
     */
    private fun mapExecutorPassport(passportItem: NetworkPassportData) = PassportData(
        id = passportItem.id,
        serialNumber = passportItem.serialNumber,
        addressRegistration = passportItem.addressRegistration,
        dateRegistration = passportItem.dateRegistrationString,
        dateOfBirth = passportItem.dateOfBirth,
        dateOfIssue = passportItem.dateOfIssueString,
        divisionCode = passportItem.divisionCode,
        issuedBy = passportItem.issuedBy,
        ownerGender = passportItem.ownerGender
    )

    /**
     * The total and the per-source ventra and fns counts are copied side by side. total is not
     * computed from the other two, so it can disagree with their sum if the response does.
     */
    private fun mapMessagesCount(messageItem: NetworkMessageUnreadData) = MessagesUnreadCount(
        total = messageItem.total,
        ventra = messageItem.ventra,
        fns = messageItem.fns
    )

    /**
     * Maps a network job into JobExtendedItem. The executor goes back through mapExecutorData,
     * whose profile may hold jobs again, so depth follows the response. A missing arbitration
     * state becomes ArbitrationState.Undefined, while executorWorkActivity and salaryType stay
     * null. employeComments takes employeeComments if it is neither null nor empty, then
     * employeComments, and otherwise "". For example, null and "late" give "late". A null qrCode
     * still yields a QRCodeFromVentra object with empty fields through mapQrVentra.
     */
    fun mapJob(jobItem: NetworkJobExtended): JobExtendedItem = JobExtendedItem(
        id = jobItem.id,
        executor = jobItem.executor?.let { executorItem -> mapExecutorData(executorItem) },
        vacancy = jobItem.vacancy?.let { vacancyItem -> mapJobVacancy(vacancyItem) },
        vacancyConfigParameter = jobItem.vacancyConfigParameter?.let { configItem ->
            mapVacancyConfig(
                configItem
            )
        },
        executorWorkActivity = jobItem.executorWorkActivity?.let { statusItem ->
            WorkStatus.getValue(
                statusItem.value
            )
        },
        startTimeWork = jobItem.startTimeWork,
        endTimeWork = jobItem.endTimeWork,
        hoursWorked = jobItem.hoursWorked,
        confirmedHours = jobItem.confirmedHours,
        confirmedDapHours = jobItem.confirmedDapHours,
        calculateForExecutor = jobItem.calculateForExecutor,
        calculateForDap = jobItem.calculateForDap,
        calculateForEmployee = jobItem.calculateForEmployee,
        employeComments = jobItem.employeeComments.takeIf { !it.isNullOrEmpty() }
            ?: jobItem.employeComments.takeIf { !it.isNullOrEmpty() }
            ?: "",
        executorComments = jobItem.executorComments,
        dapComments = jobItem.dapComments,
        roomName = jobItem.roomName,
        amountMessages = jobItem.amountMessages,
        salaryOfExecutor = jobItem.salaryOfExecutor,
        companyDistance = jobItem.companyDistance,
        offlineState = jobItem.offlineState,
        isAway = jobItem.isAway,
        selected = jobItem.selected,
        salaryType = jobItem.salaryType?.let { SharedSalaryType.getValue(it.value) },
        needToConfirm = jobItem.needToConfirm,
        salaryIsCompensation = jobItem.salaryIsCompensation,
        cancelledByExecutor = jobItem.cancelledByExecutor,
        arbitrationState = jobItem.arbitrationState?.let { ArbitrationState.getValue(it) } ?: ArbitrationState.Undefined,
        activityType = jobItem.activityType,
        itemsDone = jobItem.itemsDone,
        paidForItems = jobItem.paidForItems,
        paymentForItemsArbitrationText = jobItem.paymentForItemsArbitrationText,
        qrCode = mapQrVentra(jobItem.qrCode)

    )

    /**
     * Builds JobsVacancyItem with more fallbacks than the offer mappers. When missing, title,
     * clientName, categoryName, imageUrl, notes, place and createdDate become empty strings, tags
     * becomes an empty list, jobStatus WorkPending and salaryType Normal. The id is widened to
     * Long. The vacancy's executor goes through mapExecutorData, so a vacancy can again hold a
     * full executor profile with its own jobs.
     */
    private fun mapJobVacancy(vacancyItem: NetworkJobVacancy): JobsVacancyItem = JobsVacancyItem(
        id = vacancyItem.id.toLong(),
        latitude = vacancyItem.latitude,
        longitude = vacancyItem.longitude,
        title = vacancyItem.title ?: "",
        distance = vacancyItem.distance,
        logo = vacancyItem.logo,
        workedBefore = vacancyItem.workedBefore,
        approveStatus = vacancyItem.approveStatus?.let { statusItem ->
            ApproveVacancyStatus.getValue(
                statusItem.value
            )
        },
        vacancyStatus = vacancyItem.vacancyStatus?.let { statusItem ->
            VacancyRequestStatus.getValue(statusItem.value)
        },
        access = vacancyItem.access,
        costForAllDay = vacancyItem.costForAllDay,
        timeStart = vacancyItem.timeStart,
        timeEnd = vacancyItem.timeEnd,
        allHours = vacancyItem.allHours,
        quickFilters = vacancyItem.quickFilters?.map { filterItem -> mapQuickFilter(filterItem) },
        unavailabilityReason = vacancyItem.unavailabilityReason?.let { typeItem ->
            JobsVacancyUnavailableType.getValue(typeItem.value)
        },
        features = vacancyItem.features?.map { featureItem -> mapFeature(featureItem) },
        banner = vacancyItem.banner?.map { bannerItem -> mapBanner(bannerItem) },
        projectId = vacancyItem.projectId,
        activityWorkflowId = vacancyItem.activityWorkflowId,
        notes = vacancyItem.notes.orEmpty(),
        jobStatus = vacancyItem.jobStatus?.let { statusItem ->
            WorkStatus.getValue(
                statusItem.value
            )
        } ?: WorkStatus.WorkPending,
        clientName = vacancyItem.clientName ?: "",
        categoryName = vacancyItem.categoryName ?: "",
        categoryId = vacancyItem.categoryId,
        category = vacancyItem.category?.let { categoryItem -> mapCategory(categoryItem) },
        projectDescription = vacancyItem.projectDescription,
        client = vacancyItem.client?.let { clientItem -> mapClient(clientItem) },
        employee = vacancyItem.employee?.let { balanceItem -> mapBalance(balanceItem) },
        executor = vacancyItem.executor?.let { executorItem -> mapExecutorData(executorItem) },
        tags = vacancyItem.tags?.let { tagsItem -> tagsItem.map { tagItem -> mapTag(tagItem) } }.orEmpty(),
        position = vacancyItem.position?.let { positionItem -> mapPosition(positionItem) },
        place = vacancyItem.place.orEmpty(),
        salaryOfExecutor = vacancyItem.salaryOfExecutor,
        endTime = vacancyItem.endTime,
        startTime = vacancyItem.startTime,
        createdDate = vacancyItem.createdDate.orEmpty(),
        vacancyType = vacancyItem.vacancyType?.let { typeItem -> mapVacancyType(typeItem) },
        salaryType = vacancyItem.salaryType?.let { typeItem ->
            SharedSalaryType.getValue(
                typeItem.value
            )
        } ?: SharedSalaryType.Normal,
        favorite = vacancyItem.favorite,
        imageUrl = vacancyItem.imageUrl ?: "",
        brand = vacancyItem.brand?.let { brandItem -> mapBrand(brandItem) },
        currentUserActivityId = vacancyItem.currentUserActivityId,
        descriptionWizard = vacancyItem.descriptionWizard?.let { wizardItem ->
            mapDescription(
                wizardItem
            )
        },
        isProcessingCategory = vacancyItem.isProcessingCategory,
        itemCost = vacancyItem.itemCost,
        itemsIncluded = vacancyItem.itemsIncluded,
        increasingCoefficients = vacancyItem.increasingCoefficients?.map { coeffItem ->
            mapIncreasingCoefficient(
                coeffItem
            )
        },
        taskInfoItemsText = vacancyItem.taskInfoItemsText,
        salaryCalculatorUrl = vacancyItem.salaryCalculatorUrl,
        showInstructionButton = vacancyItem.showInstructionButton
    )

    /**
     * Every nullable string becomes "", so QuickFilter never holds null text.
     */
    private fun mapQuickFilter(filterItem: NetworkQuickFilter) = QuickFilter(
        id = filterItem.id,
        name = filterItem.name ?: "",
        image = filterItem.image ?: "",
        textColor = filterItem.textColor ?: "",
        backgroundColor = filterItem.backgroundColor ?: "",
        order = filterItem.order,
        descriptionText = filterItem.descriptionText ?: ""
    )

    /**
     * Features keep the bonus flag, whereas mapTag passes only id and name to TagItem.
     */
    private fun mapFeature(featureItem: NetworkTagData) = SuggestVacancyTagItem(
        id = featureItem.id,
        name = featureItem.name,
        isBonusTag = featureItem.isBonusTag
    )

    /**
     * The description is copied as received. mapOffersBannerItem, by contrast, turns a null
     * description into "" and adds a category id.
     */
    private fun mapBanner(bannerItem: NetworkOfferBannerItem) = RestrictionBanner(
        title = bannerItem.title,
        subtitle = bannerItem.subtitle,
        deeplink = bannerItem.deeplink,
        name = bannerItem.name,
        description = bannerItem.description
    )

    /**
     * The shared CategoryItem gets "" in place of a null description. mapCategoryItem passes the
     * description unchanged into the core model.
     */
    private fun mapCategory(categoryItem: CategoriesNetworkCategoryItem) = CategoryItem(
        id = categoryItem.id,
        name = categoryItem.name,
        description = categoryItem.description.orEmpty(),
        timeToClose = categoryItem.timeToClose,
        isProcessingCategory = categoryItem.isProcessingCategory
    )

    /**
     * Going from network to shared, the id is widened to Long, preScreening becomes
     * prescreeningAvailable, and a null retail-outlet or QR flag becomes false.
     */
    private fun mapClient(clientItem: NetworkClientCompany) = ClientCompany(
        id = clientItem.id.toLong(),
        name = clientItem.name,
        orgId = clientItem.orgId,
        prescreeningAvailable = clientItem.preScreening,
        isRetailOutletEnabled = clientItem.isRetailOutletEnabled ?: false,
        qrFlowEnabled = clientItem.qrFlowEnabled ?: false
    )

    /**
     * Going from shared back to core, this is used when a ClientProfile is flattened into
     * UserData. The Long id is narrowed back to Int.
     */
    private fun mapClient(clientItem: ClientCompany) = com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany(
        id = clientItem.id.toInt(),
        name = clientItem.name,
        orgId = clientItem.orgId,
        preScreening = clientItem.prescreeningAvailable,
        isRetailOutletEnabled = clientItem.isRetailOutletEnabled,
        qrFlowEnabled = clientItem.qrFlowEnabled
    )

    /**
     * This overload serves the employee of a jobs vacancy. The other mapBalance serves the
     * director balance of a client profile and keeps only an amount and an unlimited flag.
     */
    private fun mapBalance(balanceItem: NetworkUserBalance) = ClientUserData(
        factAmountEmployee = balanceItem.factAmountEmployee,
        creditAmountEmployee = balanceItem.creditAmountEmployee,
        factReservedAmountEmployee = balanceItem.factReservedAmountEmployee,
        balance = balanceItem.balance
    )

    private fun mapTag(tagItem: NetworkTagData) = TagItem(
        id = tagItem.id,
        name = tagItem.name
    )

    /**
     * Inside with, bare names refer to the network position. The category is built by position
     * from id, name, description and timeToClose, with a null description turned into "". Each
     * requirement document becomes a RequiredDoc carrying its isRequired flag. Both constructor
     * calls are positional, so their argument order must follow those constructors.
     */
    private fun mapPosition(positionItem: NetworkPosition) : CategoryPositionItem = with(positionItem) {
        CategoryPositionItem(
            id = id,
            name = name,
            category = categoryItem.let {
                CategoryItem(it.id, it.name, it.description.orEmpty(), it.timeToClose)
            },
            requirementDocuments = requirementDocuments?.map {
                RequiredDoc(it.id, it.name, it.isRequired)
            },
            descriptionWizard = descriptionWizard?.let { mapDescription(it) }
        )
    }

    /**
     * The type's client goes through the network-to-shared mapClient, so missing retail-outlet and
     * QR flags become false.
     */
    private fun mapVacancyType(typeItem: NetworkVacancyType) : VacancyType = with(typeItem) {
        VacancyType(
            id = id,
            vacancyTypeName = vacancyTypeName,
            client = client?.let { mapClient(it) }
        )
    }

    /**
     * Brand takes its values by position in the order id, archived, title, logoByDefault,
     * brandByDefault, name, logo. This differs from the order mapNetworkProjectBrand uses for
     * ProjectBrand. Reordering either list would swap same-typed values with no compile error. A
     * missing logo stays null here instead of becoming a default image.
     */
    private fun mapBrand(brandItem: NetworkProjectBrand) : Brand = with(brandItem) {
        Brand(
            id,
            archived,
            title,
            logoByDefault,
            brandByDefault,
            name,
            logo?.let { BrandLogo(it.url, it.name, it.size) }
        )
    }

    /**
     * Steps keep the response order. contacts is read without a null check, so every wizard
     * carries a ProjectContacts built from name and phone.
     */
    private fun mapDescription(wizardItem: NetworkDescriptionWizard) : DescriptionWizard = with(wizardItem) {
        DescriptionWizard(
            steps = steps.map {
                DescriptionWizardStep(it.position, it.type, it.text)
            },
            contacts = with(contacts) {
                ProjectContacts(name, phone)
            }
        )
    }

    /**
     * Builds the shared VacancyConfigData. For each report step, the work type and photo config
     * are resolved first, falling back to JobWorkType.Undefined and
     * ProjectShiftConfig.WithoutPhoto, and then the step is built with a null title turned into
     * "". mapVacancyConfigParameter maps the same network type into the core
     * VacancyConfigParameter and keeps the steps raw.
     */
    private fun mapVacancyConfig(configItem: NetworkVacancyConfigParameter) : VacancyConfigData = with(configItem) {
        VacancyConfigData(
            id,
            reportSteps = reportSteps?.map { reportItem ->
                val workType = reportItem.typeWork?.let {
                    JobWorkType.getValue(it.value)
                } ?: JobWorkType.Undefined
                val photoConfig = reportItem.projectShiftConfig?.let {
                    ProjectShiftConfig.getValue(it.value)
                } ?: ProjectShiftConfig.WithoutPhoto
                // Inside this block, id, title and the other bare names refer to the report step
                // and not to the outer config, because the nearer with receiver takes precedence.
                with(reportItem) {
                    ReportStep(
                        id = id,
                        title = title.orEmpty(),
                        countPhoto = countPhoto,
                        start = start,
                        finish = finish,
                        numOrder = numOrder,
                        typeWork = workType,
                        projectShiftConfig = photoConfig
                    )
                }
            },
            allowBreak,
            commentsWork,
            photoWork,
            endPhotoWork,
            qrCodeFlow = qrCodeFlow?.let {
                // Only the document template id is kept from the QR flow, and a config without a
                // QR flow gets null.
                VacancyConfigDataQR(it.documentTemplateId)
            },
            qrCodeFlowType = qrCodeFlowType
        )
    }

    /**
     * The document status is required and resolved through the shared DocumentStatus, and a
     * missing type becomes GetDocumentsType.Default. Arguments are positional, so their order must
     * match DocumentInfo's constructor.
     */
    private fun mapDocument(documentItem: NetworkDocumentItem) : DocumentInfo = with(documentItem) {
        DocumentInfo(
            documentId,
            templateId,
            name,
            com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus.getValue(status.value),
            icon,
            rejectReason,
            bannerShown,
            instruction,
            type?.let { GetDocumentsType.getValue(it.value) } ?: GetDocumentsType.Default
        )
    }

    /**
     * This overload is chosen by argument type and serves the director balance of a client
     * profile.
     */
    private fun mapBalance(balanceItem: NetworkDirectorBalanceInfo) : DirectorBalance = with(balanceItem) {
        DirectorBalance(amount, isUnlimited)
    }

    /**
     * Does the same field-by-field copy as mapUserData, but into the core client ClientUserData.
     * Detailed vacancies and offers use it for both their client user and their executor.
     */
    fun mapClientUserData(
        networkUserData: NetworkUserData
    ): com.seldevex.dap.mobile.core.domain.entity.models.client.ClientUserData {
        return com.seldevex.dap.mobile.core.domain.entity.models.client.ClientUserData().also {
            it.id = networkUserData.id
            it.paymentStatus = networkUserData.paymentStatus
            it.firstName = networkUserData.firstName
            it.lastName = networkUserData.lastName
            it.middleName = networkUserData.middleName
            it.latitude = networkUserData.latitude
            it.longitude = networkUserData.longitude
            it.password = networkUserData.password
            it.phone = networkUserData.phone
            it.email = networkUserData.email
            it.role = networkUserData.role
            it.status = networkUserData.status
            it.uuid = networkUserData.uuid
            it.token = networkUserData.token
            it.clientCompany = networkUserData.clientCompany?.let { clientCompany ->
                mapClientCompany(clientCompany)
            }
            it.position = networkUserData.position
            it.rating = networkUserData.rating
            it.workedDays = networkUserData.workedDays
            it.daysOfDap = networkUserData.daysOfDap
            it.selfEmployed = networkUserData.selfEmployed
            it.goldTicket = networkUserData.goldTicket
            it.codeInn = networkUserData.codeInn
            it.codeOgrnip = networkUserData.codeOgrnip
            it.codeSnils = networkUserData.codeSnils
            it.performerType = networkUserData.performerType
            it.codeNumber = networkUserData.codeNumber
            it.cardNumber = networkUserData.cardNumber
            it.check = networkUserData.check
            it.urlCheck = networkUserData.urlCheck
            it.signature = networkUserData.signature?.let { signatureData ->
                mapUserSignatureData(signatureData)
            }
            it.address = networkUserData.address
            it.emailActivated = networkUserData.emailActivated
            it.avatar = networkUserData.avatar
            it.totalAmount = networkUserData.totalAmount
            it.availableAmount = networkUserData.availableAmount
            it.agreementAmount = networkUserData.agreementAmount
            it.depositPendingAmount = networkUserData.depositPendingAmount
            it.blockedByTaxpayerNumber = networkUserData.blockedByTaxpayerNumber
            it.otherPhoneNumber = networkUserData.otherPhoneNumber
            it.otherUnblockDate = networkUserData.otherUnblockDate
        }
    }

    /**
     * name, id, orgId and preScreening are passed by position, so their order must follow the core
     * ClientCompany constructor. Only the QR flag is named, and a null QR flag becomes false.
     */
    fun mapClientCompany(
        networkClientCompany: NetworkClientCompany
    ): com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany {
        // The fifth constructor parameter keeps its default value
        return com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany(
            networkClientCompany.name,
            networkClientCompany.id,
            networkClientCompany.orgId,
            networkClientCompany.preScreening,
            qrFlowEnabled = networkClientCompany.qrFlowEnabled ?: false
        )
    }

    /**
     * The arguments are positional with the id last, so they must follow UserSignatureData's
     * constructor order.
     */
    fun mapUserSignatureData(networkUserSignatureData: NetworkUserSignatureData): UserSignatureData {
        return UserSignatureData(
            networkUserSignatureData.contentType,
            networkUserSignatureData.extension,
            networkUserSignatureData.fileName,
            networkUserSignatureData.fileType,
            networkUserSignatureData.id
        )
    }

    /**
     * Fills a default DetailedVacancyItem. Client user and executor both go through
     * mapClientUserData, position through mapNetworkPosition and category through mapCategoryItem,
     * each only when present. The brand is read without a null check, and a missing projectId
     * becomes 0.
     */
    fun mapDetailedVacancyItem(
        networkDetailedVacancyItem: NetworkDetailedVacancyItem
    ): DetailedVacancyItem {
        return DetailedVacancyItem().also { vacancyItem ->
            vacancyItem.latitude = networkDetailedVacancyItem.latitude
            vacancyItem.longitude = networkDetailedVacancyItem.longitude
            vacancyItem.title = networkDetailedVacancyItem.title
            vacancyItem.distance = networkDetailedVacancyItem.distance
            vacancyItem.logo = networkDetailedVacancyItem.logo
            vacancyItem.access = networkDetailedVacancyItem.access
            vacancyItem.workedBefore = networkDetailedVacancyItem.workedBefore
            vacancyItem.approveStatus = networkDetailedVacancyItem.approveStatus
            vacancyItem.status = networkDetailedVacancyItem.status
            vacancyItem.clientCompany = networkDetailedVacancyItem.clientCompany?.let { clientCompany ->
                mapClientCompany(clientCompany)
            }
            vacancyItem.clientUserData = networkDetailedVacancyItem.clientUserData?.let { clientUserData ->
                mapClientUserData(clientUserData)
            }
            vacancyItem.executor = networkDetailedVacancyItem.executor?.let { executor ->
                mapClientUserData(executor)
            }
            vacancyItem.category = networkDetailedVacancyItem.category?.let { category ->
                mapCategoryItem(category)
            }
            vacancyItem.startTime = networkDetailedVacancyItem.startTime
            vacancyItem.endTime = networkDetailedVacancyItem.endTime
            vacancyItem.id = networkDetailedVacancyItem.id
            vacancyItem.place = networkDetailedVacancyItem.place
            vacancyItem.position = networkDetailedVacancyItem.position?.let { position ->
                mapNetworkPosition(position)
            }
            vacancyItem.salary = networkDetailedVacancyItem.salary
            vacancyItem.notes = networkDetailedVacancyItem.notes
            vacancyItem.createdDate = networkDetailedVacancyItem.createdDate
            vacancyItem.endDate = networkDetailedVacancyItem.endDate
            vacancyItem.projectDescription = networkDetailedVacancyItem.projectDescription
            vacancyItem.isFavorite = networkDetailedVacancyItem.isFavorite
            vacancyItem.existLogo = networkDetailedVacancyItem.existLogo
            // mapTo copies the tags into a fresh mutable list, so holders of the item can change
            // its tags without affecting the network object.
            vacancyItem.tags = networkDetailedVacancyItem.tags.mapTo(mutableListOf()) {
                mapTagData(it)
            }
            vacancyItem.salaryType = networkDetailedVacancyItem.salaryType ?: SalaryType.NORMAL
            // brand is non-null here, so let only scopes the call; a missing logo inside the brand
            // is filled in by mapNetworkProjectBrand.
            vacancyItem.brand = networkDetailedVacancyItem.brand.let {
                mapNetworkProjectBrand(it)
            }
            vacancyItem.categoryName = networkDetailedVacancyItem.categoryName
            vacancyItem.descriptionWizard = networkDetailedVacancyItem
                .descriptionWizard
                ?.let { descriptionWizard ->
                    mapDescriptionWizard(descriptionWizard)
                }
            vacancyItem.quickFilters = networkDetailedVacancyItem
                .quickFilters
                .map { mapOffersQuickFilterItem(it) }
            vacancyItem.projectId = networkDetailedVacancyItem.projectId ?: 0
            vacancyItem.isProcessingCategory = networkDetailedVacancyItem.isProcessingCategory
            vacancyItem.itemCost = networkDetailedVacancyItem.itemCost
            vacancyItem.itemsIncluded = networkDetailedVacancyItem.itemsIncluded
            vacancyItem.taskInfoItemsText = networkDetailedVacancyItem.taskInfoItemsText
            // Coefficients become offer coefficients through mapCoefficient, and an absent list
            // stays null rather than becoming empty.
            vacancyItem.increasingCoefficients = networkDetailedVacancyItem
                .increasingCoefficients
                ?.map { mapCoefficient(it) }
            vacancyItem.unitCodeShort = networkDetailedVacancyItem.unitCodeShort
            vacancyItem.salaryCalculatorUrl = networkDetailedVacancyItem.salaryCalculatorUrl
            vacancyItem.showInstructionButton = networkDetailedVacancyItem.showInstructionButton
        }
    }

    /**
     * The month cost range is split into costMonthFrom and costMonthTo. costMonth is read without
     * a null check here, whereas the detailed marketplace mapper accepts a missing range.
     */
    fun mapNetworkMarketplaceVacancies(
        networkItem: NetworkMarketplaceVacancy
    ): PermanentVacancyItem = with(networkItem) {
        PermanentVacancyItem(
            id = id,
            brandName = brandName,
            distance = distance,
            categoryName = categoryName,
            address = address,
            costMonthFrom = costMonth.from,
            costMonthTo = costMonth.to,
            scheduleName = scheduleName,
            isResponded = isResponded,
            date = date
        )
    }

    /**
     * Keeps the field order and turns each field into a title and value pair.
     */
    private fun mapMarketplaceVacanciesFields(
        fields: List<NetworkField>
    ): List<FieldItem> {
        return fields.map { FieldItem(it.title, it.value) }
    }

    /**
     * Every optional value gets a fallback: strings become "", coordinates, distance and costs
     * 0.0, lists empty and isResponded false. A missing cost range gives CostMonthItem(0.0, 0.0).
     * A range with only from set to 30000.0 gives CostMonthItem(30000.0, 0.0).
     */
    fun mapNetworkMarketplaceDetailedVacancies(networkItem: NetworkMarketplaceDetailedVacancy): DetailedPermanentVacancyItem {
        return DetailedPermanentVacancyItem(
            id = networkItem.id,
            brandName = networkItem.brandName ?: "",
            categoryName = networkItem.categoryName ?: "",
            address = networkItem.address ?: "",
            costMonth = CostMonthItem(networkItem.constMonth?.from ?: 0.0, networkItem.constMonth?.to ?: 0.0),
            date = networkItem.date ?: "",
            fields = mapMarketplaceVacanciesFields(networkItem.fields ?: emptyList()),
            descriptionFields = networkItem.descriptionField?.map {
                // Named arguments are used, so passing value before title here does not change the
                // result.
                FieldItem(value =  it.value, title = it.title)
            } ?: emptyList(),
            descriptionString = networkItem.descriptionString ?: "",
            latitude = networkItem.latitude ?: 0.0,
            longitude = networkItem.longitude ?: 0.0,
            isResponded = networkItem.isResponded ?: false,
            distance = networkItem.distance ?: 0.0,
            keySkills = networkItem.keySkills ?: emptyList()
        )
    }

    /**
     * Maps a full offer. Client user and executor go through mapClientUserData, category through
     * mapCategoryItem, and the brand through mapNetworkProjectBrand with no null check. features,
     * stations, quickFilters and banner are mapped as non-null lists, while shifts,
     * increasingCoefficients and descriptionWizard stay null when absent.
     */
    fun mapNetworkOfferItem(networkItem: NetworkOfferItem): OfferItem {
        return with(networkItem) {
            OfferItem(
                clientCompany = clientCompany?.let { mapClientCompany(it) },
                clientUserData = clientUserData?. let { mapClientUserData(it) },
                executor = executor?. let { mapClientUserData(it) },
                category = category?.let { mapCategoryItem(it) },
                startTime = startTime,
                endTime = endTime,
                id = id,
                projectId = projectId,
                place = place,
                uuidCode = uuidCode,
                position = position?.let { mapNetworkPosition(it) },
                salary = salary,
                notes = notes,
                createdDate = createdDate,
                endDate = endDate,
                projectDescription = projectDescription,
                isFavorite = isFavorite,
                existLogo = existLogo,
                features = features.map { mapTagData(it) },
                salaryType = salaryType ?: SalaryType.NORMAL,
                brand = mapNetworkProjectBrand(brand),
                latitude = latitude,
                longitude = longitude,
                title = title,
                distance = distance,
                logo = logo,
                access = access,
                workedBefore = workedBefore,
                approveStatus = approveStatus,
                status = status,
                unavailabilityReason = unavailabilityReason,
                costForAllDay = costForAllDay,
                allHours = allHours,
                isAvailable = isAvailable,
                alreadyAssignedOnVacancy = alreadyAssignedOnVacancy,
                stations = stations.map { mapOffersStationItem(it) },
                quickFilters = quickFilters.map { mapOffersQuickFilterItem(it) },
                timeStart = timeStart,
                timeEnd = timeEnd,
                clientName = clientName,
                categoryName = categoryName,
                categoryId = categoryId,
                descriptionWizard = descriptionWizard?.let { mapDescriptionWizard(it) },
                shifts = shifts?.map { mapShiftsItem(it) },
                itemCost = itemCost,
                increasingCoefficients = increasingCoefficients?.map { mapCoefficient(it) },
                itemsIncluded = itemsIncluded,
                taskInfoItemsText = taskInfoItemsText,
                unitCodeShort = unitCodeShort,
                salaryCalculatorUrl = salaryCalculatorUrl,
                showInstructionButton = showInstructionButton,
                banner = banner.map {
                    // Each banner gets the offer's category id, taken from the nested category
                    // when there is one and from the flat categoryId otherwise. For example, a
                    // null category with categoryId 12 gives every banner 12.
                    mapOffersBannerItem(it, networkItem.category?.id ?: networkItem.categoryId)
                }
            )
        }
    }

    /**
     * The description passes through as it is. The private mapCategory and
     * mapNetworkCategoryItemConfiguration instead turn a null description into "".
     */
    fun mapCategoryItem(networkCategoryItem: CategoriesNetworkCategoryItem): CategoryCategoryItem {
        return CategoryCategoryItem(
            description = networkCategoryItem.description,
            id = networkCategoryItem.id,
            name = networkCategoryItem.name,
            timeToClose = networkCategoryItem.timeToClose,
            isProcessingCategory = networkCategoryItem.isProcessingCategory
        )
    }

    /**
     * One network coefficient type feeds two targets. This one builds OfferCoefficient for offers
     * and detailed vacancies, and mapIncreasingCoefficient builds IncreasingCoefficient for jobs
     * vacancies.
     */
    private fun mapCoefficient(networkItem: NetworkOffersCoefficient): OfferCoefficient =
        OfferCoefficient(
            coefficient = networkItem.coefficient,
            paymentPerHour = networkItem.paymentPerHour,
            range = mapCoefficientRange(networkItem.range)
        )

    /**
     * The range goes through its own IncreasingCoefficientRange mapper, so changes to the offer
     * range model do not reach jobs vacancies.
     */
    private fun mapIncreasingCoefficient(networkItem: NetworkOffersCoefficient): IncreasingCoefficient =
        IncreasingCoefficient(
            range = mapIncreasingCoefficientRange(networkItem.range),
            coefficient = networkItem.coefficient,
            paymentPerHour = networkItem.paymentPerHour,
        )

    private fun mapCoefficientRange(networkItem: NetworkOffersCoefficientRange): OffersCoefficientRange =
        OffersCoefficientRange(
            from = networkItem.from,
            to = networkItem.to
        )

    private fun mapIncreasingCoefficientRange(networkItem: NetworkOffersCoefficientRange): IncreasingCoefficientRange =
        IncreasingCoefficientRange(
            from = networkItem.from,
            to = networkItem.to
        )

    /**
     * Missing id and allHours become 0, money values 0.0, and a missing start or end the current
     * time. Each time fallback reads the clock separately, so a shift with both times missing can
     * get two slightly different instants.
     */
    private fun mapShiftsItem(networkItem: NetworkOffersVacancyShift): OfferShiftsItem {
        return OfferShiftsItem(
            id = networkItem.id ?: 0,
            timeStart = networkItem.timeStart ?: ZonedDateTime.now(),
            timeEnd = networkItem.timeEnd ?: ZonedDateTime.now(),
            salaryOfExecutor = networkItem.salaryOfExecutor ?: 0.0,
            costForAllDay = networkItem.costForAllDay ?: 0.0,
            allHours = networkItem.allHours ?: 0
        )
    }

    /**
     * The activity's availability, activity id and vacancy id are carried over unchanged.
     */
    fun mapAcceptShiftsItem(networkItem: NetworkActivityItem): OfferShiftsAcceptItem {
        return OfferShiftsAcceptItem(
            available = networkItem.available,
            activityId = networkItem.activityId,
            vacancyId = networkItem.vacancyId
        )
    }

    fun mapClientRateData(networkItem: NetworkRateClientData): ClientRateData {
        return ClientRateData(
            projectId = networkItem.projectId,
            auto = networkItem.auto
        )
    }

    /**
     * The fields are copied as received, with no fallback for missing title or text.
     */
    fun mapTransactionData(networkItem: NetworkQuantizedPaymentItem): TransactionData {
        return TransactionData(
            id = networkItem.id,
            date = networkItem.date,
            amount = networkItem.amount,
            title = networkItem.title,
            text = networkItem.text
        )
    }

    /**
     * Photos keep the response order, and a null document number becomes "". rejectionReason and
     * the other fields are copied as received.
     */
    fun mapDocumentInfo(networkItem: NetworkDocumentInfo): DocumentDocumentInfo {
        return DocumentDocumentInfo(
            id = networkItem.id,
            name = networkItem.name,
            instruction = networkItem.instruction,
            images = networkItem.images.map { mapNetworkDocumentPhotoImage(it) },
            status = networkItem.status,
            rejectionReason = networkItem.rejectionReason,
            type = networkItem.type,
            documentNumber = networkItem.documentNumber ?: ""
        )
    }

    /**
     * Keeps only id and url of each photo.
     */
    fun mapNetworkDocumentPhotoImage(networkItem: NetworkDocumentPhotoImage): DocumentPhotoImage {
        return DocumentPhotoImage(
            id = networkItem.id,
            url = networkItem.url,
        )
    }

    /**
     * A freshly mapped category always starts unselected. Any real selection state
     * must be applied after mapping. The outer id repeats the category's own id.
     */
    fun mapCategoryToCategoryWithStatus(networkCategoryItem: CategoriesNetworkCategoryItem): CategoryWithStatusItem {
        return CategoryWithStatusItem(
            id = networkCategoryItem.id,
            category = mapCategoryItem(networkCategoryItem),
            selected = false
        )
    }

    /**
     * Produces one status item per category, keeping the input order and any repeated ids; an
     * empty input gives an empty list.
     */
    fun mapCategoriesToCategoryWithStatusList(networkItems: List<CategoriesNetworkCategoryItem>): List<CategoryWithStatusItem> {
        return networkItems.map { mapCategoryToCategoryWithStatus(it) }
    }

    /**
     * Builds the core Position. The category is required and goes through mapCategoryItem, while
     * the employee goes through mapUserData and the wizard through mapDescriptionWizard only when
     * present.
     */
    fun mapNetworkPosition(networkPosition: NetworkPosition): Position {
        return Position(
            id = networkPosition.id,
            name = networkPosition.name,
            categoryItem = mapCategoryItem(networkPosition.categoryItem),
            employee = networkPosition.employee?.let { mapUserData(it) },
            requirementDocuments = networkPosition.requirementDocuments?.map { mapNetworkRequirementDocument(it) },
            descriptionWizard = networkPosition.descriptionWizard?.let { mapDescriptionWizard(it) }
        )
    }

    /**
     * Keeps only id and name of a requirement document.
     */
    fun mapNetworkRequirementDocument(networkItem: NetworkRequirementDocument): RequirementDocument =
        RequirementDocument(
            id = networkItem.id,
            name = networkItem.name,
        )

    /**
     * Keeps the bonus flag; offers and detailed vacancies use this for their features and tags.
     */
    fun mapTagData(networkTagData: NetworkTagData): TagData {
        return TagData(
            id = networkTagData.id,
            name = networkTagData.name,
            isBonusTag = networkTagData.isBonusTag
        )
    }

    /**
     * Maps an offer list entry. Unlike mapNetworkOfferItem, salaryType is copied without a NORMAL
     * fallback, and the brand is mapped with no null check.
     */
    fun mapNetworkOffersItem(networkItem: NetworkOffersItem): OffersItem {
        return OffersItem(
            logo = networkItem.logo,
            clientId = networkItem.clientId,
            vacancyId = networkItem.vacancyId,
            clientName = networkItem.clientName,
            categoryName = networkItem.categoryName,
            address = networkItem.address,
            distance = networkItem.distance,
            categoryId = networkItem.categoryId,
            positionName = networkItem.positionName,
            countRequest = networkItem.countRequest,
            uuidCode = networkItem.uuidCode,
            access = networkItem.access,
            tags = networkItem.tags.map { mapTagData(it) },
            quickFilters = networkItem.quickFilters.map { mapOffersQuickFilterItem(it) },
            stations = networkItem.stations.map { mapOffersStationItem(it) },
            cost = networkItem.cost,
            costMax = networkItem.costMax,
            costMin = networkItem.costMin,
            brand = mapNetworkProjectBrand(networkItem.brand),
            costForAllDay = networkItem.costForAllDay,
            timeStart = networkItem.timeStart,
            timeEnd = networkItem.timeEnd,
            allHours = networkItem.allHours,
            isAvailable = networkItem.isAvailable,
            salaryType = networkItem.salaryType,
            itemCost = networkItem.itemCost,
            itemsIncluded = networkItem.itemsIncluded,
            taskInfoItemsText = networkItem.taskInfoItemsText,
            increasingCoefficients = networkItem.increasingCoefficients?.map { mapCoefficient(it) },
            unitCodeShort = networkItem.unitCodeShort,
            salaryCalculatorUrl = networkItem.salaryCalculatorUrl
        )
    }

    /**
     * Copies a station's name, colour and distance unchanged.
     */
    fun mapOffersStationItem(networkItem: NetworkOffersStationItem): OffersStationItem {
        return OffersStationItem(
            name = networkItem.name,
            color = networkItem.color,
            distance = networkItem.distance
        )
    }

    /**
     * The category id comes from the caller rather than from the banner. A missing description or
     * payment-provider flag becomes "" or false.
     */
    private fun mapOffersBannerItem(
        networkItem: NetworkOfferBannerItem,
        categoryId: Int
    ): OfferBannerItem {
        return OfferBannerItem(
            title = networkItem.title,
            subtitle = networkItem.subtitle,
            deeplink = networkItem.deeplink,
            name = networkItem.name,
            description = networkItem.description ?: "",
            categoryId = categoryId,
            hasCategoryPaymentProvider = networkItem.hasCategoryPaymentProvider ?: false
        )
    }

    fun mapOffersQuickFilterItem(networkItem: NetworkOffersQuickFilterItem): OffersQuickFilterItem {
        return OffersQuickFilterItem(
            id = networkItem.id,
            name = networkItem.name,
            image = networkItem.image,
            backgroundColor = networkItem.backgroundColor,
            textColor = networkItem.textColor
        )
    }

    /**
     * Wraps the raw link string in the shared Link model.
     */
    fun mapUserLink(networkItem: NetworkUserLink): Link {
        return Link(
            link = networkItem.link
        )
    }

    /**
     * Carries a single flag saying whether the user has had a successful payment.
     */
    fun mapUserPaymentsStatus(networkItem: NetworkUserPaymentsStatus): UserPaymentsStatus {
        return UserPaymentsStatus(
            hasSuccessfulPayment = networkItem.hasSuccessfulPayment
        )
    }

    /**
     * Three mapLinksItem overloads walk the about-links tree: the links hold blocks, and each
     * block holds single links. Kotlin picks the overload from the argument type, and only this
     * outermost one is public. Order is kept at every level.
     */
    fun mapLinksItem(networkItem: NetworkAboutVentraLinks): AboutVentraLinks {
        return AboutVentraLinks(links = networkItem.links.map {
            mapLinksItem(it)
        })
    }

    private fun mapLinksItem(networkItem: NetworkAboutVentraLinksBlock): AboutVentraLinksBlock {
        return AboutVentraLinksBlock(block = networkItem.block.map {
            mapLinksItem(it)
        })
    }

    /**
     * A leaf link keeps its icon, label, name and webview flag as received.
     */
    private fun mapLinksItem(networkItem: NetworkAboutVentraLinkBlock): AboutVentraLinkBlock {
        return AboutVentraLinkBlock(
            icon = networkItem.icon,
            link = networkItem.link,
            label = networkItem.label,
            webview = networkItem.webview,
            name = networkItem.name
        )
    }

    /**
     * Absent reportSteps and qrCodeFlow stay null
     * rather than becoming empty values, so consumers must still check both. qrCodeFlowType is always
     * set from QRType.getValue on the raw type.
     */
    fun mapVacancyConfigParameter(networkVacancyConfigParameter: NetworkVacancyConfigParameter): VacancyConfigParameter {
        return VacancyConfigParameter(
            id = networkVacancyConfigParameter.id,
            reportSteps = networkVacancyConfigParameter.reportSteps?.map {
                mapReportStep(it)
            },
            allowBreak = networkVacancyConfigParameter.allowBreak,
            commentsWork = networkVacancyConfigParameter.commentsWork,
            photoWork = networkVacancyConfigParameter.photoWork,
            endPhotoWork = networkVacancyConfigParameter.endPhotoWork,
            qrCodeFlow = networkVacancyConfigParameter.qrCodeFlow?.let {
                VacancyConfigParameterQR(
                    documentTemplateId = it.documentTemplateId
                )
            },
            qrCodeFlowType = QRType.getValue(networkVacancyConfigParameter.qrCodeFlowType)
        )
    }

    /**
     * mapQrVentra and mapQrCode read the same network type but build different models. With null
     * input, both return an object whose uuid and code are "".
     */
    fun mapQrVentra(networkQrCodeExecutorData: NetworkQrCodeExecutorData?): QRCodeFromVentra {
        return QRCodeFromVentra(
            uuid = networkQrCodeExecutorData?.uuid ?: "",
            code = networkQrCodeExecutorData?.code ?: ""
        )
    }

    /**
     * Used by mapWorkItems, so every WorkItem holds a QR object even when the work item has no QR
     * data.
     */
    fun mapQrCode(networkQrCodeExecutorData: NetworkQrCodeExecutorData?): QrCodeExecutorData {
        return QrCodeExecutorData(
            uuid = networkQrCodeExecutorData?.uuid ?: "",
            code = networkQrCodeExecutorData?.code ?: ""
        )
    }

    /**
     * Missing id, code, activityId and expiredAt become ""; the state is resolved through
     * QRCodeState.getValue.
     */
    fun mapQrCodeExecutorInfo(networkQrCodeState: NetworkQrCodeExecutorInfo): QrCodeExecutorInfo {
        return QrCodeExecutorInfo(
            id = networkQrCodeState.id ?: "",
            code = networkQrCodeState.code ?: "",
            activityId = networkQrCodeState.activityId ?: "",
            state = QRCodeState.getValue(networkQrCodeState.state),
            expiredAt = networkQrCodeState.expiredAt ?: ""
            )
    }

    /**
     * Copies the step as it is, including the raw typeWork and projectShiftConfig.
     * mapVacancyConfig instead resolves those into JobWorkType and ProjectShiftConfig with
     * fallbacks.
     */
    fun mapReportStep(networkReportStep: NetworkReportStep): UserReportStep {
        return UserReportStep(
            id = networkReportStep.id,
            title = networkReportStep.title,
            countPhoto = networkReportStep.countPhoto,
            start = networkReportStep.start,
            finish = networkReportStep.finish,
            numOrder = networkReportStep.numOrder,
            typeWork = networkReportStep.typeWork,
            projectShiftConfig = networkReportStep.projectShiftConfig
        )
    }

    /**
     * Builds ProjectData. Shift configs and requirement documents become mutable lists that
     * holders can edit in place. Optional counts and lists fall back to 0 or empty, logo and
     * numberShop to "", and qrFlowEnabled to false. The brand is required and always mapped.
     */
    fun mapProjectData(networkProjectData: NetworkProjectData): ProjectData {
        return ProjectData(
            id = networkProjectData.id,
            idRequirementDocuments = networkProjectData.idRequirementDocuments,
            brand = mapNetworkProjectBrand(networkProjectData.brand),
            address = networkProjectData.address,
            timezone = networkProjectData.timezone,
            uuidCode = networkProjectData.uuidCode,
            preScreening = networkProjectData.preScreening,
            position = networkProjectData.position?.let { mapNetworkPosition(it) },
            name = networkProjectData.name,
            description = networkProjectData.description,
            projectShiftConfigs = networkProjectData.projectShiftConfigs.map { mapProjectShiftConfig(it) }
                .toMutableList(),
            countOfActivityVacancies = networkProjectData.countOfActivityVacancies,
            amountVacancy = networkProjectData.amountVacancy,
            amountOfApproved = networkProjectData.amountOfApproved,
            amountOfRequired = networkProjectData.amountOfRequired,
            logo = networkProjectData.logo ?: "",
            archive = networkProjectData.archive,
            person = networkProjectData.person?.let {
                mapNetworkPerson(it)
            },
            requirementDocumentsProject = networkProjectData.requirementDocumentsProject.map { mapNetworkRequirementsProjectDocument(it) }
                .toMutableList(),
            latitude = networkProjectData.latitude,
            longitude = networkProjectData.longitude,
            numberShop = networkProjectData.numberShop ?: "",
            anyActivitiesNeedConfirm = networkProjectData.anyActivitiesNeedConfirm,
            anyActivitiesNeedConfirmInCompletedVacancies = networkProjectData.anyActivitiesNeedConfirmInCompletedVacancies,
            descriptionWizard = networkProjectData.descriptionWizard?.let { mapDescriptionWizard(it) },
            outlet = networkProjectData.outlet?.let { mapProjectOutlet(it) },
            employeeId = networkProjectData.employeeId,
            employeeName = networkProjectData.employeeName,
            maxInvitationsPerPerson = networkProjectData.maxInvitationsPerPerson ?: 0,
            overbookingConfig = networkProjectData.overbookingConfig?.map { mapOverbookingConfig(it) } ?: emptyList(),
            qrFlowEnabled = networkProjectData.qrFlowEnabled ?: false,
            directors = networkProjectData.directors?.map { mapDirectorsList(it) } ?: emptyList(),
            directorIds = networkProjectData.directorIds ?: emptyList(),
        )
    }

    /**
     * This is the core-model twin of the private mapDescription: the same steps and contacts,
     * built into the project package types.
     */
    fun mapDescriptionWizard(networkItem: NetworkDescriptionWizard): ProjectDescriptionWizard {
        return ProjectDescriptionWizard(
            steps = networkItem.steps.map { mapDescriptionWizardStep(it) },
            contacts = mapProjectContacts(networkItem.contacts)
        )
    }

    /**
     * Banner order follows the response, and position is copied unchanged.
     */
    private fun mapNetworkBanners(networkItem: NetworkBanners): Banners {
        return Banners(
            position = networkItem.position,
            banners = networkItem.banners.map { mapNetworkBanner(it) }
        )
    }

    /**
     * Null entries in texts are dropped before mapping, so a list of message, null, message yields
     * two InfoMessage objects. maxShows and hoursBetweenShows are copied without checks.
     */
    private fun mapNetworkInfoMessageConfiguration(networkItem: NetworkInfoMessageConfiguration): InfoMessageConfiguration {
        return InfoMessageConfiguration(
            texts = networkItem.texts.filterNotNull().map { mapNetworkInfoMessage(it) },
            maxShows = networkItem.maxShows,
            hoursBetweenShows = networkItem.hoursBetweenShows
        )
    }

    /**
     * Tutorial pages keep the response order.
     */
    private fun mapNetworkInfoTutorial(networkItem: NetworkInfoTutorial): InfoTutorial {
        return InfoTutorial(
            title = networkItem.title,
            pages = networkItem.pages.map { mapNetworkTutorialPage(it) }
        )
    }

    /**
     * Each list falls back to empty and support to "", so this MainScreenSettings holds none of
     * those as null.
     */
    private fun mapNetworkMainScreenSetting(networkItem: NetworkMainScreenSettings): MainScreenSettings {
        return MainScreenSettings(
            quickFilters = networkItem.quickFilters?.map {
                mapNetworkQuickFilterConfiguration(it)
            } ?: emptyList(),
            categories = networkItem.categories?.map {
                mapNetworkMainCategoryFilter(it)
            } ?: emptyList(),
            brands = networkItem.brands ?: emptyList(),
            cityGroups = networkItem.cityGroups ?: emptyList(),
            support = networkItem.support ?: ""
        )
    }

    /**
     * The story type string goes through StoryType.getValue, and pages keep their order.
     */
    private fun mapNetworkStory(networkItem: NetworkStory): Story {
        return Story(
            id = networkItem.id,
            name = networkItem.name,
            title = networkItem.title,
            image = networkItem.image,
            pages = networkItem.pages.map { mapNetworkStoryPage(it) },
            isFeatured = networkItem.isFeatured,
            type = StoryType.getValue(networkItem.type),
        )
    }

    /**
     * selectedId is copied as received, and answers keep their order.
     */
    private fun mapNetworkStorySurvey(networkItem: NetworkStorySurvey): StorySurvey {
        return StorySurvey(
            question = networkItem.question,
            colorBackground = networkItem.colorBackground,
            colorTitle = networkItem.colorTitle,
            selectedId = networkItem.selectedId,
            answers = networkItem.answers.map { mapNetworkStoryAnswer(it) }
        )
    }

    /**
     * Fills every optional bonus field. Text becomes "", numbers 0, a missing end date the current
     * time, a missing status a default BonusStatus, and missing tasks an empty list. sum and
     * allCondition are narrowed with toInt, so a fractional sum loses its fraction: 1500.75 gives
     * 1500.
     */
    fun mapNetworkBonusItem(
        item: NetworkBonusItem
    ): BonusItem {
        return BonusItem(
            id = item.id,
            endDate = item.endDate ?: ZonedDateTime.now(),
            startGradient = item.startGradient ?: "",
            endGradient = item.endGradient ?: "",
            textColor = item.textColor ?: "",
            image = item.image ?: "",
            title = item.title ?: "",
            sum = item.sum?.toInt() ?: 0,
            allCondition = item.allCondition?.toInt() ?: 0,
            doneCondition = item.doneCondition ?: 0,
            text = item.text ?: "",
            deeplink = item.deeplink ?: "",
            detailTitle = item.detailTitle ?: "",
            detailText = item.detailText ?: "",
            actionButtonTitle = item.actionButtonTitle ?: "",
            status = item.status?.let { mapNetworkBonusStatus(it) } ?: BonusStatus(),
            tasks = item.tasks?.map {
                mapNetworkBonusTaskItem(it)
            } ?: emptyList()
        )
    }

    /**
     * Maps the full filter set, keeping each list's order. Mall filters are built with
     * forceShowInShortList set, so every mall here appears in the short list whatever its own flag
     * says. mapNetworkMalls leaves the flag as sent.
     */
    fun mapNetworkFilters(networkFilters: NetworkFilters): FiltersData {
        return FiltersData(
            quickFilters = networkFilters.quickFilters.map {
                mapNetworkQuickFilter(it)
            },
            metaBrandFilters = networkFilters.metaBrandFilters.map {
                mapNetworkMetaBrand(it)
            },
            metaCategoryFilters = networkFilters.metaCategoryFilters.map {
                mapNetworkMetaCategory(it)
            },
            timeDurationFilters = networkFilters.timeDurationFilters.map {
                mapNetworkTimeDurationFilter(it)
            },
            timeStartFilters = networkFilters.timeStartFilters.map {
                mapNetworkTimeStartFilter(it)
            },
            mallFilters = networkFilters.mallFilters.map {
                mapNetworkMall(it, forceShowInShortList = true)
            },
            exclusionFilters = networkFilters.exclusionFilters.map {
                mapNetworkExclusionFilter(it)
            }
        )
    }

    /**
     * Here the filters block itself is optional, and each section falls back to an empty list when
     * either the block or the section is missing. Malls are again forced into the short list, and
     * recommended and nearby offers share mapNetworkOffer.
     */
    fun mapNetworkMainFilters(
        networkItem: NetworkMainData
    ): MainFiltersData {
        return MainFiltersData(
            quickFilters = networkItem.filters?.quickFilters?.map {
                mapNetworkQuickFilter(it)
            } ?: emptyList(),
            metaBrandFilters = networkItem.filters?.metaBrandFilters?.map {
                mapNetworkMetaBrand(it)
            } ?: emptyList(),
            metaCategoryFilters = networkItem.filters?.metaCategoryFilters?.map {
                mapNetworkMetaCategory(it)
            } ?: emptyList(),
            mallFilters = networkItem.filters?.mallFilters?.map {
                mapNetworkMall(it, forceShowInShortList = true)
            } ?: emptyList(),
            offersRecommender = networkItem.recommenderOffers?.map {
                mapNetworkOffer(it)
            } ?: emptyList(),
            offersNearby = networkItem.nearbyOffers?.map {
                mapNetworkOffer(it)
            } ?: emptyList(),
            actions = networkItem.actions?.map {
                mapNetworkActionItem(it)
            } ?: emptyList(),
            bonuses = networkItem.bonuses?.map {
                mapNetworkBonusItem(it)
            } ?: emptyList()
        )
    }

    /**
     * No forcing is applied here, so a mall shows in the short list only if its own
     * showInShortList is true.
     */
    fun mapNetworkMalls(malls: List<NetworkMall>): List<MallData> {
        return malls.map {
            mapNetworkMall(it)
        }
    }

    /**
     * Only the four known history statuses are translated, and any other value gives a null
     * status. The type goes through PaymentHistoryType.getValue. Missing title and text become "",
     * missing checks an empty list, and card and executor details stay null when absent.
     */
    fun mapNetworkPaymentHistoryItem(networkItem: NetworkPaymentHistoryItem): PaymentHistoryItem {
        val uuid = networkItem.uuid
        val amount = networkItem.amount
        val status = when (networkItem.status) {
            PaymentHistoryStatus.APPROVED -> HistoryPaymentStatus.APPROVED
            PaymentHistoryStatus.UNAPPROVED -> HistoryPaymentStatus.UNAPPROVED
            PaymentHistoryStatus.PENDING -> HistoryPaymentStatus.PENDING
            PaymentHistoryStatus.DENIED -> HistoryPaymentStatus.DENIED
            else -> null
        }
        val id = networkItem.id
        val date = networkItem.date
        val time = networkItem.paymentAvailableTime
        val card = networkItem.card?.let { mapNetworkPaymentCardInfo(it) }
        val executor = networkItem.paymentExecutorInformation?.let { mapNetworkPaymentExecutorInformation(it) }
        val type = PaymentHistoryType.getValue(networkItem.type)
        val title = networkItem.title ?: ""
        val hint = networkItem.text ?: ""
        val checks = networkItem.checks?.map { mapNetworkPaymentCheckInfo(it) } ?: listOf()
        // id, uuid, status, date and amount are positional, so their order must match
        // PaymentHistoryItem's first parameters; the remaining arguments are named.
        return PaymentHistoryItem(
            id,
            uuid,
            status,
            date,
            amount,
            paymentExecutorInformation = executor,
            paymentAvailableTime = time,
            card = card,
            type = type,
            title = title,
            text = hint,
            checks = checks
        )
    }

    /**
     * The brands keep their order, and canChooseBrand is copied unchanged.
     */
    fun mapNetworkProjectBrands(networkItem: NetworkProjectBrands): ProjectBrands {
        val canChooseBrand = networkItem.canChooseBrand
        return ProjectBrands(networkItem.brands.map { mapNetworkProjectBrand(it) }, canChooseBrand)
    }

    /**
     * Fills a default ProjectRequirementItem, and missing requirement fields become an empty list.
     */
    fun mapNetworkProjectRequirement(networkProjectRequirements: NetworkProjectRequirements): ProjectRequirementItem =
        ProjectRequirementItem().also {
            it.id = networkProjectRequirements.id
            it.name = networkProjectRequirements.name
            it.checked = networkProjectRequirements.checked
            it.requirementFields = networkProjectRequirements.requirementFieldsDocument?.map { field ->
                mapNetworkProjectRequirementDocument(field)
            } ?: listOf()
        }

    /**
     * Bonus entries come from myBonus.items, and if either level is missing the list is empty.
     */
    fun mapNetworkPromoCode(item: NetworkPromoCode): PromoCodeItem {
        return PromoCodeItem(
            referralLink = item.referralLink,
            referralBonus = item.referralBonus,
            promoText = item.promoText,
            myBonus = item.myBonus?.items?.map { mapReferralBannerData(it) }
                ?: listOf()
        )
    }

    /**
     * Tutorial pages become the question's instructions, and the raw event value becomes
     * eventName.
     */
    fun mapNetworkQuestionItem(networkQuestionItem: NetworkQuestionItem): Question {
        val title = networkQuestionItem.title
        val type = networkQuestionItem.type
        val pages = networkQuestionItem.pages.map { mapNetworkTutorialItem(it) }
        val event = networkQuestionItem.event
        return Question(title = title, type = type, instructions = pages, eventName = event)
    }

    /**
     * Referrals keep their order, and the bonus balance is copied unchanged.
     */
    fun mapNetworkReferrals(item: NetworkReferrals): ReferralsData {
        val bonusesBalance = item.bonusesBalance
        val referrals = item.referralList.map { mapNetworkReferralItem(it) }
        return ReferralsData(bonusesBalance, referrals)
    }

    /**
     * Builds the whole remote configuration. Each section is mapped into a local first, and then
     * all are passed by position to RemoteConfiguration. The argument list must stay in
     * constructor order, but the order the locals are declared in does not matter. Optional
     * sections stay null or fall back to defaults: Banners(0, listOf()), MainScreenSettings(),
     * false for longTempo, "" for the calculator URL and empty lists for stories, quick filters
     * and categories.
     */
    fun mapNetworkRemoteConfiguration(networkItem: NetworkRemoteConfiguration): RemoteConfiguration {
        val features = networkItem.features
        val newVersion = networkItem.forceUpdate.newVersion
        // forceUpdate, galvenor, permanentVacancies, documentUpload, infoMessages and
        // referralSheets are read without null checks. The sections below with `?.` are optional
        // and either stay null or fall back to a default.
        val forceUpdate = ForceUpdateConfiguration(
            minimumVersion = networkItem.forceUpdate.minimumVersion.map { mapNetworkLink(it) },
            recommendedVersion = networkItem.forceUpdate.recommendedVersion.map { mapNetworkLink(it) },
            newVersion = newVersion
        )
        val galvenorConfiguration = GalvenorConfiguration(networkItem.galvenor.forceInit)
        val screens = networkItem.screens.map { mapNetworkScreenConfiguration(it) }
        val installationId = networkItem.installationId
        val infoMessages = mapNetworkInfoMessageConfiguration(networkItem.infoMessages)
        val permanentVacancies = PermanentVacancies(networkItem.permanentVacancies.link)
        val activationShowBannerHours = networkItem.activationShowBannerHours
        val infoSheets = networkItem.infoSheets.map { mapNetworkInfoSheet(it) }
        val referralSheets = mapNetworkReferralConfiguration(networkItem.referralSheets)
        val contactPhoneHours = networkItem.contactPhoneHours
        val geocoding = networkItem.geocoding?.let { mapNetworkGeocoding(it) }
        val documentUpload = ConfigDocumentUpload(
            passportIcon = networkItem.documentUpload.passportIcon,
            medIcon = networkItem.documentUpload.medIcon,
            driverIcon = networkItem.documentUpload.driverIcon,
            passIcon = networkItem.documentUpload.passIcon
        )
        val offlineWorkFlow = networkItem.offlineWorkFlow?.let { mapNetworkOfflineWorkFlow(it) }
        val callAttempts = networkItem.callAttempts
        val longTempo = networkItem.longTempo ?: false
        val stories = networkItem.stories?.map { mapNetworkStory(it) } ?: listOf()
        val userFlow = networkItem.userFlow?.let { mapNetworkUserFlow(it) }
        val mlRecognitionSettings = networkItem.mlRecognitionSettings?.let { mapNetworkMLRecognitionSettings(it) }
        val banners = networkItem.banners?.let { mapNetworkBanners(it) } ?: Banners(0, listOf())
        val forceTokenUpdate = networkItem.forceTokenUpdate?.let { mapNetworkForceTokenUpdate(it) }
        val overbooking = networkItem.overbooking?.let { mapNetworkOverbooking(it) }
        val quickFilters = networkItem.quickFilters?.map { mapNetworkQuickFilterConfiguration(it) }
            ?: listOf()
        val categories = networkItem.categories?.map { mapNetworkCategoryConfiguration(it) } ?: listOf()
        val mainScreenSettings = networkItem.mainScreenSettings?.let { mapNetworkMainScreenSetting(it) }
            ?: MainScreenSettings()
        // All five suggest values come from one optional block, so a missing suggestSettings makes
        // every one of them null.
        val suggestTimeoutMilliseconds = networkItem.suggestSettings?.suggestTimeout
        val suggestLimit = networkItem.suggestSettings?.suggestLimit
        val suggestAccuracy = networkItem.suggestSettings?.suggestAccuracy
        val outletLimit = networkItem.suggestSettings?.outletLimit
        val outletAccuracy = networkItem.suggestSettings?.outletAccuracy
        val clientBanner = networkItem.clientBanner?.map { mapNetworkClientBanner(it) }
        val arbitrationSettings = networkItem.arbitrationSettings?.let { mapNetworkArbitrationSettings(it) }
        val salaryCalculatorUrl = networkItem.salaryCalculatorUrl ?: ""
        val instructionStories = networkItem.instructionStories?.let { mapNetworkInstructionStories(it) }
        val eltebexParams = networkItem.eltebexParams?.let { mapNetworkEltebexParams(it) }
        val recaptcha = networkItem.recaptcha?.let { mapNetworkRecaptchaConfig(it) }
        val qrCodeInstruction = networkItem.qrCodeInstruction
        // The arguments are positional: swapping two neighbours of the same type, such as two
        // limits, would compile and pass each value to the other's parameter.
        return RemoteConfiguration(
            features,
            forceUpdate,
            galvenorConfiguration,
            screens,
            installationId,
            activationShowBannerHours,
            contactPhoneHours,
            callAttempts,
            longTempo,
            infoMessages,
            permanentVacancies,
            infoSheets,
            referralSheets,
            geocoding,
            documentUpload,
            offlineWorkFlow,
            stories,
            userFlow,
            mlRecognitionSettings,
            banners,
            forceTokenUpdate,
            overbooking,
            quickFilters,
            categories,
            mainScreenSettings,
            suggestTimeoutMilliseconds,
            suggestLimit,
            suggestAccuracy,
            outletLimit,
            outletAccuracy,
            clientBanner,
            arbitrationSettings,
            salaryCalculatorUrl,
            instructionStories,
            eltebexParams,
            recaptcha,
            qrCodeInstruction
        )
    }

    fun mapNetworkVacancyRequestItem(networkVacancyRequestItem: NetworkVacancyRequestItem): VacancyRequestItem {
        return VacancyRequestItem(
            address = networkVacancyRequestItem.address ?: "",
            timeZone = networkVacancyRequestItem.timeZone,
            positionId = networkVacancyRequestItem.positionId,
            id = networkVacancyRequestItem.id,
            executorsCount = networkVacancyRequestItem.executorsCount,
            endTime = networkVacancyRequestItem.endTime,
            startTime = networkVacancyRequestItem.startTime,
            latitude = networkVacancyRequestItem.latitude,
            longitude = networkVacancyRequestItem.longitude,
            notes = networkVacancyRequestItem.notes ?: "",
            requirements = networkVacancyRequestItem.requirements ?: "",
            isTemplate = networkVacancyRequestItem.isTemplate,
            category = networkVacancyRequestItem.category?.let { mapCategoryItem(it) },
            position = networkVacancyRequestItem.position?.let { mapNetworkPosition(it) },
            clientCompany = networkVacancyRequestItem.clientCompany?.let {
                mapClientCompany(
                    it
                )
            },
            logo = networkVacancyRequestItem.logo ?: "",
            cost = networkVacancyRequestItem.cost?.toDouble() ?: 0.0,
            status = networkVacancyRequestItem.status,
            vacancyStatus = networkVacancyRequestItem.vacancyStatus,
            workActivities = networkVacancyRequestItem.workActivities?.map {
                mapWorkItems(
                    it
                )
            },
            makePhotoAfterWork = networkVacancyRequestItem.makePhotoAfterWork,
            makePhotoBeforeWork = networkVacancyRequestItem.makePhotoBeforeWork,
            amountOfApproved = networkVacancyRequestItem.amountOfApproved,
            amountOfRequired = networkVacancyRequestItem.amountOfRequired,
            orderCost = networkVacancyRequestItem.orderCost?.toDouble() ?: 0.0,
            salaryOfExecutor = networkVacancyRequestItem.salaryOfExecutor?.toDouble() ?: 0.0,
            salary = networkVacancyRequestItem.salary?.toDouble() ?: 0.0,
            timezone = networkVacancyRequestItem.timezone ?: TimeZone.getDefault().id,
            anyActivitiesNeedConfirm = networkVacancyRequestItem.anyActivitiesNeedConfirm,
            contacts = networkVacancyRequestItem.contacts?.let { mapProjectContacts(it) },
            invites = networkVacancyRequestItem.invites?.map { mapProjectInvites(it) } ?: emptyList(),
            executorNumberIncludingOverbooking = networkVacancyRequestItem.executorNumberIncludingOverbooking?.toInt() ?: 0
        )
    }

    /**
     * Keeps the region order; each region goes through mapNetworkWorkRegion.
     */
    fun mapNetworkWorkRegions(networkWorkRegions: List<NetworkWorkRegion>): List<WorkRegion> {
        return networkWorkRegions.map {
            mapNetworkWorkRegion(
                it
            )
        }
    }

    /**
     * initial and additional are positional, and the type is resolved by
     * ProjectOverbookingType.getValue.
     */
    fun mapOverbookingConfig(networkItem: NetworkProjectOverbooking): ProjectOverbooking {
        return ProjectOverbooking(
            networkItem.initial,
            networkItem.additional,
            ProjectOverbookingType.getValue(networkItem.type)
        )
    }

    /**
     * A null id becomes 0 after toInt, and missing name parts become "". A director with only a
     * first name therefore gets "" for last and middle names.
     */
    fun mapDirectorsList(networkItem: NetworkDirectorName): DirectorName {
        return networkItem.let {
            DirectorName(
                it.id?.toInt() ?: 0,
                it.firstName ?: "",
                it.lastName ?: "",
                it.middleName ?: ""
            )
        }
    }

    /**
     * Gives the same result as the public mapNetworkProjectOutlet; let only scopes the positional
     * id, address, name and number.
     */
    private fun mapProjectOutlet(networkItem: NetworkProjectOutlet): ProjectOutlet {
        return networkItem.let {
            ProjectOutlet(
                it.id,
                it.address,
                it.name,
                it.number
            )
        }
    }

    private fun mapDescriptionWizardStep(networkItem: NetworkDescriptionWizardStep): ProjectDescriptionWizardStep {
        return networkItem.let {
            ProjectDescriptionWizardStep(
                it.position,
                it.type,
                it.text
            )
        }
    }

    private fun mapProjectContacts(networkItem: NetworkProjectContacts): ProjectProjectContacts {
        return networkItem.let {
            ProjectProjectContacts(
                it.name,
                it.phone
            )
        }
    }

    /**
     * Rating text is produced only for a positive rating, and a missing, zero or negative rating
     * gives "". A missing id becomes 0, missing name and image become "", and phone is copied as
     * received. The status goes through ProjectInvitesStatus.getValue.
     */
    fun mapProjectInvites(networkItem: NetworkProjectInvites): ProjectInvites {
        return networkItem.let {
            ProjectInvites(
                name = it.name ?: "",
                phone = it.phone,
                rating = (it.rating?.takeIf { rating -> rating > 0 })?.getRating() ?: "",
                image = it.image ?: "",
                id = it.id?.toLong() ?: 0,
                executorStatus = ProjectInvitesStatus.getValue(it.executorStatus)
            )
        }
    }

    /**
     * Fills a default ProjectShiftConfig. Start and end of shift are copied as received, with no
     * check on their order.
     */
    fun mapProjectShiftConfig(networkProjectShiftConfig: NetworkProjectShiftConfig): ProjectProjectShiftConfig {
        return ProjectProjectShiftConfig().also {
            it.id = networkProjectShiftConfig.id
            it.projectShiftConfig = networkProjectShiftConfig.projectShiftConfig
            it.name = networkProjectShiftConfig.name
            it.startShift = networkProjectShiftConfig.startShift
            it.endShift = networkProjectShiftConfig.endShift
        }
    }

    /**
     * Gender and the age bounds are copied without checking that minAge stays below maxAge.
     */
    fun mapNetworkPerson(networkPerson: NetworkPerson): Person {
        return Person().also {
            it.gender = networkPerson.gender
            it.minAge = networkPerson.minAge
            it.maxAge = networkPerson.maxAge
        }
    }

    /**
     * requirementDocument is assigned only when present, so without one the property keeps
     * RequirementProjectDocument's default rather than being set to null.
     */
    fun mapNetworkRequirementsProjectDocument(networkRequirementProjectDocument: NetworkRequirementProjectDocument): RequirementProjectDocument {
        return RequirementProjectDocument().also {
            it.id = networkRequirementProjectDocument.id
            it.name = networkRequirementProjectDocument.name
            it.archive = networkRequirementProjectDocument.archive
            networkRequirementProjectDocument.requirementDocument?.let { document ->
                it.requirementDocument = mapNetworkRequirementsProjectDocumentDetail(document)
            }
        }
    }

    fun mapNetworkRequirementsProjectDocumentDetail(networkRequirementProjectDocumentDetail: NetworkRequirementProjectDocumentDetail): RequirementProjectDocumentDetail {
        return RequirementProjectDocumentDetail().also {
            it.id = networkRequirementProjectDocumentDetail.id
            it.name = networkRequirementProjectDocumentDetail.name
            it.archive = networkRequirementProjectDocumentDetail.archive
        }
    }

    fun mapNetworkProjectRequirementDocument(networkProjectRequirementsDocument: NetworkProjectRequirementsDocument): RequirementFieldsDocument {
        return RequirementFieldsDocument().also {
            it.id = networkProjectRequirementsDocument.id
            it.name = networkProjectRequirementsDocument.name
        }
    }

    /**
     * Fills a default MessageData, and a missing source becomes "".
     */
    fun mapNetworkMessageData(networkMessageData: NetworkMessageData): MessageData {
        return MessageData().also {
            it.id = networkMessageData.id
            it.dataId = networkMessageData.dataId
            it.description = networkMessageData.description
            it.title = networkMessageData.title
            it.updateDate = networkMessageData.updateDate
            // Only an exact MessageType constant name matches. An unmatched or null value, like a
            // null type, yields a null type.
            it.type = networkMessageData.type?.let { type -> MessageType.values().firstOrNull { entry -> entry.name == type.value } }
            it.reading = networkMessageData.reading
            it.detailData = networkMessageData.detailData?.let { detail -> mapNetworkMessageDetailData(detail) }
            it.source = networkMessageData.source ?: ""
        }
    }

    /**
     * The vacancy is mapped only when present and otherwise keeps MessageDetailData's default.
     */
    fun mapNetworkMessageDetailData(networkMessageDetailData: NetworkMessageDetailData): MessageDetailData {
        return MessageDetailData().also {
            it.vacancy = networkMessageDetailData.vacancy?.let { vacancyData -> mapNetworkMessageVacancy(vacancyData) }
        }
    }

    fun mapNetworkMessageVacancy(networkMessageVacancyData: NetworkMessageVacancyData): MessageVacancyData {
        return MessageVacancyData().also {
            it.address = networkMessageVacancyData.address
            it.startTime = networkMessageVacancyData.startTime
            it.endTime = networkMessageVacancyData.endTime
            it.timezone = networkMessageVacancyData.timezone
            it.title = networkMessageVacancyData.title
            it.salary = networkMessageVacancyData.salary
        }
    }

    /**
     * Connection details are copied unchanged, and the chat user is mapped only when present.
     */
    fun mapNetworkUserInfoChatDetails(networkUserInfoChatDetails: NetworkUserInfoChatDetails): UserInfoChatDetails {
        return UserInfoChatDetails().also {
            it.connectionHost = networkUserInfoChatDetails.connectionHost
            it.httpPort = networkUserInfoChatDetails.httpPort
            it.rpcPort = networkUserInfoChatDetails.rpcPort
            it.host = networkUserInfoChatDetails.host
            it.userInfoChat = networkUserInfoChatDetails.userInfoChat?.let { info -> mapNetworkUserInfoChatData(info) }
        }
    }

    /**
     * Copies every chat user field as received, with no fallbacks.
     */
    fun mapNetworkUserInfoChatData(networkUserInfoChatData: NetworkUserInfoChatData): UserInfoChatData {
        return UserInfoChatData().also{
            it.uuid = networkUserInfoChatData.uuid
            it.firstName = networkUserInfoChatData.firstName
            it.lastName = networkUserInfoChatData.lastName
            it.jabberName = networkUserInfoChatData.jabberName
            it.phone = networkUserInfoChatData.phone
            it.email = networkUserInfoChatData.email
            it.avatar = networkUserInfoChatData.avatar
            it.password = networkUserInfoChatData.password
            it.roomName = networkUserInfoChatData.roomName
            it.status = networkUserInfoChatData.status
            it.updatedDate = networkUserInfoChatData.updatedDate
            it.amountUnreadMessage = networkUserInfoChatData.amountUnreadMessage
        }
    }

    fun mapNetworkSubscriptionsData(networkSubscriptionsData: NetworkSubscriptionsData): SubscriptionsData {
        return SubscriptionsData(
            id = networkSubscriptionsData.id,
            pushSubscriptions = networkSubscriptionsData.pushSubscriptions,
            emailSubscription = networkSubscriptionsData.emailSubscription
        )
    }

    /**
     * The card goes through mapNetworkCreditCard, whose user in turn goes through mapUserData.
     */
    fun mapNetworkUserCreditData(networkItem: NetworkUserCreditData): UserCreditData {
        return UserCreditData(
            codeSnils = networkItem.codeSnils,
            codeInn = networkItem.codeInn,
            codeOgrnip = networkItem.codeOgrnip,
            creditNumber = networkItem.creditNumber,
            executorType = networkItem.executorType,
            uuid = networkItem.uuid,
            creditData = networkItem.creditData?.let { mapNetworkCreditCard(it) },
            taxPayment = networkItem.taxPayment,
            linkCheck = networkItem.linkCheck
        )
    }

    private fun mapNetworkCreditCard(networkItem: NetworkCreditCard): CreditCard {
        return CreditCard(
            id = networkItem.id,
            token = networkItem.token,
            number = networkItem.number,
            type = networkItem.type,
            user = networkItem.user?.let { mapUserData(it) }
        )
    }

    /**
     * The values are positional and must follow HistoryAddressData's constructor order.
     */
    fun mapNetworkHistoryAddressData(networkItem: NetworkHistoryAddressData) : HistoryAddressData {

        return HistoryAddressData(
            networkItem.id,
            networkItem.label,
            networkItem.location,
            networkItem.latitude,
            networkItem.longitude
        )
    }

    /**
     * The values are positional, in the order description, id, name, isUser.
     */
    fun mapNetworkUserCategoryItem(networkCategoryItem: NetworkUserCategoryItem): UserCategoryItem {
        return UserCategoryItem(
            networkCategoryItem.description,
            networkCategoryItem.id,
            networkCategoryItem.name,
            networkCategoryItem.isUser
        )
    }

    /**
     * Built by assignment on a default VacancyShort, with the salary type falling back to NORMAL.
     */
    fun mapNetworkVacancyShort(networkVacancyShort: NetworkVacancyShort): VacancyShort {
        val vacancyShort = VacancyShort()
        vacancyShort.vacancyId = networkVacancyShort.vacancyId
        vacancyShort.cost = networkVacancyShort.cost
        vacancyShort.endTime = networkVacancyShort.endTime
        vacancyShort.startTime = networkVacancyShort.startTime
        vacancyShort.timeZone = networkVacancyShort.timeZone
        vacancyShort.salaryType = networkVacancyShort.salaryType ?: SalaryType.NORMAL
        vacancyShort.costForAllDay = networkVacancyShort.costForAllDay
        return vacancyShort
    }

    /**
     * Only the selfEmployed flag is carried over.
     */
    fun mapNetworkUserSelfStatusData(networkUserStatusExtData: NetworkUserSelfStatusData): UserStatusSelfData {
        val data = UserStatusSelfData()
        data.selfEmployed = networkUserStatusExtData.selfEmployed
        return data
    }

    fun mapNetworkWorkRegion(networkWorkRegion: NetworkWorkRegion): WorkRegion {
        return WorkRegion(
            networkWorkRegion.id,
            networkWorkRegion.name,
            networkWorkRegion.deleted,
            networkWorkRegion.selected
        )
    }

    /**
     * Missing coordinates become 0.0, which is a real point on the map and not an absence. The
     * rating is narrowed with toInt when present.
     */
    fun mapNetworkUserLocationData(networkUserLocationData: NetworkUserLocationData): UserLocationData {
        return UserLocationData(
            networkUserLocationData.uuid,
            networkUserLocationData.vacancyId,
            networkUserLocationData.activityId,
            networkUserLocationData.latitude ?: 0.0,
            networkUserLocationData.longitude ?: 0.0,
            networkUserLocationData.updateTime,
            networkUserLocationData.status,
            networkUserLocationData.firstName,
            networkUserLocationData.lastName,
            networkUserLocationData.middleName,
            networkUserLocationData.rating?.toInt()
        )
    }

    fun mapNetworkRateData(networkRateData: NetworkRateData): RateData {
        return RateData(
            networkRateData.rate
        )
    }

    fun mapNetworkVacancyCostData(networkItem: NetworkVacancyCostData): CostData {
        return CostData(networkItem.cost)
    }

    fun mapNetworkProjectOutlet(item: NetworkProjectOutlet): ProjectOutlet {
        return ProjectOutlet(item.id, item.address, item.name, item.number)
    }


    /**
     * The state goes through ReferralState.getValue, and phone and names are positional.
     */
    fun mapNetworkReferralItem(item: NetworkReferralItem): ReferralItemData {
        return ReferralItemData(item.phone, item.firstName, item.lastName, ReferralState.getValue(item.state))
    }

    /**
     * The values are positional, in the order typeWork, step, link, positionNumber, activityId,
     * updateDate.
     */
    fun mapNetworkPhotoJobData(networkPhotoJobData: NetworkPhotoJobData): PhotoJobData {
        return PhotoJobData(
            networkPhotoJobData.typeWork,
            networkPhotoJobData.step,
            networkPhotoJobData.link,
            networkPhotoJobData.positionNumber,
            networkPhotoJobData.activityId,
            networkPhotoJobData.updateDate
        )
    }

    /**
     * expiresAt goes through toYearMonth only when it is not "", and otherwise expiredAt is null.
     * user and id are fixed to "" and 0 here, whereas mapNetworkSdrCardItem copies them from its
     * source.
     */
    fun mapNetworkCardData(networkItem: NetworkCardData): CardData {
        val month =
            if (networkItem.expiresAt != "") networkItem.expiresAt.toYearMonth() else null
        return CardData(
            uuid = networkItem.uuid,
            openCardNumber = networkItem.openNumber,
            expiredAt = month,
            paymentSystem = networkItem.type ?: "",
            user = "",
            id = 0,
            owner = networkItem.owner ?: ""
        )
    }

    /**
     * A missing logo is replaced with a default NetworkProjectBrandImage, so every ProjectBrand
     * holds an image object. The brand values are positional, and name comes before title here,
     * unlike in mapBrand.
     */
    private fun mapNetworkProjectBrand(networkItem: NetworkProjectBrand): ProjectBrand {
        val networkLogo = networkItem.logo ?: NetworkProjectBrandImage()
        return ProjectBrand(
            networkItem.id,
            networkItem.name,
            networkItem.title,
            networkItem.archived,
            networkItem.brandByDefault,
            networkItem.logoByDefault,
            mapNetworkProjectBrandImage(networkLogo)
        )
    }

    /**
     * The image arguments go in the order size, url, name, unlike BrandLogo in mapBrand, which
     * takes url, name, size.
     */
    private fun mapNetworkProjectBrandImage(networkItem: NetworkProjectBrandImage): ProjectBrandImage {
        return ProjectBrandImage(
            networkItem.size,
            networkItem.url,
            networkItem.name
        )
    }

    fun mapNetworkNewsItem(networkNewsItem: NetworkNewsItem): NewsItem {
        return NewsItem(networkNewsItem.imageLink, networkNewsItem.description, networkNewsItem.title)
    }

    /**
     * Only APPROVAL stays APPROVAL, and every other status maps to CONFLICT. A missing brand stays
     * null, and a missing arbitration state becomes ArbitrationState.Undefined.
     */
    fun mapNetworkPaymentAgreementItem(networkItem: NetworkPaymentAgreementItem): PaymentAgreementItem {
        return PaymentAgreementItem(
            networkItem.uuid,
            networkItem.clientName,
            networkItem.position,
            networkItem.category,
            networkItem.amount,
            networkItem.updateDate,
            when (networkItem.status) {
                PaymentAgreementStatus.APPROVAL -> {
                    AgreementPaymentStatus.APPROVAL
                }
                else -> {
                    AgreementPaymentStatus.CONFLICT
                }
            },
            networkItem.brand?.let { mapNetworkProjectBrand(it) },
            networkItem.arbitrationState?.let { ArbitrationState.getValue(it) }
                ?: ArbitrationState.Undefined
        )
    }

    /**
     * A missing status is looked up as "" in TransferState.getValue, so the state is whatever that
     * lookup returns for it.
     */
    fun mapNetworkPaymentRequestItem(networkItem: NetworkPaymentRequestItem): PaymentRequestItem {
        return PaymentRequestItem(
            networkItem.id,
            networkItem.uuid,
            status = TransferState.getValue(networkItem.status ?: ""),
            date = networkItem.date,
            amount = networkItem.amount,
            card = networkItem.card?.let { mapNetworkPaymentCardInfo(it) }
        )
    }

    /**
     * Card expiry, number and pay type are positional and copied unchanged.
     */
    private fun mapNetworkPaymentCardInfo(networkItem: NetworkPaymentCardInfo): PaymentCardInfo {
        return PaymentCardInfo(
            networkItem.expiresOn,
            networkItem.number,
            networkItem.typePay
        )
    }

    private fun mapNetworkPaymentCheckInfo(networkItem: NetworkPaymentCheckInfo): PaymentCheckInfo {
        return PaymentCheckInfo(
            networkItem.id,
            networkItem.amount,
            networkItem.currency,
            networkItem.image,
            networkItem.fiscalId
        )
    }

    /**
     * The brand is mapped only when present; dates and names are copied as received.
     */
    private fun mapNetworkPaymentExecutorInformation(networkItem: NetworkPaymentExecutorInformation): PaymentExecutorInformation {
        return PaymentExecutorInformation(
            networkItem.startDate,
            networkItem.endDate,
            networkItem.organizationName,
            networkItem.categoryName,
            networkItem.brandText,
            networkItem.brand?.let { mapNetworkProjectBrand(it) }
        )
    }

    private fun mapNetworkEltebexParams(networkItem: NetworkEltebexParams) = EltebexParams(
        networkItem.eltebexUrl,
        networkItem.eltebexUrlApi,
        networkItem.eltebexUrlToSendFile
    )

    private fun mapNetworkRecaptchaConfig(networkItem: NetworkRecaptchaConfig) = RecaptchaConfig(
        networkItem.recaptchaKey
    )

    /**
     * Each of the three instruction stories is optional and reuses mapNetworkStory.
     */
    private fun mapNetworkInstructionStories(networkItem: NetworkInstructionStories): com.seldevex.dap.mobile.core.domain.entity.models.configuration.InstructionStories {
        return com.seldevex.dap.mobile.core.domain.entity.models.configuration.InstructionStories(
            passportInstruction = networkItem.passportInstruction?.let { mapNetworkStory(it) },
            startActivityInstruction = networkItem.startActivityInstruction?.let {
                mapNetworkStory(
                    it
                )
            },
            nextStepsActivityInstruction = networkItem.nextStepsActivityInstruction?.let {
                mapNetworkStory(
                    it
                )
            }
        )
    }

    /**
     * Ten positional values, so their order must match ClientBannerItem. Start and end dates are
     * copied without checks.
     */
    private fun mapNetworkClientBanner(networkItem: NetworkClientBannerItem): ClientBannerItem {
       return ClientBannerItem(
           networkItem.id,
           networkItem.backgroundColor,
           networkItem.textColor,
           networkItem.closeColor,
           networkItem.text,
           networkItem.picture,
           networkItem.link,
           networkItem.inApp,
           networkItem.startDate,
           networkItem.endDate
       )
    }

    private fun mapNetworkMainCategoryFilter(networkItem: NetworkCategoryFilter): CategoryFilter {
        return CategoryFilter(
            networkItem.id,
            networkItem.name,
            networkItem.image,
        )
    }

    /**
     * Copies the configuration quick filter's values as received, whereas mapNetworkQuickFilter
     * and mapQuickFilter turn null strings into "".
     */
    private fun mapNetworkQuickFilterConfiguration(networkItem: NetworkQuickFilter): com.seldevex.dap.mobile.core.domain.entity.models.configuration.QuickFilter {
        return com.seldevex.dap.mobile.core.domain.entity.models.configuration.QuickFilter(
            networkItem.id,
            networkItem.name,
            networkItem.image,
            networkItem.textColor,
            networkItem.backgroundColor,
            networkItem.order
        )
    }

    /**
     * The nested category goes through mapNetworkCategoryItemConfiguration, and the four flags are
     * positional.
     */
    private fun mapNetworkCategoryConfiguration(networkItem: NetworkCategory): Category {
        return Category(
            networkItem.id,
            mapNetworkCategoryItemConfiguration(networkItem.category),
            networkItem.approved,
            networkItem.wasViewed,
            networkItem.selected,
            networkItem.userSelected
        )
    }

    /**
     * A null description becomes "", as in the private mapCategory.
     */
    private fun mapNetworkCategoryItemConfiguration(networkItem: CategoriesNetworkCategoryItem): com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryItem {
        return com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryItem(
            networkItem.id,
            networkItem.name,
            networkItem.description.orEmpty(),
            networkItem.timeToClose,
            networkItem.isProcessingCategory
        )
    }

    /**
     * The screen key is used twice: once resolved to RemoteScreenType, and once kept as the raw
     * string next to whatever getValue returns.
     */
    private fun mapNetworkScreenConfiguration(networkItem: NetworkScreenConfiguration): ScreenConfiguration {
        return ScreenConfiguration(
            RemoteScreenType.getValue(networkItem.key),
            networkItem.key,
            networkItem.texts,
            networkItem.permissions
        )
    }

    private fun mapNetworkForceTokenUpdate(networkItem: NetworkForceTokenUpdate): ForceTokenUpdate {
        return ForceTokenUpdate(
            networkItem.tokenUpdate
        )
    }

    private fun mapNetworkOverbooking(networkItem: NetworkOverbooking): Overbooking {
        return Overbooking(
            networkItem.timeBeforeStart,
            networkItem.timeAfterStart
        )
    }

    private fun mapNetworkArbitrationSettings(networkItem: NetworkArbitrationSettings): ArbitrationSettings {
        return ArbitrationSettings(
            networkItem.time
        )
    }

    /**
     * Both referral sheets are optional, and each stays null when missing.
     */
    private fun mapNetworkReferralConfiguration(networkItem: NetworkReferralConfiguration): ReferralConfiguration {
        return ReferralConfiguration(
            networkItem.phoneConfirmed?.let { mapNetworkReferralSheet(it) },
            networkItem.finishFirstVacancy?.let { mapNetworkReferralSheet(it) },
        )
    }

    private fun mapNetworkReferralSheet(networkItem: NetworkReferralSheet): ReferralSheet {
        return ReferralSheet(
            networkItem.id,
            networkItem.referralSumm
        )
    }

    private fun mapNetworkOfflineWorkFlow(networkItem: NetworkOfflineWorkFlow): OfflineWorkFlow {
        return OfflineWorkFlow(
            networkItem.distance
        )
    }

    private fun mapNetworkMLRecognitionSettings(networkItem: NetworkMLRecognitionSettings): MLRecognitionSettings {
        return MLRecognitionSettings(
            networkItem.errorSnackbarDuration
        )
    }

    /**
     * The geocoding system string is resolved through GeocodingType.getValue.
     */
    private fun mapNetworkGeocoding(networkItem: NetworkGeocoding): Geocoding {
        return Geocoding(
            GeocodingType.getValue(networkItem.system)
        )
    }

    /**
     * The calendar dialog zone is resolved through UserFlowZoneType.getValue.
     */
    private fun mapNetworkUserFlow(networkItem: NetworkUserFlow): UserFlow {
        return UserFlow(
            calendarDialog = UserFlowZoneType.getValue(networkItem.calendarDialog)
        )
    }

    /**
     * The presentation is resolved through InfoMessagePresentation.getValue, while type is kept
     * raw.
     */
    private fun mapNetworkInfoMessage(networkItem: NetworkInfoMessage): InfoMessage {
        return networkItem.run {
            InfoMessage(
                id = id,
                image = image,
                description = description,
                title = title,
                name = name,
                buttonText = buttonText,
                link = link,
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorText = colorText,
                colorBackground = colorBackground,
                colorExit = colorExit,
                presentation = InfoMessagePresentation.getValue(presentation),
                type = type
            )
        }
    }

    /**
     * secondButton and tutorial are read without null checks, so every InfoSheet has both mapped.
     */
    private fun mapNetworkInfoSheet(networkItem: NetworkInfoSheet): InfoSheet {
        return networkItem.run {
            InfoSheet(
                id = id,
                picture = picture,
                message = message,
                title = title,
                type = type,
                secondButton = mapNetworkButtonInfo(secondButton),
                tutorial = mapNetworkInfoTutorial(tutorial)
            )
        }
    }

    /**
     * Survey and countdown are optional, and colours are copied as strings without parsing.
     */
    private fun mapNetworkStoryPage(networkItem: NetworkStoryPage): StoryPage {
        return networkItem.run {
            StoryPage(
                id = id,
                title = title,
                description = description,
                image = image,
                video = video,
                buttonText = buttonText,
                link = link,
                duration = duration,
                survey = survey?.let { mapNetworkStorySurvey(it) },
                countDown = countDown?.let { mapNetworkStoryCountDown(it) },
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorText = colorText,
                colorBackground = colorBackground,
                colorExit = colorExit
            )
        }
    }

    private fun mapNetworkStoryAnswer(networkItem: NetworkStoryAnswer): StoryAnswer {
        return networkItem.run {
            StoryAnswer(
                id = id,
                text = text,
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorSelectedButton = colorSelectedButton,
                colorSelectedButtonText = colorSelectedButtonText
            )
        }
    }

    private fun mapNetworkStoryCountDown(networkItem: NetworkStoryCountDown): StoryCountDown {
        return networkItem.run {
            StoryCountDown(
                title = title,
                colorBackground = colorBackground,
                colorTitle = colorTitle,
                colorCounterBackground = colorCounterBackground,
                colorCounterText = colorCounterText,
                dateTime = dateTime
            )
        }
    }

    private fun mapNetworkButtonInfo(networkItem: NetworkButtonInfo): ButtonInfo {
        return networkItem.run {
            ButtonInfo(
                title = title,
                isClose = isClose,
                link = link
            )
        }
    }

    private fun mapNetworkTutorialPage(networkItem: NetworkTutorialPage): TutorialPage {
        return networkItem.run {
            TutorialPage(
                title = title,
                text = text,
                image = image
            )
        }
    }

    fun mapUserActivationData(networkUserActivationData: NetworkUserActivationData): UserActivationData =
        UserActivationData(
            phone = networkUserActivationData.phone,
            role = networkUserActivationData.role,
            status = networkUserActivationData.status,
            uuid = networkUserActivationData.uuid,
            registrationOrder = networkUserActivationData.registrationOrder
        )

    /**
     * Returns the enum itself rather than a model, using TransferState.getValue on the raw status.
     */
    fun mapNetworkTransferStatus(networkItem: NetworkTransferStatus): TransferState {
        return TransferState.getValue(networkItem.status)
    }

    /**
     * An empty expiredAt becomes null, and a null one stays null through the safe call, so only a
     * non-empty value reaches toYearMonth.
     */
    fun mapNetworkSdrCardItem(networkItem: NetworkSdrCardItem): CardData =
        networkItem.run {
            CardData(
                uuid = uuid,
                openCardNumber = openCardNumber,
                expiredAt = if (expiredAt == "") null else expiredAt?.toYearMonth(),
                paymentSystem = paymentSystem ?: "",
                user = user,
                id = id,
                owner = owner ?: ""
            )
        }

    /**
     * The network text becomes description, and image becomes imageUrl.
     */
    fun mapNetworkTutorialItem(networkTutorialItem: NetworkTutorialItem): TutorialItem {
        return TutorialItem(
            title = networkTutorialItem.title,
            description = networkTutorialItem.text,
            imageUrl = networkTutorialItem.image
        )
    }

    private fun mapNetworkTimeDurationFilter(networkTimeDurationFilter: NetworkTimeDurationFilter): TimeDurationFilter {
        return networkTimeDurationFilter.run {
            TimeDurationFilter(from = from, to = to)
        }
    }

    private fun mapNetworkTimeStartFilter(networkTimeStartFilter: NetworkTimeStartFilter): TimeStartFilter {
        return networkTimeStartFilter.run {
            TimeStartFilter(from = from, to = to)
        }
    }

    private fun mapNetworkLink(networkLink: NetworkLink): ConfigurationLink {
        return ConfigurationLink(
            name = networkLink.name,
            url = networkLink.url
        )
    }

    private fun mapNetworkBanner(networkItem: NetworkBanner): Banner {
        return Banner(networkItem.id, networkItem.image, networkItem.link)
    }

    /**
     * mobileImage feeds image, and the remaining fields copy straight across.
     */
    fun mapNetworkActionItem(item: NetworkActionItem): ActionItem =
        ActionItem(
            id = item.id,
            status = item.status,
            date = item.date,
            title = item.title,
            titleBold = item.titleBold,
            titleAdditional = item.titleAdditional,
            image = item.mobileImage,
            brandImage = item.brandImage,
            backgroundColor = item.backgroundColor,
            detailTitle = item.detailTitle,
            detailTitleSecond = item.detailTitleSecond,
            detailText = item.detailText,
            detailButton = item.detailButton,
            detailButtonLink = item.detailButtonLink
        )

    /**
     * A missing date becomes the current time at mapping, and the status always goes through
     * BonusTaskStatus.getValue.
     */
    fun mapNetworkBonusTaskItem(item: NetworkBonusTaskItem): BonusTaskItem =
        BonusTaskItem(
            status = BonusTaskStatus.getValue(item.status),
            date = item.date ?: ZonedDateTime.now(),
            brandName = item.brandName ?: "",
            address = item.address ?: ""
        )

    /**
     * All three fields fall back to "". mapNetworkBonusItem uses BonusStatus() instead when the
     * whole status is missing.
     */
    fun mapNetworkBonusStatus(item: NetworkBonusStatus): BonusStatus =
        BonusStatus(
            text = item.text ?: "",
            textColor = item.textColor ?: "",
            backgroundColor = item.backgroundColor ?: ""
        )

    /**
     * A missing id becomes 0, missing name and phone become "", and a missing role is looked up as
     * "".
     */
    fun mapNetworkDirector(networkItem: NetworkDirector): DirectorData =
        networkItem.run {
            DirectorData(
                id = id ?: 0,
                name = name ?: "",
                role = ClientRole.getValue(role ?: ""),
                phone = phone ?: ""
            )
        }

    /**
     * A missing banner is replaced by a default NetworkReferralBannerData, so ReferralInfo always
     * wraps a banner whose null texts become "".
     */
    private fun mapReferralBanner(item: NetworkReferralBanner): ReferralInfo =
        ReferralInfo(
            mapReferralBannerData(
                item.banner ?: NetworkReferralBannerData()
            )
        )

    /**
     * Each text and colour falls back to "".
     */
    fun mapReferralBannerData(item: NetworkReferralBannerData): ReferralBannerData =
        ReferralBannerData(
            title = item.title ?: "",
            content = item.content ?: "",
            backgroundHexColor = item.backgroundHexColor ?: "",
            textHexColor = item.textHexColor ?: ""
        )

    /**
     * Only mainIcon gets a fallback, and showInShortList is the brand's own flag, not forced as it
     * is for malls.
     */
    private fun mapNetworkMetaBrand(networkItem: NetworkMetaBrand): MetaBrandData {
        return networkItem.run {
            MetaBrandData(
                id = id,
                name = name,
                icon = icon,
                mainIcon = mainIcon ?: "",
                priority = priority,
                showInShortList = showInShortList
            )
        }
    }

    /**
     * Recommended and nearby offers on the main screen both use this mapper.
     */
    private fun mapNetworkOffer(networkItem: NetworkMainOffersData): MainOffersData {
        return networkItem.run {
            MainOffersData(
                id = id,
                timeStart = timeStart,
                timeEnd = timeEnd,
                brandName = brandName,
                brandImage = brandImage,
                address = address,
                categoryName = categoryName,
                cost = cost,
                allHours = allHours
            )
        }
    }

    private fun mapNetworkMetaCategory(networkItem: NetworkMetaCategory): MetaCategoryData =
        networkItem.run {
            MetaCategoryData(
                id = id,
                name = name,
                description = description,
                icon = icon,
                priority = priority,
                showInShortList = showInShortList
            )
        }

    /**
     * The short-list flag is the OR of the caller's force flag and the mall's own flag. With force
     * set, every mall shows; with the default false, a mall whose showInShortList is false stays
     * out.
     */
    private fun mapNetworkMall(
        networkItem: NetworkMall,
        forceShowInShortList: Boolean = false
    ): MallData =
        networkItem.run {
            MallData(
                id = id,
                name = name,
                mainIcon = mainIcon ?: "",
                address = address ?: "",
                priority = priority,
                showInShortList = (forceShowInShortList || showInShortList)
            )
        }

    private fun mapNetworkExclusionFilter(networkItem: NetworkExclusionFilter): ExclusionFilterData {
        return networkItem.run {
            ExclusionFilterData(id = id, name = name)
        }
    }

    /**
     * This filter-screen quick filter fills mainName and mainIcon as well as the fields
     * mapQuickFilter fills, and every nullable string becomes "".
     */
    private fun mapNetworkQuickFilter(networkItem: NetworkQuickFilter): QuickFilter {
        return networkItem.run {
            QuickFilter(
                id = id,
                name = name ?: "",
                image = image ?: "",
                textColor = textColor ?: "",
                backgroundColor = backgroundColor ?: "",
                mainName = mainName ?: "",
                mainIcon = mainIcon ?: "",
                order = order,
                descriptionText = descriptionText ?: ""
            )
        }
    }
}
