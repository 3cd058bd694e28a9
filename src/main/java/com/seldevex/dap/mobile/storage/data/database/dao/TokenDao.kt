/*
 * Keeps a single push token in Room. setToken empties the tokens table before inserting, and
 * getToken reads it back.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.user.PushTokenEntity

@Dao
abstract class TokenDao {

    // Only one push token is kept at a time
    open fun setToken(token: PushTokenEntity) {
        // Runs without a transaction, so a failing insert leaves no token stored.
        cleanToken()
        insert(token)
    }

    /**
     * Null when the table is empty.
     */
    fun getToken(): PushTokenEntity? = getAll().firstOrNull()

    @Insert
    abstract fun insert(push: PushTokenEntity)

    @Query("delete from tokens")
    abstract fun cleanToken()

    @Delete
    abstract fun delete(token: PushTokenEntity)

    @Query("select * from tokens")
    abstract fun getAll(): List<PushTokenEntity>
}
