package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserSignatureData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.FieldItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkDirectorBalanceInfo
import com.seldevex.dap.mobile.network.entity.NetworkField
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancy
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.NetworkUserSignatureData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyConfigParameter
import com.seldevex.dap.mobile.network.entity.profile.NetworkDocumentItem
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyType
import com.seldevex.dap.mobile.shared.domain.entity.Brand
import com.seldevex.dap.mobile.shared.domain.entity.BrandLogo
import com.seldevex.dap.mobile.shared.domain.entity.CategoryItem
import com.seldevex.dap.mobile.shared.domain.entity.CategoryPositionItem
import com.seldevex.dap.mobile.shared.domain.entity.DescriptionWizard
import com.seldevex.dap.mobile.shared.domain.entity.DescriptionWizardStep
import com.seldevex.dap.mobile.shared.domain.entity.DirectorBalance
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.shared.domain.entity.GetDocumentsType
import com.seldevex.dap.mobile.shared.domain.entity.JobWorkType
import com.seldevex.dap.mobile.shared.domain.entity.ProjectContacts
import com.seldevex.dap.mobile.shared.domain.entity.ProjectShiftConfig
import com.seldevex.dap.mobile.shared.domain.entity.ReportStep
import com.seldevex.dap.mobile.shared.domain.entity.RequiredDoc
import com.seldevex.dap.mobile.shared.domain.entity.VacancyConfigData
import com.seldevex.dap.mobile.shared.domain.entity.VacancyConfigDataQR
import com.seldevex.dap.mobile.shared.domain.entity.VacancyType

/**
 * Maps network entities to domain models. It holds no fields, so one instance can serve all
 * callers.
 */
class MapNetworkEntity {

    private fun mapPosition(positionItem: NetworkPosition) : CategoryPositionItem = with(positionItem) {
        CategoryPositionItem(
            id = id,
            name = name,
            category = categoryItem.let {
                // A null category description becomes an empty string; the other category fields
                // are copied as is.
                CategoryItem(it.id, it.name, it.description.orEmpty(), it.timeToClose)
            },
            requirementDocuments = requirementDocuments?.map {
                RequiredDoc(it.id, it.name, it.isRequired)
            },
            descriptionWizard = descriptionWizard?.let { mapDescription(it) }
        )
    }

    /**
     * A null client gives a null client on the vacancy type.
     */
    private fun mapVacancyType(typeItem: NetworkVacancyType) : VacancyType = with(typeItem) {
        VacancyType(
            typeId = id,
            typeName = vacancyTypeName,
            client = client?.let { mapClient(it) }
        )
    }

    /**
     * Arguments are positional and must stay in the Brand constructor order; swapping two of the
     * same type still compiles. A null logo gives a null BrandLogo.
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

    private fun mapDescription(wizardItem: NetworkDescriptionWizard) : DescriptionWizard = with(wizardItem) {
        // Steps keep the order of the network list. Contacts is read without a null check, so it
        // must be present.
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
     * A null reportSteps list stays null; each step's work type and photo config are resolved
     * separately.
     */
    private fun mapVacancyConfig(configItem: NetworkVacancyConfigParameter) : VacancyConfigData = with(configItem) {
        VacancyConfigData(
            id,
            reportSteps = reportSteps?.map { reportItem ->
                val workType = reportItem.typeWork?.let {
                    // Runs only when typeWork is present; a null typeWork gives the step
                    // JobWorkType.Undefined.
                    JobWorkType.getValue(it.value)
                } ?: JobWorkType.Undefined
                // Runs only when a shift config is present; without one the step is treated as
                // ProjectShiftConfig.WithoutPhoto.
                val photoConfig = reportItem.projectShiftConfig?.let {
                    ProjectShiftConfig.getValue(it.value)
                } ?: ProjectShiftConfig.WithoutPhoto
                with(reportItem) {
                    ReportStep(
                        id = id,
                        title = title.orEmpty(),
                        countPhoto = countPhoto,
                        start = start,
                        finish = finish,
                        numOrder = numOrder,
                        typeWork = workType,
                        photoConfig = photoConfig
                    )
                }
            },
            allowBreak,
            commentsWork,
            photoWork,
            endPhotoWork,
            qrCodeFlow = qrCodeFlow?.let {
                // Only the document template id is carried over from the QR flow; a missing flow
                // gives null.
                VacancyConfigDataQR(it.documentTemplateId)
            },
            qrCodeFlowType = qrCodeFlowType
        )
    }

