/*
 * Carries a vacancy's optional specifications, the vacancy, project and executor ids, and a phone
 * string across Android Parcels. writeToParcel and CREATOR.createFromParcel must walk the fields
 * in the same order. Each nullable non-string field gets a 0/1 int flag first, and its value
 * follows only when the flag is 1.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class CheckExecutor(
    var vacancySpecifications: ProjectSpecifications? = null,
    var vacancyId: Long = 0,
    var projectId: Long = 0,
    var executorId: Long? = null,
    var phone: String? = null,
) : Parcelable {

    /**
     * The order of writes here is the wire format. Adding or reordering a field means changing
     * createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vacancySpecifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested specifications write their own data inline, so
            // ProjectSpecifications.CREATOR must read back exactly that many bytes.
            vacancySpecifications!!.writeToParcel(parcel, flags)
        }
        parcel.writeLong(vacancyId)
        parcel.writeLong(projectId)
        // writeLong cannot encode null, so a flag comes first. For example, executorId 42 writes 1
        // and then 42, while null writes only 0.
        if (executorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(executorId!!)
        }
        // writeString records null itself, so phone needs no flag.
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckExecutor> {
        override fun createFromParcel(parcel: Parcel): CheckExecutor {
            // Kotlin evaluates arguments left to right, which keeps these reads in the order they
            // were written.
            return CheckExecutor(
                if (parcel.readInt() == 0) null else ProjectSpecifications.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckExecutor?> {
            return arrayOfNulls(size)
        }
    }
}
