/*
 * Keeps an address history and a short list of suggested addresses in one preferences file, both
 * serialized to JSON by Gson with a ZonedDateTime adapter. History entries are stored one per key,
 * keyed by the entry id. Suggestions share a single reserved key, which the history read skips.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.utils.ZonedDateTimeTypeAdapter
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.lang.reflect.Type
import java.time.ZonedDateTime
import javax.inject.Inject

class AddressesStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "addresses"
) {

    companion object {
        private const val SUGGEST_ADDRESS_LIST_KEY = "suggest_address_list"
        private const val FULL_ADDRESSES_LIMIT: Int = 15
    }

    /**
     * Writing under data.id replaces any earlier entry with the same id instead of adding a second
     * one.
     */
    fun putAddress(data: HistoryAddressData) {
        val sharedPreference = getSharedPreferences().edit()
        val json = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter()).create()
            .toJson(data)
        sharedPreference.putString(data.id.toString(), json).apply()
        sharedPreference.apply()
    }

    fun getAllAddresses(): List<HistoryAddressData> {
        val value = mutableListOf<HistoryAddressData>()
        val gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter()).create()
        // Every key except the suggestion list is parsed as one history entry. The order follows
        // the map the preferences return, not the order of saving.
        getSharedPreferences().all.forEach { entry ->
            if (entry.key == SUGGEST_ADDRESS_LIST_KEY) return@forEach
            value.add(
                gson.fromJson(
                    entry.value.toString(), HistoryAddressData::class.java
                )
            )
        }
        return value
    }

    fun putSuggestAddress(address: Address) {
        // The duplicate check relies on Address equality. An address already present is neither
        // re-added nor moved to the end.
        val previousList = getAllSuggestAddress().toMutableList()

        if (previousList.contains(address)) {
            return
        }

        val gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter())
            .create()

        previousList.add(address)

        // Keeps only the newest FULL_ADDRESSES_LIMIT entries. With 15 stored, adding a 16th drops
        // the first, oldest one.
        val newList = if (previousList.count() > FULL_ADDRESSES_LIMIT) {
            previousList.takeLast(FULL_ADDRESSES_LIMIT)
        } else {
            previousList
        }

        val newData = gson.toJson(newList)


        val editor = getSharedPreferences().edit()
        editor.putString(SUGGEST_ADDRESS_LIST_KEY, newData)
        editor.apply()
    }

    fun getAllSuggestAddress(): List<Address> {
        val gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter()).create()

        val string = getSharedPreferences().getString(SUGGEST_ADDRESS_LIST_KEY, null)
        if (!string.isNullOrEmpty()) {
            // A parameterized type token is needed because Gson cannot recover a generic list's
            // element type from the class alone.
            val type: Type =
                TypeToken.getParameterized(MutableList::class.java, Address::class.java).type
            return gson.fromJson(string, type)
        }
        return listOf()
    }
}
