/*
 * Runs once per process before any screen, as the Application's onCreate: it reads a channel value
 * from the manifest meta-data into DeviceInfo2, then starts crash reporting, the image loader, the
 * preferences helper and statistics, and finally initialises DeviceInfo2. A failed meta-data
 * lookup and any exception from DeviceInfo2.init are caught and ignored, so start-up continues
 * without them.
 */
package com.beltato.gamecloud;

import app.analytics.StatisticsManager;
import app.config.DeviceInfo2;
import app.network.api.PrefsHelper;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class CloudApp extends Application {

    @Override
    public void onCreate() {
        // Lets the framework finish its own setup before the libraries below are given this
        // context.
        super.onCreate();
        //渠道获取
        try {
            PackageManager packageManager=getPackageManager();
            // GET_META_DATA is needed here, because without it applicationInfo.metaData is left
            // null and the lookup below would fail.
            ApplicationInfo applicationInfo= packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing BELTATO_CHANNEL key gives the string "null", not null, because of the string
            // concatenation.
            DeviceInfo2.channelId = applicationInfo.metaData.get("BELTATO_CHANNEL")+"";
        } catch (PackageManager.NameNotFoundException e) {
        }
        //异常上报
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        // ImageLoader is a process-wide singleton, so setting it up here means it is ready before
        // any screen asks it to display an image.
        ImageLoader.getInstance().init(config);
        PrefsHelper.init(this);
        //友盟统计
        StatisticsManager.getInstance();
        // Statistics setup runs in this order: the manager singleton is created first, the
        // analytics SDK is initialised, and only then are automatic page collection and process
        // events switched on.
        UMConfigure.init(CloudApp.this, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Writes the device id and MAC reported by the analytics SDK to the log under the tag
        // CloudApp, joined by ":::".
        Log.i("CloudApp", DeviceConfig.getDeviceIdForGeneral(CloudApp.this) +":::"+DeviceConfig.getMac(CloudApp.this));
        UMConfigure.setProcessEvent(true);
        try {
            // Runs last, after the channel id above is set, and any exception it throws is
            // swallowed so the app still starts.
            DeviceInfo2.init(CloudApp.this);
        }catch (Exception ex){

        }
    }
}
