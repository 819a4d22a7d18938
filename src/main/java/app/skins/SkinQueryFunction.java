/*
 * Maps an int chosen at construction to one single-argument callback over Room's SQLite driver
 * API. Branches 0 and 1 read a statement the caller already prepared. Branches 2 to 18 prepare,
 * run and close their own statement on the SQLiteConnection passed in. Any other value picks a
 * CoroutineDispatcher out of a coroutine context element. Each branch first casts the argument to
 * the type it expects, so a mismatched argument throws ClassCastException, which the outer catch
 * rethrows unchanged. Instances hold only the final a, so one instance can be called many times
 * with the same behaviour.
 */
package app.skins;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Each instance runs exactly one of the branches below, chosen by a when it is built, so one class
 * serves many single-statement callbacks.
 */
public final class SkinQueryFunction implements Function1 {
    /**
     * Values 0 to 18 pick a branch below; any other value, negative ones included, reaches the
     * default type check.
     */
    public final int a;

    /**
     * No range check happens here, so an unexpected value is only noticed at invoke time, when it
     * falls to the default branch. For example, new SkinQueryFunction(5) lists prompts on every
     * call, while new SkinQueryFunction(42) always acts as the dispatcher lookup.
     */
    public SkinQueryFunction(int i) {
        this.a = i;
    }

