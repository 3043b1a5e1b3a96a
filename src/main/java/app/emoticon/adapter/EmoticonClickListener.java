/*
 * Handles taps for two kinds of adapter, chosen by type. Type 0 treats the adapter as
 * EmoticonAdapter and reports an analytics click. Any other value treats it as BaseThemeAdapter
 * and runs the payload as an ActionItem. Only type selects the casts, so the adapter and payload
 * passed in must match it.
 */
package app.emoticon.adapter;

import app.analytics.ReportHelper;
import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.ActionItem;

import emoticonui.EmoticonFragment;

import adapter.BaseThemeAdapter;

import analytics.Analytics;

import tracking.EventParams;

/**
 * 按 type 分发的点击监听器：0 为表情条目点击并上报，其余为菜单项点击。
 */
public final class EmoticonClickListener implements View.OnClickListener {

    public final Object payload;
    public final RecyclerView.Adapter adapter;
    public final int type;

    public EmoticonClickListener(RecyclerView.Adapter adapter, Object payload, int type) {
        this.type = type;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // 普通表情列表的点击
                final EmoticonAdapter emoticonAdapter = (EmoticonAdapter) adapter;
                if (emoticonAdapter.listener != null) {
                    // The adapter's listener doubles as the host fragment, and reporting is
                    // skipped when no listener is set.
                    final FragmentActivity activity = ((EmoticonFragment) emoticonAdapter.listener).requireActivity();
                    EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(activity);
                    params.put("n", "text_face");
                    Analytics.reportEvent(activity, "download_page", "item_click", params);
                }
                break;
            }
            default: {
                final BaseThemeAdapter baseThemeAdapter = (BaseThemeAdapter) adapter;
                final ActionItem actionItem = (ActionItem) this.payload;
                // The keyboard window is hidden and the menu board closed before the action runs,
                // and afterActionClick follows the action.
                baseThemeAdapter.inputMethodService.hideWindow();
                BoardManager.closeBoard(KeyboardFeature.BOARD_MENU);
                actionItem.onClick();
                baseThemeAdapter.afterActionClick();
            }
        }
    }
}
