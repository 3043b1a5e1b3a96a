package com.bralerix.ui;

import io.reactivex.disposables.Disposable;

import java.util.List;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.simple.chat.R;

import dialogs.ActionDialog;

/**
 * Activity base of the settings and theme-creator screens: applies the window style on create and
 * names the page for the page-view logs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's Rx subscriptions; disposed when it is destroyed. */
    public List<Disposable> disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            disposables.clear();
        }
        super.onDestroy();
    }

    public void applyWindowStyle() {
    }

    /** The screen's root view; null until the content is set. */
    public View getRootLayout() {
        return null;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void showMessage(@StringRes int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    /** Why a permission is asked for; OK goes to the callback, which makes the request. */
    public void showRationaleDialog(String message, ActionDialog.ButtonCallback callback) {
        new ActionDialog(this, message, getString(R.string.ok), getString(R.string.cancel), callback).show();
    }

    public void showConfirmDialog(String message, ActionDialog.ButtonCallback callback) {
        showRationaleDialog(message, callback);
    }

    /** A permission was refused: the message given, or the common one. */
    public void showPermissionDeniedTip(String title, String message, ActionDialog.ButtonCallback callback) {
        Toast.makeText(this, message != null ? message : getString(R.string.permission_denied_tip), Toast.LENGTH_SHORT).show();
    }
}
