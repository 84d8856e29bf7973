package sdk.roundtable.activity;

/**
 * The blank page the expansion-file plugin opens when its download is complete; it closes at once
 * with result code 120 (sdk.protocol.activity.EmptyActivity), which brings the game back through
 * onActivityResult.
 */
public class EmptyActivity extends sdk.protocol.activity.EmptyActivity {
}
