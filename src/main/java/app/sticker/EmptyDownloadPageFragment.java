package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.simple.chat.R;

import app.ui.listeners.BaseTrackFragment;

/**
 * A page of my downloads that no list reaches here, so it shows its empty state; subclasses name the
 * page.
 */
public abstract class EmptyDownloadPageFragment extends BaseTrackFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_store_page, container, false);
        ((TextView) view.findViewById(R.id.empty_title)).setText(R.string.empty_data);
        return view;
    }
}
