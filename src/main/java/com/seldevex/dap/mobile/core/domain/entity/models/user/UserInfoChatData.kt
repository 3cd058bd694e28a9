/*
 * A user's chat account, parcelled by hand. writeToParcel writes the eleven strings and then the
 * unread count, and the parcel constructor reads them back by position in that same order. Adding,
 * removing or reordering a field therefore has to change both places together, or every later
 * field is read into the wrong slot.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

/** The chat account of a user: names, contacts, chat room and unread count. */
data class UserInfoChatData(
    var uuid: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var jabberName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var avatar: String? = null,
    var password: String? = null,
    var roomName: String? = null,
    var status: String? = null,
    var updatedDate: String? = null,
    var amountUnreadMessage: Int? = null
) : Parcelable {

    /**
     * Nulls survive the round trip. readString returns null for a written null, and the count goes
     * through writeValue/readValue, so a null count stays null rather than turning into 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(jabberName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(avatar)
        parcel.writeString(password)
        parcel.writeString(roomName)
        parcel.writeString(status)
        parcel.writeString(updatedDate)
        // writeValue writes a type tag before the value, which is what lets readValue in the
        // constructor restore either an Int or null.
        parcel.writeValue(amountUnreadMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfoChatData> {
        override fun createFromParcel(parcel: Parcel) = UserInfoChatData(parcel)
        override fun newArray(size: Int): Array<UserInfoChatData?> = arrayOfNulls(size)
    }
}
