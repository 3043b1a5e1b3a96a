package com.applovin.exoplayer2.a;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.simple.chat.R;

import app.download.ui.MyDownloadFragment;
import app.theme.menu.ThemeMenuHolder;

/**
 * The app's tab strategies, chosen by kind: kind 5 gives each page of the
 * my-download tab its title, in page order. As a WorkMan step, kind 3: the keyboard's theme menu
 * fills its lists again.
 */
public final class TabTitlesOrRefreshTask implements TabLayoutMediator.TabConfigurationStrategy, Runnable {
    public final Object target;
    public final int kind;

    public TabTitlesOrRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        MyDownloadFragment fragment = (MyDownloadFragment) target;
        String[] titles = fragment.getResources().getStringArray(R.array.my_download_tabs);
        tab.setCustomView(R.layout.design_layout_tab);
        View view = tab.getCustomView();
        TextView title = view.findViewById(R.id.tv_tab_content);
        title.setVisibility(View.VISIBLE);
        title.setText(position < titles.length ? titles[position] : "");
        view.findViewById(android.R.id.text1).setVisibility(View.GONE);
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ThemeMenuHolder) target).refreshItems();
        }
    }
}
