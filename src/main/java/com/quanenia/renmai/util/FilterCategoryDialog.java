/*
 * Shows a full-screen category filter: three tab rows act as a table of contents that scroll one
 * ScrollView to a section header, and thirteen single-select tag flows list subcategories taken
 * from CategoryFilterUtils. Picking a tag opens CategoryDetailActivity for that Category and
 * closes this screen. A search from the keyboard in the company field opens SearchUserActivity
 * instead. The city views open a location picker whose result is written into the shared
 * RuntimeData location info and then broadcast as a LocationEvent on RxBus. The three tab rows
 * share one highlight state, which each row's listener rewrites in full.
 */
package com.quanenia.renmai.util;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.event.LocationEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.mine.CategoryDetailActivity;
import com.quanenia.renmai.ui.adapter.CategoryFilterTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Although named a dialog, this is an activity: it closes with finish() on the back button and
 * after a tag pick, but stays open after a search is launched.
 */
public class FilterCategoryDialog extends BaseActivity {
    private static final String TAG = FilterCategoryDialog.class.getSimpleName();

    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.clCategory)
    ConstraintLayout clCategory;
    /**
     * These three tab rows share one highlight. The row tapped last gets an indicator of height 4
     * and primary_yellow selected text, and the other two get height 0 and #333333, so only one
     * row looks active at a time.
     */
    @BindView(R.id.tablayoutTop)
    CommonTabLayout tablayoutTop;
    @BindView(R.id.tablayoutBottom)
    CommonTabLayout tablayoutBottom;
    @BindView(R.id.tablayoutThird)
    CommonTabLayout tablayoutThird;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * Starts with the city from RuntimeData and is rewritten with the city chosen in the location
     * picker; tapping it also opens that picker.
     */
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etSearchCompany)
    EditText etSearchCompany;

    /**
     * Each flow is filled by fillTabFlow with the list for one category name, is single-select,
     * and leaves this screen when a tag is tapped.
     */
    @BindView(R.id.tflLabelHot)
    TabFlowLayout tflLabelHot;
    @BindView(R.id.tflLabelNormal)
    TabFlowLayout tflLabelNormal;
    @BindView(R.id.tflLabelXiaofei)
    TabFlowLayout tflLabelXiaofei;
    @BindView(R.id.tflLabelShenghuo)
    TabFlowLayout tflLabelShenghuo;
    @BindView(R.id.tflLabelBaojie)
    TabFlowLayout tflLabelBaojie;
    @BindView(R.id.tflLabelZufang)
    TabFlowLayout tflLabelZufang;
    @BindView(R.id.tflLabelLiren)
    TabFlowLayout tflLabelLiren;
    @BindView(R.id.tflLabelShangwu)
    TabFlowLayout tflLabelShangwu;
    @BindView(R.id.tflLabelYinliu)
    TabFlowLayout tflLabelYinliu;
    @BindView(R.id.tflLabelXingqu)
    TabFlowLayout tflLabelXingqu;
    @BindView(R.id.tflLabelQinggan)
    TabFlowLayout tflLabelQinggan;
    @BindView(R.id.tflLabelIT)
    TabFlowLayout tflLabelIT;
    @BindView(R.id.tflLabelUI)
    TabFlowLayout tflLabelUI;
    /**
     * The only scrolling container; every tab tap moves it with scrollTo to the getTop() of one
     * header view.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Shows the district picked in the location picker and, like tvCity, opens the picker when
     * tapped.
     */
    @BindView(R.id.tvLocationSelect)
    TextView tvLocationSelect;
    /**
     * These headers serve as scroll anchors for the tab listeners in initView.
     */
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.tvNormal)
    TextView tvNormal;
    @BindView(R.id.tvXiaofei)
    TextView tvXiaofei;
    @BindView(R.id.tvShenghuo)
    TextView tvShenghuo;

    @BindView(R.id.tvDanwei)
    TextView tvDanwei;
    @BindView(R.id.tvDanweiDesc)
    TextView tvDanweiDesc;
    /**
     * Top-row anchors: positions 0 to 3 scroll to tvHangye, tvDanwei, tvXiaofei and tvShenghuo, in
     * that order.
     */
    @BindView(R.id.tvHangye)
    TextView tvHangye;
    @BindView(R.id.tvLocationDesc)
    TextView tvLocationDesc;
    /**
     * Bottom-row anchors: positions 0 to 3 map to tvShangwu, tvYinliu, tvXingqu and tvQinggan;
     * tvIT is the single anchor of the third row.
     */
    @BindView(R.id.tvShangwu)
    TextView tvShangwu;
    @BindView(R.id.tvYinliu)
    TextView tvYinliu;
    @BindView(R.id.tvXingqu)
    TextView tvXingqu;
    @BindView(R.id.tvQinggan)
    TextView tvQinggan;
    @BindView(R.id.tvIT)
    TextView tvIT;
    @BindView(R.id.tvUI)
    TextView tvUI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the bound views and the @OnClick targets in this activity's content
        // view, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        // The layout resource handed to BaseActivity; every @BindView id above must exist in it or
        // binding fails.
        return R.layout.dialog_filter_category;
    }

    @Override
    public void initView() {
        // The city is read once from the shared location info here; later changes come only from
        // the picker callback in onViewClicked.
        tvCity.setText(RuntimeData.getInstance().getLocationInfo().getCity());
        etSearchCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query; an empty field still launches the search
                // with an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(FilterCategoryDialog.this, SearchUserActivity.class);
                    Bundle bundle = new Bundle();
                    // The search is always sent as the PROVIDER content type with a fixed category
                    // and an empty subCategory; only the keyword comes from the user.
                    bundle.putInt("interestCategory", PublishContentTypeEnum.PROVIDER.getCode());
                    bundle.putString("category", "单位找人");
                    bundle.putString("subCategory", "");
                    bundle.putString("keyword", etSearchCompany.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Returning false for every action means the event is not reported as consumed, so
                // the default editor handling still runs.
                return false;
            }
        });
        // Each call pairs one flow view with the subcategory list for one category name.
        fillTabFlow(tflLabelHot, CategoryFilterUtils.getSubCategoryList("热门人脉"));
        fillTabFlow(tflLabelNormal, CategoryFilterUtils.getSubCategoryList("一般人脉"));
        fillTabFlow(tflLabelXiaofei, CategoryFilterUtils.getSubCategoryList("消费找人"));
        fillTabFlow(tflLabelShenghuo, CategoryFilterUtils.getSubCategoryList("生活找人"));
        fillTabFlow(tflLabelBaojie, CategoryFilterUtils.getSubCategoryList("保洁搬家"));
        fillTabFlow(tflLabelZufang, CategoryFilterUtils.getSubCategoryList("租房卖铺"));
        fillTabFlow(tflLabelLiren, CategoryFilterUtils.getSubCategoryList("丽人养颜"));
        fillTabFlow(tflLabelShangwu, CategoryFilterUtils.getSubCategoryList("商务找人"));
        fillTabFlow(tflLabelYinliu, CategoryFilterUtils.getSubCategoryList("引流找人"));
        fillTabFlow(tflLabelXingqu, CategoryFilterUtils.getSubCategoryList("兴趣找人"));
        fillTabFlow(tflLabelQinggan, CategoryFilterUtils.getSubCategoryList("情感找人"));
        fillTabFlow(tflLabelIT, CategoryFilterUtils.getSubCategoryList("软件开发"));
        fillTabFlow(tflLabelUI, CategoryFilterUtils.getSubCategoryList("美工设计"));
        String str1 = "热门人脉";
        String str2 = "单位找人";
        String str3 = "消费找人";
        String str4 = "生活找人";
        String[] mTitlesTop = new String[]{str1, str2, str3, str4};
        // The order of these titles is the tab position order, which the switch in the top
        // listener relies on.
        List<String> stringListTop = Arrays.asList(mTitlesTop);

        ArrayList<CustomTabEntity> customTabEntitiesTop = new ArrayList<>();
        for (int i = 0; i < stringListTop.size(); i++) {
            String name = stringListTop.get(i);
            // Each entity captures its own per-iteration name. Icons of 0 mean no icon resource is
            // given, so the tabs show text only.
            customTabEntitiesTop.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return name;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // setTabData rebuilds the row from the list; 4 titles give positions 0 to 3.
        tablayoutTop.setTabData(customTabEntitiesTop);
        String str5 = "商务找人";
        String str6 = "引流找人";
        String str7 = "兴趣找人";
        String str8 = "情感找人";
        String[] mTitlesBottom = new String[]{str5, str6, str7, str8};
        List<String> stringListBottom = Arrays.asList(mTitlesBottom);

        ArrayList<CustomTabEntity> customTabEntitiesBottom = new ArrayList<>();
        for (int i = 0; i < stringListBottom.size(); i++) {
            String name = stringListBottom.get(i);
            customTabEntitiesBottom.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return name;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tablayoutBottom.setTabData(customTabEntitiesBottom);
        String str9 = "IT找人";
        // The third row has a single tab, so its listener only handles position 0.
        String[] mTitleThird = new String[]{str9};
        List<String> stringListThird = Arrays.asList(mTitleThird);

        ArrayList<CustomTabEntity> customTabEntitiesThird = new ArrayList<>();
        for (int i = 0; i < stringListThird.size(); i++) {
            String name = stringListThird.get(i);
            customTabEntitiesThird.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return name;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tablayoutThird.setTabData(customTabEntitiesThird);

        tablayoutTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping position 2 scrolls to tvXiaofei.getTop(); a position
                // outside 0 to 3 does not scroll but still restyles the rows.
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvHangye.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tvDanwei.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tvXiaofei.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tvShenghuo.getTop());
                        break;
                }
                // The two other rows are reset to height 0 and #333333 so that a highlight left by
                // an earlier tap there disappears.
                tablayoutBottom.setIndicatorHeight(0);
                tablayoutBottom.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutTop.setIndicatorHeight(4);
                // The selected-text colour comes from the app's color resource, while the reset
                // colour is parsed from a fixed hex string.
                tablayoutTop.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
                tablayoutThird.setIndicatorHeight(0);
                tablayoutThird.setTextSelectColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvHangye.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tvDanwei.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tvXiaofei.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tvShenghuo.getTop());
                        break;
                }
                tablayoutBottom.setIndicatorHeight(0);
                tablayoutBottom.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutTop.setIndicatorHeight(4);
                tablayoutTop.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
                tablayoutThird.setIndicatorHeight(0);
                tablayoutThird.setTextSelectColor(Color.parseColor("#333333"));
            }
        });
        // Mirrors the top row: for example, position 1 scrolls to tvYinliu, highlights this row,
        // and resets the top and third rows.
        tablayoutBottom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvShangwu.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tvYinliu.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tvXingqu.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tvQinggan.getTop());
                        break;
                }
                tablayoutTop.setIndicatorHeight(0);
                tablayoutTop.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutBottom.setIndicatorHeight(4);
                tablayoutBottom.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
                tablayoutThird.setIndicatorHeight(0);
                tablayoutThird.setTextSelectColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvShangwu.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tvYinliu.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tvXingqu.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tvQinggan.getTop());
                        break;
                }
                tablayoutTop.setIndicatorHeight(0);
                tablayoutTop.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutBottom.setIndicatorHeight(4);
                tablayoutBottom.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
                tablayoutThird.setIndicatorHeight(0);
                tablayoutThird.setTextSelectColor(Color.parseColor("#333333"));
            }
        });
        // With one tab, the select and reselect handlers both scroll to tvIT and make this the
        // only highlighted row.
        tablayoutThird.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvIT.getTop());
                        break;
                }
                tablayoutTop.setIndicatorHeight(0);
                tablayoutTop.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutBottom.setIndicatorHeight(0);
                tablayoutBottom.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutThird.setIndicatorHeight(4);
                tablayoutThird.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, tvIT.getTop());
                        break;
                }
                tablayoutTop.setIndicatorHeight(0);
                tablayoutTop.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutBottom.setIndicatorHeight(0);
                tablayoutBottom.setTextSelectColor(Color.parseColor("#333333"));
                tablayoutThird.setIndicatorHeight(4);
                tablayoutThird.setTextSelectColor(getResources().getColor(R.color.primary_yellow));
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tvLocationDesc, R.id.tvCity, R.id.tvLocationSelect})
    public void onViewClicked(View view) {
        // The three location views share one branch, so tapping any of them opens the same picker.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tvLocationDesc:
            case R.id.tvLocationSelect:
            case R.id.tvCity:
                // The picker is anchored to RuntimeData's top activity rather than to this
                // instance and is prefilled with the stored province and city.
                LocationSelectUtils.showLocationSelect(
                        RuntimeData.getInstance().getTopActivity(),
                        RuntimeData.getInstance().getLocationInfo().getProvince(),
                        RuntimeData.getInstance().getLocationInfo().getCity(), new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // A district is read here, so this handler expects the picker to
                                // deliver a non-null district along with the city.
                                tvCity.setText(city.getName());
                                tvLocationSelect.setText(district.getName());
                                // The shared location info is updated before the event is sent, so
                                // subscribers that read RuntimeData instead of the event payload
                                // also see the new values.
                                RuntimeData.getInstance().getLocationInfo().setProvince(province.getName());
                                RuntimeData.getInstance().getLocationInfo().setCity(city.getName());
                                RuntimeData.getInstance().getLocationInfo().setDistrict(district.getName());
                                // The event carries the same location info object held by
                                // RuntimeData, not a separate snapshot built here.
                                RxBus.get().send(LocationEvent.builder().locationInfo(RuntimeData.getInstance().getLocationInfo()).build());
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only shows a long toast; the labels and the stored
                                // location stay unchanged.
                                ToastUtils.showLongToast(RuntimeData.getInstance().getContext(), "取消了");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Binds one tag flow to its subcategory list. A tap launches CategoryDetailActivity with the
     * picked Category and then closes this screen.
     */
    private void fillTabFlow(TabFlowLayout tabFlowLayout, final List<Category> dataList) {
        // 最大选择个数为1，即单选
        tabFlowLayout.setMaxSelectCount(1);
        // The adapter and the listener below use the same dataList, so adapter positions are valid
        // indexes into it.
        tabFlowLayout.setAdapter(new CategoryFilterTagAdapter(this, dataList));
        tabFlowLayout.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With the max count set to 1, the set holds at most one index, so at most one
                // detail screen is started.
                for (Integer index :
                        selectPosSet) {
                    Intent intent = new Intent(FilterCategoryDialog.this, CategoryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The index comes from the adapter built over this same dataList, so it stays in
                    // range while the list is not changed.
                    bundle.putSerializable("subCategory", dataList.get(index));
                    // The type extra is always the PROVIDER code, whichever flow the tag came
                    // from.
                    bundle.putInt("type", PublishContentTypeEnum.PROVIDER.getCode());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // finish() runs after the loop even when the set is empty, for example when the
                // only selected tag is tapped again to clear it, so any selection callback closes
                // the screen.
                finish();
            }
        });
    }
}
