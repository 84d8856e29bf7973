package sdk.roundtable.util;

/**
 * How a permission check talks to the player: None asks at once, Tip explains first, Guide sends
 * a refusal to the settings page, All does both.
 */
public enum PermissionGuideEnum {
    None, Tip, Guide, All
}
