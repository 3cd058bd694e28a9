/*
 * Adapts chat, activity and vacancy network calls to the domain result types of the chat
 * repository interface. Each method switches to the injected coroutine context and makes one
 * controller call. A failure becomes the matching domain failure with the same error. A success
 * becomes a domain success, with its payload mapped through the injected entity mapper or the
 * local converter. The three upload methods differ only in how the multipart part is built before
 * the same upload call, and since no state is kept between calls, the methods can run in any
 * order.
 */
package com.seldevex.dap.mobile.feature.chats.job.data

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoSendData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.chat.NetworkPhotoSendData
import cn.NetworkEntityMapper
import bw0.VacancyController
import cw0.VacancyApiFailure
import cw0.VacancyApiSuccess
import dp.MessageFailure
import dp.MessageResult
import dp.MessageSuccess
import dp.ParticipantsFailure
import dp.ParticipantsResult
import dp.ParticipantsSuccess
import dp.PhotoUploadFailure
import dp.PhotoUploadResult
import dp.PhotoUploadSuccess
import dp.RoomInfoFailure
import dp.RoomInfoResult
import dp.RoomInfoSuccess
import dp.VacancyFailure
import dp.VacancyResult
import dp.VacancySuccess
import dw0.ActivityController
import ew0.ActivityApiFailure
import ew0.ActivityApiSuccess
import fv0.ChatApi
import gv0.ApiFailure
import gv0.ApiSuccess
import gv0.MessageApiFailure
import gv0.MessageApiSuccess
import gv0.ParticipantsApiFailure
import gv0.ParticipantsApiSuccess
import gv0.RoomInfoApiFailure
import gv0.RoomInfoApiSuccess
import io0.ActivityFailure
import io0.ActivityResult
import io0.ActivitySuccess
import java.io.File
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import sl.MultipartRepository
import zo.ChatRepository

/**
 * Holds only injected collaborators; the context passed in decides which dispatcher runs every
 * controller call below.
 */
