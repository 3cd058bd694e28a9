// Stand-in for the push/CDP SDK's (cloud.galvenor) configuration; see Galvenor.kt.
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration private constructor(
    val context: Context,
    val domain: String,
    val endpoint: String,
    val subscribeCustomerIfCreated: Boolean,
) {
    class Builder(private val context: Context, private val domain: String, private val endpoint: String) {
        private var subscribeCustomerIfCreated = false

        fun subscribeCustomerIfCreated(subscribe: Boolean): Builder = apply { subscribeCustomerIfCreated = subscribe }

        fun build() = GalvenorConfiguration(context.applicationContext, domain, endpoint, subscribeCustomerIfCreated)
    }
}
