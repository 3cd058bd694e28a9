/*
 * Describes one invited executor for passing in a Parcel: name, phone, rating text, image string,
 * id and invitation status. Five fields go out as strings and one as a long, and they are read
 * back in the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class ProjectInvites(
    val name: String = "",
    val phone: String = "",
    val rating: String = "",
    val image: String = "",
    val id: Long = 0L,
    val executorStatus: ProjectInvitesStatus = ProjectInvitesStatus.Undefined
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProjectInvites> {
        override fun createFromParcel(parcel: Parcel): ProjectInvites {
            return ProjectInvites(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                ProjectInvitesStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProjectInvites?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(rating)
        dest.writeString(image)
        dest.writeLong(id)
        dest.writeString(executorStatus.name)
    }
}
