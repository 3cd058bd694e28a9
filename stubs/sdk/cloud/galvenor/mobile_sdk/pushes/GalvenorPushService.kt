// Stand-in for the push/CDP SDK's (cloud.galvenor) push provider type; see mobile_sdk/Galvenor.kt.
package cloud.galvenor.mobile_sdk.pushes

/** A push delivery channel whose tokens the SDK registers, e.g. Firebase. */
interface GalvenorPushService {
    /** Short provider name stored beside the push token. */
    val platform: String
}
