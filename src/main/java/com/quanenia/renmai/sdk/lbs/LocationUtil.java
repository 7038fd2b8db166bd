/*
 * Gets a one-shot device location. startLocation cancels any earlier wait and at once reports the
 * freshest last-known fix among the enabled GPS and network providers. It then registers one
 * listener on those providers, and that listener removes itself after the first new fix. Each fix
 * goes through convert, which reverse-geocodes it on a background executor and delivers a
 * LocationInfo on the main thread, so one start can produce two callbacks. The static sManager and
 * sPending hold the current wait, so that stopLocation or the next start can cancel it.
 */
package com.quanenia.renmai.sdk.lbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位：用系统 LocationManager 取位置（先给最近一次已知位置，再等一次新的定位），
 * 用系统 Geocoder 把经纬度转成地址、国家、省、市、区、街道（转不出来的项为空串），结果在主线程回调。
 * 调用前须已取得定位权限。
 */
public class LocationUtil {

    private static final String TAG = LocationUtil.class.getSimpleName();

    /**
     * Providers are checked in this order. When two cached fixes carry the same time, the strict
     * comparison keeps the GPS one.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static LocationManager sManager;
    /**
     * Holds the listener still waiting for a fix, or null. It is cleared when the listener fires
     * or when stopLocation runs.
     */
    private static LocationListener sPending;

    public interface OnLocationListener {
        void onLocation(LocationInfo locationInfo);
    }

    @SuppressLint("MissingPermission")
    public static void startLocation(Context context, final OnLocationListener listener) {
        final Context app = context.getApplicationContext();
        final LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Returning here happens before stopLocation, so an earlier pending wait stays registered
        // and this listener is never called.
        if (manager == null) {
            return;
        }
        stopLocation();
        List<String> providers = new ArrayList<>();
        Location last = null;
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest cached fix. For example, a GPS fix at time 1000 and a network
                // fix at 2000 give the network fix.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        }
        // With no enabled provider, both this step and the update loop below do nothing, and the
        // caller gets no callback at all.
        if (last != null) {
            convert(app, last, listener);
        }
        // 各定位源共用一个监听，第一次定位到后全部停止
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // One removeUpdates call detaches the listener from every provider, so the first
                // fix from any source ends the wait.
                manager.removeUpdates(this);
                // The identity check stops an old listener from clearing sPending after a newer
                // start has already replaced it.
                if (sPending == this) {
                    sPending = null;
                }
                convert(app, location, listener);
            }
        };
        sManager = manager;
        sPending = once;
        for (String provider : providers) {
            // A minimum time and distance of 0 ask for the next fix without throttling, and
            // callbacks run on the main looper.
            manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
        }
    }

    /**
     * 停止尚在等待的定位
     */
    public static void stopLocation() {
        // sManager stays set after a stop; only sPending decides whether anything is removed.
        if (sManager != null && sPending != null) {
            sManager.removeUpdates(sPending);
        }
        sPending = null;
    }

    /**
     * 逆地理编码在后台线程进行，结果回到主线程
     */
    private static void convert(final Context context, final Location location, final OnLocationListener listener) {
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                final LocationInfo info = new LocationInfo();
                info.setLatitude(location.getLatitude());
                info.setLongitude(location.getLongitude());
                Address address = null;
                if (Geocoder.isPresent()) {
                    try {
                        // getFromLocation blocks on a lookup, which is why convert runs on
                        // networkIO. Out-of-range coordinates throw IllegalArgumentException,
                        // which is caught below.
                        List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        address = list == null || list.isEmpty() ? null : list.get(0);
                    } catch (IOException | IllegalArgumentException e) {
                        LogUtil.e(TAG, "逆地理编码失败：" + e);
                    }
                }
                // An Address with no lines reports a maximum index of -1, so the full address
                // falls back to an empty string.
                info.setAddress(address == null || address.getMaxAddressLineIndex() < 0 ? "" : nz(address.getAddressLine(0)));
                info.setCountry(address == null ? "" : nz(address.getCountryName()));
                info.setProvince(address == null ? "" : nz(address.getAdminArea()));
                // 直辖市没有 locality 时以省级名称为市
                info.setCity(address == null ? "" : nz(address.getLocality() != null ? address.getLocality() : address.getAdminArea()));
                info.setDistrict(address == null ? "" : nz(address.getSubLocality()));
                info.setStreet(address == null ? "" : nz(address.getThoroughfare()));
                info.setStreetNum(address == null ? "" : nz(address.getSubThoroughfare()));
                // 系统地址没有城市编码和行政区划编码
                info.setCityCode("");
                info.setAdCode("");
                AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocation(info);
                    }
                });
            }
        });
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
