/*
 * Reuses MineAccountActivity unchanged except that initData sets type to TYPE_WITHDRAW.
 */
package com.quanenia.renmai.ui.activity.mine;

/**
 * 提现记录（提现页右上角 iv_more 进入，不带参数）：记录列表的提现记录一种。
 */
public class MineWithdrawHistoryActivity extends MineAccountActivity {

    @Override
    public void initData() {
        type = TYPE_WITHDRAW;
    }
}
