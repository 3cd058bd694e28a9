/*
 * Holds one project record that Gson fills from JSON keys and that Android passes between
 * components as a Parcelable. writeToParcel flattens the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order to rebuild the object. Nested
 * ShortPosition, ProjectShiftConfig, Person, ProjectBrand, DescriptionWizard and GeocodingData
 * values use their own parcel code. The two methods must change together: adding, dropping or
 * moving a field on one side only shifts every later read.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.user.Person
import com.seldevex.dap.mobile.core.domain.entity.models.user.ShortPosition

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults. geocoding has no SerializedName, so Gson
 * matches it by its property name.
 */
data class CreateProjectItem(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("outletId")
    var outletId: Long? = null,

    @SerializedName("address")
    var address: String = "",

    @SerializedName("tz")
    var timezone: String? = null,

    @SerializedName("uuidCode")
    var uuidCode: String = "",

    @SerializedName("position")
    var position: ShortPosition? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("numberShop")
    var numberShop: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("preScreening")
    var preScreening: Boolean = false,

    @SerializedName("projectShiftConfigs")
    var projectShiftConfigs: MutableList<ProjectShiftConfig> = mutableListOf(),

    @SerializedName("countOfActivityVacancies")
    var countOfActivityVacancies: Int = 0,

    @SerializedName("amountVacancy")
    var amountVacancy: Int = 0,

    @SerializedName("amountOfApproved")
    var amountOfApproved: Int = 0,

    @SerializedName("amountOfRequired")
    var amountOfRequired: Int = 0,

    @SerializedName("archive")
    var archive: Boolean = false,

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null,

    @SerializedName("person")
    var person: Person = Person(),

    @SerializedName("idRequirementDocuments")
    var idRequirementDocuments: MutableList<Int> = mutableListOf(),

    @SerializedName("brand")
    var brand: ProjectBrand = ProjectBrand(),

    @SerializedName("descriptionWizard")
    var descriptionWizard: DescriptionWizard? = null,

    @SerializedName("employeeId")
    var employeeId: Int? = null,

    @SerializedName("employeeName")
    var employeeName: String? = null,

    var geocoding: GeocodingData? = null,

    @SerializedName("qrFlowEnabled")
    var qrFlowEnabled: Boolean? = null,

    @SerializedName("directorIds")
    var directorIds: List<Int>? = null,

) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag; lists are preceded by their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the parcel format that createFromParcel must mirror.
        parcel.writeInt(id)
        // For example, an outletId of 42 writes 1 and then 42L. A null writes only 0, so the
        // reader takes one int and skips the long.
        parcel.writeInt(if (outletId == null) 0 else 1).also { if (outletId != null) parcel.writeLong(outletId!!) }
        parcel.writeString(address)
        // writeString accepts null, so timezone needs no flag. The reader uses !! only for the
        // non-null strings.
        parcel.writeString(timezone)
        parcel.writeString(uuidCode)
        // The nested ShortPosition writes its own fields after the flag, and the reader hands the
        // parcel straight to the ShortPosition creator at that point.
        parcel.writeInt(if (position == null) 0 else 1).also { if (position != null) position!!.writeToParcel(parcel, flags) }
        parcel.writeString(name)
        parcel.writeString(numberShop)
        parcel.writeString(description)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (preScreening) 1 else 0)
        // The count comes first so the reader knows how many records to read. Two configs write 2
        // and then two config records.
        parcel.writeInt(projectShiftConfigs.size)
        projectShiftConfigs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(countOfActivityVacancies)
        parcel.writeInt(amountVacancy)
        parcel.writeInt(amountOfApproved)
        parcel.writeInt(amountOfRequired)
        parcel.writeInt(if (archive) 1 else 0)
        parcel.writeInt(if (latitude == null) 0 else 1).also { if (latitude != null) parcel.writeDouble(latitude!!) }
        parcel.writeInt(if (longitude == null) 0 else 1).also { if (longitude != null) parcel.writeDouble(longitude!!) }
        // person and brand are non-null, so they are written with no presence flag.
        person.writeToParcel(parcel, flags)
        parcel.writeInt(idRequirementDocuments.size)
        idRequirementDocuments.forEach { parcel.writeInt(it) }
        brand.writeToParcel(parcel, flags)
        parcel.writeInt(if (descriptionWizard == null) 0 else 1).also { if (descriptionWizard != null) descriptionWizard!!.writeToParcel(parcel, flags) }
        parcel.writeInt(if (employeeId == null) 0 else 1).also { if (employeeId != null) parcel.writeInt(employeeId!!) }
        parcel.writeString(employeeName)
        parcel.writeInt(if (geocoding == null) 0 else 1).also { if (geocoding != null) geocoding!!.writeToParcel(parcel, flags) }
        // This keeps three states: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        parcel.writeInt(if (qrFlowEnabled == null) 0 else 1).also { if (qrFlowEnabled != null) parcel.writeInt(if (qrFlowEnabled == true) 1 else 0) }
        // A flag and a size are both needed because null and empty are different. null writes 0,
        // an empty list writes 1, 0, and [5, 7] writes 1, 2, 5, 7.
        parcel.writeInt(if (directorIds == null) 0 else 1).also {
            if (directorIds != null) {
                parcel.writeInt(directorIds!!.size)
                directorIds!!.forEach { parcel.writeInt(it) }
            }
        }
    }

    // Returns 0 because no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds the object from a parcel written by writeToParcel and allocates typed arrays.
    class Creator : Parcelable.Creator<CreateProjectItem> {
        override fun createFromParcel(parcel: Parcel): CreateProjectItem {
            // Kotlin evaluates named arguments in the order they appear here. That order is what
            // lines each read up with its write, so these arguments must follow the write order.
            return CreateProjectItem(
                id = parcel.readInt(),
                outletId = if (parcel.readInt() == 0) null else parcel.readLong(),
                address = parcel.readString()!!,
                timezone = parcel.readString(),
                uuidCode = parcel.readString()!!,
                position = if (parcel.readInt() == 0) null else parcelableCreator<ShortPosition>().createFromParcel(parcel),
                name = parcel.readString()!!,
                numberShop = parcel.readString()!!,
                description = parcel.readString()!!,
                preScreening = parcel.readInt() != 0,
                projectShiftConfigs = mutableListOf<ProjectShiftConfig>().apply {
                    // A size of 0 leaves the list empty.
                    val size = parcel.readInt()
                    repeat(size) { add(ProjectShiftConfig.CREATOR.createFromParcel(parcel)) }
                },
                countOfActivityVacancies = parcel.readInt(),
                amountVacancy = parcel.readInt(),
                amountOfApproved = parcel.readInt(),
                amountOfRequired = parcel.readInt(),
                archive = parcel.readInt() != 0,
                latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                person = Person.CREATOR.createFromParcel(parcel),
                idRequirementDocuments = mutableListOf<Int>().apply {
                    // Reads exactly as many ints as the count written before them.
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readInt()) }
                },
                brand = parcelableCreator<ProjectBrand>().createFromParcel(parcel),
                descriptionWizard = if (parcel.readInt() == 0) null else DescriptionWizard.CREATOR.createFromParcel(parcel),
                employeeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                employeeName = parcel.readString(),
                geocoding = if (parcel.readInt() == 0) null else parcelableCreator<GeocodingData>().createFromParcel(parcel),
                qrFlowEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                directorIds = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                    // The count is read once, when repeat starts, and then that many ints follow.
                    repeat(parcel.readInt()) { add(parcel.readInt()) }
                }
            )
        }

        /**
         * Used for arrays of this type, with every slot null until filled.
         */
        override fun newArray(size: Int): Array<CreateProjectItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateProjectItem> = Creator()
    }
}
