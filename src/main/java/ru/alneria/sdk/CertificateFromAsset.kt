/*
 * Holds an asset path; data-class equality lets Certificate compare asset variants.
 */
package ru.alneria.sdk

data class CertificateFromAsset(
    val path: String
) {
    companion object;
}
