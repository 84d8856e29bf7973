/*
 * Maps each constant name to a setter: a caller picks a constant and hands its exec a string,
 * which most constants store unchanged in the game-info object held by RTGlobal.INSTANCE, while
 * Domain forwards a value to the YCSDK singleton instead. The constants keep no state of their
 * own, and their writes all go to those two outside objects. None of the exec bodies checks its
 * input before passing it on.
 */
package com.GF.framework.factory;

import com.alibaba.fastjson.JSON;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.base.RTGlobal;

public enum SetFactory {
    ChannelCode {
        @Override
        public void exec(String data) {
        }
    },
    Domain {
        @Override
        public void exec(String data) {
            // Unlike the game-info setters, data here must be JSON object text, and only the value
            // under the domain key is used, e.g. {"domain":"d1"} passes d1; text that fastjson
            // cannot parse as an object throws out of exec, and a missing key yields null from
            // getString.
            String  domain = JSON.parseObject(data).getString("domain");
            IYCSDK api = YCSDK.getInstance();
            api.setDomain(domain);
        }
    },
    RoleId {
        @Override
        public void exec(String data) {
            // The raw string is stored as given, with no JSON parsing, and every constant below
            // Domain follows this same pattern with its own setter.
            RTGlobal.INSTANCE.getGameInfo().setRoleID(data);
        }
    },
    RoleName {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleName(data);
        }
    },ServerName {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setServerName(data);
        }
    },RoleLevel {
        @Override
        public void exec(String data) {
            // The level is stored as the string received, not converted to a number here.
            RTGlobal.INSTANCE.getGameInfo().setRoleLevel(data);
        }
    },RoleBalance {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleBalance(data);
        }
    },RoleVip {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleVip(data);
        }
    },RoleParty {
        @Override
        public void exec(String data) {

            RTGlobal.INSTANCE.getGameInfo().setRoleParty(data);
        }
    },RolePartyId {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRolePartyId(data);
        }
    },ServerID {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setServerID(data);
        }
    },RoleCreateTime {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleCreateTime(data);
        }
    },RoleLevelChangeTime {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleLevelChangeTime(data);
        }
    },CallbackInfo {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setCallBackInfo(data);
        }
    },RoleProfession {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setRoleProfession(data);
        }
    },GamHost {
        @Override
        public void exec(String data) {
            RTGlobal.INSTANCE.getGameInfo().setGamHost(data);
        }
    }, RoleRealNameAuth {
        @Override
        public void exec(String data) {
            // This constant writes through setRzType, so its setter does not share the constant's
            // name.
            RTGlobal.INSTANCE.getGameInfo().setRzType(data);
        }
    };

    /**
     * Each constant must supply its own body; the game-info constants take plain text, while
     * Domain expects a JSON object.
     */
    public abstract void exec(String data);
}
