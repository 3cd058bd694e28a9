package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkMessageUnreadData
import com.seldevex.dap.mobile.network.entity.NetworkShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import com.seldevex.dap.mobile.network.entity.configuration.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferBannerItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobVacancy
import com.seldevex.dap.mobile.network.entity.profile.NetworkPassportData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserBalance
import com.seldevex.dap.mobile.shared.domain.entity.ApproveVacancyStatus
import com.seldevex.dap.mobile.shared.domain.entity.ArbitrationState
import com.seldevex.dap.mobile.shared.domain.entity.CategoryItem
import com.seldevex.dap.mobile.shared.domain.entity.ClientCompany
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ClientUserData
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.shared.domain.entity.JobsVacancyItem
import com.seldevex.dap.mobile.shared.domain.entity.JobsVacancyUnavailableType
import com.seldevex.dap.mobile.shared.domain.entity.MessagesUnreadCount
import com.seldevex.dap.mobile.shared.domain.entity.PassportData
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import com.seldevex.dap.mobile.shared.domain.entity.RestrictionBanner
import com.seldevex.dap.mobile.shared.domain.entity.SalaryType
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.shared.domain.entity.SuggestVacancyTagItem
import com.seldevex.dap.mobile.shared.domain.entity.TagItem
import com.seldevex.dap.mobile.shared.domain.entity.VacancyRequestStatus
import com.seldevex.dap.mobile.shared.domain.entity.WorkStatus

/**
 * Stateless mapper from network and shared entities to domain models. It has no properties, so one
 * instance can serve every caller.
 */
class MapNetworkEntity {

    /**
     * startTime and endTime are copied unchanged into startDate and endDate. No parsing or
     * reordering happens here.
     */
    fun mapWithdrawalDelay(item: NetworkShowWithdrawalDelaySheet) = ShowWithdrawalDelaySheet(
        startDate = item.startTime,
        endDate = item.endTime
    )

    /**
     * Builds a fresh UserData through setters. Any field not assigned below keeps the default
     * UserData gives it.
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
        // Role is always CLIENT here, whatever the profile holds, since this mapper only handles
        // client profiles.
        it.role = UserRole.CLIENT
        it.uuid = networkUserData.uuid
        // Status goes through UserStatus.getValue on the raw value, so the set of known statuses
        // is decided there.
        it.status = UserStatus.getValue(networkUserData.userStatus.value)
        // A null client leaves clientCompany null instead of an empty company.
        it.clientCompany = networkUserData.client?.let { client -> mapClient(client) }
        it.qrCodeFlowAvailable = networkUserData.qrCodeFlowAvailable
    }

    private fun mapExecutorPassport(passportItem: NetworkPassportData) = PassportData(
        id = passportItem.id,
        serialNumber = passportItem.serialNumber,
        addressRegistration = passportItem.addressRegistration,
        dateRegistrationString = passportItem.dateRegistrationString,
        dateOfBirth = passportItem.dateOfBirth,
        dateOfIssueString = passportItem.dateOfIssueString,
        divisionCode = passportItem.divisionCode,
        issuedBy = passportItem.issuedBy,
        ownerGender = passportItem.ownerGender
    )

    private fun mapMessagesCount(messageItem: NetworkMessageUnreadData) = MessagesUnreadCount(
        total = messageItem.total,
        ventra = messageItem.ventra,
        fns = messageItem.fns
    )

    /**
     * Employee comment takes employeeComments first, then the misspelled employeComments, and only
     * if both are null or empty falls back to "". Swapping the two changes which text wins when
     * both are filled. A missing arbitrationState becomes ArbitrationState.Undefined rather than
     * null.
     */
    fun mapJob(jobItem: NetworkJobExtended) = JobExtendedItem(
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
        startTime = jobItem.startTimeWork,
        endTime = jobItem.endTimeWork,
        hoursWorked = jobItem.hoursWorked,
        hoursConfirmed = jobItem.confirmedHours,
        hoursDapConfirmed = jobItem.confirmedDapHours,
        calculateForExecutor = jobItem.calculateForExecutor,
        calculateForDap = jobItem.calculateForDap,
        calculateForEmployee = jobItem.calculateForEmployee,
        employeeComment = jobItem.employeeComments.takeIf { !it.isNullOrEmpty() }
            ?: jobItem.employeComments.takeIf { !it.isNullOrEmpty() }
            ?: "",
        executorComment = jobItem.executorComments,
        dapComment = jobItem.dapComments,
        roomName = jobItem.roomName,
        amountMessages = jobItem.amountMessages,
        salaryInProgress = jobItem.salaryOfExecutor,
        distance = jobItem.companyDistance,
        offlineMode = jobItem.offlineState,
        isActive = jobItem.isAway,
        selected = jobItem.selected,
        salaryType = jobItem.salaryType?.let { SalaryType.getValue(it.value) },
        needToConfirm = jobItem.needToConfirm,
        salaryIsCompensation = jobItem.salaryIsCompensation,
        cancelledByExecutor = jobItem.cancelledByExecutor,
        arbitrationState = jobItem.arbitrationState?.let { ArbitrationState.getValue(it) } ?: ArbitrationState.Undefined,
        activityType = jobItem.activityType,
        itemsDone = jobItem.itemsDone,
        paidForItems = jobItem.paidForItems,
        paymentForItemsArbitrationText = jobItem.paymentForItemsArbitrationText,
        qrCodeFromVentra = mapQrVentra(jobItem.qrCode)

    )

