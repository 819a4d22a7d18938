package fragmentkit

/** A rendered preview and the model type it was drawn for. */
typealias ValueHolder = Pair<*, *>
