/*
 * Keyboard popup with a confirm and a cancel button, both tinted with the accent color and handled
 * by this class as click listener. Confirm hides the input window, closes the menu board, logs an
 * ok event, sets the display_reddot_emoticon preference to false and opens the entry screen on the
 * textface sticker store. Cancel only logs a cancel event. Either button then dismisses the popup;
 * bindData and onShown do nothing.
 */
package popup;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.entry.EntryActivity;

import app.context.AppContextHolder;
import model.PopupData;
import core.PrefHelper;

public final class EmoticonPop extends AbstractKeyboardPop
        implements View.OnClickListener {

    public TextView positiveButton;
    public TextView negativeButton;

    @Override
    public void bindViews() {
        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);
        int key = R.color.accent_color;
        positiveButton.setTextColor(LatinIME.instance.getResources().getColor(key));
        negativeButton.setTextColor(LatinIME.instance.getResources().getColor(key));
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // Set on first inflation, after which isDismissible reports false for this instance.
        dismissible = false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_popup_emoticon;
    }

    @Override
    public void onPreShow() {
    }

    @Override
    public void bindData(@Nullable PopupData data) {

    }

    @Override
    public void onShown(@NonNull ViewGroup container) {

    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton) {
            LatinIME.instance.hideWindow();
            BoardManager.closeBoard(KeyboardFeature.BOARD_MENU);
            EventLogger.EventParams params = new EventLogger.EventParams();
            params.put("type", "ok");
            AppContextHolder.getInstance().refresh();
            EventLogger.log("keyboard_emoticon_pop", "click", "event", params);
            PrefHelper.putBoolean("display_reddot_emoticon", false);
            Intent intent = EntryActivity.newIntent(v.getContext(), "sticker_store_textface");
            // NEW_TASK lets startActivity run from a context that may not be an activity;
            // CLEAR_TOP closes activities above an existing entry screen instead of stacking
            // another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from_third_emoticon", true);
            v.getContext().startActivity(intent);
        } else if (v == negativeButton) {
            EventLogger.EventParams params = new EventLogger.EventParams();
            params.put("type", "cancel");
            EventLogger.log("keyboard_emoticon_pop", "click", "event", params);
        } else {
            // Clicks from any other view return here without logging or dismissing.
            return;
        }
        dismiss();
    }
}
