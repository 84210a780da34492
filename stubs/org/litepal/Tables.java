// Stand-in for LitePal's table mapping: the table of an entity class is its simple name, its columns
// are the class's own fields (long/int/double/float/boolean/String, java.util.Date as integer millis),
// and "id" is the row id. Objects are built back by reflection.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class Tables {
    private static final Set<String> made = new HashSet<>();

    static void reset() {
        made.clear();
    }

    /**
     * Creates the class's table if it is not there yet; returns the table name.
     */
    public static String ensure(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        // This stub makes a class's table on its first use, while LitePal makes the tables listed
        // in litepal.xml when it opens the database.
        if (made.add(table)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table
                    + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            LitePal.getDatabase().execSQL(sql.append(')').toString());
        }
        return table;
    }

    /**
     * The stored fields of the class and its superclasses below LitePalSupport, without "id".
     */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of a type that sqlType does not know, such as short or char, get no
                // column here, though LitePal stores them.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.getName().equals("id")
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "real";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        return null;
    }

    /**
     * The object's field values, keyed by column name.
     */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object v = field.get(model);
                String name = field.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Date) {
                    values.put(name, ((Date) v).getTime());
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The class's own "id" field (int or long), or null when it has none.
     */
    public static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Builds one object from the cursor's current row.
     */
    static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = newInstance(modelClass);
            for (Field field : columns(modelClass)) {
                int i = cursor.getColumnIndex(field.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object v;
                if (type == String.class) {
                    v = cursor.getString(i);
                } else if (type == Date.class) {
                    v = new Date(cursor.getLong(i));
                } else if (type == long.class || type == Long.class) {
                    v = cursor.getLong(i);
                } else if (type == int.class || type == Integer.class) {
                    v = cursor.getInt(i);
                } else if (type == double.class || type == Double.class) {
                    v = cursor.getDouble(i);
                } else if (type == float.class || type == Float.class) {
                    v = cursor.getFloat(i);
                } else {
                    v = cursor.getInt(i) != 0;
                }
                field.set(model, v);
            }
            ((LitePalSupport) model).assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Entities may lack a no-argument constructor: the one with the fewest parameters is called with
     * default values (null, 0, false), and the fields are set afterwards.
     */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterCount() < best.getParameterCount()) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}
