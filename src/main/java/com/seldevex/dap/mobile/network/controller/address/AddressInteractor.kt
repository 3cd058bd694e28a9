/*
 * Turns address repository calls that return Retrofit responses into result objects instead of
 * thrown exceptions. The four lookup methods pass a lambda to networkAddressRequest, which runs it
 * and maps a successful response to a result list, and an unsuccessful response or any exception
 * to an error message built by errorFactory. The two history methods do their own mapping and
 * return error objects without a message. Every public method turns an empty uuid into null before
 * it reaches the repository.
 */
package com.seldevex.dap.mobile.network.controller.address

import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkSuccess
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import com.seldevex.dap.mobile.network.entity.address.NetworkAddress
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

class AddressInteractor @Inject constructor(
        private val errorFactory : INetworkErrorFactory,
        private val repository : IAddressRepository
) : IAddressInteractor {

    /**
     * Runs the deferred repository call inside the try, so both network exceptions and non-2xx
     * responses end up as AddressFindNetworkError rather than escaping to the caller.
     */
    private suspend fun networkAddressRequest(networkCall: suspend () -> Response<NetworkAddress>): AddressFindNetworkEntity {
        try {
            val response = networkCall.invoke()
            if (response.isSuccessful) {
                // A missing body and a body with null results both become an empty success list,
                // so callers cannot tell them apart from a search with no matches.
                return AddressFindNetworkSuccess(response.body()?.results ?: emptyList())
            } else {
                // The raw error body text, or an empty string when there is none, is passed to the
                // factory together with the HTTP status code, for example 404.
                val errorMessage = errorFactory.getNetworkError(response.errorBody()?.string()
                        ?: "", response.code())
                return AddressFindNetworkError(errorMessage.errorMessage)
            }
        } catch (e: Exception) {
            Timber.e(e)
            // With no response available, the message is derived from the exception alone.
            val errorMessage = errorFactory.getNetworkError(e)
            return AddressFindNetworkError(errorMessage.errorMessage)
        }
    }

    override suspend fun findAddresses(uuid : String, address : String, system : String, limit : Int, accuracy : Int?): AddressFindNetworkEntity {
        // The call is wrapped in a lambda so it runs inside networkAddressRequest's try block; an
        // empty uuid is sent as null.
        return networkAddressRequest { repository.findAddresses(uuid.ifEmpty { null }, address, system, limit, accuracy) }
    }

    override suspend fun getAddressByName(uuid : String, address : String, limit : Int, system : String): AddressFindNetworkEntity {
        return networkAddressRequest { repository.getAddressByName(uuid.ifEmpty { null }, address, limit, system) }
    }

    override suspend fun getAddressById(uuid : String, id : String, system : String, limit : Int): AddressFindNetworkEntity {
        return networkAddressRequest { repository.getAddressById(uuid.ifEmpty { null }, id, system, limit) }
    }

    override suspend fun getAddressByCoordinate(uuid : String, latitude : Double, longitude :  Double, limit : Int, system : String): AddressFindNetworkEntity {
        return networkAddressRequest { repository.getAddressByCoordinate(uuid.ifEmpty { null }, latitude, longitude, limit, system) }
    }

    /**
     * Only success or failure is reported; neither the response body nor the error details are
     * passed on.
     */
    override suspend fun addAddressToHistory(uuid : String, historyAddress: NetworkHistoryAddressData): AddressSimpleNetworkEntity {
        return try {
            val response = repository.addAddressToHistory(uuid.ifEmpty { null }, historyAddress)
            if (response.isSuccessful) {
                AddressSimpleNetworkSuccess
            } else {
                AddressSimpleNetworkError
            }
        } catch (e: Exception) {
            // This path prints the stack trace rather than logging it through Timber, as the
            // lookup methods do.
            e.printStackTrace()
            AddressSimpleNetworkError
        }
    }

    override suspend fun getHistoryAddresses(uuid : String): AddressesNetworkEntity {
        return try {
            val response = repository.getHistoryAddresses(uuid.ifEmpty { null })
            if (response.isSuccessful) {
                // A successful response with no body yields an empty history list.
                AddressesNetworkSuccess(response.body() ?: emptyList())
            } else {
                AddressesNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AddressesNetworkError
        }
    }
}
