// Stand-in for citypickerview's CityPickerView (com.lljjcoder, not served by the registry): a bottom
// dialog made in code with a title bar (cancel, title, confirm) and province / city / district wheels
// as CityConfig says, preselecting the configured names. The places come from the data file
// src/main/assets/citypicker_china_city_data.json (a few provinces with their cities and districts),
// read once by init(Context). Confirm reports the chosen beans, cancel / back reports onCancel().
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static final String DATA_FILE = "citypicker_china_city_data.json";
    private static List<ProvinceBean> provinces;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /** Keeps the context the picker shows in and loads the place data (once per process). */
    public void init(Context context) {
        this.context = context;
        synchronized (CityPickerView.class) {
            if (provinces == null) {
                provinces = load(context);
            }
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("CityPickerView.init(Context) was not called");
        }
        final List<ProvinceBean> shown = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            // 港澳台 (codes 71, 81, 82) only when asked for.
            if (config.isShowGAT() || !(province.getId().startsWith("71") || province.getId().startsWith("81") || province.getId().startsWith("82"))) {
                shown.add(province);
            }
        }
        CityConfig.WheelType type = config.getWheelType();
        final CityWheel provinceWheel = new CityWheel(context, config, config.isProvinceCyclic());
        final CityWheel cityWheel = type == CityConfig.WheelType.PRO ? null : new CityWheel(context, config, config.isCityCyclic());
        final CityWheel districtWheel = type == CityConfig.WheelType.PRO_CITY_DIS ? new CityWheel(context, config, config.isDistrictCyclic()) : null;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        TextView cancel = barText(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = barText(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout wheels = new LinearLayout(context);
        for (CityWheel wheel : new CityWheel[]{provinceWheel, cityWheel, districtWheel}) {
            if (wheel != null) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, wheel.height(), 1f));
            }
        }
        root.addView(wheels);
        dialog.setContentView(root);

        // Choosing a province refills the cities, choosing a city refills the districts.
        provinceWheel.setOnChosenListener(index -> fillCities(shown.get(index), cityWheel, districtWheel, null, null));
        if (cityWheel != null) {
            cityWheel.setOnChosenListener(index -> fillDistricts(
                    shown.get(provinceWheel.getChosen()).getCityList().get(index), districtWheel, null));
        }
        int provinceIndex = indexOf(shown, config.getDefaultProvinceName());
        provinceWheel.setNames(names(shown), provinceIndex);
        fillCities(shown.get(provinceWheel.getChosen()), cityWheel, districtWheel, config.getDefaultCityName(), config.getDefaultDistrict());

        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            ProvinceBean province = shown.get(provinceWheel.getChosen());
            CityBean city = cityWheel == null || cityWheel.getChosen() < 0 ? null : province.getCityList().get(cityWheel.getChosen());
            DistrictBean district = city == null || districtWheel == null || districtWheel.getChosen() < 0
                    ? null : city.getDistrictList().get(districtWheel.getChosen());
            if (listener != null) {
                listener.onSelected(province, city, district);
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!config.isShowBackground()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    private static void fillCities(ProvinceBean province, CityWheel cityWheel, CityWheel districtWheel, String cityName, String district) {
        if (cityWheel == null) {
            return;
        }
        cityWheel.setNames(names(province.getCityList()), indexOf(province.getCityList(), cityName));
        if (cityWheel.getChosen() >= 0) {
            fillDistricts(province.getCityList().get(cityWheel.getChosen()), districtWheel, district);
        }
    }

    private static void fillDistricts(CityBean city, CityWheel districtWheel, String district) {
        if (districtWheel != null) {
            districtWheel.setNames(names(city.getDistrictList()), indexOf(city.getDistrictList(), district));
        }
    }

    /** Index of the place with this name ("广东" finds "广东省") or code; 0 if none. */
    private static int indexOf(List<?> places, String nameOrId) {
        if (nameOrId == null || nameOrId.isEmpty()) {
            return 0;
        }
        List<String> names = names(places);
        for (int i = 0; i < places.size(); i++) {
            String name = names.get(i);
            String id = places.get(i) instanceof DistrictBean ? ((DistrictBean) places.get(i)).getId() : null;
            if (name.equals(nameOrId) || name.startsWith(nameOrId) || nameOrId.startsWith(name) || nameOrId.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    private static List<String> names(List<?> places) {
        List<String> names = new ArrayList<>();
        for (Object place : places) {
            names.add(place instanceof ProvinceBean ? ((ProvinceBean) place).getName()
                    : place instanceof CityBean ? ((CityBean) place).getName() : ((DistrictBean) place).getName());
        }
        return names;
    }

    private static List<ProvinceBean> load(Context context) {
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(bytes.toString("UTF-8"));
            List<ProvinceBean> result = new ArrayList<>();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("id"), p.getString("name"));
                JSONArray cities = p.getJSONArray("cities");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("id"), c.getString("name"));
                    JSONArray districts = c.getJSONArray("districts");
                    for (int k = 0; k < districts.length(); k++) {
                        JSONObject d = districts.getJSONObject(k);
                        city.getDistrictList().add(new DistrictBean(d.getString("id"), d.getString("name")));
                    }
                    province.getCityList().add(city);
                }
                result.add(province);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city data " + DATA_FILE + " unreadable", e);
        }
    }

    private TextView barText(String text, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(sizeSp);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
