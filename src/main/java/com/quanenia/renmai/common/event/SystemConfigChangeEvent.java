/*
 * RuntimeData applies the carried config on receipt and keeps its old config when this one is
 * null.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.SystemConfigClient;

import lombok.Builder;
import lombok.Data;

/**
 * 系统配置更新
 */
@Data
@Builder
public class SystemConfigChangeEvent {
    private SystemConfigClient systemConfigClient;
}
