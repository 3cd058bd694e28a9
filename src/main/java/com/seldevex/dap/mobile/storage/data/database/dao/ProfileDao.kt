/*
 * Stores the single user profile. saveUser clears user_table and inserts the new row; getUser
 * returns the first row, or null.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldevex.dap.mobile.storage.data.database.entity.user.UserEntity

@Dao
abstract class ProfileDao {
    @Query("SELECT * FROM user_table")
    abstract fun getAll(): List<UserEntity>

    @Query("DELETE FROM user_table")
    abstract fun cleanProfile()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(user: UserEntity)

    /**
     * The transaction rolls back the delete if the insert fails, so the old profile remains.
     */
    @Transaction
    open fun saveUser(user: UserEntity) {
        cleanProfile()
        insertUser(user)
    }

    fun getUser() = getAll().firstOrNull()
}
