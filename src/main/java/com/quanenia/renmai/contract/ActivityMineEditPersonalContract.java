/*
 * View callbacks for the personal-info editor, covering batch image conversion and saving the user
 * info.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IView;

/**
 * 编辑个人资料
 */
public interface ActivityMineEditPersonalContract {

    interface View extends IView {
        /**
         * The converted images arrive as an array of file paths.
         */
        void batchImageConvertSuccess(String[] filePaths);

        void batchImageConvertFailure(int code, String errorMessage);

        void editUserInfoSuccess(UserInfo userInfo);

        void editUserInfoFailure(int code, String errorMessage);
    }
}
