package executor

import app.dispatch.SwitchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks on delegate one at a time, in the order given. */
class SerialExecutor(private val delegate: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(SwitchRunnable(command, 3, this))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { delegate.execute(it) }
    }
}
