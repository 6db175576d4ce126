// Stand-in for the LitePal library (not served by any registry): the engine under LitePal and
// LitePalSupport. One SQLite database; a table per model class (named after the class), a column per
// field (static, transient and @Column(ignore = true) fields left out, fields of other types than
// numbers, booleans and strings left out too), created or widened on first use. A field named "id"
// holds the row id. Where-clauses come from the callers; their values are bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalDb {
    public static final String ID = "id";
    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> READY = new HashSet<>();

    private LitePalDb() {
    }

    static synchronized void init(Context context) {
        if (helper == null) {
            // The version is fixed at 1 and both callbacks are empty, so tables follow the model
            // classes on first use and columns are only ever added, never dropped as a LitePal
            // upgrade can drop them.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The stored fields of [type], the id field included. */
    public static synchronized List<Field> fields(Class<?> type) {
        List<Field> list = FIELDS.get(type);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        list = Collections.unmodifiableList(list);
        FIELDS.put(type, list);
        return list;
    }

    public static Field idField(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.getName().equalsIgnoreCase(ID)) {
                return f;
            }
        }
        return null;
    }

    /**
     * A field of any other type, such as java.util.Date, gets no column in this stub and is
     * neither saved nor read back, unlike LitePal, which stores Date fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        return null;
    }

    /** Creates the table of [type], or adds the columns it lacks. */
    private static synchronized SQLiteDatabase ready(Class<?> type) {
        SQLiteDatabase db = db();
        if (READY.contains(type)) {
            return db;
        }
        String table = table(type);
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int name = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(name).toLowerCase(Locale.ROOT));
            }
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table)
                    .append(" (" + ID + " integer primary key autoincrement");
            for (Field f : fields(type)) {
                if (!f.getName().equalsIgnoreCase(ID)) {
                    sql.append(", ").append(columnDef(f));
                }
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field f : fields(type)) {
                if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                    // SQLite cannot add a UNIQUE column afterwards; the column comes without it.
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        READY.add(type);
        return db;
    }

    private static String columnDef(Field f) {
        StringBuilder def = new StringBuilder().append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
        Column column = f.getAnnotation(Column.class);
        if (column != null) {
            if (column.unique()) {
                def.append(" unique");
            }
            if (!column.nullable()) {
                def.append(" not null");
            }
            if (!column.defaultValue().isEmpty()) {
                def.append(" default '").append(column.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return def.toString();
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static <T> List<T> query(Class<T> type, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = ready(type);
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            Map<String, Field> byName = new HashMap<>();
            for (Field f : fields(type)) {
                byName.put(f.getName().toLowerCase(Locale.ROOT), f);
            }
            while (c.moveToNext()) {
                T item = newInstance(type);
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String name = c.getColumnName(i).toLowerCase(Locale.ROOT);
                    Field f = byName.get(name);
                    if (f != null) {
                        setField(item, f, c, i);
                    }
                    if (name.equals(ID) && item instanceof LitePalSupport) {
                        ((LitePalSupport) item).assignBaseObjId(c.getLong(i));
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static int count(Class<?> type, String[] conditions) {
        SQLiteDatabase db = ready(type);
        StringBuilder sql = new StringBuilder("SELECT count(1) FROM ").append(table(type));
        if (where(conditions) != null) {
            sql.append(" WHERE ").append(where(conditions));
        }
        try (Cursor c = db.rawQuery(sql.toString(), args(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public static long insert(Class<?> type, ContentValues values) {
        return ready(type).insert(table(type), null, values);
    }

    public static int update(Class<?> type, ContentValues values, String[] conditions) {
        if (values.size() == 0) {
            return 0;
        }
        return ready(type).update(table(type), values, where(conditions), args(conditions));
    }

    public static int delete(Class<?> type, String[] conditions) {
        return ready(type).delete(table(type), where(conditions), args(conditions));
    }

    public static String[] byId(long id) {
        return new String[]{ID + " = ?", String.valueOf(id)};
    }

    /**
     * The values of [model]'s fields, the id left out. With [all] false only the fields whose
     * value differs from the Java default (null, 0, false), plus the fields named in [toDefault].
     */
    public static ContentValues values(Object model, boolean all, Set<String> toDefault) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            if (f.getName().equalsIgnoreCase(ID)) {
                continue;
            }
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            boolean isDefault = v == null || Boolean.FALSE.equals(v)
                    || (v instanceof Number && ((Number) v).doubleValue() == 0)
                    || (v instanceof Character && (Character) v == 0);
            if (!all && isDefault && !toDefault.contains(f.getName().toLowerCase(Locale.ROOT))) {
                continue;
            }
            // quoted: a field may be named like an SQL keyword (AlertModel.on)
            put(values, '"' + f.getName() + '"', v);
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(key, ((Number) v).longValue());
        } else if (v instanceof Number) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, v.toString());
        }
    }

    public static void setId(Object model, long id) {
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(model, (int) id);
            } else if (t == long.class || t == Long.class) {
                f.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setField(Object item, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(item, null);
            }
            return;
        }
        if (t == int.class || t == Integer.class) {
            f.set(item, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(item, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(item, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(item, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(item, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(item, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(item, c.getDouble(i));
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            if (!s.isEmpty()) {
                f.set(item, s.charAt(0));
            }
        } else {
            f.set(item, c.getString(i));
        }
    }

    /**
     * A blank instance: the no-argument constructor, else the shortest one fed with blank values
     * (fields are then set from the row).
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (c.isSynthetic()) {
                continue;
            }
            if (best == null || c.getParameterCount() < best.getParameterCount()) {
                best = c;
            }
        }
        if (best == null) {
            throw new InstantiationException("No constructor in " + type);
        }
        best.setAccessible(true);
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = blank(params[i]);
        }
        return (T) best.newInstance(args);
    }

    private static Object blank(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) {
            return false;
        }
        if (t == int.class || t == Integer.class) {
            return 0;
        }
        if (t == long.class || t == Long.class) {
            return 0L;
        }
        if (t == short.class || t == Short.class) {
            return (short) 0;
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) 0;
        }
        if (t == float.class || t == Float.class) {
            return 0f;
        }
        if (t == double.class || t == Double.class) {
            return 0d;
        }
        if (t == char.class || t == Character.class) {
            return (char) 0;
        }
        if (t == String.class) {
            return "";
        }
        return null;
    }
}
