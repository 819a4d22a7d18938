package payload

/** Which parts of a skin row changed since it was last bound. */
class ChangePayload(
    val stateChanged: Boolean,
    val nameChanged: Boolean,
    val imageChanged: Boolean,
    val iconChanged: Boolean
)
