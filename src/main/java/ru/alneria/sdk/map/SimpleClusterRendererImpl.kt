/*
 * Wraps a native handle as a SimpleClusterRenderer whose renderCluster turns a SimpleClusterObject
 * into SimpleClusterOptions in native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Реализация рендерера кластера.
 */
private class SimpleClusterRendererImpl internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr),
    SimpleClusterRenderer {
    /**
     * Отрендерить кластер.
     *
     * @param cluster Кластер
     */
    external override fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions

    /**
     * Calls close() when the garbage collector finalizes this wrapper.
     */
    protected fun finalize() = close()

    companion object
}
