/*
 * Requests the font list once the view is built and keeps the fonts in fonts. Each font is shown
 * as a text row with its preview, and tapping a row opens ZalleRioContentActivity for that font. A
 * status text shows loading, empty or error messages. Tapping it starts a new request only while
 * the list is empty and no request is running. Request results are posted to the main looper
 * before they touch the list, the loading flag or the views.
 */
package app.zallerio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.network.HttpResponse;
import app.sticker.BaseFragment;

/**
 * The cool font page of the customize+ store: the fonts of the function API, each shown by its
 * preview text; a failed request shows an error that retries on a tap.
 */
public class CategoryZalleRioFragment extends BaseFragment {
    /** Where the store was opened from, for the font pages it opens. */
    public String sourceName = "app_cool_font";
    /**
     * Shared with the inner adapter, which reads it for counts and binds. It is only changed
     * inside the callbacks posted to the main looper.
     */
    public final List<ZalleRioResouce> fonts = new ArrayList<>();
    /**
     * Set before each request and cleared in both callbacks, so retryIfEmpty cannot start a second
     * request while one is running.
     */
    public boolean loading;
    private TextView statusText;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FontAdapter adapter = new FontAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_store_page, container, false);
    }

    @Override
    public void initViews(View view) {
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        statusText = view.findViewById(R.id.empty_title);
        // The status text also serves as the retry button.
        statusText.setOnClickListener(v -> retryIfEmpty());
        loadInitialData();
    }

    @Override
    public void loadInitialData() {
        loading = true;
        showStatus(R.string.stickers_store_loading);
        RequestManager.getInstance().getFunctionApi().getCoolFonts("1").enqueue(new RequestManager.RequestCallback<ResultData<ZalleRioEntity>>() {
            @Override
            public void onSuccess(HttpResponse response, ResultData<ZalleRioEntity> body) {
                // Retrofit answers on the main thread on a device; posting keeps that on any host.
                main.post(() -> {
                    loading = false;
                    // Clearing first makes a reload replace the rows instead of appending to them.
                    // A null data or list leaves the page empty and shows the empty message.
                    fonts.clear();
                    if (body.data != null && body.data.getList() != null) {
                        fonts.addAll(body.data.getList());
                    }
                    adapter.notifyDataSetChanged();
                    if (fonts.isEmpty()) {
                        showStatus(R.string.empty_data);
                    } else if (statusText != null) {
                        statusText.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure() {
                main.post(() -> {
                    loading = false;
                    showStatus(R.string.stickers_store_error);
                });
            }
        });
    }

    @Override
    public void retryIfEmpty() {
        // A retry runs only when all three hold: there are no fonts, no request is running, and
        // there is a view to show results in. With even one font loaded, a tap does nothing.
        if (fonts.isEmpty() && !loading && getView() != null) {
            loadInitialData();
        }
    }

    private void showStatus(int text) {
        // statusText is null until initViews has run, so a status set before then is dropped.
        if (statusText != null) {
            statusText.setText(text);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    private final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickers_store_text_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ZalleRioResouce font = fonts.get(position);
            ((TextView) holder.itemView).setText(font.getPreview());
            // The listener captures the font bound here, and each rebind replaces it.
            holder.itemView.setOnClickListener(v -> startActivity(ZalleRioContentActivity.newIntent(v.getContext(), font)));
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }
    }
}
