/*
 * Callback that ignores its argument and calls dao.updateFavorites with the set I1_2.n returns for
 * the stored id, the flag true and the stored time, then returns W5.l_2.a.
 */
package app.skin.data;



import com.google.android.gms.internal.measurement.I1_2;

import java.util.Set;

public final class IdSetUpdateAction implements k6.l_2 {
    public final SkinItemDao dao;
    public final int id;
    public final long time;

    public IdSetUpdateAction(SkinItemDao dao, int id, long time) {
        this.dao = dao;
        this.id = id;
        this.time = time;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set = I1_2.n(id);
        dao.updateFavorites(set, true, time);
        return W5.l_2.a;
    }
}
