package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentAgreementStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.ReferralState
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ArbitrationSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryFilter
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ForceTokenUpdate
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Geocoding
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InstructionStories
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MLRecognitionSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.OfflineWorkFlow
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Overbooking
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RecaptchaConfig
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralSheet
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EltebexParams
import com.seldevex.dap.mobile.core.domain.entity.models.document.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.AgreementPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCardInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentExecutorInformation
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrandImage
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.CostData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralItemData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserStatusSelfData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.extentions.toYearMonth
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import com.seldevex.dap.mobile.network.entity.NetworkNewsItem
import com.seldevex.dap.mobile.network.entity.NetworkPhotoJobData
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrandImage
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkUserCategoryItem
import com.seldevex.dap.mobile.network.entity.NetworkUserLocationData
import com.seldevex.dap.mobile.network.entity.NetworkUserSelfStatusData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.entity.configuration.NetworkArbitrationSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategoryFilter
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkClientBannerItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkForceTokenUpdate
import com.seldevex.dap.mobile.network.entity.configuration.NetworkGeocoding
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInstructionStories
import com.seldevex.dap.mobile.network.entity.configuration.NetworkMLRecognitionSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkOfflineWorkFlow
import com.seldevex.dap.mobile.network.entity.configuration.NetworkOverbooking
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRecaptchaConfig
import com.seldevex.dap.mobile.network.entity.configuration.NetworkReferralConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkReferralSheet
import com.seldevex.dap.mobile.network.entity.configuration.NetworkScreenConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkEltebexParams
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentAgreementItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentCardInfo
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentCheckInfo
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentExecutorInformation
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentRequestItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralItem
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData
import com.seldevex.dap.mobile.shared.domain.entity.ArbitrationState
import com.seldevex.dap.mobile.shared.domain.entity.CategoryItem
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

import java.time.YearMonth
import java.time.ZonedDateTime

// Maps network models into domain entities.
class MapNetworkEntity {
    fun mapNetworkHistoryAddressData(networkItem: NetworkHistoryAddressData) : HistoryAddressData {

        // Positional arguments. Swapping latitude and longitude, or id and label if their types
        // match, would compile and silently corrupt the data.
        return HistoryAddressData(
            networkItem.id,
            networkItem.label,
            networkItem.location,
            networkItem.latitude,
            networkItem.longitude
        )
    }

    fun mapNetworkUserCategoryItem(networkCategoryItem: NetworkUserCategoryItem): UserCategoryItem {
        // Positional arguments. The order here is description before id, so it has to follow the
        // UserCategoryItem constructor rather than the network field order.
        return UserCategoryItem(
            networkCategoryItem.description,
            networkCategoryItem.id,
            networkCategoryItem.name,
            networkCategoryItem.isUser
        )
    }

    fun mapNetworkVacancyShort(networkVacancyShort: NetworkVacancyShort): VacancyShort {
        // Built by assigning properties one at a time. Any VacancyShort property not assigned
        // below keeps the value the no-argument constructor gives it.
        val vs = VacancyShort()
        vs.vacancyId = networkVacancyShort.vacancyId
        vs.cost = networkVacancyShort.cost
        vs.endTime = networkVacancyShort.endTime
        vs.startTime = networkVacancyShort.startTime
        vs.timeZone = networkVacancyShort.timeZone
        // A missing salary type defaults to SalaryType.NORMAL, so the domain object never holds a
        // null salary type.
        vs.salaryType = networkVacancyShort.salaryType ?: SalaryType.NORMAL
        vs.costForAllDay = networkVacancyShort.costForAllDay
        return vs
    }

