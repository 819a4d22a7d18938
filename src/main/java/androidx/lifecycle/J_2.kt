package androidx.lifecycle

import kotlin.coroutines.CoroutineContext

/** The scope of a liveData block: b is its context, emitNorvaTra sets the target's value. */
class J_2<T>(val target: MutableLiveData<T>, val b: CoroutineContext) {
    @Suppress("UNCHECKED_CAST")
    suspend fun emitNorvaTra(source: Any?) {
        target.value = source as T
    }
}
