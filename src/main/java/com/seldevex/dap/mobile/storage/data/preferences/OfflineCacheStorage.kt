/*
 * Caches five kinds of app data as Gson JSON in the "offline_cache" preferences store, each under
 * a data key paired with a timestamp key. Each save method serialises its argument, writes the
 * JSON and then the current time, and only logs exceptions. Each getter returns null when the JSON
 * is missing or empty, when isDataFresh rejects the paired timestamp, or when parsing fails, so
 * callers get either fresh data or null. clearOfflineCache blanks all ten keys, after which every
 * getter returns null.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import timber.log.Timber
import javax.inject.Inject

class OfflineCacheStorage @Inject constructor(
    context: Context,
    private val gson: Gson
) : BasePreferencesStorage(context, key = "offline_cache") {

    companion object {
        /**
         * Each data key has a matching _timestamp key, and saving, reading and clearing must all
         * use the same pair, or freshness is checked against the wrong entry.
         */
        private const val MAIN_FILTERS_KEY = "main_filters"
        private const val MAIN_FILTERS_TIMESTAMP_KEY = "main_filters_timestamp"

        private const val EXECUTOR_PROFILE_KEY = "executor_profile"
        private const val EXECUTOR_PROFILE_TIMESTAMP_KEY = "executor_profile_timestamp"

        private const val ACTIVE_TASKS_KEY = "active_tasks"
        private const val ACTIVE_TASKS_TIMESTAMP_KEY = "active_tasks_timestamp"

        private const val ACTIVE_OFFERS_KEY = "active_jobs"
        private const val ACTIVE_OFFERS_TIMESTAMP_KEY = "active_jobs_timestamp"

        private const val OFFERS_LIST_KEY = "offers_list"
        private const val OFFERS_LIST_TIMESTAMP_KEY = "offers_list_timestamp"

    }

    fun saveExecutorProfile(profile: ExecutorProfile) {
        try {
            gson.toJson(profile).let { json ->
                putString(EXECUTOR_PROFILE_KEY, json)
                // The timestamp is written after the JSON, so the age measured by isDataFresh
                // starts at this save, and saving again restarts the 24-hour window.
                putLong(EXECUTOR_PROFILE_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // If toJson throws, nothing is written and any previous entry stays as it was.
            Timber.e(e)
        }
    }

    fun getExecutorProfile(): ExecutorProfile? {
        val json = getString(EXECUTOR_PROFILE_KEY) ?: return null
        // An empty string is what clearOfflineCache writes, so it counts as no cached value.
        if (json.isEmpty()) return null

        if (!isDataFresh(EXECUTOR_PROFILE_TIMESTAMP_KEY)) return null

        return try {
            gson.fromJson(json, ExecutorProfile::class.java)
        } catch (e: Exception) {
            // Malformed or incompatible JSON yields null instead of an exception, just like a
            // cache miss.
            null
        }
    }

    fun saveMainFilters(filters: MainFiltersData) {
        try {
            gson.toJson(filters).let { json ->
                putString(MAIN_FILTERS_KEY, json)
                putLong(MAIN_FILTERS_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getMainFilters(): MainFiltersData? {
        val json = getString(MAIN_FILTERS_KEY) ?: return null
        if (json.isEmpty()) return null

        if (!isDataFresh(MAIN_FILTERS_TIMESTAMP_KEY)) return null

        return try {
            gson.fromJson(json, MainFiltersData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveActiveTasks(tasks: List<WorkItem>) {
        try {
            gson.toJson(tasks).let { json ->
                putString(ACTIVE_TASKS_KEY, json)
                putLong(ACTIVE_TASKS_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getActiveTasks(): List<WorkItem>? {
        val json = getString(ACTIVE_TASKS_KEY) ?: return null
        if (json.isEmpty()) return null

        if (!isDataFresh(ACTIVE_TASKS_TIMESTAMP_KEY)) return null

        return try {
            // The TypeToken keeps the element type that erasure removes from List<WorkItem>;
            // without it Gson would build maps instead of WorkItem objects.
            val type = object : TypeToken<List<WorkItem>>() {}.type
            gson.fromJson<List<WorkItem>>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun saveActiveJobs(jobs: List<JobExtendedItem>) {
        try {
            gson.toJson(jobs).let { json ->
                putString(ACTIVE_OFFERS_KEY, json)
                putLong(ACTIVE_OFFERS_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getActiveJobs(): List<JobExtendedItem>? {
        val json = getString(ACTIVE_OFFERS_KEY) ?: return null
        if (json.isEmpty()) return null

        if (!isDataFresh(ACTIVE_OFFERS_TIMESTAMP_KEY)) return null

        return try {
            val type = object : TypeToken<List<JobExtendedItem>>() {}.type
            gson.fromJson<List<JobExtendedItem>>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun saveOffersList(offers: List<OffersItem>) {
        try {
            gson.toJson(offers).let { json ->
                putString(OFFERS_LIST_KEY, json)
                putLong(OFFERS_LIST_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getOffersList(): List<OffersItem>? {
        val json = getString(OFFERS_LIST_KEY) ?: return null
        if (json.isEmpty()) return null

        if (!isDataFresh(OFFERS_LIST_TIMESTAMP_KEY)) return null

        return try {
            val type = object : TypeToken<List<OffersItem>>() {}.type
            gson.fromJson<List<OffersItem>>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun clearOfflineCache() {
        // Entries are overwritten with an empty string and a zero timestamp rather than removed;
        // the getters' isEmpty check and isDataFresh's zero check both turn these into null.
        putString(MAIN_FILTERS_KEY, "")
        putLong(MAIN_FILTERS_TIMESTAMP_KEY, 0L)

        putString(EXECUTOR_PROFILE_KEY, "")
        putLong(EXECUTOR_PROFILE_TIMESTAMP_KEY, 0L)

        putString(ACTIVE_TASKS_KEY, "")
        putLong(ACTIVE_TASKS_TIMESTAMP_KEY, 0L)

        putString(ACTIVE_OFFERS_KEY, "")
        putLong(ACTIVE_OFFERS_TIMESTAMP_KEY, 0L)

        putString(OFFERS_LIST_KEY, "")
        putLong(OFFERS_LIST_TIMESTAMP_KEY, 0L)
    }

    // Cached data counts as fresh if it was saved less than maxAgeHours ago
    private fun isDataFresh(timestampKey: String, maxAgeHours: Int = 24): Boolean {
        val timestamp = getLong(timestampKey)
        // A zero timestamp, as written by clearOfflineCache, means there is no valid save.
        if (timestamp == 0L) return false

        val currentTime = System.currentTimeMillis()
        // Integer division truncates to whole hours, 3,600,000 ms each: a save 23 h 59 min ago
        // gives 23 and is fresh, while one exactly 24 h ago gives 24 and is not.
        val ageInHours = (currentTime - timestamp) / (1000 * 60 * 60)
        // Every call in this class uses the default maxAgeHours of 24, so every cache entry
        // expires after a day.
        return ageInHours < maxAgeHours
    }
}
