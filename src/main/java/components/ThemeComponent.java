package components;

import android.net.Uri;

/** A theme made of components; uriResolver turns a file name of the theme into its Uri. */
public final class ThemeComponent {
    public interface UriResolver {
        Uri resolveUri(String name);
    }

    public final UriResolver uriResolver;

    public ThemeComponent(UriResolver uriResolver) {
        this.uriResolver = uriResolver;
    }
}
