/*
 * Shows the accounts the user follows. Each onResume requests the attention list and then shows
 * either an empty-state panel or a content panel. The content panel holds up to three avatar rows
 * and a one-page pager with a FragmentInterestItem. That item is created in initView and kept in
 * fragmentList, which both the adapter and the hidden-state forwarding index by pager position.
 * Hidden-state changes of this fragment and page selections in the pager are passed on to the
 * child fragments through onHiddenChanged.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.ProviderUserActivity;
import com.quanenia.renmai.ui.fragment.interest.FragmentInterestItem;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentAttention extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivEmptyBack)
    ImageView ivEmptyBack;
    @BindView(R.id.ivUsers)
    ImageView ivUsers;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvGoAttention)
    TextView tvGoAttention;
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.ivAddAttention)
    ImageView ivAddAttention;
    @BindView(R.id.llHasAttention)
    LinearLayout llHasAttention;
    @BindView(R.id.tvTimeOrder)
    TextView tvTimeOrder;
    @BindView(R.id.clContent)
    ConstraintLayout clContent;


    /**
     * Both ids fall through to one branch that opens ProviderUserActivity. Any other id routed
     * here does nothing.
     */
    @OnClick({R.id.ivAddAttention, R.id.tvGoAttention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddAttention:
            case R.id.tvGoAttention:
                MeetUtils.startActivity(ProviderUserActivity.class);
                break;
        }
    }

    /**
     * Set in initView. freshAttentionList calls reloadData on it when a non-empty response
     * arrives, so initView must have run by then.
     */
    FragmentInterestItem fragmentPublishContentItem;
    /**
     * Pager pages indexed by position. initView adds one entry, so the adapter reports one page.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initView() {
        fragmentPublishContentItem = FragmentInterestItem.newInstance(0, PublishContentTypeEnum.ATTENTION.getCode());
        fragmentList.add(fragmentPublishContentItem);
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        mViewPager.setOffscreenPageLimit(2);
        // ViewPager clamps an index past the last page, so with one page this ends up selecting
        // index 0.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (position == i) {
                        fragmentList.get(i).onHiddenChanged(false);
                    } else {
                        fragmentList.get(i).onHiddenChanged(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests page 1 with the NO attention type. A null or empty result shows clEmpty and hides
     * clContent. Otherwise the panels swap, the child list reloads, and the avatar row is rebuilt
     * from the same data.
     */
    private void freshAttentionList() {
        HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.NO.getCode(), 1, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                if (data == null || data.size() <= 0) {
                    clEmpty.setVisibility(View.VISIBLE);
                    clContent.setVisibility(View.GONE);
                } else {
                    clEmpty.setVisibility(View.GONE);
                    clContent.setVisibility(View.VISIBLE);
                    fragmentPublishContentItem.reloadData();
                    freshTopUserList(data);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            // Repeats the identical request with this same callback, so a retried success goes
            // through the same onSuccess branches.
            @Override
            public void retry() {
                HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.NO.getCode(), 1, this);
            }
        });
    }

    /**
     * removeAllViews first keeps repeated refreshes from stacking duplicate rows. The counter
     * breaks after the third added view, so a list of five shows only its first three.
     */
    private void freshTopUserList(List<Attention> data) {
        llHasAttention.removeAllViews();
        int i = 0;
        for (Attention a : data) {
            // Inflated with a null parent, so layout attributes on the item's root are not turned
            // into layout params by inflation.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_attention_user, null);
            AsyncImageView ivAvatar = v.findViewById(R.id.avatar);
            TextView tvName = v.findViewById(R.id.tvNickname);
            ivAvatar.setUrl(AvatarConvertUtil.convert(a.getTargetUserPhotos())).load();
            tvName.setText(a.getTargetUserNickname());
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop element, so tapping an avatar opens the
                    // detail screen with that row's target id.
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", a.getTargetId().longValue());
                }
            });
            llHasAttention.addView(v);
            i++;
            if (i >= 3)
                break;
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    /**
     * The list is fetched again on every resume, so returning from the follow screen reflects any
     * new follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        freshAttentionList();
    }

    /**
     * When hidden, every page is told it is hidden. When shown, only the page at getCurrentItem is
     * told it is visible, and the other pages are not notified.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onHiddenChanged(true);
            }
        } else
            fragmentList.get(mViewPager.getCurrentItem()).onHiddenChanged(false);
    }

    /**
     * Serves fragmentList directly and gives every page an empty title.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        MyViewPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reads an Integer tag from the object cast to View. ViewPager uses the result on
            // notifyDataSetChanged to place the page.
            return (int) ((View) object).getTag();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
