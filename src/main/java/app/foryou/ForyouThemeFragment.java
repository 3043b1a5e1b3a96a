/*
 * Paged two-column grid of themes not yet installed on the device, fetched from RequestManager's
 * getThemes API into a ThemeAdapter. resetAndLoad shows the loading view, attaches the scroll
 * listener and posts loadThemes. A non-empty page has its installed packages filtered out, the
 * rest appended as ForyouThumb tiles, and page advanced. An empty or missing page shows the empty
 * text on page 1, or ends paging after that. EventBus messages on the main thread either prune
 * newly installed themes or clear the list and reload from page 1. The fragment is registered with
 * EventBus from onCreateView to onDestroyView.
 */
package app.foryou;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import event.EventMsg;
import app.sticker.BaseFragment;
import app.store.ThemeAdapter;
import theme.ThemeManager;
import helpers.PackageInstallChecker;

import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.widget.EmptyLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public final class ForyouThemeFragment extends BaseFragment {
    public ThemeAdapter adapter;
    public EmptyLayout emptyLayout;
    public TextView emptyTitle;
    public TextView emptyButton;
    /**
     * Re-added by each resetAndLoad and removed when a later page comes back empty.
     */
    public ThemeScrollListener scrollListener;
    /**
     * Next page to request, starting at 1. It only grows after a non-empty page arrives, so page >
     * 1 means at least one page has loaded.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public static final int emptyCode = 0;

    @Override
        public final void initViews(View view) {
            emptyLayout = view.findViewById(R.id.emptyLayout);
            EmptyLayout emptyLayout = this.emptyLayout;
            // The listener is attached before initView, and ThemeEmptyLayoutListener fills
            // emptyTitle and emptyButton when the container is ready.
            if (emptyLayout != null) {
                emptyLayout.setEmptyLifeCycle(new ThemeEmptyLayoutListener(this));
            }
            EmptyLayout emptyLayout2 = this.emptyLayout;
            if (emptyLayout2 != null) {
                emptyLayout2.initView();
            }
            recyclerView = view.findViewById(R.id.contentContainer);
            // Two columns. ThemeSpanSizeLookup gives view type 1 one column and every other type
            // both.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
            this.adapter = new ThemeAdapter(getContext());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(gridLayoutManager);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.adapter);
            }
            // Created before resetAndLoad runs, because resetAndLoad only attaches a non-null
            // listener.
            this.scrollListener = new ThemeScrollListener(this);
            resetAndLoad();
        }

    @Override
        public final void loadInitialData() {
            resetState();
            fetchInitial();
        }

    @Override
        public final void onPageShown() {
        }

    @Override
        public final void retryIfEmpty() {
            ThemeAdapter themeAdapter = adapter;
            // A null adapter counts as empty, so it also triggers a reload.
            int themeCount = themeAdapter != null ? themeAdapter.getItemCount() : 0;
            if (themeCount == 0) {
                resetAndLoad();
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventMsg eventMsg) {
        Intrinsics.checkNotNullParameter(eventMsg, "eventMsg");
        int i = eventMsg.type;
        // Type 46 removes tiles whose package is now installed, either as an app package or as a
        // theme ThemeManager knows.
        if (i == 46) {
            ThemeAdapter themeAdapter = adapter;
            if (themeAdapter == null) {
                return;
            }
            ArrayList arrayList = themeAdapter.themes;
            if (arrayList == null ? false : !arrayList.isEmpty()) {
                ThemeAdapter themeAdapter2 = adapter;
                Intrinsics.checkNotNull(themeAdapter2);
                // ListIterator.remove drops entries during the walk without a
                // ConcurrentModificationException.
                ListIterator<Object> listIterator = themeAdapter2.themes.listIterator();
                // Drop themes that are already installed
                while (listIterator.hasNext()) {
                    Object next = listIterator.next();
                    if (next instanceof ForyouThumb) {
                        boolean isInstalled = PackageInstallChecker.isInstalled(AppContextHolder.getInstance().getContext(), ((ForyouThumb) next).getPackageName()) || ThemeManager.ThemeManagerHolder.instance.isThemeInstalled(((ForyouThumb) next).getPackageName());
                        if (isInstalled) {
                            listIterator.remove();
                        }
                    }
                }
                RecyclerView.Adapter adapter2 = adapter;
                if (adapter2 != null) {
                    // Removals can be anywhere in the list, so the whole data set is refreshed
                    // instead of per-item notices.
                    adapter2.notifyDataSetChanged();
                }
            }
        } else if (i == 47) {
            ThemeAdapter themeAdapter3 = adapter;
            if (themeAdapter3 != null) {
                themeAdapter3.themes.clear();
                themeAdapter3.loading = true;
                themeAdapter3.notifyDataSetChanged();
            }
            // page is reset before resetAndLoad so that method's early return for page > 1 cannot
            // skip the reload.
            page = 1;
            resetAndLoad();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registered here and unregistered in onDestroyView, so events that touch adapter and
        // views only arrive while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public final void resetAndLoad() {
        // Once a page has loaded and the adapter still has items, a reset is ignored. For example,
        // tapping the retry button at page 3 with 20 tiles does nothing. At page 1, or with an
        // empty adapter, it always reloads.
        if (page > 1) {
            ThemeAdapter themeAdapter = adapter;
            int themeCount = themeAdapter != null ? themeAdapter.getItemCount() : 0;
            if (themeCount > 0) {
                return;
            }
        }
        page = 1;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Removes every scroll listener on the RecyclerView, so repeated resets never attach
            // this one twice.
            recyclerView.clearOnScrollListeners();
        }
        ThemeScrollListener themeScrollListener = scrollListener;
        if (themeScrollListener != null) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.addOnScrollListener(themeScrollListener);
            }
        }
        // Shows only the loading view until a request callback decides what to show.
        EmptyLayout emptyLayout = this.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setContentVisible(false);
        }
        EmptyLayout emptyLayout2 = this.emptyLayout;
        if (emptyLayout2 != null) {
            emptyLayout2.setErrorVisible(false);
        }
        EmptyLayout emptyLayout3 = this.emptyLayout;
        if (emptyLayout3 != null) {
            emptyLayout3.setLoadingVisible(true);
        }
        EmptyLayout emptyLayout4 = this.emptyLayout;
        if (emptyLayout4 == null) {
            return;
        }
        // Runs loadThemes later on the main thread. Without an EmptyLayout no request is made.
        emptyLayout4.post(() -> loadThemes());
    }

    public final void loadThemes() {
        // page is read now, so an increment while this call is in flight does not change what it
        // requests.
        retrofit2.Call<ResultData<ThemeList>> themeCall = RequestManager.getInstance().getApi().getThemes("", page);
        themeCall.enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(Response response, Object o) {
                ResultData data = (ResultData) o;
                ResultData<ThemeList> resultData;
                List<Theme> themeList;
                // Every callback first checks that the activity and fragment are still live,
                // because the reply can arrive after the screen is gone.
                if (ForyouThemeFragment.this.getActivity() == null) {
                    return;
                }
                Activity activity = ForyouThemeFragment.this.getActivity();
                if (activity != null ? activity.isFinishing() : false) {
                    return;
                }
                if (ForyouThemeFragment.this.isDetached() || !ForyouThemeFragment.this.isAdded()) {
                    return;
                }
                ThemeList themeList2 = null;
                // Only a non-null, non-empty themeList takes the paging path. A null body, null
                // data, null list or empty list all fall through to the empty handling below.
                if ((data != null ? data.data : null) != null) {
                    ThemeList themeList3 = (ThemeList) data.data;
                    if ((themeList3 != null ? themeList3.themeList : null) != null) {
                        ThemeList themeList4 = (ThemeList) data.data;
                        boolean isEmpty = themeList4 != null
                                && (themeList = themeList4.themeList) != null
                                && themeList.isEmpty();
                        if (!isEmpty) {
                            ThemeAdapter themeAdapter = ForyouThemeFragment.this.adapter;
                            if (themeAdapter != null) {
                                themeAdapter.loading = true;
                            }
                            // page advances before filtering. A page whose themes are all
                            // installed still advances it while adding no tiles.
                            ForyouThemeFragment.this.page++;
                            if (response != null) {
                                // The tiles are built from response.body(), not from data.
                                resultData = (ResultData<ThemeList>) response.body();
                            } else {
                                resultData = null;
                            }
                            if (resultData != null) {
                                themeList2 = (ThemeList) resultData.data;
                            }
                            if (ForyouThemeFragment.this.isDetached() || !ForyouThemeFragment.this.isAdded()) {
                                return;
                            }
                            if (themeList2 != null) {
                                List<Theme> themeList5 = themeList2.themeList;
                                EmptyLayout emptyLayout = ForyouThemeFragment.this.emptyLayout;
                                if (emptyLayout != null) {
                                    emptyLayout.setContentVisible(true);
                                }
                                EmptyLayout emptyLayout2 = ForyouThemeFragment.this.emptyLayout;
                                if (emptyLayout2 != null) {
                                    emptyLayout2.setErrorVisible(false);
                                }
                                EmptyLayout emptyLayout3 = ForyouThemeFragment.this.emptyLayout;
                                if (emptyLayout3 != null) {
                                    emptyLayout3.setLoadingVisible(false);
                                }
                                // Installed themes are skipped. For example, a page of 20 with 5
                                // installed adds 15 tiles.
                                ArrayList tempList = new ArrayList();
                                ListIterator<Theme> themeListIterator = themeList5.listIterator();
                                while (themeListIterator.hasNext()) {
                                    Theme theme = themeListIterator.next();
                                    boolean isInstalled = PackageInstallChecker.isInstalled(AppContextHolder.getInstance().getContext(), theme.pkg_name) || ThemeManager.ThemeManagerHolder.instance.isThemeInstalled(theme.pkg_name);
                                    if (!isInstalled) {
                                        // Prefer the compressed preview over the icon when available
                                        String imageUrl = theme.icon;
                                        // Uses the compressed preview when it is non-empty, and
                                        // falls back to the icon otherwise.
                                        if (!TextUtils.isEmpty(theme.previewCompress)) {
                                            imageUrl = theme.previewCompress;
                                        }
                                        ForyouThumb tile = new ForyouThumb(imageUrl, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name);
                                        tempList.add(tile);
                                    }
                                }
                                ThemeAdapter themeAdapter2 = ForyouThemeFragment.this.adapter;
                                if (themeAdapter2 != null) {
                                    // Appending at the old size and notifying only that range
                                    // leaves existing tiles alone. For example, 10 tiles plus 6
                                    // new notifies positions 10 to 15.
                                    int index = themeAdapter2.themes.size();
                                    themeAdapter2.themes.addAll(tempList);
                                    themeAdapter2.notifyItemRangeInserted(index, tempList.size());
                                }
                                ThemeAdapter themeAdapter3 = ForyouThemeFragment.this.adapter;
                                // A visible footer is hidden by refreshing the last adapter
                                // position.
                                if (themeAdapter3 == null ? false : themeAdapter3.footerVisible) {
                                    themeAdapter3.footerVisible = false;
                                    themeAdapter3.notifyItemChanged(themeAdapter3.getItemCount() - 1);
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
                // page is still 1 only if no page has ever arrived, so this means there are no
                // themes at all.
                if (ForyouThemeFragment.this.page == 1) {
                    ForyouThemeFragment fragment = ForyouThemeFragment.this;
                    String emptyText = fragment.getString(R.string.empty_data);
                    Intrinsics.checkNotNullExpressionValue(emptyText, "getString(R.string.empty_data)");
                    ForyouThemeFragment.showErrorState(fragment, emptyText);
                    return;
                }
                // No more pages: stop paging and hide the footer
                ThemeAdapter themeAdapter4 = ForyouThemeFragment.this.adapter;
                if (themeAdapter4 != null) {
                    themeAdapter4.footerVisible = false;
                    themeAdapter4.loading = false;
                    themeAdapter4.notifyDataSetChanged();
                }
                ThemeAdapter themeAdapter5 = ForyouThemeFragment.this.adapter;
                if (themeAdapter5 == null ? false : themeAdapter5.footerVisible) {
                    themeAdapter5.footerVisible = false;
                    themeAdapter5.notifyItemChanged(themeAdapter5.getItemCount() - 1);
                }
                ForyouThemeFragment foryouThemeFragment = ForyouThemeFragment.this;
                ThemeScrollListener themeScrollListener = foryouThemeFragment.scrollListener;
                if (themeScrollListener != null) {
                    RecyclerView recyclerView = foryouThemeFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.removeOnScrollListener(themeScrollListener);
                    }
                }
            }

            @Override
            public void onError(RequestManager.Error error, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                if (ForyouThemeFragment.this.getActivity() == null) {
                    return;
                }
                Activity activity = ForyouThemeFragment.this.getActivity();
                if (activity != null ? activity.isFinishing() : false) {
                    return;
                }
                if (ForyouThemeFragment.this.isDetached() || !ForyouThemeFragment.this.isAdded()) {
                    return;
                }
                // A server-reported error shows its message even when earlier pages are already on
                // screen.
                showErrorState(ForyouThemeFragment.this, message);
            }

            @Override
            public void onFailure(IOException e) {
                Intrinsics.checkNotNullParameter(e, "e");
                if (ForyouThemeFragment.this.getActivity() == null) {
                    return;
                }
                Activity activity = ForyouThemeFragment.this.getActivity();
                if (activity != null ? activity.isFinishing() : false) {
                    return;
                }
                if (ForyouThemeFragment.this.isDetached() || !ForyouThemeFragment.this.isAdded()) {
                    return;
                }
                ForyouThemeFragment foryouThemeFragment = ForyouThemeFragment.this;
                ThemeAdapter failedAdapter = foryouThemeFragment.adapter;
                // A network failure on a later page is ignored while tiles are shown, so the
                // loaded list stays visible.
                if (foryouThemeFragment.page > 1 && failedAdapter != null && failedAdapter.getItemCount() > 0) {
                    return;
                }
                String errorText = foryouThemeFragment.getString(R.string.server_error_text);
                Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.server_error_text)");
                showErrorState(foryouThemeFragment, errorText);
            }

            @Override
            public void onServerError(Response response, String message) {
                if (ForyouThemeFragment.this.getActivity() == null) {
                    return;
                }
                Activity activity = ForyouThemeFragment.this.getActivity();
                if (activity != null ? activity.isFinishing() : false) {
                    return;
                }
                if (ForyouThemeFragment.this.isDetached() || !ForyouThemeFragment.this.isAdded()) {
                    return;
                }
                // Shows a fixed text instead of the message argument.
                showErrorState(ForyouThemeFragment.this, "Server Error!");
            }
        });
        addCall(themeCall);
    }

    /**
     * Static, so the callbacks pass the fragment explicitly. It hides content and loading, shows
     * the error view, and writes the text into emptyTitle. The text is dropped if emptyTitle was
     * never set by ThemeEmptyLayoutListener.
     */
    public static final void showErrorState(ForyouThemeFragment foryouThemeFragment, String string2) {
        if (foryouThemeFragment.isDetached() || !foryouThemeFragment.isAdded()) {
            return;
        }
        EmptyLayout emptyLayout2 = foryouThemeFragment.emptyLayout;
        if (emptyLayout2 != null) {
            emptyLayout2.setContentVisible(false);
        }
        EmptyLayout emptyLayout3 = foryouThemeFragment.emptyLayout;
        if (emptyLayout3 != null) {
            emptyLayout3.setErrorVisible(true);
        }
        EmptyLayout emptyLayout4 = foryouThemeFragment.emptyLayout;
        if (emptyLayout4 != null) {
            emptyLayout4.setLoadingVisible(false);
        }
        TextView textView = foryouThemeFragment.emptyTitle;
        if (textView != null) {
            textView.setText((CharSequence)string2);
        }
    }
}
