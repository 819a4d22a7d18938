/*
 * Holds one skin as a Room row in "skins", passed between components as a Parcelable and
 * deep-copied by Java serialization. Instances come from Room, a Parcel, the custom-skin
 * constructor or web JSON. The JSON path merges local state from a stored row with the same web id
 * and category and writes the result back, while the companion refreshes stored statistics only.
 * Each method that touches the database first throws a RuntimeException when c_2.K() returns true.
 */
package app.skin.model

import callback.CallbackResult

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import app.skin.model.SkinCategory.Custom
import app.skin.model.SkinCategory.Web

import com.welrator.skinland.App

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Objects

import org.json.JSONObject


/**
 * web_id and category are indexed for the lookup the JSON constructor makes.
 */
@Entity(tableName = "skins",
	indices = [Index(value = ["id"], unique = true),
		Index(value = ["web_id"], unique = false),
		Index(value = ["category"], unique = false)
				  // Индекс для быстрого поиска по категории
	])
class SkinItem() : Parcelable, Serializable
{
	// Custom marks a skin made on the device, and such a skin keeps its stored model when merged
	// with web data.
	@ColumnInfo(name = "category") var category: String = Web.value
	@ColumnInfo(name = "name") var name: String = ""// ник на сервере
	@ColumnInfo(name = "model") var model: String = "Alex"
	// Statistics stay as strings, as the JSON gives them.
	@ColumnInfo(name = "views") var views: String = "0"
	@ColumnInfo(name = "uploads") var uploads: String = "0"
	@ColumnInfo(name = "favorites") var favorites: String = "0"
	// Room assigns this on insert; webId is the server id and stays 0 for custom skins.
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0
	@ColumnInfo(name = "web_id") var webId: Long = 0
	@ColumnInfo(name = "version") var version: String? = null
	@ColumnInfo(name = "add_time") var addTime = 0
	@ColumnInfo(name = "file_name") var fileName: String? = null
	@ColumnInfo(name = "img_model") var imgModel: String? = null
	@ColumnInfo(name = "img_preview") var imgPreview: String? = null
	// Only 1 counts as true, here and in saved and block.
	@ColumnInfo(name = "in_favs") var inFavs = 0
	@ColumnInfo(name = "saved") var saved = 0
	@ColumnInfo(name = "save_time") var saveTime: Long = 0
	@ColumnInfo(name = "fav_time") var favTime: Long = 0
	@ColumnInfo(name = "block") var block = 0
	@ColumnInfo(name = "tag") var tag: String? = null

	//deep copy by serialization
	private fun <T : Serializable> deepCopy(obj: T): T
	{
		val baos = ByteArrayOutputStream()
		// Closing the stream flushes it, so toByteArray below sees the whole object.
		ObjectOutputStream(baos).use { out ->
			out.writeObject(obj)
		}
		val bais = ByteArrayInputStream(baos.toByteArray())
		ObjectInputStream(bais).use { input ->
			return input.readObject() as T
		}
	}

	val complaintName: String
		get()
		{
			if(tag != null)
				return tag!!
			else
				return name
		}

	// Reads in exactly the order writeToParcel writes; a null string falls back to the field's
	// default.
	constructor(parcel: Parcel) : this()
	{
		id = parcel.readLong()
		webId = parcel.readLong()
		version = parcel.readString()
		addTime = parcel.readInt()
		category = parcel.readString() ?: Web.value
		name = parcel.readString() ?: ""
		fileName = parcel.readString()
		model = parcel.readString() ?: "Alex"
		imgModel = parcel.readString()
		imgPreview = parcel.readString()
		views = parcel.readString() ?: "0"
		uploads = parcel.readString() ?: "0"
		favorites = parcel.readString() ?: "0"
		inFavs = parcel.readInt()
		saved = parcel.readInt()
		saveTime = parcel.readLong()
		favTime = parcel.readLong()
		block = parcel.readInt()
		tag = parcel.readString()
	}

	// Builds a custom skin: webId stays 0, and id stays 0 until Room assigns one.
	constructor(name: String, model: String, fileName: String?, version: String)
		: this() {
		this.name = name
		category = Custom.value
		this.version = version
		this.fileName = fileName
		this.model = model
	}

