package app.util2;

/** The agent's device id once read or made (see AgentHelper.getDeviceId, which locks on this class). */
public final class DeviceIdHolder {
    public static final String tag = "DeviceIdHolder";
    public static volatile String deviceId;

    private DeviceIdHolder() {
    }
}
