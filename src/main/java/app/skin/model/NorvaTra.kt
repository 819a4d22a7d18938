/*
 * Room entity for the "skin_packs" table; a pack's skins are linked through NorvaTraSkinCrossRef.
 * The companion factories take the name from a string resource when none is given and set
 * creatorId from c_2.C(context). createdAt defaults to epoch seconds at construction.
 */
package app.skin.model

import android.content.Context

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.welrator.skinland.R

import java.util.Objects

// Entity для Skin Pack
@Entity(tableName = "skin_packs")
data class NorvaTra(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "name")
    var name: String = "My NorvaTra",

    @ColumnInfo(name = "creator_id")
    var creatorId: String? = null,

    @ColumnInfo(name = "creator_name")
    var creatorName: String? = null,

    @ColumnInfo(name = "created_at")
    var createdAt: Long = System.currentTimeMillis() / 1000
)
{
    companion object
    {
        fun create(name: String? = null, context: Context): NorvaTra
        {
            // A null name falls back to the R.string.my_norvatra resource.
            val finalName = name ?: context.getString(R.string.my_norvatra)

            return NorvaTra(
                name = finalName,
                creatorId = com.bumptech.glide.c_2.C(context))
        }

        // Gives the same result as create(null, context).
        fun create(context: Context): NorvaTra
        {
            val finalName = context.getString(R.string.my_norvatra)

            return NorvaTra(
                name = finalName,
                creatorId = com.bumptech.glide.c_2.C(context))
        }
    }

    /**
     * Only id and name feed the hash, and equals relies on it, so both methods must change
     * together.
     */
    override fun hashCode(): Int
    {
        return Objects.hash(id, name)
    }

    override fun equals(other: Any?): Boolean
    {
        if(this === other) return true
        if(other !is NorvaTra) return false
        // Packs with equal id and name compare equal even if their creator or time differ.
        return this.hashCode() == other.hashCode()
    }

    override fun toString(): String
    {
        return "NorvaTra(id=$id, name=$name, creatorId=$creatorId, creatorName=$creatorName, createdAt=$createdAt)"
    }
}
