// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

/** Asset Uris: "file:///android_asset/midi/hot/a.mid" names the asset "midi/hot/a.mid". */
public class AssetUtil {

    public static final String ASSET_URI_PREFIX = "file:///android_asset/";

    public static String getAssetFilePathFromAssetUri(String uriStr) {
        return uriStr.substring(ASSET_URI_PREFIX.length());
    }
}
