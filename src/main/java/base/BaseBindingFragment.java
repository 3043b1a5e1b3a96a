package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a view binding, held in {@link #binding} from onCreateView until
 * onDestroyView. The binding comes from the first of inflateBinding / createViewBinding /
 * createBinding / getViewBinding that a subclass implements; onViewCreated then runs the view,
 * listener and observer hooks and starts the animations. Resume, pause and hide report the
 * page's visibility to onVisibleChanged and setPreviewPlaying.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingHooks.firstNonNull(inflateBinding(inflater, container), createViewBinding(inflater, container),
                createBinding(inflater, container), getViewBinding(inflater, container));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupViews();
        setupRecyclerView();
        setupListeners();
        bindListeners();
        bindClickListeners();
        initObservers();
        observeViewModel();
        observeViewModels();
        observeData();
        startAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void dispatchVisible(boolean visible) {
        onVisibleChanged(visible);
        setPreviewPlaying(visible);
    }

    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public VB getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupRecyclerView() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void observeViewModels() {
    }

    public void observeData() {
    }

    public void startAnimations() {
    }

    public void onVisibleChanged(boolean visible) {
    }

    public void setPreviewPlaying(boolean playing) {
    }

    /** Edit state of a page that lists deletable items; the base has none. */
    public void initView(boolean editing) {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
