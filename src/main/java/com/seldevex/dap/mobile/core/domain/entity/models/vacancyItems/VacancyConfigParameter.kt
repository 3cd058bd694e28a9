/*
 * Holds a vacancy's configuration, which Gson fills from JSON by the serialized names and which
 * Android passes between components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. That order is the id; a presence flag, size and
 * each report step; four booleans as ints; a presence flag and the nested QR parameter's own
 * fields; and a presence flag and the QR type's constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep

data class VacancyConfigParameter(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("reportSteps")
    var reportSteps: List<ReportStep>? = null,
    @SerializedName("allowBreak")
    val allowBreak: Boolean = false,
    @SerializedName("commentsWork")
    val commentsWork: Boolean = false,
    @SerializedName("photoWork")
    val photoWork: Boolean = false,
    @SerializedName("endPhotoWork")
    val endPhotoWork: Boolean = false,
    @SerializedName("qrCodeFlow")
    val qrCodeFlow: VacancyConfigParameterQR? = null,
    @SerializedName("qrCodeFlowType")
    val qrCodeFlowType: QRType? = QRType.Undefined
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        reportSteps = if (parcel.readInt() == 0) {
            // A marker of 0 means the list was null, so no size or steps follow.
            null
        } else {
            val size = parcel.readInt()
            // readParcelable returns a nullable type, hence the ReportStep? list and the unchecked
            // cast below.
            val list = ArrayList<ReportStep?>(size)
            for (i in 0 until size) {
                // The class loader lets the platform load ReportStep's class when it is rebuilt
                // from the parcel.
                list.add(parcel.readParcelable<ReportStep>(VacancyConfigParameter::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            list as List<ReportStep>
        },
        allowBreak = parcel.readInt() != 0,
        commentsWork = parcel.readInt() != 0,
        photoWork = parcel.readInt() != 0,
        endPhotoWork = parcel.readInt() != 0,
        qrCodeFlow = if (parcel.readInt() != 0) {
            // The QR parameter was written inline with no class name, so its own CREATOR reads its
            // single long directly.
            VacancyConfigParameterQR.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        qrCodeFlowType = if (parcel.readInt() != 0) {
            // The enum is restored by its constant name; a name that QRType lacks makes valueOf
            // throw.
            QRType.valueOf(parcel.readString()!!)
        } else {
            // A null type comes back as null here rather than falling back to the Undefined
            // default.
            null
        },
    )
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Presence marker, then the size and each step
        val reportSteps = reportSteps
        if (reportSteps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reportSteps.size)
            for (step in reportSteps) {
                // writeParcelable also records each step's class name, which readParcelable needs
                // to rebuild it.
                dest.writeParcelable(step, flags)
            }
        }
        // The constructor turns any nonzero int back into true.
        dest.writeInt(if (allowBreak) 1 else 0)
        dest.writeInt(if (commentsWork) 1 else 0)
        dest.writeInt(if (photoWork) 1 else 0)
        dest.writeInt(if (endPhotoWork) 1 else 0)
        
        if (qrCodeFlow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            qrCodeFlow.writeToParcel(dest, flags)
        }
        if (qrCodeFlowType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The name, not the ordinal, is stored so QRType.valueOf can look the constant up.
            dest.writeString(qrCodeFlowType.name)
        }
    }
    
    override fun describeContents(): Int {
        // 0 means the written data holds no file descriptors.
        return 0
    }
    
    companion object CREATOR: Parcelable.Creator<VacancyConfigParameter> {
        override fun createFromParcel(parcel: Parcel): VacancyConfigParameter {
            return VacancyConfigParameter(parcel)
        }
        
        override fun newArray(size: Int): Array<VacancyConfigParameter?> {
            return arrayOfNulls(size)
        }
    }
    
}
