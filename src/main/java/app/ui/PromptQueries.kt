/*
 * Runs prompt-table writes through Room's blocking connection helper: each opens a writing
 * connection inside a transaction and runs either raw SQL or the DAO's insert adapter on it.
 */
package app.ui

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.skin.data.PromptDao
import app.skin.model.Prompt
import com.welrator.skinland.room.RoomDb

/** Runs [block] on a connection of [db], read-only or writing, optionally in a transaction. */
fun queryDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
    performBlocking(db, isReadOnly, inTransaction, block)

/** The DAO of the prompts table. */
fun RoomDb.aiPromptDao(): PromptDao = getNorvaTraSkinDao()

fun PromptDao.deleteAiPrompt(prompt: String) {
    queryDatabase(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM prompts WHERE prompt = ?")
        try {
            // SQLite parameters count from 1; every row with this exact text is removed,
            // duplicates included.
            statement.bindText(1, prompt)
            statement.step()
        } finally {
            statement.close()
        }
    }
}

fun PromptDao.insertAiPrompt(prompt: Prompt) {
    @Suppress("UNCHECKED_CAST")
    queryDatabase(database, false, true) { (promptInserter as EntityInsertAdapter<Any?>).insert(it, prompt) }
}
