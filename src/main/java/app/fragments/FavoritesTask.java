/*
 * Runnable for MySkinsFragment work, with kind choosing one action. Kind 0 re-lays out the list, 1
 * deletes every adapter item from the skinItems table and then their image files, and 2 and 3 set
 * the adapter state. Any other kind shows a short toast. Kind 1 blocks on the database, while the
 * other kinds touch views.
 */
package app.fragments;

import android.content.Context;
import android.widget.Toast;

import app.skin.data.SkinItemDao;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;

import com.welrator.skinland.App;

import app.payloads.ItemPayload;

import androidx.fragment.app.Fragment;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import runtime.Preconditions;

import statements.StatementCall;

public final class FavoritesTask implements Runnable {
    public final int kind;
    public final MySkinsFragment fragment;

    public FavoritesTask(MySkinsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MySkinsFragment fragment;
        switch(this.kind) {
            case 0:
                fragment = this.fragment;
                // Asks for a fresh layout pass after a change that the RecyclerView has not laid
                // out yet.
                fragment.getRecyclerView().requestLayout();
                return;
            case 1:
                fragment = this.fragment;
                // The adapter list is snapshotted first, so the same items supply both the ids for
                // the SQL and the files to remove.
                ArrayList items = fragment.getAdapterMySkins().items;
                Preconditions.checkNotNullExpressionValue(items, "getItems(...)");
                List skins = new ArrayList(items);
                HashSet ids = com.bumptech.glide.c_2.E(skins);
                SkinItemDao dao = App.roomDb.getSkinItemDao();
                StringBuilder builder = new StringBuilder();
                // The IN list is sized from ids.size(), and StatementCall receives the ids with
                // the finished SQL.
                builder.append("DELETE FROM skinItems WHERE id IN (");
                com.bumptech.glide.c_2.a(ids.size(), builder);
                builder.append(")");
                String sql = builder.toString();
                Preconditions.checkNotNullExpressionValue(sql, "toString(...)");
                // the image files are removed only when rows were deleted
                if (((Number) DBUtil.performBlocking(dao.database, false, true, new StatementCall(sql, 3, ids))).intValue() > 0) {
                    Iterator iterator = skins.iterator();
                    while(iterator.hasNext()) {
                        SkinItem skin = (SkinItem) iterator.next();
                        SkinImageStorage.deleteSkinFiles(fragment.getContext(), skin.getFileName());
                    }
                }

                return;
            case 2:
                fragment = this.fragment;
                // A null state clears any adapter state that was set before.
                fragment.getAdapterMySkins().setState(null);
                return;
            case 3:
                fragment = this.fragment;
                // Sets the adapter state to an ItemPayload built with 15.
                fragment.getAdapterMySkins().setState(new ItemPayload(15));
                return;
            default:
                Fragment host = this.fragment;
                Context context = host.getContext();
                // Duration 0 is Toast.LENGTH_SHORT. The context is read when the task runs, not
                // when it was created.
                Toast.makeText(context, host.getString(2131886109), 0).show();
        }
    }
}
