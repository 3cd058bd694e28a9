/*
 * Holds one set of offer filter criteria as an immutable value and converts it to and from an
 * Android Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. The helpers writeIntList and
 * readIntList mirror each other, and so do writeFilterType and the inline enum reads. Only the
 * byte order ties the writer to the reader, so adding, removing or reordering a field means
 * editing both sides identically. The companion CREATOR is what the framework uses to rebuild
 * instances.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferFilterType
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import java.time.ZonedDateTime

/**
 * Every field except title is nullable, where null means the criterion is absent. The parcel
 * format keeps null apart from an empty list.
 */
data class OffersFilteredFilterData(
    val title: String = "",
    val deepLinkFilterRequestId: Int? = null,
    val distanceFrom: FilterDistanceItem? = null,
    val timeStartFilters: List<TimeStartFilter>? = null,
    val timeDurationFilters: List<TimeDurationFilter>? = null,
    val onlyAvailable: Boolean? = null,
    val cityGroups: List<Int>? = null,
    val categories: List<Int>? = null,
    val quickFilters: List<String>? = null,
    val timeStart: ZonedDateTime? = null,
    val timeEnd: ZonedDateTime? = null,
    val brands: List<Int>? = null,
    val nightShifts: OfferFilterType? = null,
    val withMed: OfferFilterType? = null,
    val fastPayout: OfferFilterType? = null,
    val maxDistance: Int? = null,
    val ids: List<Int>? = null,
    val metaCategories: List<Int>? = null,
    val metaBrands: List<Int>? = null,
    val excludeMetaBrands: List<Int>? = null,
    val positions: List<Int>? = null,
    val malls: List<Int>? = null,
    val overbooking: FilterOverbookingItem? = null
) : Parcelable {
    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value itself
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // title needs no flag because it is non-null. The reader unwraps it with !!, so a parcel
        // holding a null string at this position throws on read.
        dest.writeString(title)
        if (deepLinkFilterRequestId == null) {
            dest.writeInt(0)
        } else {
            // The reader takes a flag int and then the value int.
            dest.writeInt(1)
            dest.writeInt(deepLinkFilterRequestId)
        }
        if (distanceFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested item writes itself into the same parcel, so its bytes sit inline between
            // the flag and the next field.
            distanceFrom.writeToParcel(dest, flags)
        }
        if (timeStartFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many to read. For
            // example, two filters produce 1, 2, then each filter's own bytes.
            dest.writeInt(timeStartFilters.size)
            val iterator = timeStartFilters.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (timeDurationFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeDurationFilters.size)
            val iterator = timeDurationFilters.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (onlyAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int after the flag: true is 1,1, false is 1,0 and null
            // is a single 0.
            dest.writeInt(if (onlyAvailable) 1 else 0)
        }
        writeIntList(dest, cityGroups)
        writeIntList(dest, categories)
        // quickFilters, timeStart and timeEnd get no explicit flag, because Parcel's string-list
        // and Serializable writers encode null themselves. The reader uses the matching
        // createStringArrayList and readSerializable.
        dest.writeStringList(quickFilters)
        dest.writeSerializable(timeStart)
        dest.writeSerializable(timeEnd)
        writeIntList(dest, brands)
        // Enum values are stored by name rather than ordinal. Reordering OfferFilterType constants
        // keeps parcels readable, but renaming one makes valueOf throw on read.
        writeFilterType(dest, nightShifts)
        writeFilterType(dest, withMed)
        writeFilterType(dest, fastPayout)
        if (maxDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDistance)
        }
        writeIntList(dest, ids)
        writeIntList(dest, metaCategories)
        writeIntList(dest, metaBrands)
        writeIntList(dest, excludeMetaBrands)
        writeIntList(dest, positions)
        writeIntList(dest, malls)
        // overbooking is the last field, so the null branch can return right after writing its
        // flag.
        if (overbooking == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        overbooking.writeToParcel(dest, flags)
    }

    /**
     * For example, [4, 7] writes 1, 2, 4, 7 and null writes 0. An empty list writes 1, 0 and reads
     * back as an empty list, not null.
     */
    private fun writeIntList(dest: Parcel, list: List<Int>?) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                dest.writeInt(iterator.next())
            }
        }
    }

    /**
     * A present value writes a flag of 1 and then the constant's name string. A null value writes
     * only 0.
     */
    private fun writeFilterType(dest: Parcel, type: OfferFilterType?) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    /**
     * Reads every value in exactly the order writeToParcel wrote it. One extra or missing read
     * shifts every later field.
     */
    class Creator : Parcelable.Creator<OffersFilteredFilterData> {
        override fun createFromParcel(parcel: Parcel): OffersFilteredFilterData {
            val title = parcel.readString()!!
            // The flag int is read first, and a second int is consumed as the value only when the
            // flag is non-zero.
            val deepLinkFilterRequestId = if (parcel.readInt() == 0) null else parcel.readInt()
            val distanceFrom = if (parcel.readInt() == 0) null else FilterDistanceItem.CREATOR.createFromParcel(parcel)
            val timeStartFilters: ArrayList<TimeStartFilter>?
            if (parcel.readInt() == 0) {
                timeStartFilters = null
            } else {
                val size = parcel.readInt()
                // ArrayList(size) preallocates capacity, and a negative size from a malformed
                // parcel makes this constructor throw.
                timeStartFilters = ArrayList(size)
                var i = 0
                while (i != size) {
                    // One element per read; the loop ends when the index equals size.
                    timeStartFilters.add(TimeStartFilter.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val timeDurationFilters: ArrayList<TimeDurationFilter>?
            if (parcel.readInt() == 0) {
                timeDurationFilters = null
            } else {
                val size = parcel.readInt()
                timeDurationFilters = ArrayList(size)
                var i = 0
                while (i != size) {
                    timeDurationFilters.add(TimeDurationFilter.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // Any non-zero second int reads as true, which matches the 1 written for true.
            val onlyAvailable: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cityGroups = readIntList(parcel)
            val categories = readIntList(parcel)
            val quickFilters = parcel.createStringArrayList()
            // The nullable cast accepts the null that readSerializable returns when a null value
            // was written.
            val timeStart = parcel.readSerializable() as ZonedDateTime?
            val timeEnd = parcel.readSerializable() as ZonedDateTime?
            val brands = readIntList(parcel)
            // valueOf throws IllegalArgumentException if the stored name matches no
            // OfferFilterType constant.
            val nightShifts = if (parcel.readInt() == 0) null else OfferFilterType.valueOf(parcel.readString()!!)
            val withMed = if (parcel.readInt() == 0) null else OfferFilterType.valueOf(parcel.readString()!!)
            val fastPayout = if (parcel.readInt() == 0) null else OfferFilterType.valueOf(parcel.readString()!!)
            val maxDistance = if (parcel.readInt() == 0) null else parcel.readInt()
            val ids = readIntList(parcel)
            val metaCategories = readIntList(parcel)
            val metaBrands = readIntList(parcel)
            val excludeMetaBrands = readIntList(parcel)
            val positions = readIntList(parcel)
            val malls = readIntList(parcel)
            val overbooking = if (parcel.readInt() == 0) null else FilterOverbookingItem.CREATOR.createFromParcel(parcel)
            // The arguments are positional, so they must follow the constructor's parameter order
            // as well as the read order.
            return OffersFilteredFilterData(title, deepLinkFilterRequestId, distanceFrom, timeStartFilters, timeDurationFilters, onlyAvailable, cityGroups, categories, quickFilters, timeStart, timeEnd, brands, nightShifts, withMed, fastPayout, maxDistance, ids, metaCategories, metaBrands, excludeMetaBrands, positions, malls, overbooking)
        }

        /**
         * Mirrors writeIntList: a 0 flag yields null, otherwise a count is followed by that many
         * ints.
         */
        private fun readIntList(parcel: Parcel): ArrayList<Int>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            var i = 0
            while (i != size) {
                list.add(parcel.readInt())
                i++
            }
            return list
        }

        /**
         * The framework calls this when it unparcels arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<OffersFilteredFilterData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersFilteredFilterData> = Creator()
    }
}
