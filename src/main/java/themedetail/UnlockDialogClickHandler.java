package themedetail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import in.m_2;

import sn.l_2;

import tn.k_2;

import ul.a_2;

public final class UnlockDialogClickHandler extends k_2 implements l_2 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        a_2.f(view, "it");
        ThemeDetailStyle2Activity themeDetail = activity;
        // A new dialog is built on every click and kept in downloadDialog first, so the activity
        // can reach the one currently shown.
        ThemeUnlockDialog themeDialog = themeDetail.downloadDialog = ThemeUnlockDialog.Companion.newInstance(null);
        FragmentManager supportFragmentManager = themeDetail.getSupportFragmentManager();
        a_2.e(supportFragmentManager, "supportFragmentManager");
        // The tag "UnlockDialog" identifies it in the fragment manager.
        themeDialog.showDialog(supportFragmentManager, "UnlockDialog");
        return m_2.a;
    }

    public UnlockDialogClickHandler(ThemeDetailStyle2Activity activity) {
        super(1);
        this.activity = activity;
    }
}
