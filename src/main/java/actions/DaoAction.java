package actions;

import androidx.sqlite.SQLiteConnection;

import app.skin.data.NorvaTraDao;

import kotlin.jvm.functions.Function1;

/**
 * A DAO write run on the connection it is given. Kind 6 inserts a pack-skin link (norvaTraSkins)
 * and returns its row id.
 */
public final class DaoAction implements Function1 {
    public final Object dao;
    public final int kind;
    public final Object entity;

    public DaoAction(Object dao, int kind, Object entity) {
        this.dao = dao;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        return ((NorvaTraDao) dao).norvaTraSkinQueries.insertAndReturnId((SQLiteConnection) connection, entity);
    }
}
