/*
 * Holds device and app identifiers as static strings that init fills from the phone and from the
 * app manifest; until init runs, they keep the defaults shown here.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.beltato.util.PhoneUtil;

public class DeviceInfo2 {
    public static String imei = "";
    public static String deviceName = "DeviceName";
    public static String softId = "0";
    public static String channelId = "";
    public static String retryLimit = "100";

    public static void init(Context context) {
        imei = PhoneUtil.getIMEI(context);
        deviceName = PhoneUtil.getDeviceName();

        try {
            // softId becomes the integer meta-data SOFTID as text; if the package lookup throws
            // NameNotFoundException, it keeps its earlier value.
            softId = "" + context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("SOFTID");
        } catch (PackageManager.NameNotFoundException e) {
        }

    }
}
