/*
 * Describes one charge option, built with the Lombok builder; price is an int, while the original
 * and display prices are strings.
 */
package com.quanenia.renmai.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ChargeBean{
    private int price;
    private String originPrice;
    private String showPrice;
    private int isFirstChargePrice;
    private int creditGrade;
}
