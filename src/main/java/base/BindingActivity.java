/*
 * Subclasses override only the hooks they need: every hook here is empty, and the three binding
 * hooks return null. The binding lives as long as the activity and is read through getBinding or
 * getViewBinding. The page name, screen name and log tag all default to the class's simple name.
 */
package base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is a view binding. onCreate builds the binding through the first of
 * createBinding / createViewBinding / inflateBinding that a subclass implements, sets it as the
 * content view, then runs the window, intent, view and data hooks in that order.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first non-null result wins: once createBinding returns a binding, the other two
        // hooks are not called.
        VB created = createBinding();
        if (created == null) {
            created = createViewBinding();
        }
        if (created == null) {
            created = inflateBinding();
        }
        binding = created;
        // setupWindow runs before setContentView, after which window features can no longer be
        // requested.
        setupWindow();
        setContentView(binding.getRoot());
        setupStatusBar();
        initStatusBar();
        setupSystemBars();
        initImmersionBar();
        // The intent hooks run before the view hooks, so values read from the intent are already
        // set when initView runs.
        readIntentData();
        readIntentExtras();
        initView();
        initViews();
        setupViews();
        initListeners();
        observeViewModel();
        initData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachedSetup();
    }

    public VB getBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public VB createBinding() {
        return null;
    }

    public VB createViewBinding() {
        return null;
    }

    public VB inflateBinding() {
        return null;
    }

    public void setupWindow() {
    }

    public void setupStatusBar() {
    }

    public void initStatusBar() {
    }

    public void setupSystemBars() {
    }

    public void initImmersionBar() {
    }

    public void readIntentData() {
    }

    public void readIntentExtras() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    public void observeViewModel() {
    }

    public void initData() {
    }

    public void onAttachedSetup() {
    }

    /**
     * messageId is a string resource id, shown as a short toast.
     */
    public void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * The screen name and log tag both go through getPageName, so overriding getPageName changes
     * all three.
     */
    public String getScreenName() {
        return getPageName();
    }

    public String getLogTag() {
        return getPageName();
    }
}
