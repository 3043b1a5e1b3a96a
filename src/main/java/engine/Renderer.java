package engine;

import android.graphics.Canvas;

/** Draws one live scene frame by frame on a RendererView's canvas. */
public interface Renderer {
    void resize(int width, int height);

    void draw(Canvas canvas);

    void start();

    void stop();

    void destroy();
}
