/*
 * Shows published content items in a RecyclerView, one item_interest_tab row per item, and wires
 * each row's delete, phone, chat and report buttons to server requests. The two-argument onBind
 * sets visibilities from the item's flags, fills text and images, and attaches click listeners
 * that capture the bound item. The delete callback edits the shared mDatas list and notifies the
 * adapter. Successful phone and chat requests record a contact through uploadContact, with an
 * attention type chosen by item type. Paid actions that fail with an insufficient-balance message
 * offer a recharge dialog.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.ui.activity.ReportActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.util.List;

public class AdapterInteRecommend extends BaseRecyclerAdapter<PublishContent> {

    /**
     * The list goes to the base adapter, and this class later reads and edits it as mDatas in the
     * delete callback.
     */
    public AdapterInteRecommend(Context context, List<PublishContent> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View convertView, int viewtype) {
        return new ViewHolder(convertView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_interest_tab;
    }

    /**
     * An inner (non-static) class, so its callbacks can reach the adapter's mDatas, mContext and
     * notify methods.
     */
    class ViewHolder extends BaseViewHolder<PublishContent> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nick)
        TextView nick;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.userInfo)
        TextView userInfo;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.contactPhone)
        TextView contactPhone;
        @BindView(R.id.contactChat)
        TextView contactChat;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvTopDesc)
        TextView tvTopDesc;
        @BindView(R.id.tvOfficialDesc)
        TextView tvOfficialDesc;
        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; all binding happens in the overload below that also receives the position.
         */
        @Override
        protected void onBind(PublishContent data) {

        }

        @Override
        protected void onBind(PublishContent publishContent, int position) {

            // Message-contact items show the chat button and hide the phone button, and a value of
            // 0 does the reverse. The ivPic visibility set here is overwritten further down by the
            // picture check, so the pictures decide it in the end.
            if(publishContent.getIsMessageContact()==0){
                contactChat.setVisibility(View.GONE);
                contactPhone.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
            }else {
                contactChat.setVisibility(View.VISIBLE);
                contactPhone.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
            }

            if(publishContent.getIsTop()==1){
                tvTopDesc.setVisibility(View.VISIBLE);
            }else {
                tvTopDesc.setVisibility(View.GONE);
            }

            // This block runs after the top check, so an official item always hides the top label
            // even when it is also marked top. Swapping the two blocks would let the top label
            // reappear.
            if(publishContent.getIsOfficial()==1){
                tvOfficialDesc.setVisibility(View.VISIBLE);
                tvTopDesc.setVisibility(View.GONE);
            }else {
                tvOfficialDesc.setVisibility(View.GONE);
            }
            // Only customer service accounts may delete published content
            if(InterceptUtil.LoginIntercept(false)&&(RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService()==1||
                        RuntimeData.getInstance().getUserInfo().getId()<
                                RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue())){
                    // Shown when the login check passes without prompting and the current user is
                    // either bound to customer service or has an id below the configured customer
                    // service id maximum. For example, id 5 with a maximum of 10 qualifies.
                    tvDelete.setVisibility(View.VISIBLE);
                    // A new listener is attached on every bind, replacing the one left from the
                    // row's previous item.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.toastLongMessage(data);
                                    // The position is looked up again here, because rows may have
                                    // moved since this row was bound.
                                    int index = mDatas.indexOf(publishContent);
                                    // A negative index means the item is already gone from the
                                    // list, so nothing is removed a second time.
                                    if(index>=0){
                                        mDatas.remove(index);
                                        notifyItemRemoved(index);
                                        // Rebinds every remaining row so that rows whose position
                                        // shifted pick up their new value. For example, removing
                                        // index 2 of five rows moves the last two rows up by one.
                                        notifyItemRangeChanged(0,getItemCount());
                                    }
                                }

                                @Override
                                public boolean onFailed(int resultCode, String msg) {
                                    return super.onFailed(resultCode, msg);
                                }

                                @Override
                                public void retry() {
                                    // Sends the same request again with this same callback, so a
                                    // retried success removes the row in the same way.
                                    HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(),this);
                                }
                            });
                        }
                    });
            }else {
                tvDelete.setVisibility(View.GONE);
            }

            // The avatar URL is built from the photos field through AvatarConvertUtil.
            avatar.setUrl(AvatarConvertUtil.convert(publishContent.getPhotos())).load();
            nick.setText(publishContent.getNickname());
            // The pics field holds a JSON list. Only a non-null, non-empty parse shows ivPic; any
            // other result hides it, and this is the final visibility for that view.
            List<String> strings = JsonUtil.fromJsonToList(publishContent.getPics());
            if(strings!=null&&strings.size()>0){
                ivPic.setUrl(AvatarConvertUtil.convert(publishContent.getPics())).load();
                ivPic.setVisibility(View.VISIBLE);
            }else {
                ivPic.setVisibility(View.GONE);
            }
            title.setText(publishContent.getTitle());
            tvContent.setText(publishContent.getContent());

            // The phone guards run in order: login (with a prompt), then the phone-number binding
            // check, then a refusal to call one's own item. Only after all three pass is the paid
            // call request sent.
            contactPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!InterceptUtil.LoginIntercept(true)){
                        return;
                    }
                    if(InterceptUtil.BindPhoneNumberIntercept()){
                        return;
                    }
                    // The ids are compared as long values; comparing the Long objects with ==
                    // would compare references instead.
                    if(publishContent.getUserId().longValue()== RuntimeData.getInstance().getUserInfo().getId().longValue()){
                        ToastUtil.toastLongMessage("自己无法拨打自己电话！");
                        return;
                    }
                    HttpModelUtil.getInstance().callPublishContentPhone(publishContent.getId(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String msg) {
                            // On success a CallPhoneEvent is posted on RxBus with the number to
                            // dial: otherPhone when it is non-empty, otherwise mobile. For
                            // example, an item with an empty otherPhone and a set mobile dials
                            // mobile.
                            RxBus.get().send(CallPhoneEvent.builder()
                                    .mobilePhone(StringUtil.empty(publishContent.getOtherPhone())?
                                            publishContent.getMobile():
                                            publishContent.getOtherPhone())
                                    .build());
                            // HELP items record GIVE_HELP and all other types record
                            // CONTACT_PUBLISHCONTENT. The repeated id check records a contact only
                            // when the caller is not the publisher.
                            if(publishContent.getType() == PublishContentTypeEnum.HELP.getCode()){
                                if(RuntimeData.getInstance().getUserInfo().getId().longValue()!=publishContent.getUserId().longValue())
                                    uploadContact(publishContent.getId(), AttentionTypeEnum.GIVE_HELP);
                            }else {
                                if(RuntimeData.getInstance().getUserInfo().getId().longValue()!=publishContent.getUserId().longValue())
                                    uploadContact(publishContent.getId(), AttentionTypeEnum.CONTACT_PUBLISHCONTENT);
                            }
                        }
                        @Override
                        public boolean onFailed(int resultCode, String msg) {
                            // Only this exact failure message opens the recharge prompt. Every
                            // failure, this one included, is also shown as a toast below and
                            // passed on to the base callback, whose result is returned.
                            if(msg.equals("用户余额不足")){
                                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),  "温馨提示", "为了避免骚扰，营造一个干净的兴趣找人环境，只对真实使用意图的用户开放，每次电话联系扣费1助分。",
                                        "放弃使用", "获取助分", new CommonDialogUtil.OnTwoBtnListener() {
                                            @Override
                                            public void onConfirmBtnClick() {
                                                // Opens the recharge screen with the extra
                                                // isBigCharge set to 0; the cancel button does
                                                // nothing.
                                                MeetUtils.startActivity(BalanceRechargeActivity.class,"isBigCharge",0);
                                            }
                                            @Override
                                            public void onCancleBtnClick() {

                                            }
                                        });
                            }
                            ToastUtil.toastLongMessage(msg);
                            return super.onFailed(resultCode, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().callPublishContentPhone(publishContent.getId(),this);
                        }
                    });

                }
            });

            // The chat button uses the same three guards as the phone button. On success it opens
            // the chat screen with the publisher's id as a string, the nickname and the converted
            // avatar, then records the contact.
            contactChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!InterceptUtil.LoginIntercept(true)){
                        return;
                    }
                    if(InterceptUtil.BindPhoneNumberIntercept()){
                        return;
                    }
                    if(publishContent.getUserId().longValue()== RuntimeData.getInstance().getUserInfo().getId().longValue()){
                        ToastUtil.toastLongMessage("自己无法给自己发消息！");
                        return;
                    }
                    HttpModelUtil.getInstance().contactPublishContentMessage(publishContent.getId(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(), publishContent.getUserId()+"",publishContent.getNickname(), AvatarConvertUtil.convert(publishContent.getPhotos()));
                            // Unlike the phone path there is no second self check here, because
                            // the guard above has already returned for one's own item.
                            if(publishContent.getType() == PublishContentTypeEnum.HELP.getCode()){
                                uploadContact(publishContent.getId(), AttentionTypeEnum.GIVE_HELP);
                            }else {
                                uploadContact(publishContent.getId(), AttentionTypeEnum.CONTACT_PUBLISHCONTENT);
                            }
                        }
                        @Override
                        public boolean onFailed(int resultCode, String msg) {
                            // Same insufficient-balance handling as the phone path, with its own
                            // dialog text.
                            if(msg.equals("用户余额不足")){
                                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),  "温馨提示", "为了避免骚扰，营造一个干净的兴趣活动社区，只对有真实使用意图的用户开放，每天聊天仅1个助分。",
                                        "放弃使用", "获取助分", new CommonDialogUtil.OnTwoBtnListener() {
                                            @Override
                                            public void onConfirmBtnClick() {
                                                MeetUtils.startActivity(BalanceRechargeActivity.class,"isBigCharge",0);
                                            }
                                            @Override
                                            public void onCancleBtnClick() {

                                            }
                                        });
                            }
                            ToastUtil.toastLongMessage(msg);
                            return super.onFailed(resultCode, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().contactPublishContentMessage(publishContent.getId(),this);
                        }
                    });

                }
            });
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!InterceptUtil.LoginIntercept(true)){
                        return;
                    }
                    // The report screen receives the content id under the key userId, together
                    // with the publish-content report type. Only login is checked before it opens.
                    Intent mIntent = new Intent(mContext, ReportActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("userId", publishContent.getId());
                    mBundle.putInt("type", ReportTypeEnum.REPORT_PUBLISHCONTENT.getCode());
                    mIntent.putExtras(mBundle);
                    mContext.startActivity(mIntent);
                }
            });
            // HELP items show the reward coins and help count, and PROVIDER items show credit,
            // collections and contact count. Any other type leaves userInfo as it was.
            if(publishContent.getType() == PublishContentTypeEnum.HELP.getCode()){
                userInfo.setText(publishContent.getRewardCoin()+"助币 · "+publishContent.getContactCount()+"帮助"); //帮助次数
            }else if(publishContent.getType() == PublishContentTypeEnum.PROVIDER.getCode()){

                // The int cast shows credit as a whole number, so a score of 4.8 appears as 4.
                userInfo.setText(((int)publishContent.getCreditScore())+"信用 · "+publishContent.getCollectCount()+"收藏 · "+publishContent.getContactCount()+"单"); //被联系次数
            }
        }

        /**
         * Records a contact of the given attention type against the content id. Success does
         * nothing, and retry resends with the same arguments and callback.
         */
        private void uploadContact(Long pulishContentId,AttentionTypeEnum attentionTypeEnum){
            HttpModelUtil.getInstance().addAttention(pulishContentId, attentionTypeEnum.getCode(), new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }
                @Override
                public boolean onFailed(int resultCode, String msg) {
                    return super.onFailed(resultCode, msg);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().addAttention(pulishContentId, attentionTypeEnum.getCode(),this);
                }
            });
        }

    }
}
