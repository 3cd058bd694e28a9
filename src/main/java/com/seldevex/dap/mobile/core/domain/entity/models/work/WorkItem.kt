/*
 * Holds one work assignment as Gson reads it from JSON and carries it between Android components
 * as a Parcelable. Gson fills the fields through their serialized names, and the helper methods
 * derive a salary figure, a category label and a date string from the nested vacancy.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order,
 * because the parcel stores only raw values and no field names. Nullable primitives and objects
 * get a leading 1 or 0 presence flag, and the reader relies on it.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.work

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QrCodeExecutorData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameter
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.extentions.minToHours
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime

/**
 * Several JSON keys differ from the property names: executorWorkActivity fills workStatus and
 * employeComments fills clientComment. The property selected has no annotation, so Gson matches it
 * by its own name, and the parcel carries it as well.
 */
data class WorkItem(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("executor") var executor: UserData? = null,
    @SerializedName("vacancy") var vacancy: DetailedVacancyItem? = null,
    @SerializedName("executorWorkActivity") var workStatus: WorkStatus? = null,
    @SerializedName("startTimeWork") var startTimeWork: ZonedDateTime? = null,
    @SerializedName("endTimeWork") var endTimeWork: ZonedDateTime? = null,
    @SerializedName("cancelTimeWork") var cancelTimeWork: ZonedDateTime? = null,
    @SerializedName("hoursWorked") var hoursWorked: Int? = null,
    @SerializedName("confirmedHours") var confirmedHours: Int? = null,
    @SerializedName("confirmedDapHours") var confirmedDapHours: Int? = null,
    @SerializedName("executorComments") var executorComments: String? = "",
    @SerializedName("employeComments") var clientComment: String? = "",
    @SerializedName("dapComments") var dapComments: String? = "",
    @SerializedName("vacancyConfigParameter") var vacancyConfigParameter: VacancyConfigParameter? = null,
    @SerializedName("amountMessages") var amountMessages: Int? = 0,
    @SerializedName("roomName") var roomName: String? = "",
    @SerializedName("calculateForExecutor") var calculateForExecutor: Double? = null,
    @SerializedName("calculateForEmployee") var calculateForEmployee: Double? = null,
    @SerializedName("calculateForDap") var calculateForDap: Double? = null,

    var selected: Boolean = false,

    @SerializedName("salaryType") var salaryType: SalaryType = SalaryType.NORMAL,
    @SerializedName("needToConfirm") var needToConfirm: Boolean = false,
    @SerializedName("itemsDone") var itemsDone: Int? = null,
    @SerializedName("paidForItems") var paidForItems: Double? = null,
    @SerializedName("paymentForItemsArbitrationText") var paymentForItemsArbitrationText: String? = null,
    @SerializedName("unitCodeShort") var unitCodeShort: String? = null,
    @SerializedName("salaryCalculatorUrl") var salaryCalculatorUrl: String? = null,
    @SerializedName("qrCode") var qrCode: QrCodeExecutorData? = null,
    @SerializedName("salaryOfExecutor") var salaryOfExecutor: Double? = null

) : Parcelable {
    // Returns null when hoursWorked is null. Otherwise it multiplies the result of minToHours by
    // the vacancy salary as a Double, using 0.0 when the vacancy or salary is missing, so a
    // missing salary gives 0.0 rather than null.
    fun calculateSalary() = hoursWorked?.let {
        it.minToHours()!! * (vacancy?.salary?.toDouble() ?: 0.0)
    }

    // Falls back twice. If categoryName is null or "", the result is the nested category name, and
    // if that is also null the result is "".
    fun getCategoryName() = (vacancy?.categoryName ?: "")
        .ifEmpty { vacancy?.category?.name.orEmpty() }

    // Formats the vacancy start time with the pattern held in the date_format_work_item string
    // resource. Returns "" when the vacancy or its startTime is null.
    fun getDate() = vacancy?.startTime?.formatWithLocalTime(
        ResourcesManager[R.string.date_format_work_item]
    ) ?: ""

    // region Parcelable

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here has a matching read at the same position in Creator.createFromParcel.
        // Adding, removing or reordering a field on only one side shifts every later read.
        dest.writeInt(id)
        dest.writeParcelable(executor, flags)
        dest.writeParcelable(vacancy, flags)
        // The enum is stored by name behind a presence flag, and the reader rebuilds it with
        // valueOf. For example, a null status writes just 0, and the reader returns null without
        // reading a string.
        workStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // writeSerializable also accepts null, and readSerializable returns it, so these times
        // need no presence flag.
        dest.writeSerializable(startTimeWork)
        dest.writeSerializable(endTimeWork)
        dest.writeSerializable(cancelTimeWork)
        hoursWorked?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        confirmedHours?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        confirmedDapHours?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(executorComments)
        dest.writeString(clientComment)
        dest.writeString(dapComments)
        // The nested object is written through its own writeToParcel with no class name. The
        // reader must therefore call VacancyConfigParameter.CREATOR directly instead of
        // readParcelable.
        vacancyConfigParameter?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        amountMessages?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(roomName)
        calculateForExecutor?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        calculateForEmployee?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        calculateForDap?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        dest.writeInt(if (selected) 1 else 0)
        // salaryType is non-null, so it is written as a bare name with no flag, and the reader's
        // valueOf needs a constant with exactly that name.
        dest.writeString(salaryType.name)
        dest.writeInt(if (needToConfirm) 1 else 0)
        itemsDone?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        paidForItems?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        dest.writeString(paymentForItemsArbitrationText)
        dest.writeString(unitCodeShort)
        dest.writeString(salaryCalculatorUrl)
        qrCode?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        salaryOfExecutor?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
    }

    // Returns 0, so the parcel is marked as holding no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkItem> {
        override fun createFromParcel(parcel: Parcel): WorkItem {
            // The arguments follow the constructor's parameter order, and each flag is read before
            // its value. For example, hoursWorked = 5 was written as 1, 5, so the reader sees 1
            // and then reads 5, while null was written as 0 and yields null.
            return WorkItem(
                parcel.readInt(),
                parcel.readParcelable(WorkItem::class.java.classLoader),
                parcel.readParcelable(WorkItem::class.java.classLoader),
                if (parcel.readInt() == 0) null else WorkStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else VacancyConfigParameter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                SalaryType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else QrCodeExecutorData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        /**
         * Fills the requested array size with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<WorkItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkItem> = Creator()
    }

    // endregion
}
