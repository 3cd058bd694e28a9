/*
 * Extends the detailed vacancy item with an activity workflow id and carries it through Android
 * Parcel transfers. The Parcel constructor and writeToParcel must handle fields in the same order:
 * the inherited fields first, then the workflow id.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JobDetailVacancyItem() : DetailedVacancyItem() {
    /**
     * Stays 0 when the JSON has no such field.
     */
    @SerializedName("activityWorkflowId")
    var activityWorkflowId: Int = 0

    constructor(parcel: Parcel) : this() {
        setupDetailedParcel(parcel)
        activityWorkflowId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(activityWorkflowId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobDetailVacancyItem> {
        override fun createFromParcel(parcel: Parcel): JobDetailVacancyItem {
            return JobDetailVacancyItem(parcel)
        }

        override fun newArray(size: Int): Array<JobDetailVacancyItem?> {
            return arrayOfNulls(size)
        }
    }

}
