package binder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Puts one model's views into a cell of a keyboard panel list: the owner sets container, then
 * calls bind with the model; onRecycle runs before the cell is reused.
 */
public abstract class ViewBinder {
    public Container container;

    public abstract void bind(Object data);

    public abstract void onRecycle();

    /** The cell a binder fills: root takes the cell's taps. */
    public static final class Container {
        public final FrameLayout root;

        public Container(FrameLayout root) {
            this.root = root;
        }

        public Context getContext() {
            return root.getContext();
        }

        public void addView(View view) {
            root.addView(view);
        }
    }
}
