/*
 * Keeps three single-row stores: the token, oauth and galvenor tables. Each has a select, a
 * delete-all and a replacing insert, and the open save methods run the delete before the insert,
 * so a save replaces whatever was stored. On an empty table the reads return an empty list or null
 * instead of failing.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.user.GalvenorStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.OAuthStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.TokenEntity

@Dao
abstract class AuthDao {
    @Query("SELECT * FROM token")
    abstract fun getAllTokens(): List<TokenEntity>

    @Query("DELETE FROM token")
    abstract fun clearTokens()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: TokenEntity)

    /**
     * Clearing first keeps at most one row in the token table, the one just given. saveOAuth and
     * saveGalvenorId follow the same rule for their tables.
     */
    open fun saveToken(token: TokenEntity) {
        clearTokens()
        insertToken(token)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOauthTokens(tokens: OAuthStorageEntity)

    @Query("DELETE FROM oauth")
    abstract fun clearOAuth()

    @Query("SELECT * FROM oauth")
    abstract fun getOauthTokens(): List<OAuthStorageEntity>

    open fun saveOAuth(tokens: OAuthStorageEntity) {
        clearOAuth()
        insertOauthTokens(tokens)
    }

    /**
     * Room returns null when the table is empty; with more than one row it returns the first row
     * the query yields.
     */
    @Query("SELECT * FROM galvenor")
    abstract fun getGalvenorId(): GalvenorStorageEntity?

    @Query("DELETE FROM galvenor")
    abstract fun clearGalvenor()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGalvenorId(id: GalvenorStorageEntity)

    open fun saveGalvenorId(id: GalvenorStorageEntity) {
        clearGalvenor()
        insertGalvenorId(id)
    }

    /**
     * Null when no token has been saved; otherwise the first row, which after saveToken is the
     * only one.
     */
    fun token() = getAllTokens().firstOrNull()
}
