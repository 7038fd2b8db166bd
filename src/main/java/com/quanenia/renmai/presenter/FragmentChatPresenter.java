package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentChatContract;

/**
 * 页面的请求直接经由 HttpModelUtil，此处无操作
 */
public class FragmentChatPresenter extends BasePresenter<BaseModel, FragmentChatContract.View> {
}
