// Stand-in for the LitePal library (not served by any registry): the base of model classes, which
// saves, updates and deletes its own row (see org.litepal.LitePalDb for the table layout). update()
// and updateAll() write the fields that hold other than Java's default value (null, 0, false) and
// those named in setToDefault().
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePalDb;
import org.litepal.crud.async.SaveExecutor;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePalSupport {
    private transient long baseObjId;
    private final transient Set<String> fieldsToSetToDefault = new HashSet<>();

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }

    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName.toLowerCase(Locale.ROOT));
    }

    /** Inserts the row, or rewrites it when this object was saved or loaded before. */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            ContentValues values = LitePalDb.values(this, true, fieldsToSetToDefault);
            if (isSaved()) {
                boolean ok = LitePalDb.update(getClass(), values, LitePalDb.byId(baseObjId)) > 0;
                fieldsToSetToDefault.clear();
                return ok;
            }
            long id = LitePalDb.insert(getClass(), values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            LitePalDb.setId(this, id);
            fieldsToSetToDefault.clear();
            return true;
        }
    }

    public int update(long id) {
        int rows = LitePalDb.update(getClass(), LitePalDb.values(this, false, fieldsToSetToDefault), LitePalDb.byId(id));
        fieldsToSetToDefault.clear();
        return rows;
    }

    public int updateAll(String... conditions) {
        int rows = LitePalDb.update(getClass(), LitePalDb.values(this, false, fieldsToSetToDefault), conditions);
        fieldsToSetToDefault.clear();
        return rows;
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePalDb.delete(getClass(), LitePalDb.byId(baseObjId));
        clearSavedState();
        return rows;
    }

    /**
     * Rewrites the rows that match [conditions] with this object's values and takes the first one's
     * id; saves a new row when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (LitePalSupport.class) {
            List<? extends LitePalSupport> found = LitePalDb.query(getClass(), conditions, null, null);
            if (found.isEmpty()) {
                return save();
            }
            ContentValues values = LitePalDb.values(this, true, fieldsToSetToDefault);
            for (LitePalSupport row : found) {
                LitePalDb.update(getClass(), values, LitePalDb.byId(row.getBaseObjId()));
            }
            baseObjId = found.get(0).getBaseObjId();
            LitePalDb.setId(this, baseObjId);
            fieldsToSetToDefault.clear();
            return true;
        }
    }

    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }
}