    /**
     * title, clientName, categoryName and imageUrl fall back to "", but the list fields
     * (quickFilters, features, banner, tags, increasingCoefficients) stay null when absent. Null
     * and empty lists therefore remain distinct for callers. Enum-like fields are only resolved
     * when present, so a missing status stays null.
     */
    private fun mapJobVacancy(vacancyItem: NetworkJobVacancy) = JobsVacancyItem(
        id = vacancyItem.id,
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
        vacancyRequestStatus = vacancyItem.vacancyStatus?.let { statusItem ->
            VacancyRequestStatus.getValue(statusItem.value)
        },
        access = vacancyItem.access,
        costForAllDay = vacancyItem.costForAllDay,
        timeStart = vacancyItem.timeStart,
        timeEnd = vacancyItem.timeEnd,
        allHour = vacancyItem.allHours,
        quickFilter = vacancyItem.quickFilters?.map { filterItem -> mapQuickFilter(filterItem) },
        vacancyUnavailableType = vacancyItem.unavailabilityReason?.let { typeItem ->
            JobsVacancyUnavailableType.getValue(typeItem.value)
        },
        features = vacancyItem.features?.map { featureItem -> mapFeature(featureItem) },
        banner = vacancyItem.banner?.map { bannerItem -> mapBanner(bannerItem) },
        projectId = vacancyItem.projectId,
        activityWorkflowId = vacancyItem.activityWorkflowId,
        notes = vacancyItem.notes,
        jobWorkStatus = vacancyItem.jobStatus?.let { statusItem ->
            WorkStatus.getValue(
                statusItem.value
            )
        },
        clientName = vacancyItem.clientName ?: "",
        categoryName = vacancyItem.categoryName ?: "",
        categoryId = vacancyItem.categoryId,
        category = vacancyItem.category?.let { categoryItem -> mapCategory(categoryItem) },
        projectDescription = vacancyItem.projectDescription,
        client = vacancyItem.client?.let { clientItem -> mapClient(clientItem) },
        employee = vacancyItem.employee?.let { balanceItem -> mapBalance(balanceItem) },
        executor = vacancyItem.executor?.let { executorItem -> mapExecutorData(executorItem) },
        tags = vacancyItem.tags?.let { tagsItem -> tagsItem.map { tagItem -> mapTag(tagItem) } },
        position = vacancyItem.position?.let { positionItem -> mapPosition(positionItem) },
        place = vacancyItem.place,
        salaryOfExecutor = vacancyItem.salaryOfExecutor,
        endTime = vacancyItem.endTime,
        startTime = vacancyItem.startTime,
        createdDate = vacancyItem.createdDate,
        vacancyType = vacancyItem.vacancyType?.let { typeItem -> mapVacancyType(typeItem) },
        salaryType = vacancyItem.salaryType?.let { typeItem ->
            SalaryType.getValue(
                typeItem.value
            )
        },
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
        textItemsTaskInfo = vacancyItem.taskInfoItemsText,
        salaryCalculatorUrl = vacancyItem.salaryCalculatorUrl,
        showInstructionButton = vacancyItem.showInstructionButton
    )

