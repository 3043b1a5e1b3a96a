/*
 * Abstract fragment for a category list backed by an UltimateRecyclerView. It inflates the
 * category layout, binds the recycler view field it inherits, and takes its page name from the
 * category name that subclasses supply. Clicks are received but ignored.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.UltimateRecyclerView;

public abstract class CategoryFragment extends RecyclerViewFragment implements View.OnClickListener {

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the field declared in RecyclerViewFragment. That field is cleared again in its
        // onDestroy, so it is valid only between view creation and destroy.
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // The inner list gets back its own padding with zero added to the bottom, so its size does
        // not change.
        View contentView = recyclerView.getRecyclerView();
        // padding
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom() + 0);
    }

    @Override
    public String getPageName() {
        // Tracking uses the subclass's category name as the page name.
        return getCategoryName();
    }

    public abstract String getCategoryName();
}
