package app.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.bralerix.model.Sticker2.StickerGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker packs added to the keyboard's sticker store, kept as JSON in the app's files
 * (stickers/groups.json). A pack is known by its key; adding a pack with a known key replaces it.
 */
public final class StickerManager {
    private static final String TAG = "StickerManager";
    private static final StickerManager INSTANCE = new StickerManager();

    private List<StickerGroup> groups;

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public static StickerManager instance() {
        return INSTANCE;
    }

    private static File file(Context context) {
        return new File(new File(context.getFilesDir(), "stickers"), "groups.json");
    }

    /** The added packs, read from the app's files on first use. */
    public synchronized List<StickerGroup> getAddedStickers(Context context) {
        if (groups == null) {
            groups = new ArrayList<>();
            File f = file(context);
            if (f.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                    List<StickerGroup> read = new Gson().fromJson(reader, new TypeToken<List<StickerGroup>>() {}.getType());
                    if (read != null) {
                        groups.addAll(read);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "read " + f, e);
                }
            }
        }
        return new ArrayList<>(groups);
    }

    /** Adds (or replaces) a pack and saves the list; false when it could not be saved. */
    public synchronized boolean add(Context context, StickerGroup group) {
        if (group == null || group.key == null) {
            return false;
        }
        getAddedStickers(context);
        addGroup(group);
        return save(context);
    }

    private boolean save(Context context) {
        File f = file(context);
        f.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
            new Gson().toJson(groups, writer);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "write " + f, e);
            return false;
        }
    }

    /** Removes the pack with that key and saves the list; false when it could not be saved. */
    public synchronized boolean remove(Context context, String key) {
        getAddedStickers(context);
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).key != null && groups.get(i).key.equals(key)) {
                groups.remove(i);
            }
        }
        return save(context);
    }

    /** Adds (or replaces) a pack in memory only. */
    public synchronized void addGroup(StickerGroup group) {
        if (group == null) {
            return;
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        for (int i = 0; i < groups.size(); i++) {
            if (group.key != null && group.key.equals(groups.get(i).key)) {
                groups.set(i, group);
                return;
            }
        }
        groups.add(group);
    }

    public synchronized void setGroups(List<StickerGroup> list) {
        groups = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public interface LoadCallback {
        void onLoadStart();

        void onGroupsLoaded(List<StickerGroup> groups);

        void onGroupRemoved(StickerGroup group);
    }

    public interface AddCallback {
        void onAddFailed();
    }

    /** Reads the added packs off the main thread and hands them to the callback. */
    public static class LoadTask extends AsyncTask<Void, Void, List<StickerGroup>> {
        private final Context context;
        private final LoadCallback callback;

        public LoadTask(Context context, LoadCallback callback) {
            this.context = context.getApplicationContext();
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            callback.onLoadStart();
        }

        @Override
        protected List<StickerGroup> doInBackground(Void... voids) {
            return INSTANCE.getAddedStickers(context);
        }

        @Override
        protected void onPostExecute(List<StickerGroup> result) {
            callback.onGroupsLoaded(result);
        }
    }

    /** Saves one pack off the main thread; tells the callback when that fails. */
    public static class AddTask extends AsyncTask<Void, Void, Boolean> {
        private final Context context;
        private final StickerGroup group;
        private final AddCallback callback;

        public AddTask(Context context, StickerGroup group, AddCallback callback) {
            this.context = context.getApplicationContext();
            this.group = group;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return INSTANCE.add(context, group);
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            if (!ok && callback != null) {
                callback.onAddFailed();
            }
        }
    }
}