	// A missing key or a non-numeric id is caught and printed, which ends parsing with earlier
	// fields set and later ones at their defaults.
	constructor(JSONSkins: JSONObject, skinCategory: SkinCategory) : this()
	{
		if(com.bumptech.glide.c_2.K())
		{
			throw RuntimeException("This is main thread")
		}

		try
		{
			name = JSONSkins.getString("nikName")
			version = JSONSkins.getString("version")
			addTime = JSONSkins.getInt("addTime")

			// tag is the only optional key.
			if(JSONSkins.has("tag"))
				tag = JSONSkins.getString("tag")

			// For example, "1234" becomes 1234L.
			webId = JSONSkins.getString("id").toLong()

			model = JSONSkins.getString("model")
			imgModel = JSONSkins.getString("imgModel")
			imgPreview = JSONSkins.getString("imgPreview")

			views = JSONSkins.getString("views")
			uploads = JSONSkins.getString("uploads")
			favorites = JSONSkins.getString("favorite")

			// Пытаемся найти существующий скин по webId и источнику
			val existingSkin = App.roomDb.skinItemDao().getSkinItemByIdAndCategory(webId.toInt(), skinCategory.value)
			// On a match, the stored id, name, category, fileName, flags and times replace the
			// JSON values, while stats, version, images and tag stay as the JSON gave them; model
			// is kept only for Custom skins. The merged object is then written back.
			if(existingSkin != null)
			{
				// Используем все нужные данные с существующего скина
				this.id = existingSkin.id
				this.name = existingSkin.name
				this.category = existingSkin.category
				if (this.category == SkinCategory.Custom.value)
					this.model = existingSkin.model
				this.fileName = existingSkin.fileName
				this.inFavs = existingSkin.inFavs
				this.saved = existingSkin.saved
				this.saveTime = existingSkin.saveTime
				this.favTime = existingSkin.favTime
				this.block = existingSkin.block

				// Обновляем запись в базе
				App.roomDb.skinItemDao().updateSkinItem(this)
			}
		}
		catch(e: Exception)
		{
			e.printStackTrace()
		}
	}

	fun copy(): SkinItem
	{
		return deepCopy(this)
	}

	// Equality follows hashCode over id, webId, name, tag, the three stats, inFavs and model;
	// category, saved and the times are not compared.
	override fun equals(other: Any?): Boolean
	{
		if(this === other) return true
		if(other !is SkinItem) return false
		return this.hashCode() == other.hashCode()
	}

	override fun hashCode(): Int
	{
		return Objects.hash(id, webId, name, tag, views, uploads, favorites, inFavs, model)
	}

	// Looks up by the local id cut to Int, not by webId.
	fun existsInDatabase(): CallbackResult
	{
		if(com.bumptech.glide.c_2.K())
		{
			throw RuntimeException("This is main thread")
		}

		val result = CallbackResult()
		result.setResult(App.roomDb.skinItemDao().getSkinItemById(intId) != null)
		return result
	}

	// Covers only the three statistics, so comparing two values shows whether the stats changed.
	fun hashStats(): Int
	{
		return Objects.hash(views, uploads, favorites)
	}

	// toInt keeps only the low 32 bits of ids beyond Int range.
	val intId: Int; get() = id.toInt()
	val strId: String; get() = id.toString()
	val webIdInt: Int; get() = webId.toInt()
	val webIdStr: String; get() = webId.toString()

	fun isSaved(): Boolean = saved == 1

	fun isFavorite(): Boolean = inFavs == 1

	fun isAlex(): Boolean = model == "Alex"

	fun isCustom(): Boolean = category == Custom.value

	fun isBlocked(): Boolean = block == 1

	// The match ignores case; a null version gives false.
	fun isHd(): Boolean = version.equals("hd", false)

	fun hasOtherModel(skinItem: SkinItem): Boolean = model != skinItem.model

	override fun describeContents(): Int
	{
		return 0
	}

	// The order must match the Parcel constructor exactly.
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeLong(id)
		parcel.writeLong(webId)
		parcel.writeString(version)
		parcel.writeInt(addTime)
		parcel.writeString(category)
		parcel.writeString(name)
		parcel.writeString(fileName)
		parcel.writeString(model)
		parcel.writeString(imgModel)
		parcel.writeString(imgPreview)
		parcel.writeString(views)
		parcel.writeString(uploads)
		parcel.writeString(favorites)
		parcel.writeInt(inFavs)
		parcel.writeInt(saved)
		parcel.writeLong(saveTime)
		parcel.writeLong(favTime)
		parcel.writeInt(block)
		parcel.writeString(tag)
	}

	// Named CREATOR so Android finds the static Parcelable creator.
	companion object CREATOR : Creator<SkinItem>
	{
		/**
		 * Updates only addTime and the stats of a stored row, passing the JSON id last; any
		 * missing key aborts before the update.
		 */
		fun updateSkinsWithWebData(JSONSkins: JSONObject)
		{
			if(com.bumptech.glide.c_2.K())
			{
				throw RuntimeException("This is main thread")
			}

			try
			{
				val idTemp = JSONSkins.getString("id").toLong()
				val addTimeTemp = JSONSkins.getInt("addTime")
				val viewsTemp = JSONSkins.getString("views")
				val uploadsTemp = JSONSkins.getString("uploads")
				val favoriteTemp = JSONSkins.getString("favorite")

				val skinItemDao = App.roomDb.skinItemDao()
				skinItemDao.updateSkinById(
					addTimeTemp,
					viewsTemp,
					uploadsTemp,
					favoriteTemp,
					idTemp)
			}
			catch(e: Exception)
			{
				e.printStackTrace()
			}
		}

		override fun createFromParcel(parcel: Parcel): SkinItem
		{
			return SkinItem(parcel)
		}

		override fun newArray(size: Int): Array<SkinItem?>
		{
			return arrayOfNulls(size)
		}
	}
}
