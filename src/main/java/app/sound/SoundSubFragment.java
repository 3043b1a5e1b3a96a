package app.sound;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.simple.chat.R;

import app.sticker.BaseFragment;

/**
 * One page of key sounds in the customize+ store. No sound list reaches the store here, so the
 * page shows its empty state; refresh() redraws it when the store flags it.
 */
public class SoundSubFragment extends BaseFragment {
    public boolean needsRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_store_page, container, false);
    }

    @Override
    public void initViews(View view) {
        refresh();
    }

    public void refresh() {
        needsRefresh = false;
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.empty_title)).setText(R.string.empty_data);
        }
    }
}
