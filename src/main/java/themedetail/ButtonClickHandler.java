package themedetail;

import android.view.View;

import app.themedetail.ThemeStatus;

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import in.m_2;

import sn.l_2;

import tn.k_2;

import ul.a_2;

public final class ButtonClickHandler extends k_2 implements l_2 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        a_2.f(view, "it");
        ThemeDetailStyle2Activity themeDetail = activity;
        ThemeStatus status = (ThemeStatus) themeDetail.getThemeDetailViewModel().state.getValue();
        // A null state ignores the click.
        if (status != null) {
            // The first two states apply the theme, the third and sixth start the download.
            int ordinal = status.ordinal();
            // Branching is by ordinal, so reordering the ThemeStatus constants changes which
            // action runs. Any other ordinal does nothing.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2 || ordinal == 5) {
                    themeDetail.startDownload();
                }
            } else {
                themeDetail.applyTheme("dialog");
            }
        }
        return m_2.a;
    }

    public ButtonClickHandler(ThemeDetailStyle2Activity activity) {
        super(1);
        this.activity = activity;
    }
}
