/*
 * Holds one vacancy summary mapped from JSON by Gson field names and lets it travel through an
 * Android Parcel. Equality and hash code rest on uuidCode alone, so two items with the same code
 * compare equal even when their other fields differ. writeToParcel and CREATOR.createFromParcel
 * must keep one field order. price and salaryType are computed on each read from costMin and
 * costMax.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import com.seldevex.dap.mobile.core.extentions.format

data class GroupedVacancyItem(
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("clientId")
    var clientId: Int = 0,
    @SerializedName("clientName")
    var clientName: String = "",
    @SerializedName("categoryName")
    var categoryName: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("categoryId")
    var categoryId: Int = 0,
    @SerializedName("positionName")
    var positionName: String = "",
    @SerializedName("countRequest")
    var countRequest: Int = 0,
    @SerializedName("uuidCode")
    var uuidCode: String = "",

    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("tags")
    var tags: List<TagData> = ArrayList(),
    @SerializedName("costMax")
    var costMax: Double = 0.0,
    @SerializedName("costMin")
    var costMin: Double = 0.0,
    @SerializedName("brand")
    var brand: ProjectBrand = ProjectBrand()
) : Parcelable {

    // Items are identified by uuidCode only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes also rejects null, because other?.javaClass is then
        // null.
        if (javaClass != other?.javaClass) return false

        other as GroupedVacancyItem

        return uuidCode == other.uuidCode
    }

    val price: String
        get() {
            // Exact Double equality picks the case: costMin 100.0 and costMax 100.0 give one
            // formatted value, while 100.0 and 150.0 give both formatted values joined by " - ".
            return if (costMax == costMin) {
                costMax.format()
            } else {
                costMin.format() + " - " + costMax.format()
            }
        }

    val salaryType : SalaryType
        get() {
            // For example, costMin 100.0 and costMax 150.0 give INCREASED; equal costs, or costMin
            // above costMax, give NORMAL.
            return if (costMax > costMin) SalaryType.INCREASED else SalaryType.NORMAL
        }

    /**
     * This matches equals by hashing only uuidCode. Because uuidCode is a var, changing it while
     * the item sits in a hash-based set or map leaves the item filed under the old hash.
     */
    override fun hashCode(): Int {
        return uuidCode.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logo)
        dest.writeInt(clientId)
        dest.writeString(clientName)
        dest.writeString(categoryName)
        dest.writeString(address)
        dest.writeDouble(distance)

        dest.writeInt(categoryId)
        dest.writeString(positionName)
        dest.writeInt(countRequest)
        dest.writeString(uuidCode)

        // The flag is stored as 1 or 0, and the reader takes any nonzero int as true.
        dest.writeInt(if (access) 1 else 0)
        // The count goes first so the reader knows how many tags follow; an empty list writes 0
        // and nothing else.
        dest.writeInt(tags.size)
        for (tag in tags) {
            dest.writeParcelable(tag, flags)
        }
        dest.writeDouble(costMax)
        dest.writeDouble(costMin)
        // Brand is written inline with no class header, so it must be read back through
        // parcelableCreator<ProjectBrand>() at this same position.
        brand.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedVacancyItem> = object : Parcelable.Creator<GroupedVacancyItem> {
            override fun createFromParcel(parcel: Parcel): GroupedVacancyItem {
                // Each read follows the exact order of writeToParcel, so a mismatch shifts every
                // later field. The !! throws if a string slot holds null.
                val logo = parcel.readString()!!
                val clientId = parcel.readInt()
                val clientName = parcel.readString()!!
                val categoryName = parcel.readString()!!
                val address = parcel.readString()!!
                val distance = parcel.readDouble()
                val categoryId = parcel.readInt()
                val positionName = parcel.readString()!!
                val countRequest = parcel.readInt()
                val uuidCode = parcel.readString()!!
                val access = (parcel.readInt() != 0)
                val size = parcel.readInt()
                @Suppress("UNCHECKED_CAST")
                val tags = MutableList(size) { parcel.readParcelable<TagData>(GroupedVacancyItem::class.java.classLoader) } as List<TagData>
                val costMax = parcel.readDouble()
                val costMin = parcel.readDouble()
                val brand = parcelableCreator<ProjectBrand>().createFromParcel(parcel)

                return GroupedVacancyItem(
                    logo,
                    clientId,
                    clientName,
                    categoryName,
                    address,
                    distance,
                    categoryId,
                    positionName,
                    countRequest,
                    uuidCode,
                    access,
                    tags,
                    costMax,
                    costMin,
                    brand
                )
            }
            override fun newArray(size: Int): Array<GroupedVacancyItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
