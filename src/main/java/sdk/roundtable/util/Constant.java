package sdk.roundtable.util;

import android.os.Environment;

import java.io.File;

public class Constant {

    /**
     * Folder for edited (cropped, compressed) pictures on the external storage.
     */
    public static final String PIC_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator + "pic_cache";
}
