/*
 * Handles the response to the first step of a sticker upload and, on success, starts the second
 * step. It turns the returned list of uploaded stickers into a JSON array that also carries the
 * author and group typed into the activity, posts it through the sticker API, and leaves the
 * result to UploadStickerResultCallback. Failures set the activity's upload state instead: 3 or 4
 * for network errors, 5 for an HTTP 504 and 6 otherwise.
 */
package app.ui.listeners;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.network.HttpResponse;

public final class UploadStickersCallback extends RequestManager.Callback {
    
    public final Sticker2UploadStickerActivity activity;

    public UploadStickersCallback(final Sticker2UploadStickerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNetworkFailure(IOException call) {
        // State 4 is chosen only when the exception text contains both the SSLException prefix and
        // the broken pipe message, compared case-insensitively. For example, java.io.IOException:
        // javax.net.ssl.SSLException: Read error: I/O error during system call, Broken pipe
        // matches, while a plain timeout gets state 3.
        if (call.toString().toLowerCase().contains("java.io.IOException: javax.net.ssl.SSLException:".toLowerCase())
                && call.toString().toLowerCase().contains("I/O error during system call, Broken pipe".toLowerCase())) {
            Sticker2UploadStickerActivity.showUploadState(activity, 4);
        } else {
            Sticker2UploadStickerActivity.showUploadState(activity, 3);
        }
    }

    @Override
    public final void onHttpError(HttpResponse response, String errorMsg) {
        // The same status split as in UploadStickerResultCallback.
        if (response.raw.code == 504) {
            Sticker2UploadStickerActivity.showUploadState(activity, 5);
        } else {
            onFailure();
        }
    }

    @Override
    public final void onSuccess(HttpResponse response, Object bodyData) {
        ResultData result = (ResultData) bodyData;
        List<Sticker2.UploadStickerInfo> uploadStickerInfos;
        // A missing data object or a missing sticker list ends the upload with state 6 and sends
        // no second request. An empty list still continues and posts an empty array.
        if (result.data == null ||
                (uploadStickerInfos = ((Sticker2.UploadStickers) result.data).uploadStickerInfos) == null) {
            Sticker2UploadStickerActivity.showUploadState(activity, 6);
            return;
        }
        // describe every uploaded sticker together with the author and group entered by the user
        JSONArray array = new JSONArray();
        // Each sticker gets one object carrying the server's url, size, dimensions and md5, plus
        // the author and group text read from the inputs at this moment. same is always false.
        try {
            for (Sticker2.UploadStickerInfo info : uploadStickerInfos) {
                JSONObject object = new JSONObject();
                object.put("url", info.url);
                object.put("size", Integer.valueOf(info.size));
                object.put("height", Integer.valueOf(info.height));
                object.put("width", Integer.valueOf(info.width));
                object.put("same", false);
                object.put("author", activity.authorInput.getText().toString());
                object.put("group", activity.groupInput.getText().toString());
                object.put("md5", info.md5);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is stored on the activity before it is enqueued, so the activity holds the
        // second request while it is in flight.
        RequestBody body = RequestBody.create(MediaType.Companion.parse("application/json"), array.toString());
        (activity.uploadCall = RequestManager.getInstance().getStickerApi().uploadStickerInfo(body))
                .enqueue(new UploadStickerResultCallback(activity));
    }

    @Override
    public final void onFailure() {
        Sticker2UploadStickerActivity.showUploadState(activity, 6);
    }
}
