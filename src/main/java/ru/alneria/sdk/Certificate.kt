/*
 * Holds one of three certificate sources (the system store, a file or an app asset) as an untyped
 * value tagged with a byte index of 0, 1 or 2, set by the matching public constructor. Equality
 * and hashing combine the index with the value, and the as- accessors, is- checks and match all
 * branch on that index.
 */
package ru.alneria.sdk

/**
 * Сертификат, который будет использоваться для установки защищённого соединения с сервером
 * Позволяет указывать системное хранилище сертификатов, файл сертификата или файл сертификата в архиве ресурсов приложения
 *
 */
class Certificate private constructor(val value: Any?, private val index: Byte) {
    constructor(system: SystemCertificate) : this(system, 0)

    constructor(fromFile: CertificateFromFile) : this(fromFile, 1)

    constructor(fromAsset: CertificateFromAsset) : this(fromAsset, 2)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Certificate) return false

        return when {
            this.index != other.index -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // Example: a system certificate whose value hashes to 7 gives 31 * 0 + 0 = 0, then 31 * 0
        // + 7 = 7.
        result = 31 * result + index
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Certificate($value)"
    }

    val asFromAsset: CertificateFromAsset? get() = if (index == 2.toByte()) value as CertificateFromAsset? else null

    val asFromFile: CertificateFromFile? get() = if (index == 1.toByte()) value as CertificateFromFile? else null

    val asSystem: SystemCertificate? get() = if (index == 0.toByte()) value as SystemCertificate? else null
    /**
     * Exactly one lambda runs, chosen by the index; the else branch fires only for an index
     * outside 0..2, which the public constructors never set.
     */
    inline fun <T> match(system: (SystemCertificate) -> T, fromFile: (CertificateFromFile) -> T, fromAsset: (CertificateFromAsset) -> T): T {
        return when {
            isSystem() -> system(value as SystemCertificate)
            isFromFile() -> fromFile(value as CertificateFromFile)
            isFromAsset() -> fromAsset(value as CertificateFromAsset)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    fun isFromAsset() = index == 2.toByte()

    fun isFromFile() = index == 1.toByte()

    fun isSystem() = index == 0.toByte()
    companion object
}
