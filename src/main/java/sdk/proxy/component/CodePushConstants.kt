package sdk.proxy.component

object CodePushConstants {

    const val CODE_PUSH_FOLDER_PREFIX = "CodePush"
    const val BASE_BUNDLE_FOLDER_PREFIX = "BasicBundle"
    const val CODE_PUSH_BUNDLES = "CodePushBundles"

    const val BASIC_VERSION_NAME = "basicVersion.txt"

    const val BUNDLES = "bundles"

    const val IS_CURRENT_BUNDLE_LOAD = "isCurrentBundleLoad"

    const val PREVIOUS_PATCH_NAME = "previousPatchName"

    const val PACKAGE_JSON = "package.json"

    const val MAX_DOWNLOAD_REPEAT_COUNT = 1

    const val APP_VERSION = "appVersion"
    const val BUNDLE_NAME = "bundleName"
    const val PATCH_URL = "patchUrl"
    const val MD5_VALUE = "md5"
    const val CRC_VALUE = "crc"
    const val MODULE_NAME = "moduleName"
    const val PATCH_CODE = "patchCode"
    const val UPDATE_MODE = "updateMode"

    /**
     * Load flags are the strings "1" and "0", so they must be compared as strings, not Ints.
     */
    const val BUNDLE_HAS_LOADED = "1";
    const val BUNDLE_NOT_LOAD = "0"

    const val BASIC_BUNDLE_NAME = "basicBundle.zip"
    /**
     * Resolves to "dratetor/basicBundle.zip"; renaming BASIC_BUNDLE_NAME moves the asset path
     * with it.
     */
    const val BASIC_BUNDLE_PATH_IN_ASSETS = "dratetor/$BASIC_BUNDLE_NAME"

    /** request success */
    const val SUCCESS = 0

    // zip header
    const val ZIP_HEADER = (0x50 shl 24) or (0x4b shl 16) or (0x03 shl 8) or 0x04

    // request zip package return code
    const val CODE = "code"
    const val OBJ = "obj"
    /**
     * The response code is compared as the string "0", unlike the Int SUCCESS = 0 above; the two
     * are not interchangeable.
     */
    const val REQUEST_CODE_SUCCESS = "0"
    const val MODE = "mode"
    const val COMMON_UPDATE = "0"  // normal update
    const val FORCE_UPDATE = "1"  // can not cancel to update

    // collect patch status: 1->start download, 3->download complete, 4->validation success, 5->installation success
    const val COLLECT_PROCESS_STATE_START_DOWNLOAD = "1"
    /**
     * Status values are strings and skip some numbers (2, 7, 11, 12); reported values must match
     * these exact strings.
     */
    const val COLLECT_PROCESS_STATE_DOWNLOAD_COMPLETE = "3"
    const val COLLECT_PROCESS_STATE_CHECK_SUCCESS = "4"
    const val COLLECT_PROCESS_STATE_INSTALL_SUCCESS = "5"
    const val COLLECT_PROCESS_STATE_START_CONTINUE_DOWNLOAD = "6"
    const val COLLECT_PROCESS_STATE_DOWNLOAD_REPEAT = "8"
    const val COLLECT_PROCESS_STATE_DOWNLOAD_PATCH_FAILURE = "9"
    const val COLLECT_PROCESS_STATE_CHECK_PATCH_FAILURE = "10"
    const val COLLECT_PROCESS_STATE_INSTALL_FAILURE = "13"

    // self defined patch error code
    const val ERROR_CHECK_URLS_EMPTY = 400 // request address is null
    /**
     * These values are self-defined and reuse numbers also used as HTTP statuses; 404 here means a
     * suffix error, not not-found.
     */
    const val ERROR_CHECK_URL_REQUEST = 401 // request request-error
    const val ERROR_CHECK_URL_RESPONSE_JSON = 402 // request transform unexpected error
    const val ERROR_CHECK_URL_RESPONSE_VERSION = 403 // request result with old version
    const val ERROR_DOWNLOAD_ZIP = 404 // patch pkg suffix error
    const val ERROR_DOWNLOAD_CRC = 405 // patch pkg crc check failed
    const val ERROR_DOWNLOAD_IO = 406 // IO error of download
    const val ERROR_DOWNLOAD_REQUEST = 407 // download request error
    const val ERROR_INSTALL_UNZIP = 408 // install: unzip error(not pkg)
    const val ERROR_DOWNLOAD_MD5 = 409 // download md5 check error
    const val ERROR_CHECK_URL_RESPONSE_NULL = 410 // check patch response: data is null
    const val ERROR_CHECK_URL_RESPONSE_CRC_EMPTY = 411 // check patch response: crc is empty
    const val ERROR_DOWNLOAD_EMPTY = 412 // download: result is empty
    const val ERROR_INSTALL_FAILURE = 413 // install failure
}
