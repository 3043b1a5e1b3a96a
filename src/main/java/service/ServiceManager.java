/*
 * Keeps one lazily created instance per ServiceType and builds it on the main looper or on a
 * private work thread, according to the type's threadMode. dispatch posts a create request to that
 * thread. getService creates the service at once on the caller's thread and cancels any queued
 * request for the type. createService is synchronized and checks the map first, so the two paths
 * yield one instance, and it schedules a delayed release message for each new service.
 */
package service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import ad.loader.BaseService;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    /**
     * Created at class load, which starts the work_thread HandlerThread the first time
     * ServiceManager is used.
     */
    public static ServiceManager instance = new ServiceManager();
    public ServiceHandler mainHandler;
    public ConcurrentHashMap<ServiceType, BaseService> services = new ConcurrentHashMap<>();
    public ServiceHandler workHandler;

    public ServiceManager() {
        HandlerThread handlerThread = new HandlerThread("work_thread");
        handlerThread.start();
        this.workHandler = new ServiceHandler(handlerThread.getLooper());
        this.mainHandler = new ServiceHandler(Looper.getMainLooper());
    }

    /**
     * Casts to whatever T the caller expects, so asking for the wrong type fails where the result
     * is used.
     */
    public static <T extends BaseService> T getService(ServiceType serviceType) {
        ServiceManager serviceManager = instance;
        BaseService baseService = serviceManager.services.get(serviceType);
        if (baseService == null) {
            if (serviceType.threadMode == 1) {
                // Message codes are the ordinal plus 2000. For example, SERVICE_STATE at ordinal 3
                // uses 2003 on the main handler. Removing it drops a queued dispatch that this
                // synchronous create makes unneeded.
                serviceManager.mainHandler.removeMessages(serviceType.ordinal() + 2000);
            } else {
                serviceManager.workHandler.removeMessages(serviceType.ordinal() + 2000);
            }
            baseService = serviceManager.createService(serviceType);
        }
        return (T) baseService;
    }

    public final void dispatch(ServiceType serviceType) {
        ServiceHandler serviceHandler;
        if (serviceType.threadMode == 1) {
            serviceHandler = this.mainHandler;
        } else {
            serviceHandler = this.workHandler;
        }
        Message message = new Message();
        message.what = serviceType.ordinal() + 2000;
        message.obj = serviceType;
        serviceHandler.sendMessage(message);
    }

    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            int i = message.what;
            // Codes 2000 to 2999 create the service type in obj, 3000 releases the service object
            // in obj, and any other code is ignored.
            if (i < 2000 || i > 2999) {
                if (i == 3000) {
                    ((BaseService) message.obj).release();
                }
                return;
            }
            ServiceManager.this.createService((ServiceType) message.obj);
        }
    }

    public final synchronized BaseService createService(ServiceType serviceType) {
        if (this.services.get(serviceType) == null) {
            SystemClock.elapsedRealtime();
            Objects.requireNonNull(serviceType);
            BaseService baseService = null;
            try {
                baseService = (BaseService) serviceType.serviceClass.newInstance();
            } catch (Exception unused) {
            }
            baseService.initialize();
            SystemClock.elapsedRealtime();
            // The release message only calls release and leaves this entry in the map, so later
            // getService calls return the same object.
            this.services.put(serviceType, baseService);
            // Release the new service after a 10 second delay
            Message message = new Message();
            message.what = 3000;
            message.obj = baseService;
            if (serviceType.threadMode == 1) {
                this.mainHandler.sendMessageDelayed(message, 10000);
            } else {
                this.workHandler.sendMessageDelayed(message, 10000);
            }
            return baseService;
        }
        return this.services.get(serviceType);
    }
}