    private fun mapDocument(documentItem: NetworkDocumentItem) : DocumentInfo = with(documentItem) {
        // Arguments are positional and must follow the DocumentInfo constructor order. Status is
        // read without a null check, while a null type falls back to GetDocumentsType.Default.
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

    private fun mapBalance(balanceItem: NetworkDirectorBalanceInfo) : DirectorBalance = with(balanceItem) {
        DirectorBalance(amount, isUnlimited)
    }

    fun mapClientUserData(
        networkUserData: NetworkUserData
    ): com.seldevex.dap.mobile.core.domain.entity.models.client.ClientUserData {
        // The result starts default-constructed and is filled one field at a time, so any field
        // not assigned here keeps its constructor default rather than the network value. A null
        // company or signature stays null.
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

    fun mapUserSignatureData(networkUserSignatureData: NetworkUserSignatureData): UserSignatureData {
        // Arguments are positional and must follow the UserSignatureData constructor order.
        return UserSignatureData(
            networkUserSignatureData.contentType,
            networkUserSignatureData.extension,
            networkUserSignatureData.fileName,
            networkUserSignatureData.fileType,
            networkUserSignatureData.id
        )
    }

    fun mapDetailedVacancyItem(
        networkDetailedVacancyItem: NetworkDetailedVacancyItem
    ): DetailedVacancyItem {
        // Built like mapClientUserData: default-constructed, then filled field by field. Both
        // clientUserData and executor go through mapClientUserData.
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
            vacancyItem.favorite = networkDetailedVacancyItem.isFavorite
            vacancyItem.existLogo = networkDetailedVacancyItem.existLogo
            // Tags and quick filters are mapped without a null check, so both network lists must
            // be non-null; an empty list maps to an empty list.
            vacancyItem.tags = networkDetailedVacancyItem.tags.map {
                mapTagData(it)
            }
            // A missing salary type is stored as SalaryType.NORMAL, so the domain item never holds
            // null for it.
            vacancyItem.salaryType = networkDetailedVacancyItem.salaryType ?: SalaryType.NORMAL
            // Brand is used without a safe call, unlike most nested objects here, so it must be
            // present.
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
            // A missing project id becomes 0, so callers cannot tell an absent project from one
            // whose id is 0.
            vacancyItem.projectId = networkDetailedVacancyItem.projectId ?: 0
            vacancyItem.processingCategory = networkDetailedVacancyItem.isProcessingCategory
            vacancyItem.itemCost = networkDetailedVacancyItem.itemCost
            vacancyItem.itemsIncluded = networkDetailedVacancyItem.itemsIncluded
            vacancyItem.taskInfoItemsText = networkDetailedVacancyItem.taskInfoItemsText
            // A null coefficient list stays null rather than becoming empty.
            vacancyItem.increasingCoefficients = networkDetailedVacancyItem
                .increasingCoefficients
                ?.map { mapCoefficient(it) }
            vacancyItem.unitCodeShort = networkDetailedVacancyItem.unitCodeShort
            vacancyItem.salaryCalculatorUrl = networkDetailedVacancyItem.salaryCalculatorUrl
            vacancyItem.showInstructionButton = networkDetailedVacancyItem.showInstructionButton
        }
    }

    fun mapNetworkMarketplaceVacancies(
        networkItem: NetworkMarketplaceVacancy
    ): PermanentVacancyItem = with(networkItem) {
        // costMonth is read without a safe call; its from and to become salaryFrom and salaryTo.
        PermanentVacancyItem(
            id = id,
            brandName = brandName,
            distance = distance,
            categoryName = categoryName,
            address = address,
            salaryFrom = costMonth.from,
            salaryTo = costMonth.to,
            scheduleName = scheduleName,
            isResponded = isResponded,
            scheduleDate = date
        )
    }

    private fun mapMarketplaceVacanciesFields(
        fields: List<NetworkField>
    ): List<FieldItem> {
        // Each field keeps its title and value, in the order of the network list.
        return fields.map { FieldItem(it.title, it.value) }
    }

}
