package sdk.protocol.model;

/**
 * The plugin parameters under this generation's name: the same named values as the program's
 * sdk.roundtable.util.Params (missing values read as "").
 */
public class Params extends sdk.roundtable.util.Params {
}
