package com.bralerix.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ikeyboard.theme.simple.chat.R;

import app.sticker.AllStickersFragment;

/**
 * The old sticker store: the server's sticker packs (AllStickersFragment). With
 * autoOpenFirstGroup, the first pack's detail opens once the list arrives. dialog/dialogUrl and
 * groupDialog are the notice dialogs its OK and Cancel listeners close.
 */
public class Sticker2StoreActivity extends BaseActivity {
    public boolean autoOpenFirstGroup;
    public Dialog dialog;
    public String dialogUrl;
    public Dialog groupDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sticker2_store_title);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.sticker2_store_content);
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sticker2_store_content, new AllStickersFragment()).commit();
        }
    }
}
