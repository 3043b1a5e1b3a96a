package push.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push message database: table push_msg_data over PushMessageStore's columns; pubId is unique,
 * so an insert of a known pubId replaces its row.
 */
public final class PushDbHelper extends SQLiteOpenHelper {

    public PushDbHelper(Context context) {
        super(context, "push_msg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE push_msg_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, pubId INTEGER UNIQUE,"
                + " msgType INTEGER, trigCondition INTEGER, trigConditionExtra TEXT, preConditionKB INTEGER,"
                + " preConditionNetwork INTEGER, startTime TEXT, endTime TEXT, trigDelay INTEGER, title TEXT,"
                + " subTitle TEXT, icon TEXT, imgList TEXT, remindShock INTEGER, remindRing INTEGER, force INTEGER,"
                + " notiIntent TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
