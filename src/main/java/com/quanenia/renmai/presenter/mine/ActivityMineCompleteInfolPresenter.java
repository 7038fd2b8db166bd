package com.quanenia.renmai.presenter.mine;

import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineCompleteInfoContract;

/**
 * 页面的请求直接经由 HttpModelUtil，此处无操作
 */
public class ActivityMineCompleteInfolPresenter extends BasePresenter<BaseModel, ActivityMineCompleteInfoContract.View> {
}
