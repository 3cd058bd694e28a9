/*
 * Holds chat server connection settings plus the user's chat details, filled by Gson from JSON
 * keys that contain dots. It also writes these values to a Parcel and reads them back. Strings
 * rely on writeString handling null itself. The nullable ints and the nested object are written
 * with a presence flag first. The Parcel constructor must read in exactly the order writeToParcel
 * writes.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomUserInfoChatDetails(
    @SerializedName(value = "server.jabber.connection.host")
    var connectionHost: String? = null,
    @SerializedName(value = "server.jabber.http.port")
    var httpPort: Int? = null,
    @SerializedName(value = "server.jabber.rpc.port")
    var rpcPort: Int? = null,
    @SerializedName(value = "server.jabber.host")
    var host: String? = null,
    @SerializedName(value = "user")
    var userInfoChatDetails: UserInfoChatDetails? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) UserInfoChatDetails.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectionHost)
        // The local copy lets the mutable property be smart-cast to Int. For example, 80 is
        // written as 1 then 80, while null is written as a single 0.
        val httpPort = httpPort
        if (httpPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(httpPort)
        }
        // This uses the same flag layout as httpPort. The constructor's second conditional read
        // depends on it coming right after httpPort.
        val rpcPort = rpcPort
        if (rpcPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rpcPort)
        }
        parcel.writeString(host)
        // The nested object is written inline into the same Parcel after flag 1. On read,
        // UserInfoChatDetails.CREATOR reads it, so both classes must agree on its layout.
        val userInfoChatDetails = userInfoChatDetails
        if (userInfoChatDetails != null) {
            parcel.writeInt(1)
            userInfoChatDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomUserInfoChatDetails> {
        override fun createFromParcel(parcel: Parcel): RoomUserInfoChatDetails {
            return RoomUserInfoChatDetails(parcel)
        }

        override fun newArray(size: Int): Array<RoomUserInfoChatDetails?> {
            return arrayOfNulls(size)
        }
    }
}
