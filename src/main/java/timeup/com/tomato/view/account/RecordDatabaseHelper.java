/*
 * Opens the bookkeeping SQLite database under the caller's name and version. The record table is
 * created only when the file is first made: one row per entry, with money stored as a real number
 * and type, kind, date, remark and payment method stored as text.
 */
package timeup.com.tomato.view.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 记账数据库：表 record 每行一笔账，date 的格式为 yyyy-MM-dd。
 */
public class RecordDatabaseHelper extends SQLiteOpenHelper {

    /**
     * A version higher than the file's runs onUpgrade, which leaves the table as it is.
     */
    public RecordDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table record ("
                + "id integer primary key autoincrement, "
                + "property text, "
                + "inorout text, "
                + "money real, "
                + "date text, "
                + "remark text, "
                + "paymethod text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
