package app.loader;

import render.RendererListener;

/** Feeds the device's gravity to the GL gravity renderer while started. */
public final class ElementSensorHandler {
    public final SensorSource source;
    public RendererListener listener;

    public ElementSensorHandler(SensorSource source) {
        this.source = source;
    }

    public void start() {
        source.register();
    }

    public void stop() {
        source.unregister();
    }

    public void unregister() {
        source.unregister();
    }

    /** Hands the latest reading to the listener, if any. */
    public void dispatch() {
        RendererListener current = listener;
        if (current != null) {
            current.onGravity(source.gravityX, source.gravityY);
        }
    }
}
