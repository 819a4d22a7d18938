// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package w2;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class h_2 implements c_2 {
    public a d;

    public ArrayList n(SQLiteDatabase db, p2.i_2 query, int limit) {
        return new ArrayList();
    }

    public static String F(Iterable ids) {
        return "()";
    }

    public SQLiteDatabase b() {
        return null;
    }

    public void p(int count, s2.c_2 reason, String name) {
    }
}
