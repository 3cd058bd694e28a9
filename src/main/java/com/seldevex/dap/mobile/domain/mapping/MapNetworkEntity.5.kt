package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinkBlock
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinks
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinksBlock
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersQuickFilterItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersStationItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Link
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QRCodeState
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QrCodeExecutorData
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QrCodeExecutorInfo
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserPaymentsStatus
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameter
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameterQR
import com.seldevex.dap.mobile.network.entity.NetworkReportStep
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyConfigParameter
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorData
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorInfo
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinkBlock
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinksBlock
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferBannerItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersQuickFilterItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersStationItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPaymentsStatus
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import com.seldevex.dap.mobile.shared.domain.entity.QRCodeFromVentra

/**
 * Maps network entities to domain models.
 */
object MapNetworkEntity {

    fun mapTagData(networkTagData: NetworkTagData): TagData {
        return TagData(
            id = networkTagData.id,
            name = networkTagData.name,
            isBonusTag = networkTagData.isBonusTag
        )
    }

    /**
     * Several fields are renamed here: uuidCode to uuid, quickFilters to quickFilter, isAvailable
     * to available. tags, quickFilters and stations are mapped element by element in their
     * original order. increasingCoefficients stays null when the response omits it.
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
            uuid = networkItem.uuidCode,
            access = networkItem.access,
            tags = networkItem.tags.map { mapTagData(it) },
            quickFilter = networkItem.quickFilters.map { mapOffersQuickFilterItem(it) },
            stations = networkItem.stations.map { mapOffersStationItem(it) },
            cost = networkItem.cost,
            costMax = networkItem.costMax,
            costMin = networkItem.costMin,
            brand = mapNetworkProjectBrand(networkItem.brand),
            costForAllDay = networkItem.costForAllDay,
            timeStart = networkItem.timeStart,
            timeEnd = networkItem.timeEnd,
            allHours = networkItem.allHours,
            available = networkItem.isAvailable,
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
     * The network color is stored as stationColor.
     */
    fun mapOffersStationItem(networkItem: NetworkOffersStationItem): OffersStationItem {
        return OffersStationItem(
            name = networkItem.name,
            stationColor = networkItem.color,
            distance = networkItem.distance
        )
    }

    /**
     * The category id is not read from the banner item; the caller supplies it. A missing
     * description becomes "", and a missing hasCategoryPaymentProvider gives hasPay false.
     */
    private fun mapOffersBannerItem(
        networkItem: NetworkOfferBannerItem,
        categoryId: Int
    ): OfferBannerItem {
        return OfferBannerItem(
            title = networkItem.title,
            subtitle = networkItem.subtitle,
            deeplink = networkItem.deeplink,
            linkName = networkItem.name,
            description = networkItem.description ?: "",
            categoryId = categoryId,
            hasPay = networkItem.hasCategoryPaymentProvider ?: false
        )
    }

    fun mapOffersQuickFilterItem(networkItem: NetworkOffersQuickFilterItem): OffersQuickFilterItem {
        return OffersQuickFilterItem(
            id = networkItem.id,
            name = networkItem.name,
            image = networkItem.image,
            backGroundColor = networkItem.backgroundColor,
            textColor = networkItem.textColor
        )
    }

    fun mapUserLink(networkItem: NetworkUserLink): Link {
        return Link(
            link = networkItem.link
        )
    }

    fun mapUserPaymentsStatus(networkItem: NetworkUserPaymentsStatus): UserPaymentsStatus {
        return UserPaymentsStatus(
            hasSuccessfulPayment = networkItem.hasSuccessfulPayment
        )
    }

    /**
     * Three overloads share this name and are chosen by argument type. This public one maps the
     * outer list into blocks. Each block's entries are then mapped by the private overloads below,
     * keeping the two-level order of the response.
     */
    fun mapLinksItem(networkItem: NetworkAboutVentraLinks): AboutVentraLinks {
        return AboutVentraLinks(blocks = networkItem.links.map {
            mapLinksItem(it)
        })
    }

