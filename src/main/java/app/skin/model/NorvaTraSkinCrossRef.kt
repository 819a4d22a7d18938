/*
 * Join entity linking packs to skins. The composite primary key allows each (norvaTraId, skinId)
 * pair once, and deleting either the pack or the skin removes its link rows by cascade.
 */
package app.skin.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

// Entity для связи Many-to-Many между NorvaTra и Skin
@Entity(
    tableName = "skin_pack_skin_cross_ref",
    primaryKeys = ["norvaTraId", "skinId"],
    foreignKeys = [
        ForeignKey(
            entity = NorvaTra::class,
            parentColumns = ["id"],
            childColumns = ["norvaTraId"],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = SkinItem::class,
            parentColumns = ["id"],
            childColumns = ["skinId"],
            onDelete = CASCADE
        )
    ],
    indices = [
        Index(value = ["norvaTraId"]),
        Index(value = ["skinId"])
    ]
)
data class NorvaTraSkinCrossRef @JvmOverloads constructor(
    @ColumnInfo(name = "norvaTraId")
    val norvaTraId: Int,

    @ColumnInfo(name = "skinId")
    val skinId: Int,

    @ColumnInfo(name = "added_at")
    val addedAt: Long = System.currentTimeMillis() / 1000
)
