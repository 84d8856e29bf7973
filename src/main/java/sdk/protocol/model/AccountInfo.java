package sdk.protocol.model;

import sdk.roundtable.entity.LoginInfo;

/**
 * A channel account (passport, password, uid, token, login type) under this generation's name:
 * the program's sdk.roundtable.entity.LoginInfo.
 */
public class AccountInfo extends LoginInfo {
}