class JobChatRepository(
    val coroutinesContext: CoroutineContext,
    val controller: ChatApi,
    val activityController: ActivityController,
    val vacancyController: VacancyController,
    val multipartRepository: MultipartRepository,
    val mapNetworkEntity: NetworkEntityMapper
): ChatRepository {

    override suspend fun getActivityById(
        roomId: String,
        id: Int
    ): ActivityResult = withContext(coroutinesContext) {
        // The when covers both controller result cases with no else branch, so the compiler flags
        // it if the sealed result gains another case; the error object is passed on unchanged.
        when (val r = activityController.getActivityById(roomId, id)) {
            is ActivityApiFailure -> ActivityFailure(r.error)
            is ActivityApiSuccess -> r.data
                .let(mapNetworkEntity::toWorkItem)
                .let(::ActivitySuccess)
        }
    }

    override suspend fun getVacancyById(
        roomId: String,
        id: Int
    ): VacancyResult = withContext(coroutinesContext) {
        // Same shape as the activity lookup, but the payload goes through the detailed-vacancy
        // mapping.
        when (val r = vacancyController.getVacancyById(roomId, id)) {
            is VacancyApiFailure -> VacancyFailure(r.error)
            is VacancyApiSuccess -> r.data
                .let(mapNetworkEntity::toDetailedVacancyItem)
                .let(::VacancySuccess)
        }
    }

    override suspend fun getRoomParticipants(
        roomId: String,
        id: Int
    ): ParticipantsResult = withContext(coroutinesContext) {
        // Participant data comes from the chat controller, not from a separate controller like
        // activities and vacancies.
        when (val r = controller.getRoomParticipants(roomId, id)) {
            is ParticipantsApiFailure -> ParticipantsFailure(r.error)
            is ParticipantsApiSuccess -> r.data
                .let(mapNetworkEntity::toParticipantsData)
                .let(::ParticipantsSuccess)
        }
    }

    override suspend fun sendRoomMessage(
        roomId: String,
        id: Int
    ): MessageResult = withContext(coroutinesContext) {
        // The success case carries no payload, so only the error is ever taken from the response.
        when (val r = controller.sendRoomMessage(roomId, id)) {
            is MessageApiFailure -> MessageFailure(r.error)
            is MessageApiSuccess -> MessageSuccess
        }
    }

    override suspend fun resetRoomMessage(
        roomId: String,
        id: Int
    ): MessageResult = withContext(coroutinesContext) {
        // Maps results exactly as sending does; both calls share the MessageResult type.
        when (val r = controller.resetRoomMessage(roomId, id)) {
            is MessageApiFailure -> MessageFailure(r.error)
            is MessageApiSuccess -> MessageSuccess
        }
    }

    override suspend fun uploadPhoto(
        roomId: String,
        file: File
    ): PhotoUploadResult = withContext(coroutinesContext) {
        // The part is built inside the coroutine context, so whatever work it does on the file
        // runs on the same dispatcher as the request, not on the caller's.
        val part = multipartRepository.createPhotoPart(file)
        // Photo, file and stream uploads all end in this one controller call and return the same
        // PhotoUploadResult.
        when (val r = controller.uploadPhoto(roomId, part)) {
            is ApiFailure -> PhotoUploadFailure(r.error)
            is ApiSuccess -> r.data
                .let(::toPhotoSendData)
                .let(::PhotoUploadSuccess)
        }
    }

    override suspend fun getRoomInfo(
        roomId: String,
        userId: String
    ): RoomInfoResult = withContext(coroutinesContext) {
        // Room info is mapped inline: the four connection fields are copied as they are, and user
        // details go through the mapper only when present, so a null stays null.
        when (val r = controller.getRoomInfo(roomId, userId)) {
            is RoomInfoApiFailure -> RoomInfoFailure(r.error)
            is RoomInfoApiSuccess -> r.data
                .let { item ->
                    RoomUserInfoChatDetails(
                        connectionHost = item.connectionHost,
                        httpPort = item.httpPort,
                        rpcPort = item.rpcPort,
                        host = item.host,
                        userInfoChatDetails = item.userInfoChatDetails?.let(mapNetworkEntity::toUserInfoChatDetails)
                    )
                }
                .let(::RoomInfoSuccess)
        }
    }

    override suspend fun uploadFile(
        roomId: String,
        file: File,
        fileName: String
    ): PhotoUploadResult = withContext(coroutinesContext) {
        // Unlike the photo path, the caller-supplied file name is passed into the part.
        val part = multipartRepository.createFilePart(file, fileName)
        when (val r = controller.uploadPhoto(roomId, part)) {
            is gv0.ApiFailure -> PhotoUploadFailure(r.error)
            is gv0.ApiSuccess -> r.data
                .let(::toPhotoSendData)
                .let(::PhotoUploadSuccess)
        }
    }

    override suspend fun uploadFileFromStream(
        roomId: String,
        stream: InputStream,
        fileName: String,
        mimeType: String
    ): PhotoUploadResult = withContext(coroutinesContext) {
        // The part builder takes the MIME type before the file name, the reverse of this method's
        // own parameter order.
        val part = multipartRepository.createStreamPart(stream, mimeType, fileName)
        when (val r = controller.uploadPhoto(roomId, part)) {
            is gv0.ApiFailure -> PhotoUploadFailure(r.error)
            is gv0.ApiSuccess -> r.data
                .let(::toPhotoSendData)
                .let(::PhotoUploadSuccess)
        }
    }

    companion object {

        /**
         * Keeps only the links from the network response; all three upload methods convert their
         * success payload through here.
         */
        private fun toPhotoSendData(networkPhotoSendData: NetworkPhotoSendData): PhotoSendData =
            PhotoSendData(
                links = networkPhotoSendData.links
            )
    }
}
