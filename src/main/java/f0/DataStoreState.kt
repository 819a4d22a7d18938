package f0

// DataStore's states under the names the collectors use: V_2 is the state, d_2 holds data,
// O_2 is final with its cause, M_2 is not yet read, W_2 a failed read.

sealed class V_2<out T>

class d_2<T>(val b: T) : V_2<T>()

class O_2(val b: Throwable) : V_2<Nothing>()

object M_2 : V_2<Nothing>()

class W_2(val b: Throwable) : V_2<Nothing>()

/** The in-memory cache of one store; y() gives its current state. */
class StateCache(private var state: V_2<*> = M_2) {
    fun y(): V_2<*> = state

    fun set(newState: V_2<*>) {
        state = newState
    }
}

/** A store reader: h is its cache, e(force) reads the store into it again. */
abstract class B_2(val h: StateCache) {
    abstract fun e(force: Boolean)
}
