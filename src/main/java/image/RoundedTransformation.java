package image;

import transform.RoundCornerTransformation;

/** The same corner rounding under the name the text face detail uses. */
public class RoundedTransformation extends RoundCornerTransformation {
    public RoundedTransformation(int radius) {
        super(radius);
    }
}
