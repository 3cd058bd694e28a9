/*
 * Holds one job offer whose fields are mapped to JSON keys by Gson annotations and which can be
 * passed between Android components as a Parcelable. When built in Kotlin, the mutable fields
 * default to zero, empty, false or the epoch start in the device zone, while the nullable trailing
 * fields stay null unless supplied. Read-only derived properties turn the raw fields into display
 * values through one private capitalisation helper, and validStations narrows the station list.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

@Keep
@Parcelize
data class OffersItem(
        @SerializedName("logo") var logo: String = "",
        @SerializedName("clientId") var clientId: Int = 0,
        @SerializedName("vacancyId") var vacancyId: Int = 0,
        @SerializedName("clientName") var clientName: String = "",
        @SerializedName("categoryName") var categoryName: String = "",
        @SerializedName("address") var address: String = "",
        @SerializedName("distance") var distance: Double = 0.toDouble(),
        @SerializedName("categoryId") var categoryId: Int = 0,
        @SerializedName("positionName") var positionName: String = "",
        @SerializedName("countRequest") var countRequest: Int = 0,
        @SerializedName("uuidCode") var uuidCode: String = "",
        @SerializedName("access") var access: Boolean = false,
        @SerializedName("tags") var tags: List<TagData> = arrayListOf(),
        @SerializedName("quickFilters") var quickFilters: List<OffersQuickFilterItem> = arrayListOf(),
        @SerializedName("stations") var stations: List<OffersStationItem> = arrayListOf(),
        @SerializedName("cost") var cost: Double = 0.toDouble(),
        @SerializedName("costMax") var costMax: Double = 0.toDouble(),
        @SerializedName("costMin") var costMin: Double = 0.toDouble(),
        @SerializedName("brand") var brand: ProjectBrand = ProjectBrand(),
        @SerializedName("costForAllDay") var costForAllDay: Double = 0.toDouble(),
        @SerializedName("timeStart") var timeStart: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault()),
        @SerializedName("timeEnd") var timeEnd: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault()),
        @SerializedName("allHours") var allHours: Int = 0,
        @SerializedName("isAvailable") var isAvailable: Boolean = false,
        @SerializedName("salaryType") var salaryType: SalaryType = SalaryType.NORMAL,
        @SerializedName("itemCost") val itemCost: Double? = null,
        @SerializedName("itemsIncluded") val itemsIncluded: Int? = null,
        @SerializedName("taskInfoItemsText") val taskInfoItemsText: String? = null,
        @SerializedName("increasingCoefficients") val increasingCoefficients: List<OfferCoefficient>? = null,
        @SerializedName("unitCodeShort") val unitCodeShort: String? = null,
        @SerializedName("salaryCalculatorUrl") val salaryCalculatorUrl: String? = null
) : Parcelable {
    // Only the first character is changed, so "night shift" becomes "Night shift".
    val category: String
        get() = categoryName.capitalize()

    // ifEmpty falls back only when the brand title is exactly empty; a blank title of spaces is
    // kept. With title "" and clientName "shop" the result is "Shop".
    val name: String
        get() = brand.title.ifEmpty { clientName }.capitalize()

    // Named stations with a non-negative distance and a parsable colour, nearest two first
    val validStations: List<OffersStationItem>
        get() = stations
                .filter { item ->
                    val color = try {
                        // parseColor throws on empty or unknown strings, so empty input skips the
                        // call and any exception also maps to 0, which acts as the "no colour"
                        // marker.
                        if(item.color.isNotEmpty()) Color.parseColor(item.color) else 0
                    }catch (ex: Exception){ 0 }
                    // A colour that parses to 0, such as fully transparent black "#00000000", is
                    // rejected as well.
                    item.name.isNotEmpty() && item.distance >= 0.0 && color != 0
                }.sortedBy { it.distance }
                .take(2)

    // Declared as a member extension, it takes precedence over the standard library capitalize
    // within this class.
    private fun String.capitalize(): String {
        if(isNotEmpty()) {
            // titlecase returns a String and may give more than one character, for example 'ß'
            // becomes "Ss"; the result also depends on the device's default locale.
            val firstLetter = if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault()) else this[0].toString()
            return "$firstLetter${this.substring(1)}"
        }
        // An empty string is returned unchanged, which avoids indexing this[0] on it.
        return this
    }
}