    private fun mapLinksItem(networkItem: NetworkAboutVentraLinksBlock): AboutVentraLinksBlock {
        // The nested call resolves to the NetworkAboutVentraLinkBlock overload, not to this one,
        // so each entry of block becomes one link.
        return AboutVentraLinksBlock(links = networkItem.block.map {
            mapLinksItem(it)
        })
    }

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
     * The network id becomes idProjectShiftConfig. Absent reportSteps and qrCodeFlow stay null
     * rather than becoming empty values, so consumers must still check both. qrFlowType is always
     * set from QRType.getValue on the raw type.
     */
    fun mapVacancyConfigParameter(networkVacancyConfigParameter: NetworkVacancyConfigParameter): VacancyConfigParameter {
        return VacancyConfigParameter(
            idProjectShiftConfig = networkVacancyConfigParameter.id,
            reportSteps = networkVacancyConfigParameter.reportSteps?.map {
                mapReportStep(it)
            },
            allowBreak = networkVacancyConfigParameter.allowBreak,
            commentWork = networkVacancyConfigParameter.commentsWork,
            photoWork = networkVacancyConfigParameter.photoWork,
            endPhotoWork = networkVacancyConfigParameter.endPhotoWork,
            qrFlow = networkVacancyConfigParameter.qrCodeFlow?.let {
                // Only documentTemplateId is carried over from the network QR flow.
                VacancyConfigParameterQR(
                    documentTemplateId = it.documentTemplateId
                )
            },
            qrFlowType = QRType.getValue(networkVacancyConfigParameter.qrCodeFlowType)
        )
    }

    /**
     * A null response still yields an object: uuId and qrCode both become empty strings. Callers
     * see "" rather than null and cannot tell an absent payload from one with blank values.
     */
    fun mapQrVentra(networkQrCodeExecutorData: NetworkQrCodeExecutorData?): QRCodeFromVentra {
        return QRCodeFromVentra(
            uuId = networkQrCodeExecutorData?.uuid ?: "",
            qrCode = networkQrCodeExecutorData?.code ?: ""
        )
    }

    /**
     * Same null handling as mapQrVentra, but it produces QrCodeExecutorData. A null argument gives
     * uuid and code both "".
     */
    fun mapQrCode(networkQrCodeExecutorData: NetworkQrCodeExecutorData?): QrCodeExecutorData {
        return QrCodeExecutorData(
            uuid = networkQrCodeExecutorData?.uuid ?: "",
            code = networkQrCodeExecutorData?.code ?: ""
        )
    }

    /**
     * Every nullable text field falls back to "", so the result never holds null strings. Only the
     * state goes through QRCodeState.getValue, which receives the raw network value.
     */
    fun mapQrCodeExecutorInfo(networkQrCodeState: NetworkQrCodeExecutorInfo): QrCodeExecutorInfo {
        return QrCodeExecutorInfo(
            id = networkQrCodeState.id ?: "",
            qrCode = networkQrCodeState.code ?: "",
            activityId = networkQrCodeState.activityId ?: "",
            qrState = QRCodeState.getValue(networkQrCodeState.state),
            expiredAt = networkQrCodeState.expiredAt ?: ""
            )
    }

    /**
     * numOrder is copied as is and nothing is sorted here, so step order is whatever the caller's
     * list holds.
     */
    fun mapReportStep(networkReportStep: NetworkReportStep): ReportStep {
        return ReportStep(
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
     * projectShiftConfigs and requirementDocumentsProject are built as new mutable lists, so the
     * domain model can add or remove entries. Missing logo and numberShop become "",
     * maxInvitationsPerPerson becomes 0 and qrFlowEnabled false. Missing overbookingConfig,
     * directors and directorIds become empty lists. Position, person, descriptionWizard and outlet
     * stay null when absent.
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
            isArchive = networkProjectData.archive,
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
     * Steps keep their network order. contacts is mapped unconditionally, unlike the optional
     * fields in mapProjectData.
     */
    fun mapDescriptionWizard(networkItem: NetworkDescriptionWizard): DescriptionWizard {
        return DescriptionWizard(
            steps = networkItem.steps.map { mapDescriptionWizardStep(it) },
            contacts = mapProjectContacts(networkItem.contacts)
        )
    }

}
