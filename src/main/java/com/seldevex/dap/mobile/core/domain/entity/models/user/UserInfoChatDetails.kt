/*
 * Where the chat server is and the user's account on it. The values are read from JSON keys that
 * contain dots, which is why the SerializedName values are spelled out in full. It is parcelled by
 * hand, so writeToParcel and the parcel constructor share one field order: host, the two ports,
 * the server host, then the nested account.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Where the chat server is and the user's account on it. */
data class UserInfoChatDetails(
    @SerializedName(value = "server.jabber.connection.host")
    var connectionHost: String? = null,
    @SerializedName(value = "server.jabber.http.port")
    var httpPort: Int? = null,
    @SerializedName(value = "server.jabber.rpc.port")
    var rpcPort: Int? = null,
    @SerializedName(value = "server.jabber.host")
    var host: String? = null,
    @SerializedName(value = "user")
    var userInfoChat: UserInfoChatData? = null
) : Parcelable {

    /**
     * The ports go through readValue so that a missing port stays null. The nested account is read
     * with its own class's loader and must stay last, matching the writeParcelable call in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readParcelable(UserInfoChatData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectionHost)
        parcel.writeValue(httpPort)
        parcel.writeValue(rpcPort)
        parcel.writeString(host)
        parcel.writeParcelable(userInfoChat, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfoChatDetails> {
        override fun createFromParcel(parcel: Parcel) = UserInfoChatDetails(parcel)
        override fun newArray(size: Int): Array<UserInfoChatDetails?> = arrayOfNulls(size)
    }
}
