/*
 * Holds a list of completed jobs with an optional executor and a separate count mapped from the
 * JSON "length" field, and moves them through an Android Parcel. The parcel layout is count, then
 * the item total, then each WorkItem written inline, then the executor. equals and hashCode are
 * written out by hand over the same three properties, so the two stay consistent.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class ListCompletedJobs(
    @SerializedName("length")
    var count: Int,
    @SerializedName("vacancyList")
    var items: List<WorkItem>,
    @SerializedName("executor")
    var executor: UserData?,
) : Parcelable {

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (executor?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // The list size is written separately from count because the two are independent values,
        // and the reader needs the size to know how many items to read.
        dest.writeInt(items.size)
        for (item in items) {
            // Each item is written without a class header, so createFromParcel must read it back
            // through WorkItem.CREATOR at this position.
            item.writeToParcel(dest, flags)
        }
        // writeParcelable also accepts a null executor, which readParcelable later returns as
        // null.
        dest.writeParcelable(executor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListCompletedJobs) return false
        if (count != other.count) return false
        if (items != other.items) return false
        if (executor != other.executor) return false
        return true
    }


    companion object CREATOR : Parcelable.Creator<ListCompletedJobs> {
        override fun createFromParcel(parcel: Parcel): ListCompletedJobs {
            val count = parcel.readInt()
            val size = parcel.readInt()
            // The list is presized to the stored item total so that adding the items does not grow
            // it.
            val items = ArrayList<WorkItem>(size)
            for (i in 0 until size) {
                items.add(WorkItem.CREATOR.createFromParcel(parcel))
            }

            return ListCompletedJobs(
                count,
                items,
                parcel.readParcelable(ListCompletedJobs::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<ListCompletedJobs?> {
            return arrayOfNulls(size)
        }
    }
}
