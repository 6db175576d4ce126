// Stand-in for the LitePal library (not served by any registry): the static entry points (queries
// and bulk updates/deletes over a model class's table; see LitePalDb).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    /**
     * Only keeps a handle on the fixed database file litepal.db in this stub; LitePal itself takes
     * the database name and version from litepal.xml.
     */
    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalDb.query(modelClass, null, LitePalDb.ID, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, null, LitePalDb.ID, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int delete(Class<?> modelClass, long id) {
        return LitePalDb.delete(modelClass, LitePalDb.byId(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDb.delete(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalDb.update(modelClass, values, conditions);
    }
}
