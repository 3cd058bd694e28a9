/*
 * Write-only store for registration data. setRegData deletes every row in user_reg_table and
 * inserts the given entity, so at most one row remains after it returns.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.user.RegUserEntity

@Dao
abstract class RegUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(user: RegUserEntity)

    @Query("DELETE FROM user_reg_table")
    abstract fun cleanRegData()

    open fun setRegData(user: RegUserEntity) {
        cleanRegData()
        insert(user)
    }
}
