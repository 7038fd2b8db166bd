// Stand-in for citypickerview (com.lljjcoder, not served by the registry): how CityPickerView looks
// and what it preselects, made with CityConfig.Builder. Colours are "#RRGGBB" strings, sizes sp,
// the line height px.
package com.lljjcoder.citywheel;

import lombok.Getter;

@Getter
public class CityConfig {
    /** Which wheels show: province; province and city; province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final String title;
    private final int titleTextSize;
    private final String titleTextColor;
    private final String titleBackgroundColor;
    private final String confirmTextColor;
    private final String confirmText;
    private final int confirmTextSize;
    private final String cancelTextColor;
    private final String cancelText;
    private final int cancelTextSize;
    private final WheelType wheelType;
    private final boolean showBackground;
    private final int visibleItems;
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;
    private final Integer customItemLayout;
    private final Integer customItemTextViewId;
    private final boolean drawShadows;
    private final String lineColor;
    private final int lineHeigh;
    private final boolean showGAT;

    private CityConfig(Builder b) {
        title = b.title;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        confirmTextColor = b.confirmTextColor;
        confirmText = b.confirmText;
        confirmTextSize = b.confirmTextSize;
        cancelTextColor = b.cancelTextColor;
        cancelText = b.cancelText;
        cancelTextSize = b.cancelTextSize;
        wheelType = b.wheelType;
        showBackground = b.showBackground;
        visibleItems = b.visibleItems;
        defaultProvinceName = b.defaultProvinceName;
        defaultCityName = b.defaultCityName;
        defaultDistrict = b.defaultDistrict;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
        customItemLayout = b.customItemLayout;
        customItemTextViewId = b.customItemTextViewId;
        drawShadows = b.drawShadows;
        lineColor = b.lineColor;
        lineHeigh = b.lineHeigh;
        showGAT = b.showGAT;
    }

    public static class Builder {
        private String title = "选择城市";
        private int titleTextSize = 18;
        private String titleTextColor = "#000000";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String confirmText = "确定";
        private int confirmTextSize = 16;
        private String cancelTextColor = "#000000";
        private String cancelText = "取消";
        private int cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private Integer customItemLayout;
        private Integer customItemTextViewId;
        private boolean drawShadows = true;
        private String lineColor = "#C7C7C7";
        private int lineHeigh = 3;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder confirmTextSize(int confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder cancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** Dims the screen behind the picker. */
        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        /** Province preselected by name. */
        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        /** City preselected by name. */
        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        /** District preselected by name or code. */
        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        /** Layout of one wheel row (default: a plain TextView). */
        public Builder setCustomItemLayout(Integer customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        /** The TextView of the custom row layout that shows the name. */
        public Builder setCustomItemTextViewId(Integer customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        /** Fades the wheels' top and bottom rows. */
        public Builder drawShadows(boolean drawShadows) {
            this.drawShadows = drawShadows;
            return this;
        }

        /** Colour of the lines between rows. */
        public Builder setLineColor(String lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        /** Height (px) of the lines between rows. */
        public Builder setLineHeigh(int lineHeigh) {
            this.lineHeigh = lineHeigh;
            return this;
        }

        /** Whether Hong Kong, Macao and Taiwan are offered. */
        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
