package app.skin.data;

/**
 * Refreshes the counters of every row with this webId in any category. The save update, by
 * contrast, also matches on category.
 */
public final class UpdateSkinMetadata implements k6.l_2 {
    public final int addTime;
    public final String views;
    public final String uploads;
    public final String favorites;
    public final long webId;

    public UpdateSkinMetadata(int addTime, String views, String uploads, String favorites, long webId) {
        this.addTime = addTime;
        this.views = views;
        this.uploads = uploads;
        this.favorites = favorites;
        this.webId = webId;
    }

    @Override
    public final Object invoke(Object obj) {
        S0.a _connection = (S0.a) obj;
        S0.c_2 _stmt = _connection.J("UPDATE skinItems SET addTime = ?, views = ?, uploads = ?, favorites = ? WHERE webId = ?");
        try {
            _stmt.a(1, addTime);
            _stmt.r(2, views);
            _stmt.r(3, uploads);
            _stmt.r(4, favorites);
            _stmt.a(5, webId);
            _stmt.H();
            return W5.l_2.a;
        } finally {
            _stmt.close();
        }
    }
}
