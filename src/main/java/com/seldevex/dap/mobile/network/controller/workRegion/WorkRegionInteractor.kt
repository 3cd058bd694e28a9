/*
 * Turns Retrofit calls on IWorkRegionNetworkRepository into result objects. A 2xx fetch becomes
 * WorkRegionNetworkList; a non-2xx response hands its error body and status code to
 * INetworkErrorFactory, and a caught Exception goes to the factory's other overload, both keeping
 * only errorMessage. The save overloads share networkRequest, which follows the same scheme.
 */
package com.seldevex.dap.mobile.network.controller.workRegion

import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkState
import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import javax.inject.Inject

class WorkRegionInteractor @Inject constructor(
  private val errorFactory: INetworkErrorFactory,
  private val repository: IWorkRegionNetworkRepository,
): IWorkRegionInteractor {
  override suspend fun getWorkRegions(): WorkRegionNetworkEntity {
    return try {
      val response = repository.getWorkRegions()

      when (response.isSuccessful) {
        true -> {
          // A 2xx response may still have a null body, embedded or regions; orEmpty maps any of
          // these to an empty list, so success without data gives an empty WorkRegionNetworkList,
          // not an error.
          val list = response.body()?.embedded?.regions.orEmpty()
          WorkRegionNetworkList(list)
        }
        false -> {
          // A null errorBody becomes an empty string so the factory still gets the status code;
          // string() reads the whole body, which can be consumed only once.
          val responseBody = response.errorBody()?.string() ?: ""
          val error = errorFactory.getNetworkError(responseBody, response.code())
          WorkRegionNetworkError(error.errorMessage)
        }
      }
    } catch (exception: Exception) {
      // Reached when the Retrofit call throws, for example on an I/O or parsing failure.
      exception.printStackTrace()
      val error = errorFactory.getNetworkError(exception)
      WorkRegionNetworkError(error.errorMessage)
    }
  }

  /**
   * Same mapping as getWorkRegions, applied to the current-user endpoint.
   */
  override suspend fun getCurrentUserWorkRegions(): WorkRegionNetworkEntity {
    return try {
      val response = repository.getCurrentUserWorkRegions()

      when (response.isSuccessful) {
        true -> {
          val list = response.body()?.embedded?.regions.orEmpty()
          WorkRegionNetworkList(list)
        }
        false -> {
          val responseBody = response.errorBody()?.string() ?: ""
          val error = errorFactory.getNetworkError(responseBody, response.code())
          WorkRegionNetworkError(error.errorMessage)
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      val error = errorFactory.getNetworkError(exception)
      WorkRegionNetworkError(error.errorMessage)
    }
  }

  override suspend fun getWorkRegionByLocation(
    latitude: Double,
    longitude: Double
  ): WorkRegionNetworkEntity {
    return try {
      val response = repository.getWorkRegionByLocation(latitude, longitude)

      when (response.isSuccessful) {
        true -> {
          val list = response.body()?.embedded?.regions.orEmpty()
          WorkRegionNetworkList(list)
        }
        false -> {
          val responseBody = response.errorBody()?.string() ?: ""
          val error = errorFactory.getNetworkError(responseBody, response.code())
          WorkRegionNetworkError(error.errorMessage)
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      val error = errorFactory.getNetworkError(exception)
      WorkRegionNetworkError(error.errorMessage)
    }
  }

  override suspend fun saveWorkRegions(
    executorId: Int,
    regions: List<NetworkWorkRegion>
  ): SaveWorkRegionsNetworkState {
    return networkRequest {
      repository.saveWorkRegions(executorId, regions)
    }
  }

  override suspend fun saveWorkRegions(
    installationId: String,
    regions: List<NetworkWorkRegion>
  ): SaveWorkRegionsNetworkState {
    return networkRequest {
      repository.saveWorkRegions(installationId, regions)
    }
  }

  /**
   * Taking the call as a lambda makes the PUT run inside this try, so its exceptions are caught
   * here. Any 2xx yields the SaveWorkRegionsNetworkSuccess object without reading the String body,
   * so a 204 with no content still counts as success.
   */
  private suspend fun networkRequest(networkCall: suspend () -> Response<String>): SaveWorkRegionsNetworkState {
    return try {
      val response = networkCall()

      when (response.isSuccessful) {
        true -> SaveWorkRegionsNetworkSuccess
        false -> {
          val responseBody = response.errorBody()?.string() ?: ""
          val error = errorFactory.getNetworkError(responseBody, response.code())
          SaveWorkRegionsNetworkError(error.errorMessage)
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      val error = errorFactory.getNetworkError(exception)
      SaveWorkRegionsNetworkError(error.errorMessage)
    }
  }
}
