/*
 * All hooks here are empty and both binding hooks return null by default. A subclass therefore
 * overrides one binding hook plus whichever setup hooks it needs. Because binding is cleared in
 * onDestroyView, code that may run after the view is gone must check it for null.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose view is a view binding, held in {@link #binding} from onCreateView until
 * onDestroyView. The binding comes from getViewBinding or inflateBinding; onViewCreated then runs
 * initViews, initData, setupContent, bindListeners and initObservers.
 */
public abstract class BindingBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding takes precedence; inflateBinding is called only when getViewBinding
        // returns null.
        VB created = getViewBinding(inflater, container);
        binding = created != null ? created : inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after super.onViewCreated and in this order, so initData can use the views
        // prepared in initViews, and observers are attached last.
        initViews();
        initData();
        setupContent();
        bindListeners();
        initObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view tree.
        binding = null;
    }

    public VB getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void setupContent() {
    }

    public void bindListeners() {
    }

    public void initObservers() {
    }
}
