/*
 * Wraps a native update package. Its id, info and progress are fetched by a native call on every
 * read, with nothing cached here. Two stateful channels carry info and progress, and install and
 * uninstall are direct native calls.
 */
package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class Package(nativePtr: Long) : NativeObject(nativePtr) {

    override fun finalize() = close()

    private external fun _id(): String
    val id: String get() = _id()

    private external fun _info(): PackageInfo
    val info: PackageInfo get() = _info()

    private external fun _infoChannel(): StatefulChannel<PackageInfo>
    val infoChannel: StatefulChannel<PackageInfo> get() = _infoChannel()

    private external fun _progress(): Byte
    val progress: Byte get() = _progress()

    private external fun _progressChannel(): StatefulChannel<Byte>
    val progressChannel: StatefulChannel<Byte> get() = _progressChannel()

    external fun install()

    external fun uninstall()

    companion object
}
