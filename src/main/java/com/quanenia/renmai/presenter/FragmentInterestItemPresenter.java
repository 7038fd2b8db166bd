/*
 * Presenter for one tab of the interest list. It requests a page of nearby posts through the
 * HttpModelUtil singleton and passes the PublishContent list, or the failure, to the view while
 * one is set. The callback keeps all twelve query values, so retry() repeats the same page query.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentInterestItemContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class FragmentInterestItemPresenter extends BasePresenter<BaseModel, FragmentInterestItemContract.View> {

    /**
     * 按分类加载附近的发布，参数依次为接口字段 isFilterMyself、latitude、longitude、type、category、subCategory、
     * pageIndex、province、city、district、hasShowIds、orderBy
     */
    public void loadNearbySkilled(final int isFilterMyself, final Double latitude, final Double longitude, final int type,
                                  final String category, final String subCategory, final int pageIndex, final String province,
                                  final String city, final String district, final String hasShowIds, final int orderBy) {
        // All twelve values go through positionally and unchanged; latitude and longitude are
        // boxed Doubles, so a null is forwarded without unboxing here.
        HttpModelUtil.getInstance().loadNearbySkilled(isFilterMyself, latitude, longitude, type, category, subCategory, pageIndex,
                province, city, district, hasShowIds, orderBy, new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> data) {
                        // The list is handed over as received with no empty or null check, so an
                        // empty or null list reaches the view unchanged.
                        if (mRootView != null) mRootView.loadDataSuccess(data);
                    }

                    @Override
                    public boolean onFailed(int code, String errorString) {
                        if (mRootView != null) mRootView.loadDataFailure(code, errorString);
                        return super.onFailed(code, errorString);
                    }

                    @Override
                    public void retry() {
                        // retry sends the same pageIndex and hasShowIds, so it repeats the request
                        // for the page originally asked for, not a following one.
                        HttpModelUtil.getInstance().loadNearbySkilled(isFilterMyself, latitude, longitude, type, category,
                                subCategory, pageIndex, province, city, district, hasShowIds, orderBy, this);
                    }
                });
    }
}
