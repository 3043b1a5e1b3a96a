package themedetail;

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import in.m_2;

import sn.a_2;

import tn.k_2;

public final class ResetStateAction extends k_2 implements a_2 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke() {
        activity.getThemeDetailViewModel().loadTheme();
        return m_2.a;
    }

    public ResetStateAction(ThemeDetailStyle2Activity activity) {
        super(0);
        this.activity = activity;
    }
}
