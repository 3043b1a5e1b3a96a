package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog whose view is a view binding, held in {@link #binding} from onCreateView until
 * onDestroyView. The binding comes from inflateBinding or createViewBinding; onViewCreated then
 * runs initViews, setupViews, setupClickListeners and onViewReady.
 */
public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends AppCompatDialogFragment {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VB created = inflateBinding(inflater, container);
        binding = created != null ? created : createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupViews();
        setupClickListeners();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Shows the dialog even after the host saved its state (the state loss is allowed). */
    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupClickListeners() {
    }

    public void onViewReady() {
    }
}
