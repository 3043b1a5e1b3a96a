/*
 * Store for push messages in the SQLite table push_msg_data, reached through getInstance. insert
 * flattens a PushMessage into one row, joining its five image addresses into the imgList column,
 * and replaces the old row on a constraint conflict. getByTrigCondition reads every row with a
 * given trigger condition back through readRow, which reverses that encoding. deleteByPubId
 * removes rows by pubId. The three database operations are synchronized on the instance and report
 * exceptions to ErrorReporter instead of throwing them.
 */
package push.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现对推送消息的数据存储
 */
public final class PushMessageStore {
    public static final String TAG = app.common.ErrorReporter.tag("FCM");
    public static PushMessageStore instance;
    /**
     * Projection used for queries; readRow finds each column by name, so every column it reads
     * must be listed here.
     */
    public final String[] columns = new String[]{"_id", "pubId",
            "msgType", "trigCondition", "trigConditionExtra",
            "preConditionKB", "preConditionNetwork",
            "startTime", "endTime", "trigDelay", "title",
            "subTitle", "icon", "imgList", "remindShock", "remindRing",
            "force", "notiIntent"};

    /**
     * Created when the store is constructed, from the context held by AppContextHolder.
     */
    public PushDbHelper dbHelper = new PushDbHelper(app.context.AppContextHolder.getInstance().getContext());

    /**
     * 使用单例模式，确保只实例化一个
     *
     * @return PushMessageStore实例
     */
    public static PushMessageStore getInstance() {
        // Double-checked locking: the lock is only taken while no instance exists. The second
        // check inside the lock stops two threads that both saw null from each building a store.
        if (instance == null) {
            synchronized (PushMessageStore.class) {
                if (instance == null) {
                    instance = new PushMessageStore();
                }
            }
        }
        return instance;
    }

    public boolean closed = false;

