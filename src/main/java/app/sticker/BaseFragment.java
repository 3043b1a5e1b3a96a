package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.simple.chat.R;

/**
 * A store page: a list (contentContainer) inside an empty/loading/error frame (emptyLayout).
 * onViewCreated hands the view to initViews; a tab that shows the page calls onPageShow, which
 * reports it and reloads the page if it is still empty.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_store_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void onPageShow() {
        onPageShown();
        retryIfEmpty();
    }

    public void initViews(View view) {
    }

    public void loadInitialData() {
    }

    public void onPageShown() {
    }

    public void retryIfEmpty() {
    }

    /** The page's list moved vertically. */
    public void onListScrolled() {
    }
}
