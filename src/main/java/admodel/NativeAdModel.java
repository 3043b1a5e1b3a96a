package admodel;

/** A MAX native layout: its layout and media view ids. */
public interface NativeAdModel {
    int getLayoutId();

    int getMediaViewId();

    void advertiserViewId();

    void optionsViewId();

    void callToActionViewId();

    void iconViewId();

    void titleViewId();

    void bodyViewId();
}
