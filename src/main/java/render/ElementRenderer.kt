package render

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import app.loader.ElementSensorHandler
import app.loader.SensorSource
import com.tallatro.jbox2d.model.BitmapElement
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import shader.ShaderProgram
import texture.ElementTexture
import texture.TexturePool
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Plain stand-in for the GL gravity engine of the gravity live wallpaper: it keeps the real
 * physics (a JBox2D world with a body per element, moved by the device's gravity) and clears
 * each frame to the background colour, but draws no textured background or elements.
 */
class ElementRenderer(sensorManager: SensorSource) : GLSurfaceView.Renderer {
    @JvmField var bitmap: Bitmap? = null
    @JvmField var ready = false
    @JvmField val elements = ArrayList<BitmapElement>()
    @JvmField var elementsReady = false
    @JvmField val cache = HashMap<BitmapElement, Body?>()
    @JvmField var world: World? = null
    @JvmField var backgroundColor = floatArrayOf(0f, 0f, 0f)
    @JvmField var sensorHandler: ElementSensorHandler? = ElementSensorHandler(sensorManager)
    @JvmField var textureId = 0
    @JvmField var elementProgram: ShaderProgram? = null
    @JvmField var backgroundProgram: ShaderProgram? = null
    @JvmField val textures = HashMap<BitmapElement, ElementTexture?>()
    @JvmField var texturePool: TexturePool? = TexturePool()
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    /**
     * Makes the world (walls at the surface's edges) once the background is in and the surface
     * size is known; until then it waits for onSurfaceChanged.
     */
    fun prepare() {
        if (world != null || surfaceWidth == 0 || surfaceHeight == 0) return
        val w = World(Vec2(0f, 9.8f))
        val width = surfaceWidth / PPM
        val height = surfaceHeight / PPM
        wall(w, width / 2, -0.5f, width / 2, 0.5f)
        wall(w, width / 2, height + 0.5f, width / 2, 0.5f)
        wall(w, -0.5f, height / 2, 0.5f, height / 2)
        wall(w, width + 0.5f, height / 2, 0.5f, height / 2)
        world = w
    }

    private fun wall(world: World, x: Float, y: Float, halfWidth: Float, halfHeight: Float) {
        val def = BodyDef()
        def.position.set(x, y)
        val shape = PolygonShape()
        shape.setAsBox(halfWidth, halfHeight)
        world.createBody(def).createFixture(shape, 0f)
    }

    /** The element's body, near the top, sized like its bitmap. */
    fun createCache(world: World, e: BitmapElement): Body {
        val halfWidth = e.width / PPM / 2
        val halfHeight = e.height / PPM / 2
        val def = BodyDef()
        def.type = BodyType.DYNAMIC
        def.position.set((surfaceWidth / PPM / 2).coerceAtLeast(halfWidth), halfHeight)
        val body = world.createBody(def)
        val fixture = FixtureDef()
        fixture.shape = if (e.circle) {
            CircleShape().apply { m_radius = minOf(halfWidth, halfHeight) }
        } else {
            PolygonShape().apply { setAsBox(halfWidth, halfHeight) }
        }
        fixture.density = e.density
        fixture.restitution = 0.4f
        body.createFixture(fixture)
        return body
    }

    /** Drops the world, the elements and their bodies; GL objects are freed by the caller. */
    fun reset() {
        ready = false
        elementsReady = false
        synchronized(elements) { elements.clear() }
        synchronized(cache) { cache.clear() }
        world = null
        bitmap = null
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        if (width != surfaceWidth || height != surfaceHeight) {
            surfaceWidth = width
            surfaceHeight = height
            // A world made for another size is made again, with a body for each loaded element.
            synchronized(cache) {
                world = null
                cache.clear()
                if (ready) prepare()
                world?.let { w -> synchronized(elements) { elements.forEach { cache[it] = createCache(w, it) } } }
            }
        }
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        sensorHandler?.dispatch()
        // Under the cache lock, so bodies made on the main thread never meet a step in progress.
        synchronized(cache) { world?.step(1f / 60f, 6, 2) }
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    private companion object {
        const val PPM = 100f
    }
}
