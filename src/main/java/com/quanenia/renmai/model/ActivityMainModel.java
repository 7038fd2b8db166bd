package com.quanenia.renmai.model;

import com.quanenia.renmai.common.mvp.BaseModel;

/**
 * 首页 ActivityMain Model：首页的请求都经由 HttpModelUtil
 **/
public class ActivityMainModel extends BaseModel {
}
