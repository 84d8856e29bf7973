package sdk.roundtable.entity.statistics;

/**
 * A login statistic (RTEvent.statisticsLogin); it carries no values.
 */
public class LoginInfo {
}
