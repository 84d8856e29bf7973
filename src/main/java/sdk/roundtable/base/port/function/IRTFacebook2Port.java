/*
 * Port whose three calls each take one FBInfo carrying that event's values.
 */
package sdk.roundtable.base.port.function;

import sdk.roundtable.entity.FBInfo;

/**
 * Facebook app events.
 */
public interface IRTFacebook2Port {
    void fbColAccountRegister(FBInfo fbInfo);

    void fbColRecharge(FBInfo fbInfo);

    void fbColLevel(FBInfo fbInfo);
}
