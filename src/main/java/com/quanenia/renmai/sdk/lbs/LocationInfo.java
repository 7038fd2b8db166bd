/*
 * Result object filled by LocationUtil. Reading the coordinates before a fix gives 0 rather than
 * null; the text fields stay null until they are set.
 */
package com.quanenia.renmai.sdk.lbs;

import lombok.Data;

/**
 * 定位结果。经纬度未定位时为 0。
 */
@Data
public class LocationInfo {

    private Double latitude = 0D;
    private Double longitude = 0D;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
}
