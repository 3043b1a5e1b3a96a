/*
 * Click listener for the theme detail screen's main action. It reads the current ThemeStatus from
 * the view model and either applies the theme or starts a download. A null status, or any ordinal
 * other than 0, 1, 2 or 5, makes the click do nothing.
 */
package themedetail;

import android.view.View;

import app.themedetail.ThemeStatus;

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickHandler extends Lambda implements Function1 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ThemeDetailStyle2Activity themeDetail = activity;
        // state is the same LiveData object as stateLive, so this reads whatever
        // refreshDownloadState or other setters stored last.
        ThemeStatus status = (ThemeStatus) themeDetail.getThemeDetailViewModel().state.getValue();
        if (status != null) {
            // The first two states apply the theme, the third and sixth start the download.
            int ordinal = status.ordinal();
            // The branches depend on ThemeStatus declaration order; reordering or inserting
            // constants in that enum silently changes what each click does.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2 || ordinal == 5) {
                    themeDetail.startDownload();
                }
            } else {
                themeDetail.applyTheme("dialog");
            }
        }
        return Unit.INSTANCE;
    }

    public ButtonClickHandler(ThemeDetailStyle2Activity activity) {
        super(1);
        this.activity = activity;
    }
}
