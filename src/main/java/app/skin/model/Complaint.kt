/*
 * Room entity for the "complaints" table. The unique skin_id index allows one complaint per skin,
 * and deleting that SkinItem removes its complaint by cascade.
 */
package app.skin.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "complaints",
	indices = [Index(value = ["skin_id"], unique = true)],
	foreignKeys = [ForeignKey(entity = SkinItem::class, parentColumns = ["id"],
		childColumns = ["skin_id"], onDelete = CASCADE)])
data class Complaint(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                     @ColumnInfo(name = "skin_id") var skinId: Int = 0,
                     @ColumnInfo(name = "skin_name") var skinName: String = "")
{
	/**
	 * Room ignores this constructor. Its id argument becomes skinId, while the primary id stays 0
	 * so Room generates it.
	 */
	@Ignore
	constructor(id: Int, skinName: String) : this(0, id, skinName)
}
