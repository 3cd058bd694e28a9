/*
 * Carries an id and a request id as a Parcelable: writeToParcel writes both as ints, and CREATOR
 * rebuilds an instance through the secondary constructor, which reads them back.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import android.os.Parcel
import android.os.Parcelable

data class ActivityRequestData(
    var id: Int = 0,
    var requestId: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Order must match the Parcel constructor, id then requestId, because a parcel holds only
     * values and no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(requestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityRequestData> {
        override fun createFromParcel(parcel: Parcel): ActivityRequestData {
            return ActivityRequestData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
