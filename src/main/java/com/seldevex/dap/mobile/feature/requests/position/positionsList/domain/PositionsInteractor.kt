/*
 * Loads positions with the stored token, filters them by name prefix and passes navigation on to
 * the router. getPositions reads the token from StorageManager on each call and hands it to the
 * repository. getSearchPosition filters a list the caller already holds. Each goBack or
 * goToPosition call maps to one router method.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.domain

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRepository
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.util.Locale
import javax.inject.Inject

class PositionsInteractor @Inject constructor(
    private val repository: IPositionsRepository,
    private val storageManager: StorageManager,
    private val router: IPositionsRouter
) : IPositionsInteractor {

    override suspend fun getPositions(): PositionsEntity {
        // The token is read again on every call, so a token replaced in storage applies to the
        // next load.
        val jwtToken = storageManager.getToken()
        return repository.getPositions(jwtToken)
    }

    override fun getSearchPosition(query: String, positions: List<Position>): List<Position>{
        // An empty query returns the same list instance that was passed in, not a copy.
        if (query.isEmpty()) return positions
        val result = mutableListOf<Position>()
        positions.forEach {
            // Both sides are lowercased with the default locale and only prefixes match, so "fi"
            // matches "Field A" but not "Old field".
            if (it.name.lowercase(Locale.getDefault()).startsWith(query.lowercase(Locale.getDefault()))) {
                result.add(it)
            }
        }
        return result
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBack(position: Position) {
        router.routBack(position)
    }

    override fun goToPosition(position: Position) {
        router.routPosition(position)
    }
}
