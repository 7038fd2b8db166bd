/*
 * Shows a list of Rate entries, one row each with the rater's avatar, nickname, star rating, date
 * and like count. Tapping the count sends a like request. On success the count is raised locally
 * instead of the list being reloaded.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Rate;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class AdapterRate extends BaseRecyclerAdapter<Rate> {
    public AdapterRate(Context context, List<Rate> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Static nested, so it uses nothing from the adapter; the like handler works only through the
     * item and the holder's own views.
     */
    static class ViewHolder extends BaseViewHolder<Rate> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.rateBar)
        CustomRatingBar rateBar;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvThumUpCount)
        TextView tvThumUpCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Rate item) {
            avatar.setUrl(AvatarConvertUtil.convert(item.getUserPhotos())).load();
            tvNickname.setText(item.getUserNickname());
            // The star value is the integer part of the score, doubled, so any fraction is dropped
            // before doubling; a score of 3 gives 6.0.
            rateBar.setStars(item.getScore().intValue()*2.0F);
            // Keeps the first 10 characters of updateTime, so the time string must have at least
            // 10 characters or substring throws.
            tvTime.setText(item.getUpdateTime().substring(0, 10));
            tvThumUpCount.setText(""+item.getThumUpCount());
            // The tag records which item this holder currently shows, so the asynchronous like
            // result can tell whether the view has since been rebound.
            tvThumUpCount.setTag(item);

            tvThumUpCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpModelUtil.getInstance().thumUpRate(item.getId(), new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            ToastUtil.toastShortMessage(response.getMsg());
                            // On success the count is raised by one on the item, and on the view
                            // while it still shows this item, without refetching.
                            item.setThumUpCount(item.getThumUpCount()+1);
                            // Compared by identity, not equals: only the very same object counts
                            // as still shown.
                            if (tvThumUpCount.getTag() == item) {
                                tvThumUpCount.setText(""+item.getThumUpCount());
                            }
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            // Failures use a long toast, and the return value is left to the base
                            // callback.
                            ToastUtil.toastLongMessage(msg);
                            return super.onFailed(code,msg);
                        }


                        @Override
                        public void retry() {
                            // Retry repeats the like with this same callback, so a retried success
                            // still adds one to the count.
                            HttpModelUtil.getInstance().thumUpRate(item.getId(),this);
                        }
                    });
                }
            });
        }
    }

    @Override
    public int onBindLayout() {
        // Row layout for each rating; it must contain every id bound in ViewHolder.
        return R.layout.item_rate;
    }

}
