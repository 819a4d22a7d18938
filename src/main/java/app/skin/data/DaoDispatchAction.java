package app.skin.data;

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
        S0.a _connection = (S0.a) obj;
        // 0 inserts and 1 deletes. Any other index falls through to statementFactory, so an
        // unknown value never throws here.
        switch (index) {
            case 0:
                return dao.insertStatement.n(_connection, request);
            case 1:
                return dao.deleteStatement.n(_connection, request);
            default:
                return dao.statementFactory.l(_connection, request);
        }
    }
}
