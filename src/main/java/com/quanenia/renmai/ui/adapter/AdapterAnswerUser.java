/*
 * Lists Attention records as rows, and the user can mark one of them as the selected answer.
 * BaseRecyclerAdapter inflates the layout named by onBindLayout and wraps it through
 * onCreateViewHolder. The position-taking onBind fills the avatar and nickname, then styles
 * tvSelect from the record's selected flag. Tapping tvSelect sends selectAnswer with the record's
 * target id and id. On success the record, the button and that row are marked selected, and the
 * optional listener is told.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class AdapterAnswerUser extends BaseRecyclerAdapter<Attention> {
    /**
     * May be null; it is checked before each call.
     */
    OnSelectAnswerListener listener;

    public AdapterAnswerUser(Context context, List<Attention> mList, OnSelectAnswerListener listener) {
        super(context, mList);
        this.listener = listener;
    }

    class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvSelect)
        TextView tvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty, because binding is done in the overload that also receives the position.
         */
        @Override
        protected void onBind(Attention data) {

        }

        @Override
        protected void onBind(Attention data, int position) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getUserPhotos())).load();
            tvNickName.setText(data.getUserNickname());
            // Only the value 1 counts as selected; 0 or any other value gives the plain style.
            // setSelected must come before tvSelectChange, because that method reads isSelected to
            // pick the look.
            if (data.getSelected() == 1) {
                tvSelect.setSelected(true);
                tvSelectChange(tvSelect);
            } else {
                tvSelect.setSelected(false);
                tvSelectChange(tvSelect);
            }

            // Each bind replaces the listener, so a recycled holder sends the ids of the record it
            // shows now. The request goes out on every tap, even when the row is already selected.
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpModelUtil.getInstance().selectAnswer(data.getTargetId(), data.getId(), new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // The record is updated as well as the view, so a later rebind of this
                            // position keeps the selected look. notifyItemChanged uses the
                            // position captured when the row was bound.
                            data.setSelected(1);
                            tvSelect.setSelected(true);
                            tvSelectChange(tvSelect);
                            ToastUtil.toastShortMessage(response.getMsg());
                            notifyItemChanged(position);
                            if (null != listener) {
                                listener.onSelected();
                            }
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            ToastUtil.toastLongMessage(msg);
                            // The long toast shows the server message, and the base callback
                            // decides the return value.
                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            // Passing this reuses the same callback, so a successful retry runs
                            // the same updates.
                            HttpModelUtil.getInstance().selectAnswer(data.getTargetId(), data.getId(), this);
                        }
                    });

                }
            });
        }

        /**
         * Selected: 15dp left padding, the icon_answer_select drawable on the left and vertical
         * centering. Not selected: 0dp padding, no drawable and full centering. setBounds to the
         * drawable's minimum size is required, because setCompoundDrawables does not size the
         * drawable itself.
         */
        private void tvSelectChange(TextView tv) {
            if (tv.isSelected()) {
                tv.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_answer_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
                tv.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                tv.setPadding(DensityUtils.dp2px(mContext, 0), 0, 0, 0);
                tv.setCompoundDrawables(null, null, null, null);
                tv.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Called without arguments after a successful selection, so the host has to find out which row
     * changed on its own.
     */
    public interface OnSelectAnswerListener {
        void onSelected();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_answer_user;
    }
}
