/*
 * Handles the response to the sticker info request that UploadStickersCallback sends as the second
 * step of a sticker upload. It sets the upload activity's state to 2 on success, 5 on an HTTP 504
 * and 6 on any other error.
 */
package app.ui.listeners;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import app.network.HttpResponse;

public final class UploadStickerResultCallback extends RequestManager.Callback {

    public final Sticker2UploadStickerActivity activity;

    public UploadStickerResultCallback(final Sticker2UploadStickerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onHttpError(HttpResponse response, String errorMsg) {
        // A 504 is kept apart from other HTTP errors, and every other status goes through
        // onFailure.
        if (response.raw.code == 504) {
            Sticker2UploadStickerActivity.showUploadState(activity, 5);
        } else {
            onFailure();
        }
    }

    @Override
    public final void onSuccess(HttpResponse response, Object bodyData) {
        ResultData result = (ResultData) bodyData;
        Sticker2UploadStickerActivity.showUploadState(activity, 2);
    }

    @Override
    public final void onFailure() {
        Sticker2UploadStickerActivity.showUploadState(activity, 6);
    }
}
