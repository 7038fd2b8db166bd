/*
 * Lets the user pick personality labels from a list passed in as JSON, and requires three before
 * saving; the flow layout is also given a maximum of three. initData parses the offered labels
 * from the "label" intent extra and marks the positions whose text already appears in the current
 * user's stored labels. initView hands those positions to the adapter and keeps them in step
 * through the layout's select listener. On the finish click the selected positions are turned back
 * into label strings and sent through the presenter as JSON under "characterLabel". A successful
 * edit refreshes the shared user info and closes the screen.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.contract.ActivityMineLabelContract;
import com.quanenia.renmai.presenter.mine.ActivityMineLabelPresenter;
import com.quanenia.renmai.ui.adapter.AdapterLabelItemType;
import com.quanenia.renmai.util.UserInfoConvertUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MineLabelActivity extends BaseActivity<ActivityMineLabelPresenter> implements ActivityMineLabelContract.View {

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_bind_finish)
    TextView tvBindFinish;
    @BindView(R.id.tv_top_title)
    TextView topTitle;
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;

    /**
     * Positions in labelList that are currently selected. It is built in initData, and the
     * layout's listener replaces the whole set on every change.
     */
    private Set<Integer> selectItem;
    /**
     * Offered labels parsed from the intent extra. When this is null, the matching loop does
     * nothing and initView creates no adapter.
     */
    private List<String> labelList;
    /**
     * Holds the user's existing labels for matching, then is reused as the outgoing list rebuilt
     * on save.
     */
    private List<String> labelSelectList;

    @Override
    public int onBindLayout() {
        return R.layout.activity_label;
    }

    @Override
    public void initData() {
        labelSelectList = new ArrayList<>();
        selectItem = new HashSet<>();

        String label = getIntent().getStringExtra("label");
        // Existing labels come from the logged-in user held in RuntimeData.
        labelSelectList = UserInfoConvertUtil.convertCharacterLabel(RuntimeData.getInstance().getUserInfo());
        labelList = JsonUtil.fromJsonToList(label);
        // Matching is by exact string, so an existing label that is not offered is not
        // preselected. For example, offered [A,B,C,D] with existing [B,D,X] gives selectItem
        // {1,3}.
        for (int i = 0; labelList != null && i < labelList.size(); i++) {
            if(labelSelectList.contains(labelList.get(i))){
                selectItem.add(i);
            }
        }
    }

    @Override
    public void initView() {
        topTitle.setText("选择性格");
        // The counter shows selected out of three, for example " (2/3)" when two labels are
        // preselected.
        tvSelect.setText(" (" + selectItem.size() + "/3)");
        if (labelList != null) {
            AdapterLabelItemType adapter = new AdapterLabelItemType(this, labelList);
            flLabel.setAdapter(adapter);
            flLabel.setMaxSelectCount(3);
            // Pre-selection is pushed to the adapter only when something matched.
            if(selectItem.size()>0){
                adapter.setSelectedList(selectItem);
            }
            flLabel.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Replacing the field means onViewClicked always reads the layout's current
                    // selection.
                    selectItem = selectPosSet;
                    tvSelect.setText(" (" + selectItem.size() + "/3)");
                    saveBtnStatusChange();
                }
            });
        }

        // Runs even when there is no adapter, so the save button starts in the state that matches
        // the initial selection.
        saveBtnStatusChange();
    }

    @OnClick({R.id.tv_bind_finish, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_finish:
                // With fewer than three selected, a toast is shown and nothing is sent.
                if (selectItem.size() < 3) {
                    ToastUtil.toastShortMessage("至少选择3个标签哦");
                } else {
                    // The outgoing list is rebuilt in offered order, not click order. For example,
                    // selections {3,0,2} over [A,B,C,D] send [A,C,D].
                    labelSelectList.clear();
                    for(int i = 0; i < labelList.size(); i++){
                        if(selectItem.contains(i)){
                            labelSelectList.add(labelList.get(i));
                        }
                    }
                    // The reply arrives in editUserInfoSuccess or editUserInfoFailure.
                    mPresenter.editUserInfo("characterLabel", JsonUtil.toJson(labelSelectList));
                }
                break;
            default:
        }
    }

    /**
     * Styling only: the button is grey with the unfinished background below three selections, and
     * white with the normal background otherwise. Both backgrounds are looked up by resource name
     * at runtime.
     */
    private void saveBtnStatusChange() {
        if (selectItem.size() < 3) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            tvBindFinish.setBackgroundResource(this.getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getPackageName()));
        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(this.getResources().getIdentifier("shape_bac_login", "drawable", getPackageName()));
        }
    }


    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        // The server's returned user info goes into shared state before the screen closes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        LogUtil.d(TAG, userInfo.toString());
        finish();
    }

    @Override
    public void editUserInfoFailure(int code, String msg) {
        // The screen stays open with the selection intact, so the user can try again.
        ToastUtil.toastShortMessage(msg);
    }

}
