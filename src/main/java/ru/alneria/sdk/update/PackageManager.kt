/*
 * Wraps the native update package manager. autoupdateEnabled sends each get and set straight to
 * native calls, and packages returns a fresh list of Package wrappers on every read.
 * packagesChannel gives a stateful channel of that list, and checkForUpdates is a direct native
 * call.
 */
package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class PackageManager(nativePtr: Long) : NativeObject(nativePtr) {

    override fun finalize() = close()

    private external fun _autoupdateEnabled(): Boolean
    var autoupdateEnabled: Boolean
        get() = _autoupdateEnabled()
        set(value) { _setAutoupdateEnabled(value) }
    private external fun _setAutoupdateEnabled(enabled: Boolean)

    private external fun _packages(): List<Package>
    val packages: List<Package> get() = _packages()

    private external fun _packagesChannel(): StatefulChannel<List<Package>>
    val packagesChannel: StatefulChannel<List<Package>> get() = _packagesChannel()

    external fun checkForUpdates()

    companion object
}
