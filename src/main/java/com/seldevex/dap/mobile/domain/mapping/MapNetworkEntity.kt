package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletTemplate
import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.network.entity.NetworkEltebexInfo
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutor
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkClient
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutor
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletTemplate
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.FNSInfoScreenType
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.PaymentStatus
import com.seldevex.dap.mobile.shared.domain.entity.EltebexInfo
import com.seldevex.dap.mobile.shared.domain.entity.UserRegistrationStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import com.seldevex.dap.mobile.uikit.utils.getRating
import javax.inject.Inject

/**
 * Converts network entities into domain models. mapExecutorData has two overloads: NetworkExecutor
 * to ExecutorProfile, and ExecutorProfile to UserData.
 */
class MapNetworkEntity @Inject constructor() {
    fun mapWorkItems(networkWorkItem: NetworkWorkItem): WorkItem {
        return WorkItem().apply {
            id = networkWorkItem.id
            // Nested executor, vacancy and config parameter are mapped only when present and stay
            // null otherwise.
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
            // A work item without a salary type is treated as NORMAL.
            salaryType = networkWorkItem.salaryType ?: SalaryType.NORMAL
            needToConfirm = networkWorkItem.needToConfirm
            paidForItems = networkWorkItem.paidForItems
            itemsDone = networkWorkItem.itemsDone
            paymentForItemsArbitrationText = networkWorkItem.paymentForItemsArbitrationText
            unitCodeShort = networkWorkItem.unitCodeShort
            salaryCalculatorUrl = networkWorkItem.salaryCalculatorUrl
            // qrCode is passed to mapQrCode as it is, so that function decides what a missing code
            // becomes.
            qrCode = mapQrCode(networkWorkItem.qrCode)
            salaryOfExecutor = networkWorkItem.salaryOfExecutor
        }
    }

    /**
     * A missing rating is passed to getRating as 0.0.
     */
    fun mapInviteExecutor(item: NetworkVacancyCheckExecutor) = CheckExecutorData(
        status = item.status,
        name = item.name,
        rate = getRating(item.rating ?: 0.0),
        image = item.image,
        executorSavedTime = item.time,
        declineComment = item.message,
        userId = item.id,
        phone = item.phone
    )

    fun mapOutletTemplate(item: NetworkProjectOutletTemplate) = ProjectOutletTemplate(
        name = item.name,
        address = item.address
    )

    /**
     * Copies every field one to one with no defaults, including password and token. Only
     * clientCompany and signature go through their own mappers, and only when present.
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
     * Turns an ExecutorProfile back into UserData. Fields with no counterpart in the profile
     * (password, token, signature, clientCompany and others) keep UserData's defaults, and
     * profile-only data such as passport and isGPH is lost.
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
        // Role is always EXECUTOR here, whatever userRole the profile carries.
        this.role = UserRole.EXECUTOR
        this.uuid = networkUserData.uuid
        this.paymentStatus = networkUserData.paymentStatus?.let {
            com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus.getValue(it.value)
        }
        // The shared and core packages both define UserStatus, PaymentStatus and PassportStatus,
        // so core types are fully qualified here. Each is converted by its string value, and both
        // enum sets must keep matching values.
        this.status = com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus.getValue(networkUserData.userStatus.value)
        // A profile with no registration status counts as a NEW executor.
        this.executorStatus = networkUserData.userRegistrationStatus?.let { ExecutorStatus.getValue(it.value) }
            ?: ExecutorStatus.NEW
        // Any fraction in rating is dropped, e.g. 4.8 becomes 4.
        this.rating = networkUserData.rating.toInt()
        this.workedDays = networkUserData.amountOfWorkedDays
        this.codeInn = networkUserData.codeInn
        this.codeSnils = networkUserData.codeSnils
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
     * userRegistrationStatus and fnsInfoScreenType are looked up by tag, while the other enums are
     * looked up by value. Keep each key in step with the enum it feeds. userRoles, userStatus and
     * fnsInfoScreenType are read without a null check, so they must be present.
     */
    fun mapExecutorData(item: NetworkExecutor) = ExecutorProfile(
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
        isGPH = item.isGPH,
        avatar = item.avatar,
        passport = item.passport?.let { mapExecutorPassport(it) },
        emailActivated = item.emailActivated,
        daysOfDap = item.daysOfDap,
        rating = item.rating,
        userRole = com.seldevex.dap.mobile.shared.domain.entity.UserRole.getValue(item.userRoles.value),
        uuid = item.uuid,
        amountOfWorkedDays = item.amountOfWorkedDays,
        codeInn = item.codeInn,
        codeSnils = item.codeSnils,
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
            mapJob(it)
        },
        documentsAvailable = item.documentsAvailable?.map { networkDocumentItem ->
            mapDocument(networkDocumentItem)
        },
        blockedByTaxpayerNumber = item.blockedByTaxpayerNumber?.let {
            // The shared BlockedByTaxpayerNumber is named in full because the core one is imported
            // under the same name.
            com.seldevex.dap.mobile.shared.domain.entity.BlockedByTaxpayerNumber.getValue(it.value)
        },
        otherPhoneNumber = item.otherPhoneNumber,
        referralInfo = item.referralInfo?.let { mapReferralBanner(it) },
        isReferralDisabled = item.isReferralDisabled,
        eltebexInfo = item.eltebexInfo?.let { mapEltebexInfo(it) },
        showWithdrawalDelaySheet = item.showWithdrawalDelaySheet?.let { mapWithdrawalDelay(it) },
    )

    fun mapEltebexInfo(item: NetworkEltebexInfo) = EltebexInfo(
        city = item.city.ifEmpty { null },
        region = item.region.ifEmpty { null }
    )

    /**
     * A missing clientRole reaches ClientRole.getValue as an empty string, so that lookup decides
     * the fallback role.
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
        userRole = com.seldevex.dap.mobile.shared.domain.entity.UserRole.getValue(item.userRoles.value),
        externalId = item.externalId,
        uuid = item.uuid,
        messagesUnreadCount = item.messagesUnreadCount?.let { mapMessagesCount(it) },
        userStatus = UserStatus.getValue(item.userStatus.value),
        data = item.data,
        clientCompany = item.client?.let { mapClient(it) },
        directorBalance = item.directorBalance?.let { mapBalance(it) },
        projectsNeedConfirm = item.projectsNeedConfirm,
        factAmountEmployee = item.factAmountEmployee,
        creditAmountEmployee = item.creditAmountEmployee,
        factReservedAmountEmployee = item.factReservedAmountEmployee,
        availableBalance = item.availableBalance,
        clientRole = ClientRole.getValue(item.clientRole ?: ""),
        qrCodeFlowAvailable = item.qrCodeFlowAvailable,
    )

}
