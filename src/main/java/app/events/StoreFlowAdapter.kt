/*
 * Passes each value emitted to it on to target, with kind choosing how. Kind 0 re-emits a
 * NorvaTraWithSkins through the target's emitNorvaTra, and kind 1 unwraps a V_2 message and passes
 * d_2 payloads on. Kind 2 calls e(true) on the target, and any other kind stores the value in the
 * target's a and then throws.
 */
package app.events

import androidx.lifecycle.J_2
import app.skin.model.NorvaTraWithSkins
import f0.B_2
import f0.M_2
import f0.O_2
import f0.V_2
import f0.W_2
import f0.d_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StoreFlowAdapter(private val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val norvaTra = value as NorvaTraWithSkins
                // emitNorvaTra runs in the context taken from the target's b, not in the
                // collector's context.
                withContext((target as J_2<*>).b) {
                    (target as J_2<*>).emitNorvaTra(source = norvaTra)
                }
            }
            1 -> {
                // O_2 rethrows the error it carries, and d_2 hands its payload to target as the
                // next value. M_2 and W_2 throw IllegalStateException, and any other subtype
                // throws UnknownStateException.
                when (val message = value as V_2<*>) {
                    is O_2 -> throw message.b
                    is d_2 -> (target as FlowCollector<Any?>).emit(message.b)
                    is M_2, is W_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw UnknownStateException()
                }
            }
            2 -> {
                (target as B_2).let {
                    // e(true) is called only when it.h.y() does not return an M_2.
                    if (it.h.y() !is M_2) it.e(true)
                }
            }
            else -> {
                (target as l6.q_2).a = value
                // stop the collection once the value has been taken
                throw y6.a(this)
            }
        }
    }

}
