/*
 * Default model with an empty onDestroy, for models with nothing to release.
 */
package com.quanenia.renmai.common.mvp;

/**
 * @Description 描述: 约定BaseModel
 */
public class BaseModel implements IModel {
    @Override
    public void onDestroy() {

    }
}
