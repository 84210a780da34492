// Stand-in for LitePal's LitePalSupport: the base of the stored entities. save() inserts the object
// (or updates its row once it has an id) through the small ORM in org.litepal.
package org.litepal.crud;

import android.content.ContentValues;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.litepal.LitePal;
import org.litepal.Tables;

public class LitePalSupport implements Serializable {
    /**
     * Row id of the saved object, also for classes without an "id" field of their own.
     */
    private long baseObjId;

    /**
     * Inserts the object, or updates its row when it already has one; the new row id is written into
     * the object's "id" field. Returns false when the insert fails.
     */
    public boolean save() {
        String table = Tables.ensure(getClass());
        ContentValues values = Tables.values(this);
        long current = rowId();
        if (current > 0 && LitePal.getDatabase().update(table, values, "id = ?",
                new String[]{String.valueOf(current)}) > 0) {
            assignId(current);
            return true;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id == -1) {
            return false;
        }
        assignId(id);
        return true;
    }

    /**
     * Deletes the object's row; returns the number of rows deleted.
     */
    public int delete() {
        long current = rowId();
        int rows = current > 0 ? LitePal.delete(getClass(), current) : 0;
        baseObjId = 0;
        return rows;
    }

    /**
     * The row id: the class's own "id" field when it is set, else the id kept here.
     */
    private long rowId() {
        try {
            Field field = Tables.idField(getClass());
            Object id = field == null ? null : field.get(this);
            if (id instanceof Number && ((Number) id).longValue() > 0) {
                return ((Number) id).longValue();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return baseObjId;
    }

    /**
     * Keeps the row id, in the "id" field too when the class has one.
     */
    public void assignId(long id) {
        baseObjId = id;
        try {
            Field field = Tables.idField(getClass());
            if (field != null) {
                if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(this, (int) id);
                } else {
                    field.set(this, id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
