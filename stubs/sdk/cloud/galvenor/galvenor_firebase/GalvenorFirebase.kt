// Stand-in for the push/CDP SDK's (cloud.galvenor) Firebase push provider; see mobile_sdk/Galvenor.kt.
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorFirebase : GalvenorPushService {
    override val platform: String = "firebase"
}
