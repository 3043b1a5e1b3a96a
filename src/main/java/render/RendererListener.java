package render;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/** Turns gravity readings into the GL gravity renderer's world gravity. */
public final class RendererListener {
    public final ElementRenderer renderer;

    public RendererListener(ElementRenderer renderer) {
        this.renderer = renderer;
    }

    public void onGravity(float x, float y) {
        World world = renderer.world;
        if (world != null) {
            world.setGravity(new Vec2(x, y));
        }
    }
}
