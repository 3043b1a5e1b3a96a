/*
 * Shows a five-column grid of button effects for the theme creator. onCreateView inflates the
 * shared list layout. onViewCreated then sets up the grid and creates the adapter with the id
 * recovered from saved state or arguments. onActivityCreated, which runs after it, fills that
 * adapter: the default item comes first, followed by the effects parsed from remote config or nine
 * placeholders, and the matching item is marked selected. A granted permission for request code
 * 148 re-clicks the selected cell, and the selected effect is saved so that a recreated fragment
 * restores it.
 */
package theme.creator.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.bralerix.event.app.EventLogger;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.ui.BaseActivity;
import app.sticker.BaseFragment;

import app.theme.ButtonEffectAdapter;
import theme.button.ButtonEffectManager;
import util.ScreenUtils;
import ui.spacing.GridSpacingDecoration;
import remoteconfig.RemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ButtonEffectFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ButtonEffectAdapter effectAdapter;
    public EffectListener effectListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // effectAdapter was created in onViewCreated, which the fragment lifecycle runs before
        // onActivityCreated.
        ButtonEffectAdapter adapter = effectAdapter;
        ButtonEffectManager effectManager = ButtonEffectManager.getInstance();
        List effects;
        try {
            // The config value is a JSON array of ButtonEffectItem; an IOException leaves effects
            // null, and the adapter is then emptied below.
            effects = LoganSquare.parseList(RemoteConfig.getString("theme_creator_button_effect"), ButtonEffectItem.class);
            if (effects != null && !effects.isEmpty()) {
                for (ButtonEffectItem item : (List<ButtonEffectItem>) effects) {
                    item.loadImagesFromFile();
                }
            } else {
                // placeholder items when no effects are configured
                ArrayList placeholders = new ArrayList<>();
                effects = placeholders;
                // With no configured effects there are nine placeholders of type 100; with the
                // default item at index 0 the grid shows ten cells, two full rows of five.
                for (int i = 0; i < 9; i++) {
                    ButtonEffectItem item = new ButtonEffectItem();
                    item.setType(100);
                    placeholders.add(item);
                }
            }
            // The default item comes first whenever parsing succeeds, so three configured effects
            // become four cells.
            effects.add(0, effectManager.defaultItem);
        } catch (IOException e) {
            e.printStackTrace();
            effects = null;
        }
        // Items are swapped under the adapter's lock; notifyDataSetChanged runs after the lock is
        // released.
        synchronized (adapter.lock) {
            adapter.items.clear();
            if (effects != null) {
                adapter.items.addAll(effects);
                for (ButtonEffectItem item : (List<ButtonEffectItem>) effects) {
                    // Matches the id recovered in onViewCreated; that id is -1 when nothing was
                    // passed, so selectedEffect changes only if some item has id -1, and if
                    // several items match, the last wins.
                    if (item != null && item.getId() == adapter.selectedId) {
                        adapter.selectedEffect = item;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was cancelled, so nothing is done.
        if (permissions.length == 0) {
            return;
        }
        // Only the first result is checked; a denial shows the host's tip, which requires the host
        // activity to be a BaseActivity.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((BaseActivity) activity).showPermissionDeniedTip(null, null, null);
            }
        } else {
            switch (requestCode) {
                // Code 148: clicking the selected cell again reruns its click handling now that
                // permission is granted; with no adapter or holder there is nothing to resume.
                case 148:
                    if (effectAdapter == null) {
                        return;
                    }
                    if (effectAdapter.selectedHolder != null) {
                        effectAdapter.selectedHolder.itemView.performClick();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onViewCreated reads back, so a recreated fragment reselects the
        // same effect.
        if (outState != null) {
            if (effectAdapter.selectedEffect != null) {
                outState.putParcelable("key_button_effect_item", effectAdapter.selectedEffect);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logged each time the page becomes visible to the user.
            EventLogger.report("custom_button_effect", "show", "event", null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_theme_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        ViewStub stub = (ViewStub) view.findViewById(R.id.view_stub_resource_download_size);
        View tipsView = stub.inflate();
        TextView resourceDownloadSizeTips = (TextView) tipsView.findViewById(R.id.tv_resource_download_size);
        // The tip text is set, but its container is hidden just below, so it does not show.
        resourceDownloadSizeTips.setText(R.string.resource_download_size_tips_under_50);
        ViewGroup llResourceDownloadSize = (ViewGroup) view.findViewById(R.id.ll_resource_download_size);
        llResourceDownloadSize.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it, since the fragment can outlive
        // its view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ButtonEffectManager.INSTANCE = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int questionDivider = getResources().getDimensionPixelSize(R.dimen.custom_theme_effect_item_size);
        int spanCount = 5;
        // The leftover width is shared by six gaps around five columns: a 1080 px screen with 180
        // px items gives (1080 - 900) / 6 = 30 px.
        int spacing = (ScreenUtils.getScreenWidth(getContext()) - questionDivider * spanCount) / (spanCount + 1);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spacing);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement counts as scrolling the list.
                if (dy != 0) {
                    ButtonEffectFragment.this.onListScrolled();
                }
            }
        });

        ButtonEffectItem selectedConfig = null;
        int selected = -1;
        // Saved state wins over arguments; arguments are read only when the fragment is created
        // fresh.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_button_effect_item")) {
                selectedConfig = (ButtonEffectItem) savedInstanceState.getParcelable("key_button_effect_item");
            }
        } else if (getArguments() != null) {
            if (getArguments().containsKey("key_button_effect_item")) {
                selectedConfig = (ButtonEffectItem) getArguments().getParcelable("key_button_effect_item");
            }
        }
        if (selectedConfig != null) {
            // selected stays -1 when no item was passed, and the adapter receives that as its
            // selected id.
            selected = selectedConfig.getId();
        }
        effectAdapter = new ButtonEffectAdapter(this, selected);
        recyclerView.setAdapter(effectAdapter);
    }

    public interface EffectListener {
    }
}
