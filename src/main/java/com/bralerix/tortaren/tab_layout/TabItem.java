/*
 * Holds a tab's text, icon and layout resource id, read from the TabItem styleable of the XML
 * attributes when the view is inflated.
 */
package com.bralerix.tortaren.tab_layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;
    public final int customResourceId;

    @SuppressLint({"RestrictedApi"})
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        this.text = array.getText(R.styleable.TabItem_android_text);
        this.icon = array.getDrawable(R.styleable.TabItem_android_icon);
        // A default of 0 means no custom layout attribute was given.
        this.customResourceId = array.getResourceId(R.styleable.TabItem_android_layout, 0);
        // The typed array is recycled once all three values are read and must not be used
        // afterwards.
        array.recycle();
    }
}
