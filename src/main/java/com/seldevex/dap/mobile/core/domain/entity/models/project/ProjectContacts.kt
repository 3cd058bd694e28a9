/*
 * Holds a project contact's name and phone, sent through Parcels as two strings in a fixed order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class ProjectContacts(
    var name: String = "",
    var phone: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProjectContacts> {
        override fun createFromParcel(parcel: Parcel): ProjectContacts {
            return ProjectContacts(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProjectContacts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * True only when both fields are filled. Name "Ann" with phone "" gives false, and so does the
     * default empty pair.
     */
    fun isNotEmpty(): Boolean {
        return name.isNotEmpty() && phone.isNotEmpty()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
    }
}
