/*
 * Turns Retrofit responses from ICategoriesNetworkRepository into result entities, so callers get
 * either data or an error message instead of a Response or an exception. getAllCategories maps the
 * body to a list itself. Each update method wraps its repository call in a suspend lambda and
 * hands it to networkRequest, which decides success or error. Both a non-2xx status and a thrown
 * exception go through INetworkErrorFactory, and only its errorMessage is kept in the returned
 * error entity.
 */
package com.seldevex.dap.mobile.network.controller.categories

import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkList
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesEntity
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesError
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesSuccess
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import javax.inject.Inject

class CategoriesInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: ICategoriesNetworkRepository
) : ICategoriesInteractor {

    override suspend fun getAllCategories(): CategoriesNetworkEntity {
        try {
            val result = repository.getAllCategories()
            return if (result.isSuccessful) {
                val body = result.body()
                // A successful response with a null body or null results gives an empty
                // CategoriesNetworkList, not an error.
                CategoriesNetworkList(body?.results ?: listOf())
            } else {
                // A missing error body becomes an empty string, so the factory still gets text
                // along with the HTTP status code.
                val errorBody = result.errorBody()?.string().orEmpty()
                val networkError = errorFactory.getNetworkError(errorBody, result.code())
                CategoriesNetworkError(networkError.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            return CategoriesNetworkError(networkError.errorMessage)
        }
    }

    override suspend fun updateExecutorCategories(
        uuid: String,
        categoryWithStatusIds: NetworkCategoryWithStatusIds
    ): UpdateCategoriesEntity {
        // The lambda is only created here and runs inside networkRequest's try block, so its
        // exceptions are caught there. An empty uuid is sent as null, and Retrofit leaves a null
        // header out of the request.
        val networkCall = suspend {
            repository.updateExecutorCategories(
                uuid = uuid.ifEmpty { null },
                categoryWithStatusIds = categoryWithStatusIds
            )
        }
        return networkRequest(networkCall)
    }

    override suspend fun updateExecutorCategories(categoryWithStatusIds: NetworkCategoryWithStatusIds): UpdateCategoriesEntity {
        // Calls the repository overload that has no uuid parameter, so this request never carries
        // a uuid header.
        val networkCall = suspend {
            repository.updateExecutorCategories(
                categoryWithStatusIds = categoryWithStatusIds
            )
        }
        return networkRequest(networkCall)
    }

    override suspend fun updateExecutorCategory(
        categoryWithStatusId: NetworkCategoryWithStatusId,
        uuid: String
    ): UpdateCategoriesEntity {
        // Uses the same empty-uuid-to-null rule as the bulk update, but calls the single-category
        // endpoint with one NetworkCategoryWithStatusId.
        val networkCall = suspend {
            repository.updateExecutorCategory(
                uuid = uuid.ifEmpty { null },
                categoryWithStatusIds = categoryWithStatusId
            )
        }
        return networkRequest(networkCall)
    }

    /**
     * Only the HTTP status decides the outcome. The NetworkSimpleData body is never read, so any
     * 2xx response returns UpdateCategoriesSuccess whatever the body holds.
     */
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkSimpleData>): UpdateCategoriesEntity {
        try {
            val result = networkCall()
            return if (result.isSuccessful) {
                UpdateCategoriesSuccess
            } else {
                val errorBody = result.errorBody()?.string().orEmpty()
                val networkError = errorFactory.getNetworkError(errorBody, result.code())
                UpdateCategoriesError(networkError.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val networkError = errorFactory.getNetworkError(e)
            return UpdateCategoriesError(networkError.errorMessage)
        }
    }
}
