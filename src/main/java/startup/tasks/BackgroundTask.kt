/*
 * A Runnable whose integer type picks the work in run(): 0 starts the app initializer, 1 trims
 * memory through the ActivityManager, and any other value takes the last branch.
 */
package startup.tasks

import android.app.ActivityManager
import android.content.Context
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import core.ContextProvider
import memory.MemoryTrimmer

/** 按 [mType] 执行对应的任务。 */
class BackgroundTask(val mType: Int) : Runnable {
    override fun run() {
        when (mType) {
            0 -> AppInitializer.start()
            1 -> try {
                // Any exception here, including a failed cast of the system service, is swallowed
                // so this branch never throws out of run().
                MemoryTrimmer.trim(ContextProvider.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            } catch (e: Exception) {
                // 失败时忽略
            }
            else -> AlarmManagerSchedulerBroadcastReceiver.a
        }
    }

    companion object {
        /**
         * One shared instance per type; each holds only its immutable type, so reusing it across
         * runs is fine.
         */
        val INIT_TASK: Runnable = BackgroundTask(0)
        val MEMORY_TRIM: Runnable = BackgroundTask(1)
        val ALARM_RESCHEDULE: Runnable = BackgroundTask(2)
    }
}
