/*
 * Collects an author and a group for the stickers picked in the earlier steps and sends the images
 * in one multipart request. upload turns each path into a "stickers" form part, shows state 1 and
 * enqueues the call with UploadStickersCallback. showUploadState sets uploadState, the state text
 * and the button's enabled flag together. uploadCall is kept so onDestroy can cancel a request
 * that is still running.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.UploadStickersCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Last step of a sticker upload: the picked stickers (extra "stickers", paths), an author and a
 * group. Upload sends the images (UploadStickersCallback), then their info
 * (UploadStickerResultCallback); the state line tells the outcome (sticker2_upload_states: 1
 * uploading, 2 uploaded, 3 network error, 4 broken connection, 5 server timeout, 6 failed).
 */
public class Sticker2UploadStickerActivity extends BaseActivity {
    public static final String EXTRA_STICKERS = "stickers";

    /**
     * Never null after onCreate, because a missing extra becomes an empty list.
     */
    public ArrayList<String> stickers;
    public EditText authorInput;
    public EditText groupInput;
    public Button uploadButton;
    public TextView stateView;
    public int uploadState;
    public Call<?> uploadCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sticker2_upload_title);
        stickers = getIntent().getStringArrayListExtra(EXTRA_STICKERS);
        if (stickers == null) {
            stickers = new ArrayList<>();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView count = new TextView(this);
        count.setText(getString(R.string.sticker2_count, stickers.size()));
        root.addView(count);
        authorInput = new EditText(this);
        authorInput.setHint(R.string.sticker2_upload_author);
        root.addView(authorInput);
        groupInput = new EditText(this);
        groupInput.setHint(R.string.sticker2_upload_group);
        root.addView(groupInput);
        uploadButton = new Button(this);
        uploadButton.setText(R.string.sticker2_upload);
        uploadButton.setOnClickListener(v -> upload());
        root.addView(uploadButton);
        stateView = new TextView(this);
        root.addView(stateView);
        setContentView(root);
    }

    private void upload() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : stickers) {
            File file = new File(path);
            // Each file becomes a part named "stickers" under its own file name; with a File body,
            // OkHttp reads the file when the request is written, not here.
            parts.add(MultipartBody.Part.createFormData("stickers", file.getName(),
                    RequestBody.create(file, MediaType.Companion.parse("image/*"))));
        }
        // Set before enqueueing, so the button is already disabled and a second tap cannot start
        // another upload.
        showUploadState(this, 1);
        (uploadCall = RequestManager.getInstance().getStickerApi().uploadStickers(parts))
                .enqueue(new UploadStickersCallback(this));
    }

    public static void showUploadState(Sticker2UploadStickerActivity activity, int state) {
        activity.uploadState = state;
        // The state is used as an index into sticker2_upload_states, so it must stay within that
        // array's length.
        activity.stateView.setText(activity.getResources().getStringArray(R.array.sticker2_upload_states)[state]);
        // Disabled while uploading (1) and after success (2); any other state lets the user try
        // again.
        activity.uploadButton.setEnabled(state != 1 && state != 2);
        // Only success reports RESULT_OK to the caller.
        if (state == 2) {
            activity.setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight when the screen goes away.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }
}
