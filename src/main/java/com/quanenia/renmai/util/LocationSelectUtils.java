/*
 * Opens a city picker wheel from the citypicker library and reports the user's choice through the
 * caller's OnCityItemClickListener. Each of the three overloads builds a fresh CityPickerView,
 * loads its data with the given context, applies the same styled CityConfig with the given
 * province and city preselected, and shows it. They differ only in the wheel type and an optional
 * district. Nothing is kept between calls, so every call builds and loads a new picker.
 */
package com.quanenia.renmai.util;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanenia.renmai.R;

public class LocationSelectUtils {
    /**
     * 地区选择弹窗
     */
    public static void showLocationSelect(Context mContext,String provinceName,String cityName,OnCityItemClickListener listener){
        //创建 CityPickerView 实例
        CityPickerView mPicker = new  CityPickerView();

        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(mContext);

        //创建CityConfig配置类：
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#333333")
                .titleBackgroundColor("#F5F5F5")
                .confirTextColor("#2A64F6")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#666666")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province(provinceName)
                .city(cityName)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#2A64F6")
                .setLineHeigh(2)
                .setShowGAT(false)
                .build();
        // Config and listener are set before showCityPicker, so the picker opens with this
        // preselection and reports to the caller's listener.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(listener);
        mPicker.showCityPicker();
    }

    /**
     * Same as the province-city form, but also hands districtCode to the builder's district
     * setting, with the wheel fixed to province, city and district.
     */
    public static void showLocationSelect(Context mContext,String provinceName,String cityName,String districtCode,OnCityItemClickListener listener){
        //创建 CityPickerView 实例
        CityPickerView mPicker = new  CityPickerView();

        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(mContext);

        //创建CityConfig配置类：
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#333333")
                .titleBackgroundColor("#F5F5F5")
                .confirTextColor("#2A64F6")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#666666")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province(provinceName)
                .city(cityName)
                .district(districtCode)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#2A64F6")
                .setLineHeigh(2)
                .setShowGAT(false)
                .build();
        // The same order applies here: config, then listener, then show.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(listener);
        mPicker.showCityPicker();
    }

    /**
     * 地区选择弹窗
     * 选择类型PRO_CITY(省、市) PRO_CITY_DIS(省、市、区)PROVINCE(省)CITY(市)
     */
    public static void showLocationSelect(Context mContext, CityConfig.WheelType wheelType,String provinceName,String cityName,OnCityItemClickListener listener){
        //创建 CityPickerView 实例
        CityPickerView mPicker = new  CityPickerView();

        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(mContext);

        //创建CityConfig配置类：
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#333333")
                .titleBackgroundColor("#F5F5F5")
                .confirTextColor("#2A64F6")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#666666")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(wheelType)
                .showBackground(true)
                .visibleItemsCount(7)
                .province(provinceName)
                .city(cityName)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#2A64F6")
                .setLineHeigh(2)
                .setShowGAT(false)
                .build();
        // Only this overload lets the caller choose the wheel type. The rest of the config matches
        // the other two.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(listener);
        mPicker.showCityPicker();
    }
}
