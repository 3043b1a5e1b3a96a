/*
 * Downloads an image from a URL on a background thread, decodes it to a bitmap and saves it as a
 * JPEG under the app's files directory. It reports start, percentage progress, result and cancel
 * to an optional DownloadCallback. The nested Listener is passed to the HTTP helper, and the
 * progress source reaches back through it to publish percentages, which AsyncTask delivers to
 * onProgressUpdate on the main thread. Every callback is skipped when no callback was supplied.
 */
package download.progress;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.camera.camera2.internal.compat.TextAndHttpHelpers;

import creator.DownloadCallback;
import java.io.File;
import okhttp3.ResponseBody;
import util.BitmapUtils;

public final class ThemeBackgroundTask extends AsyncTask<String, Integer, Object> {
    public Application application;
    public DownloadCallback listener;
    public String sourcePath;
    public Listener progressListener = new Listener();

    public ThemeBackgroundTask(Application context, final DownloadCallback callback) {
        application = context;
        listener = callback;
    }


    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (listener == null) return;
        listener.onDownloadStart();
    }

    @Override
    public final Object doInBackground(String... strings) {
        // The first argument is the URL, and it is kept so onPostExecute can pass it along with
        // the saved file.
        sourcePath = strings[0];
        try {
            Bitmap b;
            ResponseBody body = TextAndHttpHelpers.getWithProgress(sourcePath, progressListener).body();
            if (body != null) {
                b = BitmapFactory.decodeStream(body.byteStream());
                // Every run uses the same fixed path, so each download overwrites the previous
                // preview.
                String path = application.getFilesDir() + "/theme_creator_bg/temp_bg_preview.jpg";
                File file = new File(path);
                // Creates the folder on first use, since saving into a missing directory would
                // fail.
                file.getParentFile().mkdirs();
                BitmapUtils.saveBitmap(b, file, Bitmap.CompressFormat.JPEG, 100);
                return Uri.parse(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a null body or on any exception, so the callback then receives a null Uri.
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener == null) return;
        listener.onDownloadProgress(values[0]);
        Log.d("Progress------->", values[0] + "%");
    }

    @Override
    public final void onPostExecute(Object uri) {
        super.onPostExecute((Uri) uri);
        if (listener == null) return;
        listener.onDownloadFinish();
        listener.onDownloadResult((Uri) uri, sourcePath);
        Log.d("Progress------->", "uri:" + uri);
    }

    @Override
    public final void onCancelled() {
        if (listener == null) return;
        listener.onDownloadCancel();
    }

    // Lets the download source publish progress on behalf of the task.
    public static void publish(ThemeBackgroundTask task, Integer[] values) {
        // publishProgress is protected in AsyncTask, so code outside this subclass has to call it
        // through this method.
        task.publishProgress(values);
    }

    // Progress listener bound to this task; the download source reaches the task through it.
    public final class Listener implements ProgressListener {
        public final ThemeBackgroundTask outer = ThemeBackgroundTask.this;
    }

}
