package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Исполнитель, который запускает команды в том же потоке, из которого метод execute был вызван.
 * Это относится только к самому вызову `execute`, в то время как любые последующие `execute` могут быть вызваны
 * с другого потока.
 */
internal object DirectExecutor : Executor {
    /**
     * Runs inline, so the callback blocks the caller and its exceptions propagate to it.
     */
    override fun execute(r: Runnable) {
        r.run()
    }
}
