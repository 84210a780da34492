// Stand-in for LitePal's FluentQuery: a where clause and an order, then find builds the objects back.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String where;
    private String[] whereArgs;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        where = conditions[0];
        whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = Tables.ensure(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, where, whereArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(Tables.read(modelClass, cursor));
            }
        }
        return list;
    }
}
