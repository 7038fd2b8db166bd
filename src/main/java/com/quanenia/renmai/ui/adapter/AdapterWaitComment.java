/*
 * Lists the user's pending comments, filling each row from a MyComment, and lets the user write a
 * reply through a dialog opened from the row. When the dialog reports completion, the owner is
 * told through OnHasCommentListener, the row is removed from the adapter's data list, and the list
 * is rebound. The handler calls the listener with no check, so a non-null listener must be passed
 * to the constructor.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.MyComment;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.CommentDialog;

import java.util.List;

public class AdapterWaitComment extends BaseRecyclerAdapter<MyComment> {

    OnHasCommentListener listener;


    /**
     * Not static, so click handlers can reach the adapter's context, data list, listener and
     * notify methods.
     */
    class ViewHolder extends BaseViewHolder<MyComment> {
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
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvComment)
        TextView tvComment;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MyComment data) {

        }

        @Override
        protected void onBind( final MyComment data, final int position) {
            title.setText(data.getTitle());
            tvContent.setText(data.getContent());
            // Photo and picture values pass through AvatarConvertUtil.convert before the async
            // image views load them.
            avatar.setUrl(AvatarConvertUtil.convert(data.getPublishUserPhotos())).load();
            nick.setText(data.getPublishUsernickname());
            ivPic.setUrl(AvatarConvertUtil.convert(data.getPics())).load();

            // This handler keeps the data and position from this bind, so the position is only as
            // fresh as the last rebind.
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentDialog.createCommentDialog(mContext, data.getPublishUserId(), data.getPublishContentId(), new CommentDialog.OnCommentFinishListener() {
                        @Override
                        public void finish() {
                            listener.onHasComment();
                            mDatas.remove(position);
                            notifyItemRemoved(position);
                            // Rebinding every remaining row gives each holder a new handler that
                            // carries its new position. For example, with three rows, finishing
                            // row 1 leaves two, and the row that was at 2 is rebound as position
                            // 1.
                            notifyItemRangeChanged(0,mDatas.size());
                        }
                    });
                }
            });
        }
    }

    public AdapterWaitComment(Context context, List<MyComment> datas,OnHasCommentListener listener) {
        super(context, datas);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<MyComment> onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_wait_comment;
    }

    /**
     * Called each time a comment dialog finishes, just before that row is dropped.
     */
    public interface OnHasCommentListener{
        void onHasComment();
    }
}
