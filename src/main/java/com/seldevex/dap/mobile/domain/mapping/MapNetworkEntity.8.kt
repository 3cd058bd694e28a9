package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.MessageType
import com.seldevex.dap.mobile.core.domain.entity.models.document.CreditCard
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocumentDetail
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageDetailData
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.DirectorName
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvitesStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbooking
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbookingType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectShiftConfig
import com.seldevex.dap.mobile.core.domain.entity.models.project.RequirementFieldsDocument
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.Person
import com.seldevex.dap.mobile.core.domain.entity.models.user.SubscriptionsData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.network.entity.NetworkDirectorName
import com.seldevex.dap.mobile.network.entity.NetworkMessageData
import com.seldevex.dap.mobile.network.entity.NetworkMessageDetailData
import com.seldevex.dap.mobile.network.entity.NetworkMessageVacancyData
import com.seldevex.dap.mobile.network.entity.NetworkPerson
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirementsDocument
import com.seldevex.dap.mobile.network.entity.NetworkProjectShiftConfig
import com.seldevex.dap.mobile.network.entity.NetworkRequirementProjectDocument
import com.seldevex.dap.mobile.network.entity.NetworkRequirementProjectDocumentDetail
import com.seldevex.dap.mobile.network.entity.NetworkSubscriptionsData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatData
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.payment.NetworkCreditCard
import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizardStep
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectContacts
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectInvites
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOverbooking
import com.seldevex.dap.mobile.uikit.utils.getRating
import java.util.TimeZone

/**
 * Holds no state, so one instance can be reused for any number of conversions.
 */
class MapNetworkEntity() {

    /**
     * Converts one vacancy request from the network model to the domain model. Missing text fields
     * become "", missing money fields become 0.0 and a missing overbooking count becomes 0. A real
     * zero cost and an absent cost therefore look the same after mapping.
     */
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
     * Maps element by element, keeping server order. An empty list gives an empty list.
     */
    fun mapNetworkWorkRegions(networkWorkRegions: List<NetworkWorkRegion>): List<WorkRegion> {
        return networkWorkRegions.map {
            mapNetworkWorkRegion(
                it
            )
        }
    }

    fun mapOverbookingConfig(networkItem: NetworkProjectOverbooking): ProjectOverbooking {
        return ProjectOverbooking(
            networkItem.initial,
            networkItem.additional,
            ProjectOverbookingType.getValue(networkItem.type)
        )
    }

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

    private fun mapDescriptionWizardStep(networkItem: NetworkDescriptionWizardStep): DescriptionWizardStep {
        return networkItem.let {
            DescriptionWizardStep(
                it.position,
                it.type,
                it.text
            )
        }
    }

    private fun mapProjectContacts(networkItem: NetworkProjectContacts): ProjectContacts {
        return networkItem.let {
            ProjectContacts(
                it.name,
                it.phone
            )
        }
    }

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

    fun mapProjectShiftConfig(networkProjectShiftConfig: NetworkProjectShiftConfig): ProjectShiftConfig {
        // Builds a fresh domain object on every call and copies each field across, so the result
        // does not share the network instance.
        return ProjectShiftConfig().also {
            it.id = networkProjectShiftConfig.id
            it.projectShiftConfig = networkProjectShiftConfig.projectShiftConfig
            it.name = networkProjectShiftConfig.name
            it.startShift = networkProjectShiftConfig.startShift
            it.endShift = networkProjectShiftConfig.endShift
        }
    }

    fun mapNetworkPerson(networkPerson: NetworkPerson): Person {
        return Person().also {
            it.gender = networkPerson.gender
            it.minAge = networkPerson.minAge
            it.maxAge = networkPerson.maxAge
        }
    }

    fun mapNetworkRequirementsProjectDocument(networkRequirementProjectDocument: NetworkRequirementProjectDocument): RequirementProjectDocument {
        return RequirementProjectDocument().also {
            it.id = networkRequirementProjectDocument.id
            it.name = networkRequirementProjectDocument.name
            it.archive = networkRequirementProjectDocument.archive
            // When the nested document is null, requirementDocument is not assigned and keeps
            // whatever the no-arg constructor set. It is not explicitly cleared.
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

    fun mapNetworkMessageData(networkMessageData: NetworkMessageData): MessageData {
        return MessageData().also {
            it.id = networkMessageData.id
            it.dataId = networkMessageData.dataId
            it.description = networkMessageData.description
            it.title = networkMessageData.title
            it.updateDate = networkMessageData.updateDate
            // MessageType.valueOf accepts only an exact constant name. Any unmatched value throws
            // IllegalArgumentException and aborts the whole message mapping. A type whose value is
            // null becomes "", which can never be a constant name, so it throws too. Only a null
            // type yields a null type.
            it.type = networkMessageData.type?.let { type -> MessageType.valueOf(type.value ?: "") }
            it.reading = networkMessageData.reading
            it.detailData = networkMessageData.detailData?.let { detail -> mapNetworkMessageDetailData(detail) }
            // source is the only field here defaulted to "". The other message fields pass nulls
            // through unchanged.
            it.source = networkMessageData.source ?: ""
        }
    }

    fun mapNetworkMessageDetailData(networkMessageDetailData: NetworkMessageDetailData): MessageDetailData {
        return MessageDetailData().also {
            // A message without vacancy data yields a MessageDetailData whose vacancy is left as
            // constructed, not an error.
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

    fun mapNetworkUserInfoChatDetails(networkUserInfoChatDetails: NetworkUserInfoChatDetails): UserInfoChatDetails {
        return UserInfoChatDetails().also {
            it.connectionHost = networkUserInfoChatDetails.connectionHost
            it.httpPort = networkUserInfoChatDetails.httpPort
            it.rpcPort = networkUserInfoChatDetails.rpcPort
            it.host = networkUserInfoChatDetails.host
            // The nested chat user is mapped only when present; otherwise userInfoChat keeps its
            // constructed value.
            it.userInfoChat = networkUserInfoChatDetails.userInfoChat?.let { info -> mapNetworkUserInfoChatData(info) }
        }
    }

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
}
