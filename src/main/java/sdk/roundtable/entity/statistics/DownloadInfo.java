package sdk.roundtable.entity.statistics;

/**
 * A game download statistic (RTEvent.statisticsDownload); it carries no values.
 */
public class DownloadInfo {
}
