/*
 * Models a recruitment request that Gson maps from JSON by the @SerializedName keys and that
 * Android passes between components as a Parcelable. Equality and hashing use only id.
 * writeToParcel emits the fields in a fixed sequence, putting an int presence flag before most
 * nullable values, and Creator.createFromParcel reads them back in exactly that sequence, so any
 * field added, removed or reordered must change in both places at once.
 * getRecruitedCountDescription turns the approved and required counts into display text through a
 * string resource.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.utils.ResourcesManager

import java.time.ZonedDateTime

/**
 * Заявка на подбор.
 */
data class VacancyRequestItem(
    /**
     * Адрес.
     */
    @SerializedName("address")
    var address: String = "",

    /**
     * Часовой пояс.
     */
    @SerializedName("timezone")
    var timeZone: Int? = null,

    /**
     * ID позиции.
     */
    @SerializedName("positionId")
    var positionId: Int = 0,

    /**
     * ID заявки.
     */
    @SerializedName("id")
    var id: Int = 0,

    /**
     * Количество исполнителей.
     */
    @SerializedName("countOfExecutor")
    var executorsCount: Int = 1,

    /**
     * Время окончания.
     */
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = null,

    /**
     * Время начала.
     */
    @SerializedName("startTime")
    var startTime: ZonedDateTime? = null,

    /**
     * Широта.
     */
    @SerializedName("latitude")
    var latitude: Double? = null,

    /**
     * Долгота.
     */
    @SerializedName("longitude")
    var longitude: Double? = null,

    /**
     * Заметки.
     */
    @SerializedName("notes")
    var notes: String = "",

    /**
     * Требования для исполнителя.
     */
    @SerializedName("requirementsForExecutor")
    var requirements: String = "",

    /**
     * Является ли вакансия шаблоном.
     */
    @SerializedName("template")
    var isTemplate: Boolean = true,

    /**
     * Категория.
     */
    @SerializedName("category")
    var category: CategoryItem? = null,

    /**
     * Позиция.
     */
    @SerializedName("position")
    var position: Position? = null,

    /**
     * Клиентская компания.
     */
    @SerializedName("client")
    var clientCompany: ClientCompany? = null,

    /**
     * Логотип.
     */
    @SerializedName("logo")
    var logo: String = "",

    /**
     * Стоимость.
     */
    @SerializedName("cost")
    var cost: Double = 0.0,

    /**
     * Статус.
     */
    @SerializedName("status")
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED,

    /**
     * Статус вакансии.
     */
    @SerializedName("vacancyStatus")
    var vacancyStatus: VacancyRequestStatus = VacancyRequestStatus.CREATED,

    /**
     * Работы.
     */
    @SerializedName("workActivities")
    var workActivities: List<WorkItem>? = null,

    /**
     * Сделать фото после завершения работ.
     */
    @SerializedName("makePhotoAfterWork")
    var makePhotoAfterWork: Boolean = false,

    /**
     * Сделать фото до начала работ.
     */
    @SerializedName("makePhotoBeforeWork")
    var makePhotoBeforeWork: Boolean = false,

    /**
     * Количество подтвержденных.
     */
    @SerializedName("amountOfApproved")
    var amountOfApproved: Int = 0,

    /**
     * Количество требуемых.
     */
    @SerializedName("amountOfRequired")
    var amountOfRequired: Int = 0,

    /**
     * Стоимость заявки на исполнителя
     */
    @SerializedName("orderCost")
    var orderCost: Double = 0.0,

    /**
     * Зарплата исполнителя
     */
    @SerializedName("salaryOfExecutor")
    var salaryOfExecutor: Double = 0.0,

    /**
     * Заработок
     */
    @SerializedName("salary")
    var salary: Double = 0.0,

    /**
     * Временная зона
     */
    @SerializedName("tz")
    val timezone: String = "UTC",

    /**
     * Требуется ли подтверждение выполнения работ
     */
    @SerializedName("anyActivitiesNeedConfirm")
    val anyActivitiesNeedConfirm: Boolean = false,

    /**
     * Контакты
     */
    @SerializedName("contacts")
    val contacts: ProjectContacts? = null,

    /**
     * Приглашения
     */
    @SerializedName("invites")
    val invites: List<ProjectInvites> = emptyList(),

    /**
     * Количество исполнителей с учетом overbooking'a
     */
    @SerializedName("executorNumberIncludingOverbooking")
    var executorNumberIncludingOverbooking: Int = 0,

    /**
     * Номера для приглашения
     */
    @SerializedName("executorPhonesToInvite")
    var executorPhonesToInvite: List<String>? = null,

    /**
     * Текущая дата
     */
    var currentDate: ZonedDateTime? = null,

    /**
     * Геокодинг
     */
    var geocoding: GeocodingData? = null
) : Parcelable {

    // Two items are equal whenever their ids match, even if every other field differs; two items
    // both left at the default id 0 also compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VacancyRequestItem

        return id == other.id
    }

    /**
     * Значение ключа recruited_count.
     */
    fun getRecruitedCountDescription(): String {
        // The approved count is passed before the required count, so with amountOfApproved 3 and
        // amountOfRequired 5 the resource's first placeholder receives 3 and the second receives
        // 5.
        return ResourcesManager.get(R.string.vacancy_request_item_recruited_count, amountOfApproved, amountOfRequired)
    }

    // Returns id directly, which matches equals because equal items always share an id.
    override fun hashCode(): Int {
        return id
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The writes below set the wire layout that Creator.createFromParcel mirrors; address is
        // always first.
        dest.writeString(address)
        // Nullable values are prefixed with a presence flag
        val timeZone = timeZone
        if (timeZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a timeZone of 3 is written as the ints 1 and 3, and null is written as
            // a single 0.
            dest.writeInt(timeZone)
        }
        dest.writeInt(positionId)
        dest.writeInt(id)
        dest.writeInt(executorsCount)
        // Gets no presence flag because writeSerializable stores null itself, and readSerializable
        // returns it as null.
        dest.writeSerializable(endTime)
        dest.writeSerializable(startTime)
        val latitude = latitude
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(notes)
        dest.writeString(requirements)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isTemplate) 1 else 0)
        val category = category
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline into this same parcel, right after
            // the flag. Its creator must therefore consume exactly those bytes before the next
            // field is read.
            category.writeToParcel(dest, flags)
        }
        val position = position
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            position.writeToParcel(dest, flags)
        }
        val clientCompany = clientCompany
        if (clientCompany == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clientCompany.writeToParcel(dest, flags)
        }
        dest.writeString(logo)
        dest.writeDouble(cost)
        // Enums are stored by constant name. The reader maps the name back with valueOf, which
        // throws if the name is not a constant of VacancyRequestStatus.
        dest.writeString(status.name)
        dest.writeString(vacancyStatus.name)
        val workActivities = workActivities
        if (workActivities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list is written as the flag, then the size, then each item. For two items that is
            // 1, 2, item, item. An empty list gives 1, 0, which the reader keeps apart from null,
            // written as a single 0.
            dest.writeInt(workActivities.size)
            for (workItem in workActivities) {
                workItem.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (makePhotoAfterWork) 1 else 0)
        dest.writeInt(if (makePhotoBeforeWork) 1 else 0)
        dest.writeInt(amountOfApproved)
        dest.writeInt(amountOfRequired)
        dest.writeDouble(orderCost)
        dest.writeDouble(salaryOfExecutor)
        dest.writeDouble(salary)
        dest.writeString(timezone)
        dest.writeInt(if (anyActivitiesNeedConfirm) 1 else 0)
        val contacts = contacts
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contacts.writeToParcel(dest, flags)
        }
        // invites is non-nullable, so only the size is written, with no presence flag. The reader
        // likewise reads the size without a flag.
        dest.writeInt(invites.size)
        for (invite in invites) {
            invite.writeToParcel(dest, flags)
        }
        dest.writeInt(executorNumberIncludingOverbooking)
        // writeStringList records null on its own, and createStringArrayList on the reader side
        // gives null back, so no extra flag is written here.
        dest.writeStringList(executorPhonesToInvite)
        dest.writeSerializable(currentDate)
        val geocoding = geocoding
        if (geocoding == null) {
            // geocoding is the last field, so the method can stop right after writing its absent
            // flag.
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        geocoding.writeToParcel(dest, flags)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an item by reading the parcel in the same order writeToParcel wrote it.
    class Creator : Parcelable.Creator<VacancyRequestItem> {
        override fun createFromParcel(parcel: Parcel): VacancyRequestItem {
            // Each `if (parcel.readInt() == 0)` consumes the presence flag and reads the value
            // only when the flag is set. The `!!` on readString holds only because writeToParcel
            // always writes non-null strings for those fields.
            return VacancyRequestItem(
                address = parcel.readString()!!,
                timeZone = if (parcel.readInt() == 0) null else parcel.readInt(),
                positionId = parcel.readInt(),
                id = parcel.readInt(),
                executorsCount = parcel.readInt(),
                endTime = parcel.readSerializable() as ZonedDateTime?,
                startTime = parcel.readSerializable() as ZonedDateTime?,
                latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                notes = parcel.readString()!!,
                requirements = parcel.readString()!!,
                isTemplate = parcel.readInt() != 0,
                category = if (parcel.readInt() == 0) null else parcelableCreator<CategoryItem>().createFromParcel(parcel),
                position = if (parcel.readInt() == 0) null else parcelableCreator<Position>().createFromParcel(parcel),
                clientCompany = if (parcel.readInt() == 0) null else ClientCompany.CREATOR.createFromParcel(parcel),
                logo = parcel.readString()!!,
                cost = parcel.readDouble(),
                status = VacancyRequestStatus.valueOf(parcel.readString()!!),
                vacancyStatus = VacancyRequestStatus.valueOf(parcel.readString()!!),
                workActivities = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size comes right after the presence flag, and the list is pre-sized to
                    // it before exactly that many WorkItems are read.
                    val size = parcel.readInt()
                    val list = ArrayList<WorkItem>(size)
                    repeat(size) { list.add(WorkItem.CREATOR.createFromParcel(parcel)) }
                    list
                },
                makePhotoAfterWork = parcel.readInt() != 0,
                makePhotoBeforeWork = parcel.readInt() != 0,
                amountOfApproved = parcel.readInt(),
                amountOfRequired = parcel.readInt(),
                orderCost = parcel.readDouble(),
                salaryOfExecutor = parcel.readDouble(),
                salary = parcel.readDouble(),
                timezone = parcel.readString()!!,
                anyActivitiesNeedConfirm = parcel.readInt() != 0,
                contacts = if (parcel.readInt() == 0) null else ProjectContacts.CREATOR.createFromParcel(parcel),
                invites = run {
                    // No presence flag is read here, which mirrors how writeToParcel writes
                    // invites, so an empty list comes back as an empty list rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<ProjectInvites>(size)
                    repeat(size) { list.add(ProjectInvites.CREATOR.createFromParcel(parcel)) }
                    list
                },
                executorNumberIncludingOverbooking = parcel.readInt(),
                executorPhonesToInvite = parcel.createStringArrayList(),
                currentDate = parcel.readSerializable() as ZonedDateTime?,
                geocoding = if (parcel.readInt() == 0) null else parcelableCreator<GeocodingData>().createFromParcel(parcel)
            )
        }

        /**
         * Supplies the null-filled array that the Parcelable contract requires for arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<VacancyRequestItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyRequestItem> = Creator()
    }

}
