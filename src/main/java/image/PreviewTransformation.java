package image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** How a theme preview fills the try-out screen's background: scaled to cover it, centred. */
public final class PreviewTransformation extends CenterCrop {
}
