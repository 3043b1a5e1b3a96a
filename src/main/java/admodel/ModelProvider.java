package admodel;

/** Gives the MAX native layout of one placement. */
public interface ModelProvider {
    NativeAdModel createModel();
}
