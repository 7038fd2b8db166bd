/*
 * Contract for the system alert list. The Model pages alerts by type and marks all as read, and
 * the View gets a list, an event or a failure.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.SystemAlert;
import com.quanenia.renmai.common.event.SystemAlertEvent;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlert;

import java.util.List;

/**
 * 系统提醒列表（看过我、喜欢我、上线提醒）
 */
public interface ActivityNotificationContract {

    interface View extends IView {
        void loadNotificationSuccess(List<SystemAlert> pageList);

        void loadNotificationEventSuccess(SystemAlertEvent event);

        void loadNotificationFailed(int errorCode, String message);

        void readAllSuccess(String message);
    }

    interface Model extends IModel {
        /**
         * Returns the raw response data, from which a list or an event can be handed to the View.
         */
        void mySystemAlertList(int type, int pageIndex, ResponseCallBack<RpSystemAlert.ResponseData> callBack);

        void readAllSystemAlert(ResponseCallBack<String> callBack);
    }
}
