/*
 * Shows a five-column grid of button styles for the theme creator. onCreateView inflates the
 * shared list layout, and onViewCreated sets up the grid with an empty ButtonAdapter.
 * onActivityCreated then fills it with two fixed entries, followed by the styles listed in remote
 * config with their ButtonInfo loaded from disk, or eight placeholders when none load. The style
 * to mark comes from arguments or saved state, falling back to the default. Selections are
 * forwarded to styleListener, and a granted permission for request code 4 resumes the pending
 * apply or download.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.tortaren.model.ButtonInfo;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import app.sticker.BaseFragment;

import app.theme.ButtonAdapter;
import lanridex.ButtonViewHolder;
import remoteconfig.RemoteConfig;
import theme.button.ButtonManager;
import util.ScreenUtils;
import ui.spacing.GridSpacingDecoration;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ButtonStyleFragment extends BaseFragment implements ButtonAdapter.ButtonSelectionListener {
    public RecyclerView recyclerView;
    public ButtonAdapter styleAdapter;
    public ButtonAdapter.ButtonSelectionListener styleListener;
    public ArrayList buttonItems;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int borderStyle = -1;
        ButtonInfo selectedConfig = null;
        if (savedInstanceState != null) {
            // Arguments are read after saved state and override it whenever present; a non-null
            // arguments Bundle without "button_info" resets selectedConfig to null, which then
            // falls back to ButtonInfo.getDefault.
            borderStyle = savedInstanceState.getInt("key_border_style", 0);
            selectedConfig = (ButtonInfo) savedInstanceState.getParcelable("button_info");
        }
        if (getArguments() != null) {
            borderStyle = getArguments().getInt("key_border_style", 0);
            selectedConfig = (ButtonInfo) getArguments().getParcelable("button_info");
        }
        if (selectedConfig == null) {
            selectedConfig = ButtonInfo.getDefault();
        }

        ButtonManager buttonManager = ButtonManager.getInstance();
        ArrayList items = new ArrayList();
        ButtonInfo info;
        // Positions 0 and 1 are fixed: id "0" gets the flat ButtonInfo and id "1" the normal one.
        ButtonItem systemButton = new ButtonItem("0", "", "#1E1E1E", "");
        info = ButtonInfo.getFlat();
        systemButton.setButtonInfo(info);
        ButtonItem customButton = new ButtonItem("1", "", "#1E1E1E", "");
        info = ButtonInfo.getNormal();
        customButton.setButtonInfo(info);
        items.add(systemButton);
        items.add(customButton);
        ArrayList styleItems = new ArrayList();
        try {
            String stylesJson = RemoteConfig.getString("theme_creator_button_styles");
            // All styles are parsed inside one try, so a bad entry stops the loop but keeps the
            // styles already added; a missing or invalid config leaves only the two fixed items.
            JSONArray array = new JSONArray(stylesJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ButtonItem styleItem = new ButtonItem(jsonObject);
                try {
                    // Each style's ButtonInfo is read from a folder named by its id under the
                    // button directory; if that fails, the item is still listed, with null info.
                    styleItem.setButtonInfo(new ButtonInfo(new File(buttonManager.getButtonDir(), styleItem.getId())));
                } catch (Exception e) {
                    styleItem.setButtonInfo(null);
                }
                styleItems.add(styleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        items.addAll(styleItems);
        buttonItems = items;

        // A size of 2 means no remote style was parsed, so eight placeholders fill the grid to ten
        // cells, two rows of five.
        if (buttonItems.size() == 2) {
            for (int i = 0; i < 8; i++) {
                buttonItems.add(new ButtonItem("placeholder_id", "", "#FFF0F3F6", ""));
            }
        }
        // styleAdapter comes from onViewCreated, which runs before onActivityCreated.
        ButtonAdapter adapter = styleAdapter;
        synchronized (adapter.lock) {
            adapter.items.clear();
            adapter.items.addAll(buttonItems);
        }
        for (ButtonItem buttonItem : (ArrayList<ButtonItem>) buttonItems) {
            // The first item whose id equals the selected config's id becomes both selected and
            // applying, and the search stops there.
            if (selectedConfig.id.equals(buttonItem.getId())) {
                styleAdapter.selected = buttonItem;
                styleAdapter.applying = buttonItem;
                styleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0) {
            return;
        }
        // Only the first grant result decides; a denial shows the host BaseActivity's tip.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ((BaseActivity) getActivity()).showPermissionDeniedTip(null, null, null);
        } else
        switch (requestCode) {
            // Code 4: if a holder with a button is bound, it applies or downloads that button now
            // that permission is granted.
            case 4:
                if (styleAdapter == null) {
                    return;
                }
                ButtonViewHolder holder = styleAdapter.holder;
                if (holder != null && holder.button != null) {
                    holder.applyOrDownload();
                }
                break;
        }
    }

    @Override
    public void onButtonSelected(ButtonItem buttonItem) {
        if (styleListener != null) {
            styleListener.onButtonSelected(buttonItem);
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
        resourceDownloadSizeTips.setText(R.string.resource_download_size_tips_under_100);
        ViewGroup llResourceDownloadSize = (ViewGroup) view.findViewById(R.id.ll_resource_download_size);
        llResourceDownloadSize.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int questionDivider = getResources().getDimensionPixelSize(R.dimen.custom_theme_btn_item_size);
        int spanCount = 5;
        // Same spacing rule as the effect grid, using the button item size: the leftover width is
        // divided among six gaps.
        int spacing = (ScreenUtils.getScreenWidth(getContext()) - questionDivider * spanCount) / (spanCount + 1);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spacing);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager gridManager = new GridLayoutManager(view.getContext(), spanCount);
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy != 0) {
                    ButtonStyleFragment.this.onListScrolled();
                }
            }
        });
        // The fragment itself is passed to the adapter, and onActivityCreated fills the adapter
        // later.
        styleAdapter = new ButtonAdapter(this);
        recyclerView.setAdapter(styleAdapter);
    }
}
