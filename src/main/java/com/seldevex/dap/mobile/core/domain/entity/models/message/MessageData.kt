/*
 * Message record that Gson fills from JSON and Android passes between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. The nullable enum and the nested detail object each get an int flag first, 0
 * for null and 1 for present. The two dates go through Java serialization, and the boolean is
 * stored as an int.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.MessageType
import java.time.ZonedDateTime

data class MessageData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("dataId")
    var dataId: Int = 0,
    @SerializedName("description")
    var description: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("source")
    var source: String = "",
    @SerializedName("updateDate")
    var updateDate: ZonedDateTime? = null,
    @SerializedName("messageType")
    var type: MessageType? = null,
    @SerializedName("reading")
    var reading: Boolean = false,
    @SerializedName("data")
    var detailData: MessageDetailData? = null,
    var time: ZonedDateTime? = null
) : Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel. The three strings are
     * asserted non-null because the writer always writes non-null String properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as ZonedDateTime?,
        (parcel.let {
            // A flag of 0 means the type was null. Otherwise the constant's name follows, and
            // valueOf turns it back into the enum value.
            val nullFlag = it.readInt()
            if (nullFlag == 0) null else {
                MessageType.valueOf(it.readString()!!)
            }
        }),
        parcel.readInt() != 0,
        parcel.let {
            val nullFlag = it.readInt()
            if (nullFlag == 0) null else {
                // The detail object is read inline from the same parcel, starting at the current
                // read position.
                MessageDetailData.createFromParcel(it)
            }
        },
        parcel.readSerializable() as ZonedDateTime?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(dataId)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeString(source)
        // ZonedDateTime is Serializable, and writeSerializable also records null, so both dates
        // can round-trip as null.
        dest.writeSerializable(updateDate)
        type.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        // The reader treats any nonzero value as true.
        dest.writeInt(if (reading) 1 else 0)
        detailData.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // The last field written, which matches the last read in the constructor.
        dest.writeSerializable(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild MessageData instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<MessageData> {
        override fun createFromParcel(parcel: Parcel): MessageData {
            return MessageData(parcel)
        }

        override fun newArray(size: Int): Array<MessageData?> {
            return arrayOfNulls(size)
        }
    }
}
