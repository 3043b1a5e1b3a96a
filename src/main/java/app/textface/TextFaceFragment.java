package app.textface;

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
 * The text face page of the customize+ store. No text face list reaches the store here, so the
 * page shows its empty state.
 */
public class TextFaceFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_store_page, container, false);
    }

    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.empty_title)).setText(R.string.empty_data);
    }
}
