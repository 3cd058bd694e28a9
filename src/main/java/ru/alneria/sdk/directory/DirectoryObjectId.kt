package ru.alneria.sdk.directory

/**
 * Directory object identifier.
 */
data class DirectoryObjectId(val `value`: Long) {
    /**
     * Empty, but it allows extensions called as DirectoryObjectId.name().
     */
    companion object {
    }
}
