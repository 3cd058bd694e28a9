/*
 * Optional vacancy payload inside a message, read by Gson from the vacancy key and passed through
 * parcels. A presence flag goes before the vacancy data, 0 when it is null and 1 when it is
 * present. When the flag is 1, the vacancy is rebuilt through MessageVacancyData.createFromParcel.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageDetailData(@SerializedName("vacancy") var vacancy: MessageVacancyData? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            var nullFlag = it.readInt()
            // Without the flag, the reader could not tell an absent vacancy from the start of its
            // own fields.
            if (nullFlag == 0) null else {MessageVacancyData.createFromParcel(it)}
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        vacancy.let {
            if(it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                // The vacancy writes its fields straight after the flag in this same parcel.
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageDetailData> {
        override fun createFromParcel(parcel: Parcel): MessageDetailData {
            return MessageDetailData(parcel)
        }

        override fun newArray(size: Int): Array<MessageDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
