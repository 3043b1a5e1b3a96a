package render;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

/** Turns gravity readings into the GL gravity renderer's world gravity. */
public final class RendererListener {
    public final ElementRenderer renderer;

    public RendererListener(ElementRenderer renderer) {
        this.renderer = renderer;
    }

    public void onGravity(float x, float y) {
        World world = renderer.world;
        if (world != null && !new Vec2(x, y).equals(world.getGravity())) {
            world.setGravity(new Vec2(x, y));
            // Resting bodies sleep, and a new gravity alone does not wake them.
            for (Body body = world.getBodyList(); body != null; body = body.getNext()) {
                body.setAwake(true);
            }
        }
    }
}
