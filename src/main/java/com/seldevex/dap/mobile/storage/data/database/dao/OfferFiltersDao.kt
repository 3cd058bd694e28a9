/*
 * Saves and loads offer filters, each made of one OfferFiltersEntity row plus optional lists of
 * child rows in eight other tables. saveFilter runs as one transaction. It deletes by the filter's
 * id across all nine tables, inserts the parent, then sets each child's filterId to the parent id
 * and inserts it. getFilter loads every stored filter with its children through getAll and picks
 * the first whose type matches.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.CategoryEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.ExclusionFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MallFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaBrandEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaCategoryEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferFiltersEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferWithTimeFiltersEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeDurationFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeStartFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.WorkRegionEntity

@Dao
abstract class OfferFiltersDao {
    @Transaction
    @Query("SELECT * FROM offers_filter_table")
    abstract fun getAll(): MutableList<OfferWithTimeFiltersEntity>

    /**
     * saveFilter ignores the returned row id and links children by offerFilter.id instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFilter(filter: OfferFiltersEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCityGroup(filter: WorkRegionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategory(filter: CategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimeDurationFilter(filter: TimeDurationFilterEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimeStartFilter(filter: TimeStartFilterEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetaCategoryFilter(filter: MetaCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetaBrandFilter(filter: MetaBrandEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExclusionFilter(filter: ExclusionFilterEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMallFilter(filter: MallFilterEntity)

    /**
     * saveFilter calls this delete and the eight below with the same value; each one matches on
     * its own table's id column.
     */
    @Query("DELETE FROM offers_filter_table WHERE id = :id")
    abstract fun clearFilters(id: Int)

    @Query("DELETE FROM offer_city_groups_filter_table WHERE id = :id")
    abstract fun clearCityGroups(id: Int)

    @Query("DELETE FROM offer_category_filter_table WHERE id = :id")
    abstract fun clearCategories(id: Int)

    @Query("DELETE FROM offer_time_duration_filter_table WHERE id = :id")
    abstract fun clearTimeDurationFilters(id: Int)

    @Query("DELETE FROM offer_time_start_filter_table WHERE id = :id")
    abstract fun clearTimeStartFilters(id: Int)

    @Query("DELETE FROM offer_meta_category_filter_table WHERE id = :id")
    abstract fun clearMetaCategories(id: Int)

    @Query("DELETE FROM offer_meta_brand_filter_table WHERE id = :id")
    abstract fun clearMetaBrands(id: Int)

    @Query("DELETE FROM offer_exclusion_filter_table WHERE id = :id")
    abstract fun clearExclusionFilters(id: Int)

    @Query("DELETE FROM offer_mall_filter_table WHERE id = :id")
    abstract fun clearMallFilters(id: Int)

    /**
     * If any delete or insert throws, the transaction rolls back and the previously stored filter
     * stays intact. Without it, a failure midway could leave the parent row gone or the children
     * half written.
     */
    @Transaction
    open fun saveFilter(filter: OfferWithTimeFiltersEntity) {
        val id = filter.offerFilter.id
        clearFilters(id)
        clearCityGroups(id)
        clearCategories(id)
        clearTimeDurationFilters(id)
        clearTimeStartFilters(id)
        clearMetaBrands(id)
        clearMetaCategories(id)
        clearExclusionFilters(id)
        clearMallFilters(id)

        insertFilter(filter.offerFilter)
        // A null list is skipped and an empty one inserts nothing; either way that table holds no
        // rows for this filter after the deletes above. filterId is written onto the caller's
        // objects, so they still carry the id after the call.
        filter.workRegions?.forEach {
            it.filterId = id
            insertCityGroup(it)
        }
        filter.categories?.forEach {
            it.filterId = id
            insertCategory(it)
        }
        filter.timeDurationFilters?.forEach {
            it.filterId = id
            insertTimeDurationFilter(it)
        }
        filter.timeStartFilters?.forEach {
            it.filterId = id
            insertTimeStartFilter(it)
        }
        filter.metaCategories?.forEach {
            it.filterId = id
            insertMetaCategoryFilter(it)
        }

        filter.metaBrands?.forEach {
            it.filterId = id
            insertMetaBrandFilter(it)
        }

        filter.exclusionFilters?.forEach {
            it.filterId = id
            insertExclusionFilter(it)
        }

        filter.mallFilters?.forEach {
            it.filterId = id
            insertMallFilter(it)
        }

    }

    /**
     * Loads every filter with all its child lists and returns the first whose type equals the
     * argument, or null if none does. If two rows share a type, the result depends on the order
     * getAll returns them in.
     */
    open fun getFilter(type: FiltersType): OfferWithTimeFiltersEntity? {
        return getAll().firstOrNull { it.offerFilter.type == type }
    }
}
