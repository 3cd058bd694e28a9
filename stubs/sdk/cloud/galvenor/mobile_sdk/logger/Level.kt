// Stand-in for the push/CDP SDK's (cloud.galvenor) log level; see mobile_sdk/Galvenor.kt.
package cloud.galvenor.mobile_sdk.logger

enum class Level { VERBOSE, ERROR }