    fun mapNetworkUserSelfStatusData(networkUserStatusExtData: NetworkUserSelfStatusData): UserStatusSelfData {
        // Only selfEmployed is copied. Every other UserStatusSelfData property keeps its
        // constructor default.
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

    fun mapNetworkUserLocationData(networkUserLocationData: NetworkUserLocationData): UserLocationData {
        // All eleven arguments are positional, so their order must match the UserLocationData
        // constructor exactly. Swapping two of the same type, such as latitude and longitude or
        // the name parts, still compiles.
        return UserLocationData(
            networkUserLocationData.uuid,
            networkUserLocationData.vacancyId,
            networkUserLocationData.activityId,
            networkUserLocationData.latitude,
            networkUserLocationData.longitude,
            networkUserLocationData.updateTime,
            networkUserLocationData.status,
            networkUserLocationData.firstName,
            networkUserLocationData.lastName,
            networkUserLocationData.middleName,
            networkUserLocationData.rating
        )
    }

    fun mapNetworkRateData(networkRateData: NetworkRateData): RateData {
        return RateData(
            networkRateData.rate
        )
    }

    fun mapNetworkVacancyCostData(networkItem: NetworkVacancyCostData): CostData {
        // Only the cost is carried over into CostData.
        return CostData(networkItem.cost)
    }

    fun mapNetworkProjectOutlet(item: NetworkProjectOutlet): ProjectOutlet {
        // Positional arguments. address and name are adjacent and likely the same type, so their
        // order must match ProjectOutlet.
        return ProjectOutlet(item.id, item.address, item.name, item.number)
    }


    fun mapNetworkReferralItem(item: NetworkReferralItem): ReferralItemData {
        // The raw state value is converted through ReferralState.getValue. Unlike the arbitration
        // state below, it has no null fallback in this mapper.
        return ReferralItemData(item.phone, item.firstName, item.lastName, ReferralState.getValue(item.state))
    }

    fun mapNetworkPhotoJobData(networkPhotoJobData: NetworkPhotoJobData): PhotoJobData {
        // Positional arguments in the PhotoJobData constructor order. step and positionNumber sit
        // apart from each other, so check the order if the constructor changes.
        return PhotoJobData(
            networkPhotoJobData.typeWork,
            networkPhotoJobData.step,
            networkPhotoJobData.link,
            networkPhotoJobData.positionNumber,
            networkPhotoJobData.activityId,
            networkPhotoJobData.updateDate
        )
    }

    fun mapNetworkCardData(networkItem: NetworkCardData): CardData {
        // Only an exactly empty expiry string skips parsing and yields a null month. A blank or
        // whitespace-only value still goes through toYearMonth.
        val month =
            if (networkItem.expiresAt != "") networkItem.expiresAt.toYearMonth() else null
        // The fifth and sixth arguments are always the fixed values "" and 0, not read from
        // networkItem. A null type or owner becomes "", so those two fields are never null here.
        return CardData(
            networkItem.uuid,
            networkItem.openNumber,
            month,
            networkItem.type ?: "",
            "",
            0,
            networkItem.owner ?: ""
        )
    }

    private fun mapNetworkProjectBrand(networkItem: NetworkProjectBrand): ProjectBrand {
        // A missing logo is replaced by a default-constructed NetworkProjectBrandImage, so
        // ProjectBrand always receives a ProjectBrandImage and never a null one.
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

    private fun mapNetworkProjectBrandImage(networkItem: NetworkProjectBrandImage): ProjectBrandImage {
        return ProjectBrandImage(
            networkItem.size,
            networkItem.url,
            networkItem.name
        )
    }

    fun mapNetworkNewsItem(networkNewsItem: NetworkNewsItem): NewsItem {
        // Arguments go in image, description, title order, which differs from how a news item is
        // usually read, so keep it aligned with the NewsItem constructor.
        return NewsItem(networkNewsItem.imageLink, networkNewsItem.description, networkNewsItem.title)
    }

    fun mapNetworkPaymentAgreementItem(networkItem: NetworkPaymentAgreementItem): PaymentAgreementItem {
        return PaymentAgreementItem(
            networkItem.uuid,
            networkItem.clientName,
            networkItem.position,
            networkItem.category,
            networkItem.amount,
            networkItem.updateDate,
            when (networkItem.status) {
                // Only APPROVAL maps to AgreementPaymentStatus.APPROVAL. Every other status falls
                // into the else branch and becomes CONFLICT, so adding a new
                // PaymentAgreementStatus value silently shows it as a conflict unless a branch is
                // added here.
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

    fun mapNetworkPaymentRequestItem(networkItem: NetworkPaymentRequestItem): PaymentRequestItem {
        // id and uuid are passed by position and the rest by name, so only the first two depend on
        // constructor order.
        return PaymentRequestItem(
            networkItem.id,
            networkItem.uuid,
            status = TransferState.getValue(networkItem.status ?: ""),
            dateTime = networkItem.date,
            cost = networkItem.amount,
            cardInfo = networkItem.card?.let { mapNetworkPaymentCardInfo(it) }
        )
    }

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

    private fun mapNetworkClientBanner(networkItem: NetworkClientBannerItem): ClientBannerItem {
       // Ten positional arguments. The three colour fields and the two dates sit next to each
       // other and would still compile if swapped.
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
     * The return type is fully qualified because the QuickFilter imported at the top of the file
     * is the shared domain one, a different class with the same simple name.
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
     * The return type is fully qualified because the simple name CategoryItem is already taken by
     * the imported shared domain CategoryItem.
     */
    private fun mapNetworkCategoryItemConfiguration(networkItem: NetworkCategoryItem): com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryItem {
        return com.seldevex.dap.mobile.core.domain.entity.models.configuration.CategoryItem(
            networkItem.id,
            networkItem.name,
            networkItem.description,
            networkItem.timeToClose,
            networkItem.isProcessingCategory
        )
    }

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

    private fun mapNetworkGeocoding(networkItem: NetworkGeocoding): Geocoding {
        // The geocoding system is stored only as the enum returned by getValue. Unlike the screen
        // configuration, the raw string is not kept.
        return Geocoding(
            GeocodingType.getValue(networkItem.system)
        )
    }

}
