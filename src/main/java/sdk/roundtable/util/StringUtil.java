package sdk.roundtable.util;

public class StringUtil {

    /**
     * True for null and for text that is empty once trimmed.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
