/*
 * Holds the summary of one chat's shift and vacancy, read from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same thirteen fields in the same order, because a
 * parcel has no field names. Nullable Ints and enums go through writeNullable and readNullable,
 * which put a 0/1 presence flag before each value. Strings rely on the parcel's own null handling,
 * and date-times are written as Serializable. equals, hashCode and toString are written out by
 * hand over all thirteen fields.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import java.time.ZonedDateTime

/**
 * The JSON key "tz" fills timezone and "executorWorkActivity" fills workStatus, so the property
 * names do not match the keys for these two.
 */
data class ChatShiftDetail(
        @SerializedName("vacancyId")
        var vacancyId: Int? = 0,
        @SerializedName("projectName")
        var projectName: String? = "",
        @SerializedName("projectId")
        var projectId: Int? = 0,
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("startTime")
        var startTime: ZonedDateTime? = null,
        @SerializedName("endTime")
        var endTime: ZonedDateTime? = null,
        @SerializedName("tz")
        var timezone: String?  = null,
        @SerializedName("fillRate")
        var fillRate: Int? = 0,
        @SerializedName("amountOfExecutor")
        var amountOfExecutor: Int? = 0,
        @SerializedName("amountNewMessages")
        var amountNewMessages: Int? = 0,
        @SerializedName("roomName")
        var roomName: String? = "",
        @SerializedName("executorWorkActivity")
        var workStatus: WorkStatus? = null,
        @SerializedName("vacancyStatus")
        var vacancyStatus: VacancyRequestStatus? = null
) : Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChatShiftDetail> = Creator()
        }

        class Creator : Parcelable.Creator<ChatShiftDetail> {
                override fun createFromParcel(parcel: Parcel): ChatShiftDetail {
                        // The arguments are positional, so they must follow both the constructor
                        // order and the write order. For example, a null vacancyId was written as
                        // a single 0 flag, so readNullable returns null without reading a value
                        // int. Enums come back through valueOf on the stored name, which throws
                        // IllegalArgumentException if that name no longer exists.
                        return ChatShiftDetail(
                                parcel.readNullable { readInt() },
                                parcel.readString(),
                                parcel.readNullable { readInt() },
                                parcel.readString(),
                                parcel.readSerializable() as ZonedDateTime?,
                                parcel.readSerializable() as ZonedDateTime?,
                                parcel.readString(),
                                parcel.readNullable { readInt() },
                                parcel.readNullable { readInt() },
                                parcel.readNullable { readInt() },
                                parcel.readString(),
                                parcel.readNullable { WorkStatus.valueOf(readString()!!) },
                                parcel.readNullable { VacancyRequestStatus.valueOf(readString()!!) }
                        )
                }

                /**
                 * Android calls this to size typed arrays; the slots start as null.
                 */
                override fun newArray(size: Int): Array<ChatShiftDetail?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * with(dest) makes every write call below act on dest. flags is ignored, and the
         * expression body returns Unit.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeNullable(vacancyId) { writeInt(it) }
                writeString(projectName)
                writeNullable(projectId) { writeInt(it) }
                writeString(address)
                // Java serialization of ZonedDateTime also carries its zone, and the parcel itself
                // records null for these fields.
                writeSerializable(startTime)
                writeSerializable(endTime)
                writeString(timezone)
                writeNullable(fillRate) { writeInt(it) }
                writeNullable(amountOfExecutor) { writeInt(it) }
                writeNullable(amountNewMessages) { writeInt(it) }
                writeString(roomName)
                // Enums are stored by name, not by ordinal, so reordering constants keeps old
                // parcels readable but renaming them does not.
                writeNullable(workStatus) { writeString(it.name) }
                writeNullable(vacancyStatus) { writeString(it.name) }
        }

        /**
         * 0 means no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Compares every field, including the counters, so two details that differ only in
         * amountNewMessages are not equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ChatShiftDetail) return false

                if (vacancyId != other.vacancyId) return false
                if (projectName != other.projectName) return false
                if (projectId != other.projectId) return false
                if (address != other.address) return false
                if (startTime != other.startTime) return false
                if (endTime != other.endTime) return false
                if (timezone != other.timezone) return false
                if (fillRate != other.fillRate) return false
                if (amountOfExecutor != other.amountOfExecutor) return false
                if (amountNewMessages != other.amountNewMessages) return false
                if (roomName != other.roomName) return false
                if (workStatus != other.workStatus) return false
                if (vacancyStatus != other.vacancyStatus) return false

                return true
        }

        /**
         * Folds the fields with multiplier 31 in declaration order, with each null adding 0. When
         * all fields are null the result is 0. Int overflow wraps silently, which is harmless for
         * hashing. The fields used must stay in step with equals.
         */
        override fun hashCode(): Int {
                var result = vacancyId?.hashCode() ?: 0
                result = 31 * result + (projectName?.hashCode() ?: 0)
                result = 31 * result + (projectId?.hashCode() ?: 0)
                result = 31 * result + (address?.hashCode() ?: 0)
                result = 31 * result + (startTime?.hashCode() ?: 0)
                result = 31 * result + (endTime?.hashCode() ?: 0)
                result = 31 * result + (timezone?.hashCode() ?: 0)
                result = 31 * result + (fillRate?.hashCode() ?: 0)
                result = 31 * result + (amountOfExecutor?.hashCode() ?: 0)
                result = 31 * result + (amountNewMessages?.hashCode() ?: 0)
                result = 31 * result + (roomName?.hashCode() ?: 0)
                result = 31 * result + (workStatus?.hashCode() ?: 0)
                result = 31 * result + (vacancyStatus?.hashCode() ?: 0)
                return result
        }

        /**
         * Prints every field with Kotlin's string template, so nulls appear as "null".
         */
        override fun toString(): String = "ChatShiftDetail(" +
                "vacancyId=$vacancyId, " +
                "projectName=$projectName, " +
                "projectId=$projectId, " +
                "address=$address, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "timezone=$timezone, " +
                "fillRate=$fillRate, " +
                "amountOfExecutor=$amountOfExecutor, " +
                "amountNewMessages=$amountNewMessages, " +
                "roomName=$roomName, " +
                "workStatus=$workStatus, " +
                "vacancyStatus=$vacancyStatus)"
}

// Writes 0 for a null value, otherwise 1 followed by the value itself.
private inline fun <T : Any> Parcel.writeNullable(value: T?, write: Parcel.(T) -> Unit) {
        // The leading int is what readNullable checks first. Both sides must use the same 0/1
        // convention, or every later field will be read at the wrong offset.
        if (value == null) {
                writeInt(0)
        } else {
                writeInt(1)
                // Runs the caller's lambda on this parcel, and only for non-null values.
                write(value)
        }
}

// Reads the presence flag written by writeNullable, then the value if present.
private inline fun <T> Parcel.readNullable(read: Parcel.() -> T): T? =
        if (readInt() == 0) null else read()
