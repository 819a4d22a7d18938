package app.skin.data;

public final class SaveSkinStateUpdate implements k6.l_2 {
    public final boolean saved;
    public final long saveTime;
    public final String fileName;
    public final int webId;
    public final String category;

    /**
     * The argument order differs from the field order: callers pass fileName first and saved last.
     */
    public SaveSkinStateUpdate(String fileName, long saveTime, int webId, String category, boolean saved) {
        this.saved = saved;
        this.saveTime = saveTime;
        this.fileName = fileName;
        this.webId = webId;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj) {
        S0.a _connection = (S0.a) obj;
        // Matches on webId and category together, so the same webId in another category stays
        // untouched.
        S0.c_2 _stmt = _connection.J("UPDATE skinItems SET saved = ?, saveTime = ?, fileName = ? WHERE webId = ? AND category = ?");
        try {
            // SQLite has no boolean type, so saved is stored as 1 or 0.
            _stmt.a(1, saved ? 1L : 0L);
            _stmt.a(2, saveTime);
            // fileName is nullable in skinItems, so null binds SQL NULL.
            if (fileName == null) {
                _stmt.c(3);
            } else {
                _stmt.r(3, fileName);
            }
            _stmt.a(4, webId);
            _stmt.r(5, category);
            _stmt.H();
            return K0.B_2.s(_connection);
        } finally {
            _stmt.close();
        }
    }
}
