/*
 * Maps a key, which is the constant name, to a getter that returns one piece of device, build or
 * session information as a String. Most constants forward to a static YCUtil call, several of them
 * passing null as the argument. The rest read from the RTGlobal.INSTANCE singleton, so they rely
 * on it being filled before the call. Nothing is cached, and each exec queries its source again.
 */
package com.GF.framework.factory;

import com.garlatra.ycsdk.util.YCUtil;

import sdk.roundtable.base.RTGlobal;

public enum GetFactory {

    ChannelCode {
        @Override
        public String exec() {
            return YCUtil.getChannelCode(null);
        }
    },
    ChannelVersion {
        @Override
        public String exec() {
            return YCUtil.getChannelVersion();
        }
    },
    ProjectId {
        @Override
        public String exec() {
            return YCUtil.getProjectId();
        }
    },
    AdCode {
        @Override
        public String exec() {
            return YCUtil.getADCode(null);
        }
    },
    SystemVersion {
        @Override
        public String exec() {
            // String concatenation turns whatever getVersion returns into text; for example a
            // value of 29 becomes "29", and a null reference becomes "null".
            return "" + YCUtil.DeviceUtil.getVersion();
        }
    },
    VersionName {
        @Override
        public String exec() {
            // This is the only constant that passes the application context taken from RTGlobal,
            // rather than null or no argument.
            return YCUtil.getGameVersionName(RTGlobal.INSTANCE.getContext());
        }
    },
    VersionCode {
        @Override
        public String exec() {
            return YCUtil.getVersionCode();
        }
    },
    DeviceModel {
        @Override
        public String exec() {
            return YCUtil.DeviceUtil.getModel();
        }
    },
    DeviceMac {
        @Override
        public String exec() {
            return YCUtil.DeviceUtil.getMac();
        }
    },
    DeviceID {
        @Override
        public String exec() {
            return YCUtil.DeviceUtil.getDeviceImei();
        }
    },
    BuglyId {
        @Override
        public String exec() {
            return YCUtil.getBuglyId();
        }
    },
    CrcValue {
        @Override
        public String exec() {
            return YCUtil.getCrcValue();
        }
    },
    FirstReportTime {
        @Override
        public String exec() {
            // Calls getProjectInfo() and then getFirstReportTime() with no null check, so this
            // throws NullPointerException if getProjectInfo() returns null.
            return RTGlobal.INSTANCE.getProjectInfo().getFirstReportTime();
        }
    },
    GameInfo {
        @Override
        public String exec() {
            return YCUtil.getGameInfo(null);
        }
    },
    IsEmulator {
        @Override
        public String exec() {
            // String.valueOf gives the result's text form, which is "true" or "false" for a
            // boolean.
            return String.valueOf(YCUtil.isEmulator(null));
        }
    },
    BatteryLevel {
        @Override
        public String exec() {
            return YCUtil.getBatteryLevel();
        }
    },
    SDTotalSize {
        @Override
        public String exec() {
            return YCUtil.getSDTotalSize(null);
        }
    },
    SDAvailableSize {
        @Override
        public String exec() {
            return YCUtil.getSDAvailableSize(null);
        }
    },
    RecRecordState {
        @Override
        public String exec() {
            return YCUtil.getRecRecordState();
        }
    },
    RecLastVideoDuration {
        @Override
        public String exec() {
            return YCUtil.getRecLastVideoDuration();
        }
    },
    RecLastVideoFileSize {
        @Override
        public String exec() {
            return YCUtil.getRecLastVideoFileSize();
        }
    },
    SDKUid {
        @Override
        public String exec() {
            // SDKUid and FBIsLogin read from RTGlobal's game info object, while GameInfo instead
            // returns YCUtil.getGameInfo(null).
            return RTGlobal.INSTANCE.getGameInfo().getUid();
        }
    },
    FBIsLogin{
        @Override
        public String exec(){return RTGlobal.INSTANCE.getGameInfo().getIsFacebookLogin();}
    };

    /**
     * Takes no argument, so a caller that needs a per-item value must use GetKeyFactory instead.
     */
    public abstract String exec();
}
