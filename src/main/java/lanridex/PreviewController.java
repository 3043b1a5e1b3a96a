/*
 * Looks up the preview's views once, in the constructor, and keeps them in arrays grouped by role
 * so callers can style a whole group in one loop. keys joins the ten tag containers with the
 * twenty-seven letter views. The left, right and bottom keys are read from the rows of
 * preview_keyboard_1. The constructor also attaches the fade animations and passes the switch
 * button's clicks to clickListener. The listener is only stored; this class never calls it.
 */
package lanridex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard preview of the DIY screens: groups its keys, labels, icons and dividers so that the
 * theme's colours and images can be put on them, and passes the switch button's clicks on.
 */
public final class PreviewController {

    /** Callbacks of the preview and of its seek bars. */
    public interface PreviewListener {
        void onScrollChanged(float scrollPercent, boolean fromUser);

        void onTabSelected(int tabIndex);

        void onPreviewLoaded();

        void onPreviewProgress(int percent);

        void onPreviewClosed();

        /**
         * The default bodies do nothing, so an implementer only has to write hideKeyboard,
         * onBlurChanged and onOpacityChanged when it needs them.
         */
        default void hideKeyboard() {
        }

        default void onBlurChanged(float blur, boolean fromUser) {
        }

        default void onOpacityChanged(int opacity) {
        }
    }

    /** The key popup: its frame takes the background, its content the popped key. */
    public static final class Panel {
        public final View frame;
        public final View content;

        /**
         * The constructor is package-private, so only code in lanridex can build a Panel; here it
         * is made from the popup and popup_content views.
         */
        Panel(View frame, View content) {
            this.frame = frame;
            this.content = content;
        }

        public void setBackground(Drawable drawable) {
            frame.setBackground(drawable);
        }
    }

    public final View root;
    public final PreviewListener listener;
    public final Panel panel;
    public final ImageView background;
    /**
     * There are 37 entries: the tag containers at indexes 0 to 9, then tv1 to tv27 at indexes 10
     * to 36.
     */
    public final View[] keys;
    public final View[] functionKeys;
    /**
     * space and label are the same function5 view, typed once as View and once as TextView.
     */
    public final View space;
    public final View[] leftKeys;
    public final View[] rightKeys;
    public final View[] bottomKeys;
    public final View[] dividers;
    public final View dividerLine;
    public final TextView[] labels;
    public final TextView label;
    public final TextView[] textViews;
    public final TextView[] textFunctionKeys;
    public final ImageView[] iconFunctionKeys;
    public final Animation blurAnimation = new AlphaAnimation(0.5f, 1f);
    public final Animation fadeAnimation = new AlphaAnimation(0f, 1f);
    /**
     * Distances are in pixels: slideIn moves from 100 below into place, and slideOut moves from
     * place to 100 below.
     */
    public final Animation slideIn = new TranslateAnimation(0, 0, 100, 0);
    public final Animation slideOut = new TranslateAnimation(0, 0, 0, 100);

    public PreviewController(View root, FloatingActionButton switchButton, PreviewListener listener,
                             View.OnClickListener clickListener) {
        this.root = root;
        this.listener = listener;
        // findViewById gives null for an id that is missing from root, so a layout without popup
        // leaves frame null and setBackground fails.
        panel = new Panel(root.findViewById(R.id.popup), root.findViewById(R.id.popup_content));
        background = root.findViewById(R.id.background);
        textViews = textViews(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
                R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15,
                R.id.tv16, R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23,
                R.id.tv24, R.id.tv25, R.id.tv26, R.id.tv27);
        labels = textViews(R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4, R.id.tag5, R.id.tag6,
                R.id.tag7, R.id.tag8, R.id.tag9, R.id.tag10);
        View[] tagKeys = views(R.id.key_tag_container1, R.id.key_tag_container2,
                R.id.key_tag_container3, R.id.key_tag_container4, R.id.key_tag_container5,
                R.id.key_tag_container6, R.id.key_tag_container7, R.id.key_tag_container8,
                R.id.key_tag_container9, R.id.key_tag_container10);
        keys = new View[tagKeys.length + textViews.length];
        System.arraycopy(tagKeys, 0, keys, 0, tagKeys.length);
        System.arraycopy(textViews, 0, keys, tagKeys.length, textViews.length);
        space = root.findViewById(R.id.function5);
        // This cast requires function5 to be a TextView, or it throws ClassCastException.
        label = (TextView) space;
        textFunctionKeys = textViews(R.id.function3, R.id.function4, R.id.function6);
        iconFunctionKeys = new ImageView[]{root.findViewById(R.id.icon1), root.findViewById(R.id.icon4),
                root.findViewById(R.id.icon5), root.findViewById(R.id.icon6),
                root.findViewById(R.id.icon8), root.findViewById(R.id.icon9)};
        // function3, 4 and 6 are in both textFunctionKeys and functionKeys; for icon1 and icon9
        // the icon itself is listed, while for 4, 5, 6 and 8 it is the icon's container.
        functionKeys = views(R.id.function3, R.id.function4, R.id.function6, R.id.icon1,
                R.id.icon_container4, R.id.icon_container5, R.id.icon_container6,
                R.id.icon_container8, R.id.icon9);
        dividers = views(R.id.divider_1);
        dividerLine = root.findViewById(R.id.divider_2);

        // The first and last key of each row are its left and right keys; the last row is the
        // bottom row.
        ViewGroup rows = root.findViewById(R.id.preview_keyboard_1);
        List<View> left = new ArrayList<>();
        List<View> right = new ArrayList<>();
        View[] bottom = new View[0];
        // Children that are not view groups and rows with no keys are skipped; a row with one key
        // counts as both its left and right key.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!(rows.getChildAt(i) instanceof ViewGroup)) {
                continue;
            }
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            int count = row.getChildCount();
            if (count == 0) {
                continue;
            }
            left.add(row.getChildAt(0));
            right.add(row.getChildAt(count - 1));
            // bottom is replaced at each non-empty row, so it ends as the last such row; with rows
            // of 10, 9, 9 and 5 keys there are four left keys, four right keys and five bottom
            // keys, and with no rows it stays empty.
            bottom = new View[count];
            for (int j = 0; j < count; j++) {
                bottom[j] = row.getChildAt(j);
            }
        }
        leftKeys = left.toArray(new View[0]);
        rightKeys = right.toArray(new View[0]);
        bottomKeys = bottom;

        // setAnimation only attaches the animation; it does not start it.
        background.setAnimation(blurAnimation);
        rows.setAnimation(fadeAnimation);
        // Switch clicks go to clickListener, not to the PreviewListener.
        switchButton.setOnClickListener(clickListener);
    }

    /** Shows the theme's background picture behind the keys. */
    public void setBackgroundImage(Bitmap bitmap) {
        background.setImageBitmap(bitmap);
    }

    /**
     * An id not found under root leaves null at that index.
     */
    private View[] views(int... ids) {
        View[] result = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = root.findViewById(ids[i]);
        }
        return result;
    }

    /**
     * Each found view must be a TextView, or the assignment throws ClassCastException; a missing
     * id leaves null.
     */
    private TextView[] textViews(int... ids) {
        TextView[] result = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = root.findViewById(ids[i]);
        }
        return result;
    }
}
