package com.seldevex.dap.mobile.storage.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class Converters {
    /**
     * Only the instant is kept, as epoch milliseconds. The zone is dropped and any precision finer
     * than a millisecond is truncated.
     */
    @TypeConverter
    fun saveDate(date: ZonedDateTime?): Long? {
        return date?.toInstant()?.toEpochMilli()
    }

    /**
     * Restores a ZonedDateTime from a long milliseconds value.
     */
    @TypeConverter
    fun restoreDate(value: Long?): ZonedDateTime? {
        return value?.let {
            // The value is rebuilt in the device's current zone, so the same instant may come back
            // with a different offset than it was saved with.
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
        }
    }

    /**
     * Converts a list of String to a String and saves it
     */
    @TypeConverter
    fun saveStringList(listOfString: List<String>?): String? {
        // Gson writes a null list as the text "null", which reads back as null.
        return Gson().toJson(listOfString)
    }

    /**
     * Restores a list of String from a String value.
     */
    @TypeConverter
    fun restoreStringList(listOfString: String?): List<String>? {
        return Gson().fromJson(listOfString, object : TypeToken<List<String>?>() {}.type)
    }

    /**
     * Converts a list of int to a String and saves it
     */
    @TypeConverter
    fun saveIntList(listOfInt: List<Int>?): String? {
        return Gson().toJson(listOfInt)
    }

    /**
     * Restores a list of int from a String value.
     */
    @TypeConverter
    fun restoreIntList(listOfString: String): List<Int>? {
        return Gson().fromJson(listOfString, object : TypeToken<List<Int>?>() {}.type)
    }

    /**
     * enumValueOf throws IllegalArgumentException for a stored name that no constant has, so
     * renaming a FilterDistanceType constant breaks reading older rows.
     */
    @TypeConverter
    fun toFilterDistanceType(value: String) = enumValueOf<FilterDistanceType>(value)

    @TypeConverter
    fun fromFilterDistanceType(value: FilterDistanceType) = value.name

    @TypeConverter
    fun saveMap(value: String): HashMap<Int, List<String>> {
        val mapType = object : TypeToken<HashMap<Int, List<String>>>() {}.type
        // Int keys are written as JSON object keys, e.g. {1=[a]} becomes {"1":["a"]}. Gson returns
        // null for empty text, which gives an empty map here.
        return Gson().fromJson(value, mapType) ?: hashMapOf()
    }

    @TypeConverter
    fun restoreMap(map: Map<Int, List<String>>): String {
        return Gson().toJson(map)
    }
}
