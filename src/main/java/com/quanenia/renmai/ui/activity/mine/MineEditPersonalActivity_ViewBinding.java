/*
 * Connects the edit-profile activity's fields to views found under a root view by resource id, and
 * routes clicks on eleven of those views to the activity's single onViewClicked handler. The
 * constructor looks up each view, casts it to the field's declared type and stores it on the
 * target, failing at once if an id is missing or has the wrong type. Each clickable view is also
 * kept in a private field, so unbind can detach its listener after the target's fields have been
 * nulled. Create it after the activity's layout is in place, and call unbind once; a second call
 * throws.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class MineEditPersonalActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private MineEditPersonalActivity target;

    /**
     * Each boundXxx field keeps its own reference to a clickable view, because unbind nulls the
     * matching target field before it removes the listeners.
     */
    private View boundIvBack;
    private View boundRlNick;
    private View boundRlLocation;
    private View boundTvChangePhoneNumber;
    private View boundRlProfession;
    private View boundRlWx;
    private View boundIvBackPic;
    private View boundIvPic;
    private View boundRlWeight;
    private View boundRlLabel;
    private View boundRlSex;

    /**
     * Uses the window's decor view as the root, so the whole activity hierarchy is searched. The
     * content view must already be set, or the first required lookup fails.
     */
    public MineEditPersonalActivity_ViewBinding(MineEditPersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is stored first so unbind can later tell that it is live. Then every field is
     * filled in one pass; any view that cannot be found or cast aborts the whole binding with an
     * exception.
     */
    public MineEditPersonalActivity_ViewBinding(final MineEditPersonalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
        // quoted text names the field in that error message.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // One local is reused for every clickable view: it holds the raw view between lookup, cast
        // and listener registration.
        View view;
        // Clickable views are looked up and cast in two steps, so the uncast view can be stored in
        // boundIvBack for unbind; the description names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        boundIvBack = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method, so the activity must tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // These views only need a reference and get no listener, so they are bound in one step.
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
        // Follows the same find, cast, store, listen pattern as the back button.
        view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClicked'");
        target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
        boundRlNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type in the layout is accepted here.
        target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
        target.rlID = Utils.findRequiredViewAsType(source, R.id.rlID, "field 'rlID'", RelativeLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvSexDesc = Utils.findRequiredViewAsType(source, R.id.tvSexDesc, "field 'tvSexDesc'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = Utils.castView(view, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
        boundRlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tvPhoneDesc, "field 'tvPhoneDesc'", TextView.class);
        // This clickable view is a TextView and is cast as one, unlike the RelativeLayout rows.
        view = Utils.findRequiredView(source, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber' and method 'onViewClicked'");
        target.tvChangePhoneNumber = Utils.castView(view, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber'", TextView.class);
        boundTvChangePhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rlProfession' and method 'onViewClicked'");
        target.rlProfession = Utils.castView(view, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
        boundRlProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view17 = Utils.findRequiredView(source, R.id.view17, "field 'view17'");
        target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tvWxTitle, "field 'tvWxTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
        target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        boundRlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHeightTitle'", TextView.class);
        // The cast requires the layout to declare this view as an AsyncImageView; a plain
        // ImageView would fail here.
        view = Utils.findRequiredView(source, R.id.ivBackPic, "field 'ivBackPic' and method 'onViewClicked'");
        target.ivBackPic = Utils.castView(view, R.id.ivBackPic, "field 'ivBackPic'", AsyncImageView.class);
        boundIvBackPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the second clickable AsyncImageView; it is bound like ivBackPic and also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", AsyncImageView.class);
        boundIvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
        // The ConstraintLayout containers are bound without click handling.
        target.clBaseInfo = Utils.findRequiredViewAsType(source, R.id.clBaseInfo, "field 'clBaseInfo'", ConstraintLayout.class);
        target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
        target.tvPublishCategory = Utils.findRequiredViewAsType(source, R.id.tvPublishCategory, "field 'tvPublishCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
        target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
        boundRlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view16 = Utils.findRequiredView(source, R.id.view16, "field 'view16'");
        target.tvMyLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tvMyLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onViewClicked'");
        target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
        boundRlLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last clickable view; after it, only the two remaining containers are bound.
        view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
        boundRlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clExtraInfo = Utils.findRequiredViewAsType(source, R.id.clExtraInfo, "field 'clExtraInfo'", ConstraintLayout.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    }


    /**
     * Releases every reference taken in the constructor so the views can be collected with the
     * activity; it must be called at most once.
     */
    @Override
    public void unbind() {
        MineEditPersonalActivity target = this.target;
        // A second call reaches this check with target already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before any field is touched, so even a partly finished
        // unbind counts as done.
        this.target = null;

        // The target's view fields are nulled in the same set the constructor assigned, 39 in
        // total.
        target.tvTopTitle = null;
        target.tvPhoneNumber = null;
        target.tvNick = null;
        target.tvWx = null;
        target.tvID = null;
        target.tvProfession = null;
        target.tvLabel = null;
        target.ivBack = null;
        target.rightBtn = null;
        target.imageView7 = null;
        target.rlNick = null;
        target.view12 = null;
        target.rlID = null;
        target.view2 = null;
        target.tvSexDesc = null;
        target.tvSex = null;
        target.tvLocation = null;
        target.rlLocation = null;
        target.tvPhoneDesc = null;
        target.tvChangePhoneNumber = null;
        target.rlPhone = null;
        target.rlProfession = null;
        target.view17 = null;
        target.tvWxTitle = null;
        target.rlWx = null;
        target.tvHeightTitle = null;
        target.ivBackPic = null;
        target.ivPic = null;
        target.rlHeight = null;
        target.clBaseInfo = null;
        target.tvWeightTitle = null;
        target.tvPublishCategory = null;
        target.rlWeight = null;
        target.view16 = null;
        target.tvMyLabel = null;
        target.rlLabel = null;
        target.rlSex = null;
        target.clExtraInfo = null;
        target.clParent = null;

        // Listeners are removed through the stored references because the target's fields are null
        // by now; each reference is dropped after its listener is detached.
        boundIvBack.setOnClickListener(null);
        boundIvBack = null;
        boundRlNick.setOnClickListener(null);
        boundRlNick = null;
        boundRlLocation.setOnClickListener(null);
        boundRlLocation = null;
        boundTvChangePhoneNumber.setOnClickListener(null);
        boundTvChangePhoneNumber = null;
        boundRlProfession.setOnClickListener(null);
        boundRlProfession = null;
        boundRlWx.setOnClickListener(null);
        boundRlWx = null;
        boundIvBackPic.setOnClickListener(null);
        boundIvBackPic = null;
        boundIvPic.setOnClickListener(null);
        boundIvPic = null;
        boundRlWeight.setOnClickListener(null);
        boundRlWeight = null;
        boundRlLabel.setOnClickListener(null);
        boundRlLabel = null;
        boundRlSex.setOnClickListener(null);
        boundRlSex = null;
    }
}
