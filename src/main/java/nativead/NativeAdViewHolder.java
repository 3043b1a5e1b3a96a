package nativead;

/** The holders' name for NativeAdHolder. */
public interface NativeAdViewHolder extends NativeAdHolder {
}
