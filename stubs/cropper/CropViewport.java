/*
 * Stand-in for the viewport of the scissors crop library (com.lyft:scissors, not served here),
 * under the name the app's code uses: the crop frame's size in pixels.
 */
package cropper;

public final class CropViewport {
    public int width;
    public int height;
}
