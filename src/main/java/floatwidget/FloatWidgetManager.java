package floatwidget;

import java.util.ArrayList;

/** The floating keyboard's widgets, each made once and shown again on later opens. */
public final class FloatWidgetManager {
    public static final FloatWidgetManager instance = new FloatWidgetManager();

    public final ArrayList<FloatWidget> widgets = new ArrayList<>();

}
