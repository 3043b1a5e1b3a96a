/*
 * Loads one page of themes from the server for category() and shows them in a two-column grid,
 * switching the emptyLayout frame from loading to content or to error. initViews builds the grid
 * and the ThemeAdapter, shows the loading state, then enqueues the request. The callback either
 * fills adapter.themes and reveals the content, or falls to showError. The call is passed to
 * addCall so BaseFragment cancels it when the view is destroyed.
 */
package app.hot;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.BaseFragment;
import app.store.ThemeAdapter;

import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.widget.EmptyLayout;

import retrofit2.Call;
import retrofit2.Response;

/** The store's hot themes: the first page of the server's "hot" theme list, two to a row. */
public class HotThemeFragment extends BaseFragment {
    public ThemeAdapter adapter;
    public EmptyLayout emptyLayout;

    /** The theme list's category on the server. */
    protected String category() {
        // Subclasses override this to reuse the page for another category.
        return "hot";
    }

    @Override
    public void initViews(View view) {
        emptyLayout = view.findViewById(R.id.emptyLayout);
        emptyLayout.initView();
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ThemeAdapter(getContext());
        list.setAdapter(adapter);
        // Content stays hidden and loading stays shown until the request answers.
        emptyLayout.setContentVisible(false);
        emptyLayout.setLoadingVisible(true);
        // Only page 1 is requested; nothing here asks for later pages.
        Call<ResultData<ThemeList>> call = RequestManager.getInstance().getApi().getThemes(category(), 1);
        call.enqueue(new RequestManager.Callback<ResultData<ThemeList>>() {
            @Override
            public void onSuccess(Response response, Object body) {
                ThemeList page = ((ResultData<ThemeList>) body).data;
                // isAdded covers the fragment being detached while the request ran; a missing or
                // empty list is shown as the error state rather than as an empty grid.
                if (!isAdded() || page == null || page.themeList == null || page.themeList.isEmpty()) {
                    showError();
                    return;
                }
                for (Theme theme : page.themeList) {
                    // The compressed preview is preferred as the thumbnail, and the icon is used
                    // when it is null.
                    adapter.themes.add(new ForyouThumb(theme.previewCompress != null ? theme.previewCompress : theme.icon, "GET",
                            theme.pkg_name, theme.download_url, theme.key, theme.name));
                }
                adapter.notifyDataSetChanged();
                emptyLayout.setLoadingVisible(false);
                emptyLayout.setContentVisible(true);
            }

            @Override
            public void showError() {
                // Skipped once the fragment is detached, since its views may be gone.
                if (isAdded()) {
                    emptyLayout.setLoadingVisible(false);
                    emptyLayout.setErrorVisible(true);
                    ((android.widget.TextView) view.findViewById(R.id.empty_title)).setText(R.string.empty_data);
                }
            }
        });
        addCall(call);
    }
}
