package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ConfigDocumentUpload
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ForceUpdateConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.GalvenorConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.PermanentVacancies
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrands
import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralsData
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirements
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.NetworkQuestionItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRemoteConfiguration
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistoryItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals

/**
 * Maps network entities into domain entities.
 */
class MapNetworkEntity {

    /**
     * Converts one payment history entry. Absent optional parts become null or empty values, as
     * noted below.
     */
    fun mapNetworkPaymentHistoryItem(networkItem: NetworkPaymentHistoryItem): PaymentHistoryItem {
        val uuid = networkItem.uuid
        val amount = networkItem.amount
        // Only the four known statuses map across. Any other value gives a null status on the
        // domain item, so consumers must handle null.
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
        // Card and executor details stay null when the payload omits them.
        val card = networkItem.card?.let { mapNetworkPaymentCardInfo(it) }
        val executor = networkItem.paymentExecutorInformation?.let { mapNetworkPaymentExecutorInformation(it) }
        val type = PaymentHistoryType.getValue(networkItem.type)
        // Missing title and text become empty strings, so the domain item never holds null for
        // them.
        val title = networkItem.title ?: ""
        val hint = networkItem.text ?: ""
        // Missing checks give an empty list.
        val checks = networkItem.checks?.map { mapNetworkPaymentCheckInfo(it) } ?: listOf()
        // The first five arguments are positional and must keep the constructor's order. The rest
        // are named.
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

    fun mapNetworkProjectBrands(networkItem: NetworkProjectBrands): ProjectBrands {
        val canChooseBrand = networkItem.canChooseBrand
        // Every brand is mapped in order, and canChooseBrand is passed through unchanged.
        return ProjectBrands(networkItem.brands.map { mapNetworkProjectBrand(it) }, canChooseBrand)
    }

    /**
     * Fills a default-constructed item field by field. Requirement fields are an empty list when
     * the document list is absent.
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
     * Bonuses are empty when either myBonus or its items list is missing.
     */
    fun mapNetworkPromoCode(item: NetworkPromoCode): PromoCodeItem {
        return PromoCodeItem(
            link = item.referralLink,
            hint = item.referralBonus,
            title = item.promoText,
            bonuses = item.myBonus?.items?.map { mapReferralBannerData(it) }
                ?: listOf()
        )
    }

    fun mapNetworkQuestionItem(networkQuestionItem: NetworkQuestionItem): Question {
        val title = networkQuestionItem.title
        val type = networkQuestionItem.type
        // Pages keep their network order.
        val pages = networkQuestionItem.pages.map { mapNetworkTutorialItem(it) }
        val event = networkQuestionItem.event
        return Question(title = title, type = type, pages = pages, event = event)
    }

    fun mapNetworkReferrals(item: NetworkReferrals): ReferralsData {
        val bonusesBalance = item.bonusesBalance
        // Referrals keep their network order, and the balance is passed through as received.
        val referrals = item.referralList.map { mapNetworkReferralItem(it) }
        return ReferralsData(bonusesBalance, referrals)
    }

    fun mapNetworkRemoteConfiguration(networkItem: NetworkRemoteConfiguration): RemoteConfiguration {
        val features = networkItem.features
        val newVersion = networkItem.forceUpdate.newVersion
        // forceUpdate, galvenor, permanentVacancies, documentUpload, infoMessages and
        // referralSheets are read without null checks. The sections below with `?.` are optional
        // and either stay null or fall back to a default.
        val forceUpdate = ForceUpdateConfiguration(
            minimumVersion = networkItem.forceUpdate.minimumVersion.map { mapNetworkLink(it) },
            recommendedVersion = networkItem.forceUpdate.recommendedVersion.map { mapNetworkLink(it) },
            version = newVersion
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
            medicalIcon = networkItem.documentUpload.medIcon,
            driverIcon = networkItem.documentUpload.driverIcon,
            passIcon = networkItem.documentUpload.passIcon
        )
        val offlineWorkFlow = networkItem.offlineWorkFlow?.let { mapNetworkOfflineWorkFlow(it) }
        val callAttempts = networkItem.callAttempts
        // A missing longTempo flag counts as false.
        val longTempo = networkItem.longTempo ?: false
        val stories = networkItem.stories?.map { mapNetworkStory(it) } ?: listOf()
        val userFlow = networkItem.userFlow?.let { mapNetworkUserFlow(it) }
        val mlRecognitionSettings = networkItem.mlRecognitionSettings?.let { mapNetworkMLRecognitionSettings(it) }
        // Missing banners become an empty Banners built with 0 and no items, so this field is
        // never null.
        val banners = networkItem.banners?.let { mapNetworkBanners(it) } ?: Banners(0, listOf())
        val forceTokenUpdate = networkItem.forceTokenUpdate?.let { mapNetworkForceTokenUpdate(it) }
        val overbooking = networkItem.overbooking?.let { mapNetworkOverbooking(it) }
        val quickFilters = networkItem.quickFilters?.map { mapNetworkQuickFilterConfiguration(it) }
            ?: listOf()
        val categories = networkItem.categories?.map { mapNetworkCategoryConfiguration(it) } ?: listOf()
        val mainScreenSettings = networkItem.mainScreenSettings?.let { mapNetworkMainScreenSetting(it) }
            ?: MainScreenSettings()
        // When suggestSettings is absent, all five suggest and outlet values are null together.
        val suggestTimeoutMilliseconds = networkItem.suggestSettings?.suggestTimeout
        val suggestLimit = networkItem.suggestSettings?.suggestLimit
        val suggestAccuracy = networkItem.suggestSettings?.suggestAccuracy
        val outletLimit = networkItem.suggestSettings?.outletLimit
        val outletAccuracy = networkItem.suggestSettings?.outletAccuracy
        // Unlike quickFilters and categories, a missing clientBanner stays null rather than
        // becoming an empty list, so consumers can tell absent from empty.
        val clientBanner = networkItem.clientBanner?.map { mapNetworkClientBanner(it) }
        val arbitrationSettings = networkItem.arbitrationSettings?.let { mapNetworkArbitrationSettings(it) }
        // A missing calculator URL becomes an empty string, not null.
        val salaryCalculatorUrl = networkItem.salaryCalculatorUrl ?: ""
        val instructionStories = networkItem.instructionStories?.let { mapNetworkInstructionStories(it) }
        val eltebexParams = networkItem.eltebexParams?.let { mapNetworkEltebexParams(it) }
        val recaptcha = networkItem.recaptcha?.let { mapNetworkRecaptchaConfig(it) }
        val qrCodeInstruction = networkItem.qrCodeInstruction
        // Arguments are positional, so their order must follow the RemoteConfiguration constructor
        // exactly. Neighbouring values of the same type, such as the hour counts or the suggest
        // limits, would swap silently if reordered.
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

}
