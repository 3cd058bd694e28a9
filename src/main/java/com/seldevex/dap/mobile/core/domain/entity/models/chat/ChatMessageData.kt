/*
 * Carries one chat message as Gson maps it from JSON and as it crosses Android components in a
 * Parcel, with parcelling written by hand. writeToParcel writes the timestamp, the file list and
 * seven strings in a fixed order. The Parcel constructor, reached through CREATOR, must read them
 * back in exactly that order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class ChatMessageData(
    @SerializedName("ts")
    var date: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("files")
    var files: List<FileData> = ArrayList(),
    @SerializedName("role")
    var role: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String? = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("userName")
    var jabberName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("userId")
    var uuid: String = ""
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. A null string becomes empty, except avatarUrl, which
     * stays nullable. A missing file list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        ZonedDateTime.parse(parcel.readString(), FORMATTER),
        parcel.createTypedArrayList(FileData)?.toList() ?: listOf(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun toString(): String {
        return "ChatMessageData(date='$date', files=$files, role='$role', avatarUrl='$avatarUrl', text='$text', " +
            "jabberName='$jabberName', lastName='$lastName', firstName='$firstName', uuid='$uuid')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The date travels as an ISO offset string, so a region zone comes back as a fixed offset.
        parcel.writeString(FORMATTER.format(date))
        // writeTypedArray's layout matches what createTypedArrayList expects in the constructor.
        parcel.writeTypedArray(files.toTypedArray(), 0)
        parcel.writeString(role)
        parcel.writeString(avatarUrl)
        parcel.writeString(text)
        parcel.writeString(jabberName)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMessageData> {
        /**
         * Used in both directions, so the writer and the reader agree on the date format.
         */
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        override fun createFromParcel(parcel: Parcel): ChatMessageData {
            return ChatMessageData(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
