package app.events

/** A store state of no known kind. */
class UnknownStateException : IllegalStateException("Unknown state")