    /**
     * Returns null, not an empty list, when no rows match, when dbHelper is null, when the query
     * returns no cursor, or when any exception occurs; callers must check for null.
     */
    public final synchronized List<PushMessage> getByTrigCondition(int tri) {
        List<PushMessage> data = null;
        Cursor cursor = null;
        try {
            // The int is bound as text, so 3 becomes "3" for trigCondition=?.
            String[] selectionArgs = new String[]{String.valueOf(tri)};
            //查询数据
            if (dbHelper == null) {
                Log.e(TAG, "getDataByTrigCondition() return null because mDbHelper is null");
                return null;
            }
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("push_msg_data", columns, "trigCondition=?",
                    selectionArgs, null, null, null);
            if (cursor == null) {
                Log.e(TAG, "getDataByTrigCondition() return null");
                return null;
            }
            if (cursor.getCount() < 1) {
                return null;
            }
            data = new ArrayList<>();
            while (cursor.moveToNext()) {
                data.add(readRow(cursor));
            }
        } catch (Exception e) {
            app.common.ErrorReporter.report(e);
            return null;
        } finally {
            // Runs on every exit, including the early returns, so the cursor is closed in all
            // cases.
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 删除pubId=pid的信息
     *
     * @param pid pubId
     * @return 是否执行成功
     */
    public final synchronized boolean deleteByPubId(int pid) {
        // Ids of zero or below are rejected without opening the database.
        if (pid <= 0) {
            return false;
        }
        String[] selectionArgs = new String[]{String.valueOf(pid)};
        int n;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            n = db.delete("push_msg_data", "pubId=?",
                    selectionArgs);
            // True only when exactly one row was deleted. Zero matching rows give false, and so do
            // two rows sharing a pubId, even though both are removed.
            if (n == 1) {
                return true;
            }
        } catch (Exception e) {
            app.common.ErrorReporter.report(e);
        }
        return false;
    }

    /**
     * Builds a PushMessage from the cursor's current row without moving the cursor; the caller
     * positions it and closes it.
     */
    @SuppressLint("all")
    public final PushMessage readRow(Cursor cursor) {
        PushMessage message = new PushMessage();
        message.pubId = cursor.getInt(cursor.getColumnIndex("pubId"));
        message.msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
        message.trigCondition = cursor.getInt(cursor.getColumnIndex("trigCondition"));
        message.trigConditionExtra = cursor.getString(cursor.getColumnIndex("trigConditionExtra"));
        message.preConditionKB = cursor.getInt(cursor.getColumnIndex("preConditionKB"));
        message.preConditionNetwork = cursor.getInt(cursor.getColumnIndex("preConditionNetwork"));
        message.startTime = cursor.getString(cursor.getColumnIndex("startTime"));
        message.endTime = cursor.getString(cursor.getColumnIndex("endTime"));
        message.trigDelay = cursor.getInt(cursor.getColumnIndex("trigDelay"));
        message.title = cursor.getString(cursor.getColumnIndex("title"));
        message.subTitle = cursor.getString(cursor.getColumnIndex("subTitle"));
        message.icon = cursor.getString(cursor.getColumnIndex("icon"));

        // imgList列中以逗号分隔保存五个图片地址，空地址保存为字符串"null"，取出时还原为null
        String imgListStr = cursor.getString(cursor.getColumnIndex("imgList"));
        if (!TextUtils.isEmpty(imgListStr)) {
            String[] pics = imgListStr.split(",");
            // Anything other than exactly five parts, for example an address that itself contains
            // a comma, leaves img1 to img5 unset.
            if (pics != null && pics.length == 5) {
                // Example: "a.png,null,null,null,null" gives img1 "a.png" and img2 to img5 null.
                message.img1 = pics[0].equals("null") ? null : pics[0];
                message.img2 = pics[1].equals("null") ? null : pics[1];
                message.img3 = pics[2].equals("null") ? null : pics[2];
                message.img4 = pics[3].equals("null") ? null : pics[3];
                message.img5 = pics[4].equals("null") ? null : pics[4];
            }
        }
        message.remindShock = cursor.getInt(cursor.getColumnIndex("remindShock"));
        message.remindRing = cursor.getInt(cursor.getColumnIndex("remindRing"));
        message.force = cursor.getInt(cursor.getColumnIndex("force"));
        message.notiIntent = cursor.getString(cursor.getColumnIndex("notiIntent"));
        return message;
    }

    /**
     * 把message数据插入到数据库中
     *
     * @param msg msg
     * @return 是否插入成功
     */
    public final synchronized boolean insert(PushMessage msg) {
        // A null message is refused before the database is touched.
        if (msg == null) {
            return false;
        }
        long n;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("pubId", msg.pubId);
            values.put("msgType", msg.msgType);
            values.put("trigCondition", msg.trigCondition);
            values.put("trigConditionExtra", msg.trigConditionExtra);
            values.put("preConditionKB", msg.preConditionKB);
            values.put("preConditionNetwork", msg.preConditionNetwork);
            values.put("startTime", msg.startTime);
            values.put("endTime", msg.endTime);
            values.put("trigDelay", msg.trigDelay);
            values.put("title", msg.title);
            values.put("subTitle", msg.subTitle);
            values.put("icon", msg.icon);

            // 把五个图片地址拼接成一个字符串存入imgList列，空地址写为"null"
            String imgList = (TextUtils.isEmpty(msg.img1) ? "null" : msg.img1) + "," +
                    (TextUtils.isEmpty(msg.img2) ? "null" : msg.img2) + "," +
                    (TextUtils.isEmpty(msg.img3) ? "null" : msg.img3) + "," +
                    (TextUtils.isEmpty(msg.img4) ? "null" : msg.img4) + "," +
                    (TextUtils.isEmpty(msg.img5) ? "null" : msg.img5);
            // Empty and null addresses both become "null", so an empty string reads back as null;
            // with only img1 = "a.png" set, the column holds "a.png,null,null,null,null".
            values.put("imgList", imgList);

            values.put("remindShock", msg.remindShock);
            values.put("remindRing", msg.remindRing);
            values.put("force", msg.force);
            values.put("notiIntent", msg.notiIntent);

            //向数据库中添加数据
            n = db.insertWithOnConflict("push_msg_data", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // Errors from opening or writing the database are reported and turn into false.
            app.common.ErrorReporter.report(e);
            return false;
        }
        // insertWithOnConflict returns the new row id, or -1 on error. With CONFLICT_REPLACE, a
        // row that breaks a unique constraint deletes the existing row instead of failing.
        return n != -1;
    }

}
