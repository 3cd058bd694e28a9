/*
 * Holds the document template id for a vacancy's QR code flow, which Gson reads from
 * "documentTemplateId" and which is parcelled as one long. The enclosing configuration writes it
 * inline after its own presence flag, so reading it back consumes exactly that long.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VacancyConfigParameterQR(
    @SerializedName("documentTemplateId")
    val documentTemplateId: Long = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        documentTemplateId = parcel.readLong()
    )
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No marker or class name is written, so the reader must expect exactly one long.
        dest.writeLong(documentTemplateId)
    }
    
    companion object CREATOR : Parcelable.Creator<VacancyConfigParameterQR> {
        override fun createFromParcel(parcel: Parcel): VacancyConfigParameterQR {
            return VacancyConfigParameterQR(parcel)
        }
        
        override fun newArray(size: Int): Array<VacancyConfigParameterQR?> {
            return arrayOfNulls(size)
        }
    }
}
