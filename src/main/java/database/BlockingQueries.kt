package database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Runs a block on a connection of the database and waits for its result. */
object BlockingQueries {
    @JvmStatic
    fun perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction, block)
}
