package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.simple.chat.R;

/**
 * A page frame: its own children are the content; initView adds a loading spinner and an
 * empty/error view (title and retry button) over them. The setters show one state or another.
 */
public class EmptyLayout extends FrameLayout {

    /** Told when the empty view exists and whenever it is shown or hidden. */
    public interface LifeCycle {
        void onContainerReady(View container);

        void onEmptyShown();

        void onEmptyHidden();
    }

    private LifeCycle lifeCycle;
    private View loadingView;
    private View emptyView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(LifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /** Adds the loading and empty views once, both hidden, and hands the empty view on. */
    public void initView() {
        if (emptyView != null) {
            return;
        }
        loadingView = new ProgressBar(getContext());
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_state_view, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        if (lifeCycle != null) {
            lifeCycle.onContainerReady(emptyView);
        }
    }

    public void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    public void setErrorVisible(boolean visible) {
        if (emptyView == null || (emptyView.getVisibility() == VISIBLE) == visible) {
            return;
        }
        emptyView.setVisibility(visible ? VISIBLE : GONE);
        if (lifeCycle != null) {
            if (visible) {
                lifeCycle.onEmptyShown();
            } else {
                lifeCycle.onEmptyHidden();
            }
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
