/*
 * Lists MyComment entries in the item_mine_has_comment layout. Each row shows the commented item's
 * title, publisher avatar, publisher nickname and picture, and the comment's content, like count,
 * rating and date. The commenter avatar and nickname come from the signed-in user held in
 * RuntimeData, not from the comment record. Every entry is therefore shown as written by the
 * current user.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.MyComment;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterHasComment extends BaseRecyclerAdapter<MyComment> {

    public AdapterHasComment(Context context, List<MyComment> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_has_comment;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it uses only its bound views and
     * RuntimeData.
     */
    static class ViewHolder extends BaseViewHolder<MyComment> {
        @BindView(R.id.avatar2)
        AsyncImageView avatar2;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.rateBar)
        CustomRatingBar rateBar;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvThumUpCount)
        TextView tvThumUpCount;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nick)
        TextView nick;
        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MyComment data, int position) {
            title.setText(data.getTitle());
            tvContent.setText(data.getContent());
            avatar.setUrl(AvatarConvertUtil.convert(data.getPublishUserPhotos())).load();
            // RuntimeData must already hold user info when rows bind, or getUserInfo() has nothing
            // to read photos and nickname from.
            avatar2.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
            nick.setText(data.getPublishUsernickname());
            nickname.setText(RuntimeData.getInstance().getUserInfo().getNickname());
            ivPic.setUrl(AvatarConvertUtil.convert(data.getPics()))
                    .load();
            // Adding "" turns the count into a String. This matters because TextView.setText(int)
            // would read the number as a resource id.
            tvThumUpCount.setText(data.getThumUpCount() + "");
            // The score is doubled before it goes to the rating bar; a score of 3 passes 6.
            rateBar.setStars(data.getScore() * 2);
            // Shows only the first ten characters of the update time. A string shorter than ten
            // characters throws StringIndexOutOfBoundsException, and a null value throws
            // NullPointerException.
            tvTime.setText(data.getCommentUpdateTime().substring(0, 10));
        }

        /**
         * Left empty; the row is filled by the two-argument overload.
         */
        @Override
        protected void onBind(MyComment data) {

        }
    }
}
