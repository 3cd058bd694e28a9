/*
 * Owns a native pointer and releases it once. close swaps the pointer for zero under the lock and
 * frees the old one outside the lock, so repeated or concurrent calls free it at most once.
 * Equality and hashing use a value the native side reports for the pointer, not Java identity.
 */
package ru.alneria.sdk

/**
 * Base class for wrappers of native objects
 */
open class NativeObject(
    private var nativePtr: Long
) : AutoCloseable {

    override fun close() {
        val nativePtr = synchronized(this) {
            val ptr = this.nativePtr
            this.nativePtr = 0
            ptr
        }
        if (nativePtr != 0L)
            close(nativePtr)
    }

    override fun hashCode(): Int {
        val value = getValue(nativePtr)
        // Folds the 64-bit value into 32 bits by XOR-ing its halves. For example, 0x1_00000001
        // becomes 0x1_00000000, whose low 32 bits are 0.
        return (value xor (value ushr 32)).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val value = getValue(nativePtr)
        val otherValue = getValue((other as NativeObject).nativePtr)

        return value == otherValue
    }

    /**
     * Checking that object is valid
     */
    val isValid
        get() = nativePtr != 0L

    /**
     * Clone associated native object.
     *
     * User is responsible for closing object!
     */
    internal fun cloneNativePtr(): Long {
        return clone(nativePtr)
    }

    companion object {
        @JvmStatic
        private external fun getValue(nativePtr: Long): Long

        @JvmStatic
        private external fun clone(nativePtr: Long): Long

        @JvmStatic
        private external fun close(nativePtr: Long)
    }
}
