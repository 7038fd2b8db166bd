/*
 * Plain holder for a nearby user's place, distance, meeting text and short videos; Lombok
 * generates its accessors.
 */
package com.quanenia.renmai.common.bean;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Data
public class NearbyUserInfo {
    private String city;

    private String  district;

    private String distance;

    private String meetContent;

    private List<LittleVideo> littleVideos;
}
