package sdk.roundtable.base.port.function;

/**
 * Battery level and charging state, kept in ProjectInfo and reported to RTGlobal's battery and
 * power-connection callbacks.
 */
public interface IRTBatteryPort {
    void registerBattery();
}
