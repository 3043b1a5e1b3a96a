/*
 * Click listener that creates a new ThemeUnlockDialog, stores it in the activity's downloadDialog
 * field, and shows it through the activity's support FragmentManager under the tag "UnlockDialog".
 */
package themedetail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockDialogClickHandler extends Lambda implements Function1 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ThemeDetailStyle2Activity themeDetail = activity;
        // Each click builds a fresh dialog and overwrites the stored reference. Nothing here
        // dismisses or checks for a dialog shown earlier.
        ThemeUnlockDialog themeDialog = themeDetail.downloadDialog = ThemeUnlockDialog.factory.newUnlockDialog(null);
        FragmentManager supportFragmentManager = themeDetail.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The tag is the name under which the FragmentManager records the dialog, for example for
        // findFragmentByTag.
        themeDialog.show(supportFragmentManager, "UnlockDialog");
        return Unit.INSTANCE;
    }

    public UnlockDialogClickHandler(ThemeDetailStyle2Activity activity) {
        super(1);
        this.activity = activity;
    }
}
