/*
 * Holds a file path; data-class equality lets Certificate compare file variants.
 */
package ru.alneria.sdk

data class CertificateFromFile(
    val path: String
) {
    companion object;
}
