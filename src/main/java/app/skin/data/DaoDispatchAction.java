/*
 * Turns one SkinItem write into a callback on a SQLiteConnection, so the write can run later on a
 * connection supplied by the caller. The index chosen at construction picks the work: 0 runs
 * dao.insertStatement, 1 runs dao.deleteStatement, and any other value runs
 * dao.statementFactory.insertAndReturnId, each on the same request.
 */
package app.skin.data;

import androidx.sqlite.SQLiteConnection;

import app.skin.model.SkinItem;

public final class DaoDispatchAction implements k6.l_2 {
    public final int index;
    public final SkinItemDao dao;
    public final SkinItem request;

    public DaoDispatchAction(SkinItemDao dao, SkinItem request, int index) {
        this.index = index;
        this.dao = dao;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection, or the cast throws ClassCastException before
        // any statement runs.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (index) {
            case 0:
                return dao.insertStatement.handle(_connection, request);
            case 1:
                return dao.deleteStatement.handle(_connection, request);
            default:
                return dao.statementFactory.insertAndReturnId(_connection, request);
        }
    }
}
