/*
 * Marker value choosing the system's default certificates; every instance is equal to every other
 * and shares one hash code.
 */
package ru.alneria.sdk

/**
 * Use system default certificates.
 */
class SystemCertificate {
    override fun equals(other: Any?): Boolean =
        other is SystemCertificate
    override fun hashCode(): Int =
        SystemCertificate::class.java.hashCode()

    override fun toString(): String = "SystemCertificate()"
    companion object {
    }
}
