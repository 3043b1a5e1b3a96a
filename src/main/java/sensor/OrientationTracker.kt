/*
 * Tracks device orientation by integrating gyroscope samples into an accumulated quaternion and
 * converting it to azimuth, pitch and roll through SensorManager. Each gyroscope event after the
 * first turns angular speed and elapsed time into a small rotation, multiplies it into deltaQuat,
 * and sends the resulting angles to onRotation. The first event after construction or reset only
 * records its timestamp. reset clears the accumulated rotation, and stop unregisters the listener
 * from each gathered sensor.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix
import com.kk.model.Quaternion
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class OrientationTracker(context: Context) {
    @JvmField
    val sensorManager: SensorManager
    @JvmField
    val sensors = mutableListOf<Sensor?>()
    private var lastTimestamp: Long = 0
    /**
     * A 4x4 matrix, set to identity in init and overwritten on each processed event.
     */
    private val rotationMatrix = FloatArray(16)

    private val orientation = floatArrayOf(0f, 0f, 0f)
    /**
     * Guards the writes to rotationMatrix and orientation.
     */
    private val lock = Object()

    private var angularSpeed: Double = 0.0
    private val rotationQuat = Quaternion()
    private val deltaQuat = Quaternion()
    private val displayQuat = Quaternion()
    @JvmField
    var onRotation: ((x: Float, y: Float, z: Float) -> Unit)? = null

    // Integrates gyroscope readings into an accumulated rotation and reports the resulting orientation angles.
    @JvmField
    val listener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type == Sensor.TYPE_GYROSCOPE) {
                if (lastTimestamp != 0L) {
                    var x = sensorEvent.values[0]
                    var y = sensorEvent.values[1]
                    var z = sensorEvent.values[2]
                    angularSpeed = sqrt((x * x + y * y + z * z).toDouble())
                    // The axis is normalized whenever the speed is nonzero, which avoids dividing
                    // by zero; a zero reading keeps its raw components.
                    if (angularSpeed > 0.0) {
                        x /= angularSpeed.toFloat()
                        y /= angularSpeed.toFloat()
                        z /= angularSpeed.toFloat()
                    }
                    // Half the rotation angle: at 2 rad/s over 10,000,000 ns, that is 0.01 s, so
                    // theta is 0.02 and thetaOverTwo is 0.01.
                    val thetaOverTwo = angularSpeed * ((sensorEvent.timestamp - lastTimestamp) * NS2S) / 2.0f
                    val sinThetaOverTwo = sin(thetaOverTwo)
                    val cosThetaOverTwo = cos(thetaOverTwo)
                    rotationQuat.x = (sinThetaOverTwo * x).toFloat()
                    rotationQuat.y = (sinThetaOverTwo * y).toFloat()
                    rotationQuat.z = (sinThetaOverTwo * z).toFloat()
                    rotationQuat.w = (-cosThetaOverTwo).toFloat()
                    // Accumulates this step into deltaQuat, which is both an operand and the
                    // result.
                    rotationQuat.multiplyByQuat(deltaQuat, deltaQuat)
                    displayQuat.set(deltaQuat)
                    // The copy has its w sign flipped, so it has the opposite sign to the negated
                    // w stored in rotationQuat.
                    displayQuat.w = -displayQuat.w
                    synchronized(lock) {
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, displayQuat.vector)
                        // Fills orientation with azimuth, pitch and roll in radians.
                        SensorManager.getOrientation(rotationMatrix, orientation)
                    }
                    // Invoked outside the lock, on whatever thread delivers sensor events.
                    onRotation?.invoke(orientation[0], orientation[1], orientation[2])
                }
                // Updated for every gyroscope event, including the first one, which produces no
                // rotation.
                lastTimestamp = sensorEvent.timestamp
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        Matrix.setIdentityM(rotationMatrix, 0)
        val gyr = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensors.add(gyr)
    }

    fun reset() {
        rotationQuat.reset()
        deltaQuat.reset()
        lastTimestamp = 0
        angularSpeed = 0.0
        displayQuat.reset()
    }

    fun stop() {
        sensors.forEach {
            sensorManager.unregisterListener(listener, it)
        }
    }

    companion object {
        /**
         * Converts sensor timestamps from nanoseconds to seconds.
         */
        const val NS2S = 1.0f / 1_000_000_000.0f

        @JvmField
        var hasGyroscope: Boolean? = null
    }
}
