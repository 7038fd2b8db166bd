/*
 * Serializable pair of a name and an image resource id, created through the Lombok builder.
 */
package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class Category implements Serializable {
    public String name;
    public int imageResId;
}