    /**
     * Every nullable string becomes "", so QuickFilter never holds null text. The network image
     * field is stored as link.
     */
    private fun mapQuickFilter(filterItem: NetworkQuickFilter) = QuickFilter(
        id = filterItem.id,
        name = filterItem.name ?: "",
        link = filterItem.image ?: "",
        textColor = filterItem.textColor ?: "",
        backgroundColor = filterItem.backgroundColor ?: "",
        order = filterItem.order,
        description = filterItem.descriptionText ?: ""
    )

    /**
     * Unlike mapTag, this keeps isBonusTag, because suggested features need to tell bonus tags
     * apart.
     */
    private fun mapFeature(featureItem: NetworkTagData) = SuggestVacancyTagItem(
        id = featureItem.id,
        tagItemName = featureItem.name,
        isBonusTag = featureItem.isBonusTag
    )

    /**
     * Network offer banners become RestrictionBanner field for field, and the deeplink is kept as
     * given.
     */
    private fun mapBanner(bannerItem: NetworkOfferBannerItem) = RestrictionBanner(
        title = bannerItem.title,
        subtitle = bannerItem.subtitle,
        deeplink = bannerItem.deeplink,
        name = bannerItem.name,
        description = bannerItem.description
    )

    /**
     * isProcessingCategory is copied from the category itself. mapJobVacancy also copies a
     * vacancy-level flag of the same name, so the two may differ.
     */
    private fun mapCategory(categoryItem: NetworkCategoryItem) = CategoryItem(
        id = categoryItem.id,
        name = categoryItem.name,
        description = categoryItem.description,
        timeToClose = categoryItem.timeToClose,
        isProcessingCategory = categoryItem.isProcessingCategory
    )

    /**
     * Maps the network company to the shared ClientCompany. Null isRetailOutletEnabled and
     * qrFlowEnabled become false, so the shared model never carries null for them. preScreening is
     * copied as is.
     */
    private fun mapClient(clientItem: NetworkClientCompany) = ClientCompany(
        id = clientItem.id,
        name = clientItem.name,
        orgId = clientItem.orgId,
        prescreeningAvailable = clientItem.preScreening,
        isRetailOutletEnabled = clientItem.isRetailOutletEnabled ?: false,
        qrFlowEnabled = clientItem.qrFlowEnabled ?: false
    )

    /**
     * Overload of mapClient picked by parameter type: this one turns the shared ClientCompany into
     * the core ClientCompany, which is why that class is fully qualified. Its name clashes with
     * the imported one. The id is converted with toInt() because the core model takes an Int.
     */
    private fun mapClient(clientItem: ClientCompany) = com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany(
        id = clientItem.id.toInt(),
        name = clientItem.name,
        orgId = clientItem.orgId,
        prescreeningAvailable = clientItem.prescreeningAvailable,
        isRetailOutletEnabled = clientItem.isRetailOutletEnabled,
        qrFlowEnabled = clientItem.qrFlowEnabled
    )

    /**
     * Copies the employee balance figures one to one into ClientUserData with no arithmetic. The
     * reserved and credit amounts stay separate from balance.
     */
    private fun mapBalance(balanceItem: NetworkUserBalance) = ClientUserData(
        factAmountEmployee = balanceItem.factAmountEmployee,
        creditAmountEmployee = balanceItem.creditAmountEmployee,
        factReservedAmountEmployee = balanceItem.factReservedAmountEmployee,
        balance = balanceItem.balance
    )

    /**
     * Keeps only id and name; any bonus flag on the network tag is dropped.
     */
    private fun mapTag(tagItem: NetworkTagData) = TagItem(
        id = tagItem.id,
        name = tagItem.name
    )

}
