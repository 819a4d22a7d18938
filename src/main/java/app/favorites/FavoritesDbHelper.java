package app.favorites;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.skin.model.SkinItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The favourites of the app before the Room database ("AddtoFav"): one row per favourite skin,
 * with the skin fields as the server sends them. Only read now, when the Room migration 1 to 2
 * carries the favourites over into skinItems.
 */
public class FavoritesDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "favorites";

    public FavoritesDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY, nikName TEXT, model TEXT, version TEXT, imgModel TEXT, imgPreview TEXT, views TEXT, uploads TEXT, favorite TEXT, addTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    // Every favourite as a SkinItem (web id, name, counters, images); read on the calling thread.
    public Future<List<SkinItem>> fetchAll() {
        FutureTask<List<SkinItem>> task = new FutureTask<>(() -> {
            List<SkinItem> items = new ArrayList<>();
            try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    SkinItem item = new SkinItem();
                    item.setWebId(Long.parseLong(c.getString(c.getColumnIndexOrThrow("id"))));
                    item.setName(text(c, "nikName", ""));
                    item.setModel(text(c, "model", "Alex"));
                    item.setVersion(text(c, "version", null));
                    item.setImgModel(text(c, "imgModel", null));
                    item.setImgPreview(text(c, "imgPreview", null));
                    item.setViews(text(c, "views", "0"));
                    item.setUploads(text(c, "uploads", "0"));
                    item.setFavorites(text(c, "favorite", "0"));
                    item.setAddTime(c.getInt(c.getColumnIndexOrThrow("addTime")));
                    items.add(item);
                }
            }
            return items;
        });
        task.run();
        return task;
    }

    private static String text(Cursor c, String column, String fallback) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? fallback : c.getString(i);
    }
}
