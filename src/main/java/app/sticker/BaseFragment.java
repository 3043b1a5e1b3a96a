package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A store page: a list (contentContainer) inside an empty/loading/error frame (emptyLayout).
 * onViewCreated hands the view to initViews; a tab that shows the page calls onPageShow, which
 * reports it and reloads the page if it is still empty.
 */
public abstract class BaseFragment extends Fragment {
    /** The page's requests in flight; cancelled when its view goes. */
    private final List<Call<?>> calls = new ArrayList<>();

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

    public void addCall(Call<?> call) {
        calls.add(call);
    }

    /** Cancels the page's requests. */
    public void resetState() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    /** Loads the page's first data when it holds none yet. */
    public void fetchInitial() {
        retryIfEmpty();
    }

    @Override
    public void onDestroyView() {
        resetState();
        super.onDestroyView();
    }

    /** The page's list moved vertically. */
    public void onListScrolled() {
    }
}
