/*
 * Binds the views of a FragmentMine instance and routes their clicks to it. The constructor looks
 * up every view in the inflated source by id, casts it to the declared type and stores it on the
 * fragment. For fourteen views, it also keeps the view in a field and installs a debouncing click
 * listener that forwards to the fragment's single onViewClicked(View) handler. unbind() reverses
 * this: it nulls each fragment field, detaches every listener and drops the fragment reference, so
 * it must run exactly once after construction.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;

/**
 * One instance belongs to one fragment and one inflated layout; the fragment's own click handler
 * has to tell the fourteen sources apart by view id, because they all share one callback.
 */
public class FragmentMine_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
     * released, which is how a second unbind() is detected.
     */
    private FragmentMine target;

    /**
     * These fields keep the views that carry listeners, so unbind() can detach the listeners even
     * for a view, such as ivFeeChatWhy, that has no matching field on the fragment.
     */
    private View ivSettingClickView;
    private View tvEditInfoClickView;
    private View tvOpenNoFreeClickView;
    private View llCollectClickView;
    private View llCreditClickView;
    private View llAttentionClickView;
    private View rlToVipClickView;
    private View clManagerProviderClickView;
    private View clFeeHelpClickView;
    private View clRewardPublishClickView;
    private View ivHeadClickView;
    private View ivRedbagClickView;
    private View ivCloseClickView;
    private View ivFeeChatWhyClickView;

    /**
     * Every lookup is required, so a layout missing any of these ids, or holding one under a
     * different view type, makes ButterKnife's Utils throw during construction, and the fragment
     * is left partly bound.
     */
    public FragmentMine_ViewBinding(final FragmentMine target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error message if the id is missing, naming
        // both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the same kind of
        // descriptive error on a mismatch; the untyped view is kept so the listener can be
        // attached below.
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        ivSettingClickView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a rapid double tap reaches onViewClicked once; FragmentMine therefore
        // sees only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only show data are fetched and cast in one step, because no listener needs
        // the untyped reference.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tvVipGrade, "field 'tvVipGrade'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEditInfo, "field 'tvEditInfo' and method 'onViewClicked'");
        target.tvEditInfo = Utils.castView(view, R.id.tvEditInfo, "field 'tvEditInfo'", TextView.class);
        tvEditInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenNoFree, "field 'tvOpenNoFree' and method 'onViewClicked'");
        target.tvOpenNoFree = Utils.castView(view, R.id.tvOpenNoFree, "field 'tvOpenNoFree'", TextView.class);
        tvOpenNoFreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
        llCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fields for credit, allWithdraw and attention receive text views, while the llCredit
        // and llAttention containers around them take the clicks.
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
        target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
        llCreditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allWithdraw = Utils.findRequiredViewAsType(source, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
        target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
        target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        llAttentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_to_vip, "field 'rlToVip' and method 'onViewClicked'");
        // The VIP entry is a ConstraintLayout even though its id and field name start with rl; the
        // cast type is what the layout must match.
        target.rlToVip = Utils.castView(view, R.id.rl_to_vip, "field 'rlToVip'", ConstraintLayout.class);
        rlToVipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.clManagerProvider, "field 'clManagerProvider' and method 'onViewClicked'");
        target.clManagerProvider = Utils.castView(view, R.id.clManagerProvider, "field 'clManagerProvider'", ConstraintLayout.class);
        clManagerProviderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fee-help and reward-publish rows each bind a title, an icon and an unread label, but
        // only the enclosing ConstraintLayout gets a listener, so taps anywhere in the row report
        // the container's id.
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
        target.tvFeeHelp = Utils.findRequiredViewAsType(source, R.id.tvFeeHelp, "field 'tvFeeHelp'", TextView.class);
        target.ivFeeHelp = Utils.findRequiredViewAsType(source, R.id.ivFeeHelp, "field 'ivFeeHelp'", ImageView.class);
        target.tvFeeHelpUnread = Utils.findRequiredViewAsType(source, R.id.tvFeeHelpUnread, "field 'tvFeeHelpUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clFeeHelp, "field 'clFeeHelp' and method 'onViewClicked'");
        target.clFeeHelp = Utils.castView(view, R.id.clFeeHelp, "field 'clFeeHelp'", ConstraintLayout.class);
        clFeeHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRewardPublish = Utils.findRequiredViewAsType(source, R.id.tvRewardPublish, "field 'tvRewardPublish'", TextView.class);
        target.ivRewardPublish = Utils.findRequiredViewAsType(source, R.id.ivRewardPublish, "field 'ivRewardPublish'", ImageView.class);
        target.tvRewardPublishUnread = Utils.findRequiredViewAsType(source, R.id.tvRewardPublishUnread, "field 'tvRewardPublishUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clRewardPublish, "field 'clRewardPublish' and method 'onViewClicked'");
        target.clRewardPublish = Utils.castView(view, R.id.clRewardPublish, "field 'clRewardPublish'", ConstraintLayout.class);
        clRewardPublishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clZhushou = Utils.findRequiredViewAsType(source, R.id.cl_zhushou, "field 'clZhushou'", ConstraintLayout.class);
        target.tvNormalFun = Utils.findRequiredViewAsType(source, R.id.tvNormalFun, "field 'tvNormalFun'", TextView.class);
        target.clNormalFuction = Utils.findRequiredViewAsType(source, R.id.clNormalFuction, "field 'clNormalFuction'", ConstraintLayout.class);
        target.tvRecommendFun = Utils.findRequiredViewAsType(source, R.id.tvRecommendFun, "field 'tvRecommendFun'", TextView.class);
        target.clRecommendFuction = Utils.findRequiredViewAsType(source, R.id.clRecommendFuction, "field 'clRecommendFuction'", ConstraintLayout.class);
        // Both recommended and normal function lists bind to TabFlowLayout, a project flow-layout
        // widget; only the lookup and cast happen here.
        target.flRecommendFun = Utils.findRequiredViewAsType(source, R.id.flRecommendFun, "field 'flRecommendFun'", TabFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // The avatar binds as AsyncImageView and is also clickable, so the fragment receives
        // R.id.iv_head for taps on it.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", AsyncImageView.class);
        ivHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flNormalFun = Utils.findRequiredViewAsType(source, R.id.flNormalFun, "field 'flNormalFun'", TabFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.ivRedbag, "field 'ivRedbag' and method 'onViewClicked'");
        target.ivRedbag = Utils.castView(view, R.id.ivRedbag, "field 'ivRedbag'", ImageView.class);
        ivRedbagClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is looked up only to attach a click listener; no fragment field is assigned,
        // so the description names just the method.
        view = Utils.findRequiredView(source, R.id.ivFeeChatWhy, "method 'onViewClicked'");
        ivFeeChatWhyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fragment's fields lets the detached view tree be collected while the fragment
     * object itself lives on, for example on a back stack.
     */
    @Override
    public void unbind() {
        FragmentMine target = this.target;
        // Calling unbind() a second time fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first and a local copy is used afterwards, so the guard above
        // trips even if a later step throws.
        this.target = null;

        // Each of the 37 view fields assigned in the constructor is reset; ivFeeChatWhy has none
        // to reset.
        target.ivSetting = null;
        target.tvNickName = null;
        target.tvVipGrade = null;
        target.tvUserType = null;
        target.tvEditInfo = null;
        target.tvOpenNoFree = null;
        target.tvCollect = null;
        target.llCollect = null;
        target.credit = null;
        target.llCredit = null;
        target.allWithdraw = null;
        target.attention = null;
        target.llAttention = null;
        target.llInfo = null;
        target.ivVip = null;
        target.rlToVip = null;
        target.clTop = null;
        target.clManagerProvider = null;
        target.tvFee = null;
        target.tvFeeHelp = null;
        target.ivFeeHelp = null;
        target.tvFeeHelpUnread = null;
        target.clFeeHelp = null;
        target.tvRewardPublish = null;
        target.ivRewardPublish = null;
        target.tvRewardPublishUnread = null;
        target.clRewardPublish = null;
        target.clZhushou = null;
        target.tvNormalFun = null;
        target.clNormalFuction = null;
        target.tvRecommendFun = null;
        target.clRecommendFuction = null;
        target.flRecommendFun = null;
        target.ivHead = null;
        target.flNormalFun = null;
        target.ivRedbag = null;
        target.ivClose = null;

        // Listeners are removed before the references are dropped, so a view that outlives this
        // binding can no longer call into the fragment.
        ivSettingClickView.setOnClickListener(null);
        ivSettingClickView = null;
        tvEditInfoClickView.setOnClickListener(null);
        tvEditInfoClickView = null;
        tvOpenNoFreeClickView.setOnClickListener(null);
        tvOpenNoFreeClickView = null;
        llCollectClickView.setOnClickListener(null);
        llCollectClickView = null;
        llCreditClickView.setOnClickListener(null);
        llCreditClickView = null;
        llAttentionClickView.setOnClickListener(null);
        llAttentionClickView = null;
        rlToVipClickView.setOnClickListener(null);
        rlToVipClickView = null;
        clManagerProviderClickView.setOnClickListener(null);
        clManagerProviderClickView = null;
        clFeeHelpClickView.setOnClickListener(null);
        clFeeHelpClickView = null;
        clRewardPublishClickView.setOnClickListener(null);
        clRewardPublishClickView = null;
        ivHeadClickView.setOnClickListener(null);
        ivHeadClickView = null;
        ivRedbagClickView.setOnClickListener(null);
        ivRedbagClickView = null;
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        ivFeeChatWhyClickView.setOnClickListener(null);
        ivFeeChatWhyClickView = null;
    }
}
