/*
 * Parcelable holder for optional specifications, a project id and an optional list of phone
 * strings. The specifications use the same 0/1 flag-then-data layout as CheckExecutor, and both
 * sides of the parcel must keep the same field order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class CheckExecutors(
    var vacancySpecifications: ProjectSpecifications? = null,
    var projectId: Long = 0,
    var executorPhones: List<String>? = null
) : Parcelable {

    /**
     * Writes the flag and specifications, then the project id, then the list. createFromParcel
     * reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vacancySpecifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vacancySpecifications!!.writeToParcel(parcel, flags)
        }
        parcel.writeLong(projectId)
        // The string-list write marks a null list itself, and createStringArrayList returns null
        // for it, so no extra flag is written.
        parcel.writeStringList(executorPhones)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckExecutors> {
        override fun createFromParcel(parcel: Parcel): CheckExecutors {
            // Arguments are evaluated in declaration order, which mirrors writeToParcel.
            return CheckExecutors(
                if (parcel.readInt() == 0) null else ProjectSpecifications.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readLong(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CheckExecutors?> {
            return arrayOfNulls(size)
        }
    }
}
