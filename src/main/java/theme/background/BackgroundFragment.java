/*
 * Shows the content server's background pictures (diy/backgrounds) in a three-column grid and
 * marks the tile whose full address equals selectedUrl. The list is fetched on a pool thread,
 * flattened from its groups and swapped into backgrounds on the main thread. A tile click hands
 * its background and holder to BackgroundClickListener along with the shared ThemeApplyViewModel,
 * which downloads the picture and opens the crop screen with this fragment as the result target.
 * onActivityResult copies the cropped picture into the custom_theme directory, records it on the
 * activity's theme and refreshes the preview. onViewCreated must run before any click or result,
 * because it creates the view model and links it back here.
 */
package theme.background;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.CustomTheme2;
import com.bralerix.request.RequestManager;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.BackgroundGroup;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.sticker.BaseFragment;
import app.util2.ZipExtractor;
import diypreview.DiyThemeSource;
import lanridex.ProgressViewHolder;
import okhttp3.Request;
import okhttp3.Response;
import util.FileUtils;
import util.ThreadPools;

/**
 * The creator's background page: the pictures of the content server's background groups
 * (diy/backgrounds). A tile click goes through {@link BackgroundClickListener}; the cropped picture
 * that comes back becomes the theme's background and the preview shows it.
 */
public class BackgroundFragment extends BaseFragment {
    /** The creator's pager adapter. */
    public interface FragmentListener {
    }

    public FragmentListener listener;
    public ThemeApplyViewModel viewModel;
    /**
     * Changed only on the main thread: the loader fills a separate list and its contents are
     * swapped in through the main handler.
     */
    public final List<Background> backgrounds = new ArrayList<>();
    /** The address of the picked background. */
    public String selectedUrl;
    private final RecyclerView.Adapter<ProgressViewHolder> adapter = new RecyclerView.Adapter<ProgressViewHolder>() {
        @NonNull
        @Override
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_background_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            Background background = backgrounds.get(position);
            // Loads the thumbnail when there is one; an empty thumbnail falls back to the full
            // picture address.
            Glide.with(holder.contentView).load(Uri.parse(TextUtils.isEmpty(background.thumbnail) ? background.background : background.thumbnail)).into(holder.contentView);
            // The check uses the full address, not the thumbnail, because selectedUrl and
            // theme.downloadUrl both hold background.background.
            boolean selected = TextUtils.equals(selectedUrl, background.background);
            holder.selectedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.selectedBackground.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The new tag is read per background id, and an id with no stored entry counts as new
            // (default true).
            boolean isNew = holder.itemView.getContext().getSharedPreferences("548464864", 0).getBoolean(String.valueOf(background.id), true);
            holder.newTagView.setVisibility(isNew ? View.VISIBLE : View.GONE);
            // A fresh listener on each bind, so a recycled holder's click carries the background
            // now bound to it.
            holder.itemView.setOnClickListener(new BackgroundClickListener(viewModel, background, holder));
        }

        @Override
        public int getItemCount() {
            return backgrounds.size();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_theme_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments nothing is marked until a crop result sets selectedUrl.
        selectedUrl = getArguments() == null ? null : getArguments().getString("download_url");
        // The model is scoped to this fragment; the back reference lets it start the crop screen
        // with this fragment receiving the result.
        viewModel = new ViewModelProvider(this).get(ThemeApplyViewModel.class);
        viewModel.fragment = this;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);
        ThreadPools.DEFAULT.execute(() -> {
            List<Background> loaded = new ArrayList<>();
            Request request = new Request.Builder().url(RequestManager.resolve("diy/backgrounds")).build();
            try (Response response = RequestManager.getInstance().getClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // Every group's resources are appended in the order the server lists the
                    // groups, so the grid shows one flat list.
                    for (BackgroundGroup group : LoganSquare.parseList(response.body().string(), BackgroundGroup.class)) {
                        loaded.addAll(group.resources);
                    }
                }
            } catch (Exception e) {
                // No list: the page stays empty.
            }
            // Runs even after a failed request, in which case loaded is empty and the clear leaves
            // the page empty.
            AppContextHolder.getInstance().getMainHandler().post(() -> {
                backgrounds.clear();
                backgrounds.addAll(loaded);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /** The cropped picture is kept as the theme's background and shown on the preview. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop that carries a picture URI is used; a cancelled crop leaves the
        // theme unchanged.
        if (requestCode != ThemeApplyViewModel.REQUEST_CROP || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        TortaRenActivity activity = (TortaRenActivity) requireActivity();
        CustomTheme2 theme = activity.customTheme;
        // The name depends only on the theme's timeStamp, so a later crop for the same theme
        // overwrites this file.
        File file = new File(FileUtils.getDirectory(activity, "custom_theme"), "background_" + theme.timeStamp + ".jpg");
        try (InputStream input = activity.getContentResolver().openInputStream(data.getData())) {
            ZipExtractor.copyStream(input, file);
        } catch (Exception e) {
            // A failed copy returns before any theme field is touched, so the theme keeps its
            // earlier background.
            return;
        }
        theme.backgroundImagePath = file.getPath();
        // The uncropped download stays recorded next to the cropped copy, at the path fileOf gives
        // for the picked background.
        theme.originalImagePath = ThemeApplyViewModel.fileOf(viewModel.background).getPath();
        theme.downloadUrl = viewModel.background.background;
        DiyThemeSource.imageUrl = theme.downloadUrl;
        // Marks the theme as changed since its last save.
        theme.isSaved = false;
        selectedUrl = theme.downloadUrl;
        // A full refresh, because both the old and the new selected tile must redraw.
        adapter.notifyDataSetChanged();
        activity.refreshPreview();
    }
}
