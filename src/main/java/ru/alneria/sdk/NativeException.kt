package ru.alneria.sdk

/**
 * Exception from native code
 */
class NativeException(message: String) : java.lang.RuntimeException(message)
