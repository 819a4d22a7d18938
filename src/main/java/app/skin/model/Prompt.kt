/*
 * Room entity for stored prompts. The caller supplies the id, which is never generated, and model
 * defaults to "Alex".
 */
package app.skin.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "prompts", indices = [Index(value = ["id"], unique = true)])
data class Prompt(
    @PrimaryKey @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "prompt") var prompt: String = "",
    @ColumnInfo(name = "model") var model: String = "Alex"
)
