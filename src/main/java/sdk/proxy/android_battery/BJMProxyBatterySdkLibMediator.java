/*
 * Tracks battery level and charging state from the system battery broadcast, writes each into the
 * shared project info as a string, and passes it on to callbacks taken from RTGlobal.
 * registerBattery attaches two receivers to the same ACTION_BATTERY_CHANGED filter: one turns
 * level and scale into a percentage, the other turns the status into a charging flag. It then
 * reads the current sticky broadcast once, so the charging state is known before any change
 * arrives. On failure each path reports a fixed value: 80 for the level, "0" and false for
 * charging.
 */
package sdk.proxy.android_battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTBatteryPort;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * 功能：通过广播获取电池电量
 */

public class BJMProxyBatterySdkLibMediator extends RTPlugin implements IRTBatteryPort {
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    /**
     * Both callbacks are read from RTGlobal once, when this plugin object is built; a callback set
     * on RTGlobal after that is not seen here.
     */
    private ICommonCallBack batteryCallback = rtGlobal.getBatteryCallback();//电池回调
    private ICommonCallBack powerConnectionCallback = rtGlobal.getPowerConnectionCallback();//是否在充电

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 0);

                // level * 100 / scale is integer division, so the result is already truncated
                // before Math.floor. For example, level 2 and scale 3 give 200 / 3 = 66. A missing
                // scale defaults to 0, so the division throws and the catch reports 80.
                double batteryLevel = Math.floor(level * 100 / scale);


                LogProxy.i("Roundtable", "battery level : " + (int) batteryLevel);

                rtGlobal.getProjectInfo().setBatteryLevel(String.valueOf((int) batteryLevel));

                if (batteryCallback != null) {
                    batteryCallback.success(String.valueOf((int) batteryLevel));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // When anything above throws, the project info and the callback both get the fixed
                // level "80".
                rtGlobal.getProjectInfo().setBatteryLevel(String.valueOf(80));

                if (batteryCallback != null) {
                    batteryCallback.success(String.valueOf(80));
                }
            }
        }
    };

    private BroadcastReceiver powerConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging. A missing status defaults to -1 and matches
                // neither constant, so it gives false.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;

                LogProxy.i("Roundtable", "battery isCharging : " + isCharging);
                if (isCharging) {
                    rtGlobal.getProjectInfo().setIsCharging("1");
                } else {
                    rtGlobal.getProjectInfo().setIsCharging("0");
                }

                if (powerConnectionCallback != null) {
                    powerConnectionCallback.success(isCharging);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same fallback as the normal path's not-charging case: "0" in project info and
                // false to the callback.
                rtGlobal.getProjectInfo().setIsCharging("0");
                if (powerConnectionCallback != null) {
                    powerConnectionCallback.success(false);
                }
            }
        }
    };

    @Override
    public void init(Params params) {
        initSuccess(params);
    }

    @Override
    public void registerBattery() {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Both receivers use the same filter, so every battery change runs both the level and
            // the charging logic.
            getContext().registerReceiver(batteryReceiver, ifilter);

            // charging state changes
            getContext().registerReceiver(powerConnectionReceiver, ifilter);

            // initial charging state
            getCharging(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current charging state once, without waiting for a change, and reports it the same
     * way the receiver does.
     */
    private void getCharging(Context context) {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // With a null receiver, registerReceiver registers nothing and returns the last sticky
            // ACTION_BATTERY_CHANGED intent. If it returns null, the next line throws and the
            // catch reports not charging.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            LogProxy.i("Roundtable", "init battery isCharging : " + isCharging);
            // Here the callback runs before project info is updated, the reverse of the order in
            // powerConnectionReceiver.
            if (powerConnectionCallback != null) {
                powerConnectionCallback.success(isCharging);
            }
            if (isCharging) {
                rtGlobal.getProjectInfo().setIsCharging("1");
            } else {
                rtGlobal.getProjectInfo().setIsCharging("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            rtGlobal.getProjectInfo().setIsCharging("0");
            if (powerConnectionCallback != null) {
                powerConnectionCallback.success(false);
            }
        }
    }
}