    /**
     * The result type depends on the branch: Boolean for 0, a Set of Integer for 1, a String or
     * null for 2, and a boxed Integer for the counts (3, 6, 11, 13, 14, 16, 18). The deletes (4,
     * 7) yield Unit, the lists (5, 8, 9, 10, 12, 15, 17) an ArrayList, and the default branch a
     * CoroutineDispatcher or null, so callers cast to match the value they built the instance
     * with.
     */
    @Override
    public final Object invoke(Object obj) {
        // Anything thrown inside a branch, checked or not, is rethrown unchanged by the catch at
        // the bottom.
        try {
            // a is final and read afresh on every call, so the same instance takes the same branch
            // each time.
            switch (this.a) {
                case 0:
                    // Hands back the step() result of a statement the caller supplied. This branch
                    // does not close it, so closing stays with the caller.
                    SQLiteStatement statement = (SQLiteStatement) obj;
                    // step() moves to the next row and reports whether there is one. On a fresh
                    // statement this tells the caller whether the query produced any row at all; a
                    // second call moves on rather than repeating the row.
                    return statement.step();
                case 1:
                    SQLiteStatement statement2 = (SQLiteStatement) obj;
                    // Collects column 0 of every row while step() reports true, narrowing each long
                    // to int so values beyond int range wrap. The statement is not closed here
                    // either.
                    kotlin.collections.builders.SetBuilder ids = new kotlin.collections.builders.SetBuilder();
                    // The loop calls step() until it reports false, so the statement is left past
                    // its last row when this branch returns.
                    while (statement2.step()) {
                        // Duplicates collapse because a set keeps one copy: ids 3, 3 and 7 give
                        // {3, 7}. Wrapping applies to each value on its own, so 4294967299 (2^32 +
                        // 3) also becomes 3 and merges with a real 3.
                        ids.add((int) statement2.getLong(0));
                    }
                    // The builder becomes the returned set only after the loop. If step() throws
                    // partway through, nothing is returned and the ids read so far are dropped.
                    return kotlin.collections.SetsKt.build(ids);
                case 2:
                    // From here on the argument is a connection, not a statement. prepare() runs
                    // before the try, so if it throws there is no statement yet and nothing to
                    // close.
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Yields the prompt with the highest id, or null when the table is empty or
                    // that prompt's column is NULL. Only the first row is ever read.
                    SQLiteStatement statement3 = _connection.prepare("SELECT prompt FROM prompts ORDER BY id DESC LIMIT 1");
                    try {
                        String stringCompanion = null;
                        // The && short-circuits, so no column is read when the table is empty. A
                        // NULL prompt is returned as null without getText being called.
                        if (statement3.step() && !statement3.isNull(0)) {
                            stringCompanion = statement3.getText(0);
                        }
                        return stringCompanion;
                    } finally {
                        // Closing in finally covers both the normal return and an exception while
                        // reading. Every branch that opens a statement closes it the same way.
                        statement3.close();
                    }
                case 3:
                    SQLiteConnection _connection2 = (SQLiteConnection) obj;
                    // COUNT(*) counts every row, NULL prompts included, so on the same data it
                    // equals the length of branch 5's list.
                    SQLiteStatement statement4 = _connection2.prepare("SELECT COUNT(*) FROM prompts");
                    try {
                        // Starts at 0 so that a statement yielding no row returns 0. The long
                        // count is narrowed to int and comes back boxed as an Integer.
                        int counter = 0;
                        if (statement4.step()) {
                            // A count above Integer.MAX_VALUE would wrap: 2147483648 rows would
                            // come back as -2147483648.
                            counter = (int) statement4.getLong(0);
                        }
                        return counter;
                    } finally {
                        statement4.close();
                    }
                case 4:
                    // The rows kept are chosen by id order alone. With 42 rows whose ids are 1, 5,
                    // 90 and so on upward, the two smallest ids, 1 and 5, are the ones removed.
                    SQLiteConnection _connection3 = (SQLiteConnection) obj;
                    // Keeps the 40 rows with the highest ids and deletes the rest. With ids 1 to
                    // 55 present, ids 1 to 15 go. With 40 or fewer rows nothing is deleted.
                    SQLiteStatement statement5 = _connection3.prepare("DELETE FROM prompts WHERE id NOT IN (SELECT id FROM prompts ORDER BY id DESC LIMIT 40)");
                    try {
                        // The value of step() is discarded and the branch always yields Unit.
                        statement5.step();
                    } finally {
                        statement5.close();
                    }
                    // Unit comes back whether or not any row was deleted, so the caller cannot
                    // tell how many prompts went.
                    return Unit.INSTANCE;
                case 5:
                    SQLiteConnection _connection4 = (SQLiteConnection) obj;
                    // Newest id first. An empty table gives an empty list, never null. Column 0
                    // goes in as read, with no isNull check.
                    SQLiteStatement statement6 = _connection4.prepare("SELECT prompt FROM prompts ORDER BY id DESC");
                    try {
                        // A new list is made on every call, so changes a caller makes to it do not
                        // reach later calls.
                        ArrayList mutableList = new ArrayList();
                        // Rows are appended in step() order, newest id first, so index 0 holds the
                        // same row that branch 2 reads.
                        while (statement6.step()) {
                            mutableList.add(statement6.getText(0));
                        }
                        return mutableList;
                    } finally {
                        statement6.close();
                    }
                case 6:
                    SQLiteConnection _connection5 = (SQLiteConnection) obj;
                    // This query is the same as branch 11. The = comparison is case-sensitive
                    // under SQLite's default collation, so only the exact text 'Custom' counts.
                    SQLiteStatement statement7 = _connection5.prepare("SELECT COUNT(*) FROM skinItems WHERE category = 'Custom'");
                    try {
                        int counter2 = 0;
                        // With category values 'Custom', 'Custom', 'Web' and 'custom', step()
                        // finds the single COUNT row and the branch returns 2.
                        if (statement7.step()) {
                            counter2 = (int) statement7.getLong(0);
                        }
                        return counter2;
                    } finally {
                        statement7.close();
                    }
                case 7:
                    SQLiteConnection _connection6 = (SQLiteConnection) obj;
                    // Removes 'Web' items only when all three hold: not saved, not in favourites,
                    // and not referenced by any norvaTraSkins row. If any norvaTraSkins.skinId is
                    // NULL, NOT IN matches nothing and no row is deleted.
                    SQLiteStatement statement8 = _connection6.prepare("DELETE FROM skinItems WHERE category='Web' AND saved=0 AND inFavs=0 AND id NOT IN (SELECT skinId FROM norvaTraSkins)");
                    try {
                        // step() runs the whole DELETE in one call; a DELETE produces no row, so
                        // its result is not needed.
                        statement8.step();
                    } finally {
                        statement8.close();
                    }
                    // As in branch 4, Unit is returned no matter how many web items were removed.
                    return Unit.INSTANCE;
                case 8:
                    SQLiteConnection _connection7 = (SQLiteConnection) obj;
                    // Custom items, newest id first. The same row mapping repeats in branches 9,
                    // 10, 12 and 15, so a new or renamed column has to be changed in all five.
                    SQLiteStatement statement9 = _connection7.prepare("SELECT * FROM skinItems WHERE category = 'Custom' ORDER BY id DESC");
                    try {
                        // Each column index is obtained from its name once, before the loop, and
                        // reused for every row, so the mapping does not depend on the column order
                        // of SELECT *.
                        int columnIndexOrThrow = d0.m_2.r(statement9, "id");
                        int columnIndexOrThrow2 = d0.m_2.r(statement9, "webId");
                        // category is read without an isNull check. The WHERE clause already fixes
                        // it to 'Custom', so every item of this list carries that value.
                        int columnIndexOrThrow3 = d0.m_2.r(statement9, "category");
                        int columnIndexOrThrow4 = d0.m_2.r(statement9, "addTime");
                        int columnIndexOrThrow5 = d0.m_2.r(statement9, "name");
                        int columnIndexOrThrow6 = d0.m_2.r(statement9, "version");
                        int columnIndexOrThrow7 = d0.m_2.r(statement9, "fileName");
                        int columnIndexOrThrow8 = d0.m_2.r(statement9, "model");
                        int columnIndexOrThrow9 = d0.m_2.r(statement9, "imgModel");
                        int columnIndexOrThrow10 = d0.m_2.r(statement9, "imgPreview");
                        int columnIndexOrThrow11 = d0.m_2.r(statement9, "views");
                        int columnIndexOrThrow12 = d0.m_2.r(statement9, "uploads");
                        int columnIndexOrThrow13 = d0.m_2.r(statement9, "favorites");
                        int columnIndexOrThrow14 = d0.m_2.r(statement9, "inFavs");
                        int columnIndexOrThrow15 = d0.m_2.r(statement9, "saved");
                        int columnIndexOrThrow16 = d0.m_2.r(statement9, "saveTime");
                        int columnIndexOrThrow17 = d0.m_2.r(statement9, "favTime");
                        int columnIndexOrThrow18 = d0.m_2.r(statement9, "block");
                        ArrayList mutableList3 = new ArrayList();
                        // A table with no matching rows yields an empty list. Each row gets a
                        // fresh SkinItem, so no instance is shared between list entries.
                        while (statement9.step()) {
                            SkinItem databaseEntity8 = new SkinItem();
                            databaseEntity8.setId(statement9.getLong(columnIndexOrThrow));
                            databaseEntity8.setWebId(statement9.getLong(columnIndexOrThrow2));
                            databaseEntity8.setCategory(statement9.getText(columnIndexOrThrow3));
                            // addTime, inFavs, saved and block are narrowed from long to int.
                            // saveTime, favTime, id and webId keep all 64 bits.
                            databaseEntity8.setAddTime((int) statement9.getLong(columnIndexOrThrow4));
                            databaseEntity8.setName(statement9.getText(columnIndexOrThrow5));
                            // Only version, fileName, imgModel and imgPreview are checked with
                            // isNull and may end up null. The other text columns, views, uploads
                            // and favorites among them, are read with C and no check.
                            if (statement9.isNull(columnIndexOrThrow6)) {
                                databaseEntity8.setVersion(null);
                            } else {
                                databaseEntity8.setVersion(statement9.getText(columnIndexOrThrow6));
                            }
                            if (statement9.isNull(columnIndexOrThrow7)) {
                                databaseEntity8.setFileName(null);
                            } else {
                                databaseEntity8.setFileName(statement9.getText(columnIndexOrThrow7));
                            }
                            databaseEntity8.setModel(statement9.getText(columnIndexOrThrow8));
                            if (statement9.isNull(columnIndexOrThrow9)) {
                                databaseEntity8.setImgModel(null);
                            } else {
                                databaseEntity8.setImgModel(statement9.getText(columnIndexOrThrow9));
                            }
                            if (statement9.isNull(columnIndexOrThrow10)) {
                                databaseEntity8.setImgPreview(null);
                            } else {
                                databaseEntity8.setImgPreview(statement9.getText(columnIndexOrThrow10));
                            }
                            databaseEntity8.setViews(statement9.getText(columnIndexOrThrow11));
                            databaseEntity8.setUploads(statement9.getText(columnIndexOrThrow12));
                            databaseEntity8.setFavorites(statement9.getText(columnIndexOrThrow13));
                            databaseEntity8.setInFavs((int) statement9.getLong(columnIndexOrThrow14));
                            databaseEntity8.setSaved((int) statement9.getLong(columnIndexOrThrow15));
                            // saveTime and favTime are copied for every row, including items never
                            // saved or favourited, so whatever those rows store passes through
                            // unchanged.
                            databaseEntity8.setSaveTime(statement9.getLong(columnIndexOrThrow16));
                            databaseEntity8.setFavTime(statement9.getLong(columnIndexOrThrow17));
                            databaseEntity8.setBlock((int) statement9.getLong(columnIndexOrThrow18));
                            // Items are appended in query order, largest id first, so index 0 is
                            // the custom skin with the highest id.
                            mutableList3.add(databaseEntity8);
                        }
                        return mutableList3;
                    } finally {
                        statement9.close();
                    }
                case 9:
                    SQLiteConnection _connection8 = (SQLiteConnection) obj;
                    // Saved items plus every 'Custom' item, newest saveTime first. An item that is
                    // both saved and 'Custom' appears once, since OR filters rows. Rows with equal
                    // saveTime have no fixed order.
                    SQLiteStatement statement10 = _connection8.prepare("SELECT * FROM skinItems WHERE saved = 1 OR category = 'Custom' ORDER BY saveTime DESC");
                    try {
                        int columnIndexOrThrow19 = d0.m_2.r(statement10, "id");
                        int columnIndexOrThrow20 = d0.m_2.r(statement10, "webId");
                        int columnIndexOrThrow21 = d0.m_2.r(statement10, "category");
                        int columnIndexOrThrow22 = d0.m_2.r(statement10, "addTime");
                        int columnIndexOrThrow23 = d0.m_2.r(statement10, "name");
                        int columnIndexOrThrow24 = d0.m_2.r(statement10, "version");
                        int columnIndexOrThrow25 = d0.m_2.r(statement10, "fileName");
                        int columnIndexOrThrow26 = d0.m_2.r(statement10, "model");
                        int columnIndexOrThrow27 = d0.m_2.r(statement10, "imgModel");
                        int columnIndexOrThrow28 = d0.m_2.r(statement10, "imgPreview");
                        int columnIndexOrThrow29 = d0.m_2.r(statement10, "views");
                        int columnIndexOrThrow30 = d0.m_2.r(statement10, "uploads");
                        int columnIndexOrThrow31 = d0.m_2.r(statement10, "favorites");
                        int columnIndexOrThrow32 = d0.m_2.r(statement10, "inFavs");
                        int columnIndexOrThrow33 = d0.m_2.r(statement10, "saved");
                        int columnIndexOrThrow34 = d0.m_2.r(statement10, "saveTime");
                        int columnIndexOrThrow35 = d0.m_2.r(statement10, "favTime");
                        int columnIndexOrThrow36 = d0.m_2.r(statement10, "block");
                        ArrayList mutableList6 = new ArrayList();
                        // Because the ORDER BY uses saveTime alone, an unsaved 'Custom' item is
                        // placed by whatever saveTime it holds. For example, saveTimes 900 and 500
                        // on saved items plus a custom item at 0 come back in the order 900, 500,
                        // 0.
                        while (statement10.step()) {
                            SkinItem databaseEntity9 = new SkinItem();
                            databaseEntity9.setId(statement10.getLong(columnIndexOrThrow19));
                            databaseEntity9.setWebId(statement10.getLong(columnIndexOrThrow20));
                            databaseEntity9.setCategory(statement10.getText(columnIndexOrThrow21));
                            databaseEntity9.setAddTime((int) statement10.getLong(columnIndexOrThrow22));
                            databaseEntity9.setName(statement10.getText(columnIndexOrThrow23));
                            if (statement10.isNull(columnIndexOrThrow24)) {
                                databaseEntity9.setVersion(null);
                            } else {
                                databaseEntity9.setVersion(statement10.getText(columnIndexOrThrow24));
                            }
                            if (statement10.isNull(columnIndexOrThrow25)) {
                                databaseEntity9.setFileName(null);
                            } else {
                                databaseEntity9.setFileName(statement10.getText(columnIndexOrThrow25));
                            }
                            databaseEntity9.setModel(statement10.getText(columnIndexOrThrow26));
                            if (statement10.isNull(columnIndexOrThrow27)) {
                                databaseEntity9.setImgModel(null);
                            } else {
                                databaseEntity9.setImgModel(statement10.getText(columnIndexOrThrow27));
                            }
                            if (statement10.isNull(columnIndexOrThrow28)) {
                                databaseEntity9.setImgPreview(null);
                            } else {
                                databaseEntity9.setImgPreview(statement10.getText(columnIndexOrThrow28));
                            }
                            databaseEntity9.setViews(statement10.getText(columnIndexOrThrow29));
                            databaseEntity9.setUploads(statement10.getText(columnIndexOrThrow30));
                            databaseEntity9.setFavorites(statement10.getText(columnIndexOrThrow31));
                            databaseEntity9.setInFavs((int) statement10.getLong(columnIndexOrThrow32));
                            // saved is copied as stored, so a 'Custom' item that matched only
                            // through the category test keeps saved = 0 in the list.
                            databaseEntity9.setSaved((int) statement10.getLong(columnIndexOrThrow33));
                            databaseEntity9.setSaveTime(statement10.getLong(columnIndexOrThrow34));
                            databaseEntity9.setFavTime(statement10.getLong(columnIndexOrThrow35));
                            databaseEntity9.setBlock((int) statement10.getLong(columnIndexOrThrow36));
                            mutableList6.add(databaseEntity9);
                        }
                        return mutableList6;
                    } finally {
                        statement10.close();
                    }
                case 10:
                    SQLiteConnection _connection9 = (SQLiteConnection) obj;
                    // Favourites only, newest favTime first. Rows are mapped as in branch 8.
                    SQLiteStatement statement11 = _connection9.prepare("SELECT * FROM skinItems WHERE inFavs = 1 ORDER BY favTime DESC");
                    try {
                        int columnIndexOrThrow37 = d0.m_2.r(statement11, "id");
                        int columnIndexOrThrow38 = d0.m_2.r(statement11, "webId");
                        int columnIndexOrThrow39 = d0.m_2.r(statement11, "category");
                        int columnIndexOrThrow40 = d0.m_2.r(statement11, "addTime");
                        int columnIndexOrThrow41 = d0.m_2.r(statement11, "name");
                        int columnIndexOrThrow42 = d0.m_2.r(statement11, "version");
                        int columnIndexOrThrow43 = d0.m_2.r(statement11, "fileName");
                        int columnIndexOrThrow44 = d0.m_2.r(statement11, "model");
                        int columnIndexOrThrow45 = d0.m_2.r(statement11, "imgModel");
                        int columnIndexOrThrow46 = d0.m_2.r(statement11, "imgPreview");
                        int columnIndexOrThrow47 = d0.m_2.r(statement11, "views");
                        int columnIndexOrThrow48 = d0.m_2.r(statement11, "uploads");
                        int columnIndexOrThrow49 = d0.m_2.r(statement11, "favorites");
                        int columnIndexOrThrow50 = d0.m_2.r(statement11, "inFavs");
                        int columnIndexOrThrow51 = d0.m_2.r(statement11, "saved");
                        int columnIndexOrThrow52 = d0.m_2.r(statement11, "saveTime");
                        int columnIndexOrThrow53 = d0.m_2.r(statement11, "favTime");
                        int columnIndexOrThrow54 = d0.m_2.r(statement11, "block");
                        // An item appears here only while inFavs is exactly 1. A value such as 2
                        // leaves it out of both this list and the count of branch 13.
                        ArrayList mutableList9 = new ArrayList();
                        while (statement11.step()) {
                            SkinItem databaseEntity10 = new SkinItem();
                            databaseEntity10.setId(statement11.getLong(columnIndexOrThrow37));
                            databaseEntity10.setWebId(statement11.getLong(columnIndexOrThrow38));
                            databaseEntity10.setCategory(statement11.getText(columnIndexOrThrow39));
                            databaseEntity10.setAddTime((int) statement11.getLong(columnIndexOrThrow40));
                            databaseEntity10.setName(statement11.getText(columnIndexOrThrow41));
                            if (statement11.isNull(columnIndexOrThrow42)) {
                                databaseEntity10.setVersion(null);
                            } else {
                                databaseEntity10.setVersion(statement11.getText(columnIndexOrThrow42));
                            }
                            if (statement11.isNull(columnIndexOrThrow43)) {
                                databaseEntity10.setFileName(null);
                            } else {
                                databaseEntity10.setFileName(statement11.getText(columnIndexOrThrow43));
                            }
                            databaseEntity10.setModel(statement11.getText(columnIndexOrThrow44));
                            if (statement11.isNull(columnIndexOrThrow45)) {
                                databaseEntity10.setImgModel(null);
                            } else {
                                databaseEntity10.setImgModel(statement11.getText(columnIndexOrThrow45));
                            }
                            if (statement11.isNull(columnIndexOrThrow46)) {
                                databaseEntity10.setImgPreview(null);
                            } else {
                                databaseEntity10.setImgPreview(statement11.getText(columnIndexOrThrow46));
                            }
                            databaseEntity10.setViews(statement11.getText(columnIndexOrThrow47));
                            databaseEntity10.setUploads(statement11.getText(columnIndexOrThrow48));
                            databaseEntity10.setFavorites(statement11.getText(columnIndexOrThrow49));
                            // Every item in this list reads back inFavs = 1, since the WHERE
                            // clause admits no other value.
                            databaseEntity10.setInFavs((int) statement11.getLong(columnIndexOrThrow50));
                            databaseEntity10.setSaved((int) statement11.getLong(columnIndexOrThrow51));
                            databaseEntity10.setSaveTime(statement11.getLong(columnIndexOrThrow52));
                            // favTime, the sort key here, keeps the full long. Two favourites with
                            // the same favTime may come back in either order.
                            databaseEntity10.setFavTime(statement11.getLong(columnIndexOrThrow53));
                            databaseEntity10.setBlock((int) statement11.getLong(columnIndexOrThrow54));
                            mutableList9.add(databaseEntity10);
                        }
                        return mutableList9;
                    } finally {
                        statement11.close();
                    }
                case 11:
                    SQLiteConnection _connection10 = (SQLiteConnection) obj;
                    // This query is the same as branch 6 and likewise yields 0 when no row comes
                    // back.
                    SQLiteStatement statement12 = _connection10.prepare("SELECT COUNT(*) FROM skinItems WHERE category = 'Custom'");
                    try {
                        // The counter is local to each call and no count is cached on the
                        // instance, so every call queries the table again.
                        int counter4 = 0;
                        if (statement12.step()) {
                            counter4 = (int) statement12.getLong(0);
                        }
                        return counter4;
                    } finally {
                        statement12.close();
                    }
                case 12:
                    SQLiteConnection _connection11 = (SQLiteConnection) obj;
                    // There is no ORDER BY here, so row order is whatever SQLite returns. It can
                    // differ from branch 15, which has the same filter sorted by saveTime.
                    SQLiteStatement statement13 = _connection11.prepare("SELECT * FROM skinItems WHERE saved = 1");
                    try {
                        int columnIndexOrThrow55 = d0.m_2.r(statement13, "id");
                        int columnIndexOrThrow56 = d0.m_2.r(statement13, "webId");
                        int columnIndexOrThrow57 = d0.m_2.r(statement13, "category");
                        int columnIndexOrThrow58 = d0.m_2.r(statement13, "addTime");
                        int columnIndexOrThrow59 = d0.m_2.r(statement13, "name");
                        int columnIndexOrThrow60 = d0.m_2.r(statement13, "version");
                        int columnIndexOrThrow61 = d0.m_2.r(statement13, "fileName");
                        int columnIndexOrThrow62 = d0.m_2.r(statement13, "model");
                        int columnIndexOrThrow63 = d0.m_2.r(statement13, "imgModel");
                        int columnIndexOrThrow64 = d0.m_2.r(statement13, "imgPreview");
                        int columnIndexOrThrow65 = d0.m_2.r(statement13, "views");
                        int columnIndexOrThrow66 = d0.m_2.r(statement13, "uploads");
                        int columnIndexOrThrow67 = d0.m_2.r(statement13, "favorites");
                        int columnIndexOrThrow68 = d0.m_2.r(statement13, "inFavs");
                        int columnIndexOrThrow69 = d0.m_2.r(statement13, "saved");
                        int columnIndexOrThrow70 = d0.m_2.r(statement13, "saveTime");
                        int columnIndexOrThrow71 = d0.m_2.r(statement13, "favTime");
                        int columnIndexOrThrow72 = d0.m_2.r(statement13, "block");
                        // Saved items of every category end up here, 'Web' and 'Custom' alike, as
                        // long as saved is exactly 1.
                        ArrayList mutableList12 = new ArrayList();
                        while (statement13.step()) {
                            SkinItem databaseEntity11 = new SkinItem();
                            databaseEntity11.setId(statement13.getLong(columnIndexOrThrow55));
                            databaseEntity11.setWebId(statement13.getLong(columnIndexOrThrow56));
                            databaseEntity11.setCategory(statement13.getText(columnIndexOrThrow57));
                            databaseEntity11.setAddTime((int) statement13.getLong(columnIndexOrThrow58));
                            databaseEntity11.setName(statement13.getText(columnIndexOrThrow59));
                            if (statement13.isNull(columnIndexOrThrow60)) {
                                databaseEntity11.setVersion(null);
                            } else {
                                databaseEntity11.setVersion(statement13.getText(columnIndexOrThrow60));
                            }
                            if (statement13.isNull(columnIndexOrThrow61)) {
                                databaseEntity11.setFileName(null);
                            } else {
                                databaseEntity11.setFileName(statement13.getText(columnIndexOrThrow61));
                            }
                            databaseEntity11.setModel(statement13.getText(columnIndexOrThrow62));
                            if (statement13.isNull(columnIndexOrThrow63)) {
                                databaseEntity11.setImgModel(null);
                            } else {
                                databaseEntity11.setImgModel(statement13.getText(columnIndexOrThrow63));
                            }
                            if (statement13.isNull(columnIndexOrThrow64)) {
                                databaseEntity11.setImgPreview(null);
                            } else {
                                databaseEntity11.setImgPreview(statement13.getText(columnIndexOrThrow64));
                            }
                            databaseEntity11.setViews(statement13.getText(columnIndexOrThrow65));
                            databaseEntity11.setUploads(statement13.getText(columnIndexOrThrow66));
                            databaseEntity11.setFavorites(statement13.getText(columnIndexOrThrow67));
                            databaseEntity11.setInFavs((int) statement13.getLong(columnIndexOrThrow68));
                            // saved reads back as 1 for every item of this list. Only saveTime
                            // tells when each item was saved, since this branch does not sort by
                            // it.
                            databaseEntity11.setSaved((int) statement13.getLong(columnIndexOrThrow69));
                            databaseEntity11.setSaveTime(statement13.getLong(columnIndexOrThrow70));
                            databaseEntity11.setFavTime(statement13.getLong(columnIndexOrThrow71));
                            databaseEntity11.setBlock((int) statement13.getLong(columnIndexOrThrow72));
                            mutableList12.add(databaseEntity11);
                        }
                        return mutableList12;
                    } finally {
                        statement13.close();
                    }
                case 13:
                    SQLiteConnection _connection12 = (SQLiteConnection) obj;
                    // Counts favourites with the same filter as branch 10, so the count matches
                    // that list's length.
                    SQLiteStatement statement14 = _connection12.prepare("SELECT COUNT(*) FROM skinItems WHERE inFavs = 1");
                    try {
                        int counter6 = 0;
                        if (statement14.step()) {
                            counter6 = (int) statement14.getLong(0);
                        }
                        return counter6;
                    } finally {
                        statement14.close();
                    }
                case 14:
                    SQLiteConnection _connection13 = (SQLiteConnection) obj;
                    // Counts saved items with the same filter as branches 12 and 15. 'Custom'
                    // items that are not saved are left out, unlike branch 9.
                    SQLiteStatement statement15 = _connection13.prepare("SELECT COUNT(*) FROM skinItems WHERE saved = 1");
                    try {
                        int counter8 = 0;
                        if (statement15.step()) {
                            counter8 = (int) statement15.getLong(0);
                        }
                        return counter8;
                    } finally {
                        statement15.close();
                    }
                case 15:
                    SQLiteConnection _connection14 = (SQLiteConnection) obj;
                    // Saved items only, largest saveTime first, mapped as in branch 8. Unlike
                    // branch 9, unsaved 'Custom' items are left out: with 3 saved items and 2
                    // unsaved custom ones, this gives 3 rows where branch 9 gives 5.
                    SQLiteStatement statement16 = _connection14.prepare("SELECT * FROM skinItems WHERE saved = 1 ORDER BY saveTime DESC");
                    try {
                        int columnIndexOrThrow73 = d0.m_2.r(statement16, "id");
                        int columnIndexOrThrow74 = d0.m_2.r(statement16, "webId");
                        int columnIndexOrThrow75 = d0.m_2.r(statement16, "category");
                        int columnIndexOrThrow76 = d0.m_2.r(statement16, "addTime");
                        int columnIndexOrThrow77 = d0.m_2.r(statement16, "name");
                        int columnIndexOrThrow78 = d0.m_2.r(statement16, "version");
                        int columnIndexOrThrow79 = d0.m_2.r(statement16, "fileName");
                        int columnIndexOrThrow80 = d0.m_2.r(statement16, "model");
                        int columnIndexOrThrow81 = d0.m_2.r(statement16, "imgModel");
                        int columnIndexOrThrow82 = d0.m_2.r(statement16, "imgPreview");
                        int columnIndexOrThrow83 = d0.m_2.r(statement16, "views");
                        int columnIndexOrThrow84 = d0.m_2.r(statement16, "uploads");
                        int columnIndexOrThrow85 = d0.m_2.r(statement16, "favorites");
                        int columnIndexOrThrow86 = d0.m_2.r(statement16, "inFavs");
                        int columnIndexOrThrow87 = d0.m_2.r(statement16, "saved");
                        int columnIndexOrThrow88 = d0.m_2.r(statement16, "saveTime");
                        int columnIndexOrThrow89 = d0.m_2.r(statement16, "favTime");
                        int columnIndexOrThrow90 = d0.m_2.r(statement16, "block");
                        ArrayList mutableList15 = new ArrayList();
                        while (statement16.step()) {
                            SkinItem databaseEntity12 = new SkinItem();
                            databaseEntity12.setId(statement16.getLong(columnIndexOrThrow73));
                            databaseEntity12.setWebId(statement16.getLong(columnIndexOrThrow74));
                            databaseEntity12.setCategory(statement16.getText(columnIndexOrThrow75));
                            databaseEntity12.setAddTime((int) statement16.getLong(columnIndexOrThrow76));
                            databaseEntity12.setName(statement16.getText(columnIndexOrThrow77));
                            if (statement16.isNull(columnIndexOrThrow78)) {
                                databaseEntity12.setVersion(null);
                            } else {
                                databaseEntity12.setVersion(statement16.getText(columnIndexOrThrow78));
                            }
                            if (statement16.isNull(columnIndexOrThrow79)) {
                                databaseEntity12.setFileName(null);
                            } else {
                                databaseEntity12.setFileName(statement16.getText(columnIndexOrThrow79));
                            }
                            databaseEntity12.setModel(statement16.getText(columnIndexOrThrow80));
                            if (statement16.isNull(columnIndexOrThrow81)) {
                                databaseEntity12.setImgModel(null);
                            } else {
                                databaseEntity12.setImgModel(statement16.getText(columnIndexOrThrow81));
                            }
                            if (statement16.isNull(columnIndexOrThrow82)) {
                                databaseEntity12.setImgPreview(null);
                            } else {
                                databaseEntity12.setImgPreview(statement16.getText(columnIndexOrThrow82));
                            }
                            databaseEntity12.setViews(statement16.getText(columnIndexOrThrow83));
                            databaseEntity12.setUploads(statement16.getText(columnIndexOrThrow84));
                            databaseEntity12.setFavorites(statement16.getText(columnIndexOrThrow85));
                            databaseEntity12.setInFavs((int) statement16.getLong(columnIndexOrThrow86));
                            databaseEntity12.setSaved((int) statement16.getLong(columnIndexOrThrow87));
                            databaseEntity12.setSaveTime(statement16.getLong(columnIndexOrThrow88));
                            databaseEntity12.setFavTime(statement16.getLong(columnIndexOrThrow89));
                            databaseEntity12.setBlock((int) statement16.getLong(columnIndexOrThrow90));
                            // Items are appended in saveTime order. On the same data the list
                            // holds as many items as branch 14 counts.
                            mutableList15.add(databaseEntity12);
                        }
                        return mutableList15;
                    } finally {
                        statement16.close();
                    }
                case 16:
                    SQLiteConnection _connection15 = (SQLiteConnection) obj;
                    // Counts every pack. As in the other counts, the long result is narrowed to
                    // int.
                    SQLiteStatement statement17 = _connection15.prepare("SELECT COUNT(*) FROM skinPacks");
                    try {
                        int counter10 = 0;
                        if (statement17.step()) {
                            counter10 = (int) statement17.getLong(0);
                        }
                        return counter10;
                    } finally {
                        statement17.close();
                    }
                case 17:
                    SQLiteConnection _connection16 = (SQLiteConnection) obj;
                    // There is no ORDER BY, so packs come back in whatever order SQLite returns
                    // them.
                    SQLiteStatement statement18 = _connection16.prepare("SELECT * FROM skinPacks");
                    try {
                        // SELECT * may return further columns, but only these five are looked up
                        // and mapped.
                        int columnIndexOrThrow91 = d0.m_2.r(statement18, "id");
                        int columnIndexOrThrow92 = d0.m_2.r(statement18, "name");
                        int columnIndexOrThrow93 = d0.m_2.r(statement18, "creatorId");
                        int columnIndexOrThrow94 = d0.m_2.r(statement18, "creatorName");
                        int columnIndexOrThrow95 = d0.m_2.r(statement18, "createdAt");
                        ArrayList mutableList18 = new ArrayList();
                        // One NorvaTra is built per row. With no packs the loop never runs and an
                        // empty list is returned, never null.
                        while (statement18.step()) {
                            // The pack id is narrowed to int, while createdAt stays long.
                            // creatorId and creatorName may be null, but the name is read without
                            // a check.
                            int packId = (int) statement18.getLong(columnIndexOrThrow91);
                            String packName = statement18.getText(columnIndexOrThrow92);
                            String creatorId = statement18.isNull(columnIndexOrThrow93) ? null : statement18.getText(columnIndexOrThrow93);
                            String creatorName = statement18.isNull(columnIndexOrThrow94) ? null : statement18.getText(columnIndexOrThrow94);
                            long createdAt = statement18.getLong(columnIndexOrThrow95);
                            // Each pack is built through its constructor with all five values at
                            // once, unlike skins, which are filled through setters. No skins of
                            // the pack are loaded here.
                            mutableList18.add(new NorvaTra(packId, packName, creatorId, creatorName, createdAt));
                        }
                        return mutableList18;
                    } finally {
                        statement18.close();
                    }
                case 18:
                    SQLiteConnection _connection17 = (SQLiteConnection) obj;
                    // sqlite_sequence holds the largest AUTOINCREMENT value handed out for
                    // skinPacks, not the current maximum id. If packs 1 to 5 are inserted and pack
                    // 5 is deleted, seq stays 5 while COUNT gives 4. Before the first insert there
                    // is no row, so the result is 0.
                    SQLiteStatement statement19 = _connection17.prepare("SELECT seq FROM sqlite_sequence WHERE name = 'skinPacks'");
                    try {
                        int counter12 = 0;
                        if (statement19.step()) {
                            // seq is narrowed to int in the same way as the counts above.
                            counter12 = (int) statement19.getLong(0);
                        }
                        return counter12;
                    } finally {
                        statement19.close();
                    }
                default:
                    // The cast runs before the instanceof test. An argument that is not a
                    // CoroutineContext.Element therefore throws ClassCastException instead of
                    // returning null, while null itself passes the cast.
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                    // A null element fails instanceof too, so null comes back both for null and
                    // for any other type.
                    return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw in front only tells the compiler the branch
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from statement handling without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable propagates
        // unchanged, keeping its type and stack trace.
        throw (T) thrown;
    }
}
