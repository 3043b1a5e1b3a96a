/*
 * Runs a JBox2D simulation and paints it on a Canvas. resize() stores the size and, when both
 * sides are positive, calls prepare(), which builds a new world with four walls and a new body for
 * every element in elementDrawables. Each draw() paints the background, copies the latest gravity
 * from source, advances one step and paints every drawable at its body. start() and stop() switch
 * the source on and off, and destroy() drops the elements and the world.
 */
package render;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.tallatro.jbox2d.DrawableElement;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import app.loader.SensorSource;

/**
 * Gravity wallpaper preview on a canvas: each element is a JBox2D body (circle or box, with the
 * element's density) inside walls at the view's edges, falling the way the device's gravity
 * points; the background drawable covers the view behind them.
 */
public final class SensorRenderer implements engine.Renderer {
    /** Pixels per physics metre. */
    private static final float PPM = 100f;

    public final SensorSource source;
    public Drawable background;
    public int width;
    public int height;
    /** The physics world, made by prepare() once the size is known; null before. */
    public World sensor;
    /**
     * Insertion order is drawing order, so later elements are painted over earlier ones; an
     * element whose body is null is skipped in draw() until prepare() builds one.
     */
    public final Map<DrawableElement, Body> elementDrawables = new LinkedHashMap<>();
    private final Random random = new Random();

    public SensorRenderer(SensorSource source) {
        this.source = source;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Builds the world and its walls for the current size, and the elements' bodies anew in it. */
    public void prepare() {
        World world = new World(new Vec2(source.gravityX, source.gravityY));
        // Converts pixels to metres: a 1080 px wide view is 10.8 m wide.
        float w = width / PPM;
        float h = height / PPM;
        // Each wall is a 1 m thick box just outside one edge (top, bottom, left, right), with its
        // inner face on that edge.
        wall(world, w / 2f, -0.5f, w / 2f, 0.5f);
        wall(world, w / 2f, h + 0.5f, w / 2f, 0.5f);
        wall(world, -0.5f, h / 2f, 0.5f, h / 2f);
        wall(world, w + 0.5f, h / 2f, 0.5f, h / 2f);
        sensor = world;
        // The old bodies belong to the old world, so each element gets a new body in this one.
        for (Map.Entry<DrawableElement, Body> entry : elementDrawables.entrySet()) {
            entry.setValue(buildElement(world, entry.getKey()));
        }
    }

    private static void wall(World world, float x, float y, float halfWidth, float halfHeight) {
        BodyDef def = new BodyDef();
        def.position.set(x, y);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        world.createBody(def).createFixture(shape, 0f);
    }

    /** A body for the element at a random place along the top, sized like its drawable. */
    public Body buildElement(World world, DrawableElement element) {
        Drawable drawable = element.getDrawable();
        // Math.max(1, ...) keeps a drawable with no intrinsic size (-1) from giving an empty box;
        // a 200 px wide drawable gives halfWidth 1 m.
        float halfWidth = Math.max(1, drawable.getIntrinsicWidth()) / PPM / 2f;
        float halfHeight = Math.max(1, drawable.getIntrinsicHeight()) / PPM / 2f;
        BodyDef def = new BodyDef();
        def.type = BodyType.DYNAMIC;
        // This is the room left for the centre so the element starts inside the view. A 10.8 m
        // view with halfWidth 1 m gives x in [1, 9.8); an element wider than the view gets span 0
        // and starts at the left edge.
        float span = Math.max(0f, width / PPM - 2f * halfWidth);
        def.position.set(halfWidth + random.nextFloat() * span, halfHeight);
        Body body = world.createBody(def);
        FixtureDef fixture = new FixtureDef();
        if (element.getCircle()) {
            CircleShape circle = new CircleShape();
            // Using the smaller half side keeps the circle inside the drawable's box.
            circle.m_radius = Math.min(halfWidth, halfHeight);
            fixture.shape = circle;
        } else {
            PolygonShape box = new PolygonShape();
            box.setAsBox(halfWidth, halfHeight);
            fixture.shape = box;
        }
        fixture.density = element.getDensity();
        fixture.friction = 0.3f;
        fixture.restitution = 0.4f;
        body.createFixture(fixture);
        return body;
    }

    @Override
    public void resize(int width, int height) {
        setSize(width, height);
        if (width > 0 && height > 0) {
            prepare();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null && width > 0 && height > 0) {
            // Cover scaling: the larger ratio fills both sides and crops the rest; a 1000x1000
            // image in a 1080x1920 view scales by 1.92.
            float scale = Math.max(width / (float) Math.max(1, background.getIntrinsicWidth()),
                    height / (float) Math.max(1, background.getIntrinsicHeight()));
            canvas.save();
            canvas.scale(scale, scale);
            background.draw(canvas);
            canvas.restore();
        }
        World world = sensor;
        if (world == null) {
            return;
        }
        world.setGravity(new Vec2(source.gravityX, source.gravityY));
        // Each call advances a fixed 1/60 s, so how fast things move follows the draw rate.
        world.step(1f / 60f, 6, 2);
        for (Map.Entry<DrawableElement, Body> entry : elementDrawables.entrySet()) {
            Body body = entry.getValue();
            if (body == null) {
                continue;
            }
            Drawable drawable = entry.getKey().getDrawable();
            Vec2 position = body.getPosition();
            canvas.save();
            // Moves to the body centre in pixels, turns by the body's angle, then steps back half
            // the drawable's size so the image is centred there.
            canvas.translate(position.x * PPM, position.y * PPM);
            canvas.rotate((float) Math.toDegrees(body.getAngle()));
            canvas.translate(-drawable.getIntrinsicWidth() / 2f, -drawable.getIntrinsicHeight() / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void start() {
        source.register();
    }

    @Override
    public void stop() {
        source.unregister();
    }

    @Override
    public void destroy() {
        stop();
        elementDrawables.clear();
        sensor = null;
    }
}
