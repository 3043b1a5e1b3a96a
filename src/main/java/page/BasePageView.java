package page;

import android.content.Context;
import android.view.View;

/** A page of the keyboard's menu board: it makes its own view. */
public abstract class BasePageView {
    public abstract View createView(Context context);
}
