package maxnative;

import admodel.NativeAdModel;

/** The layouts' name for NativeAdModel. */
public interface MaxNativeLayout extends NativeAdModel {
}
