package queries;

import androidx.sqlite.SQLiteConnection;

import app.skin.data.NorvaTraDao;

import kotlin.jvm.functions.Function1;

/**
 * A DAO write run on the connection it is given. Kind 5 inserts a pack (skinPacks) and returns its
 * row id.
 */
public final class DaoCallFunction implements Function1 {
    public final Object dao;
    public final int kind;
    public final Object entity;

    public DaoCallFunction(Object dao, int kind, Object entity) {
        this.dao = dao;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        return ((NorvaTraDao) dao).norvaTraQueries.insertAndReturnId((SQLiteConnection) connection, entity);
    }
}
