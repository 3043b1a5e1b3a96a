package com.bralerix.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout of the sticker store. */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
