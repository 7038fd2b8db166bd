/*
 * Renders a one-to-one chat in a RecyclerView where adapter positions run backwards over mDatas,
 * so position 0 shows the last list element. Each row is either a picture or a text bubble, placed
 * on one side or the other by comparing the sender id with the logged-in user's id. A peer's text
 * stays hidden behind a tap prompt; a tap starts a ten-second CountDownTimer that reveals the
 * content with a progress ring, then explodes the bubble and removes the message from mDatas. The
 * timer is kept in one adapter-wide field, so only one reveal can run at a time, and peer picture
 * previews are blocked while it runs.
 */
package com.quanenia.renmai.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PrivateMessage;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.DateUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.explosion.animation.ExplosionField;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.MessengerBottleImagePreviewActivity;

import java.util.List;

public class AdapterPrivateChatMessage extends BaseRecyclerAdapter<PrivateMessage> {

    /**
     * Shared by every row: set when a tap starts a reveal and nulled in onFinish; the click
     * handlers read it to refuse a second reveal or a preview.
     */
    CountDownTimer timer;

    public AdapterPrivateChatMessage(Context context, List<PrivateMessage> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewtype) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_private_chat_list;
    }

    class ViewHolder extends BaseViewHolder<PrivateMessage> {

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.text_content_peer)
        QMUIQQFaceView textContentPeer;
        @BindView(R.id.count_down_peer)
        QMUIProgressBar countDownPeer;

        @BindView(R.id.text_content_myself)
        QMUIQQFaceView textContentMyself;

        @BindView(R.id.layout_text)
        RelativeLayout layoutText;

        @BindView(R.id.layout_image)
        RelativeLayout layoutImage;

        @BindView(R.id.image_peer)
        AsyncImageView imagePeer;
        @BindView(R.id.image_myself)
        AsyncImageView imageMyself;

        PrivateMessage boundMessage;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing; all binding happens in the overload that also receives the position.
         */
        @Override
        protected void onBind(PrivateMessage data) {

        }

        @Override
        protected void onBind(PrivateMessage data, int position) {
            // Ignores data and indexes from the end: with five messages, position 0 binds index 4
            // and position 4 binds index 0.
            PrivateMessage message = mDatas.get(mDatas.size() - 1 - position);
            // Kept so timer callbacks, which outlive this bind, can tell whether this recycled
            // holder still shows their message.
            boundMessage = message;

            // At position 0 this update-time text is what stays visible; later rows either
            // overwrite it with the formatted create time or hide the header.
            time.setText(message.getUpdateTime());
            // The row above is position - 1, which is mDatas index size - position, one past this
            // message's index; if that element is null, the header keeps whatever visibility the
            // recycled view last had.
            if (position > 0) {
                PrivateMessage lastMessage = mDatas.get(mDatas.size() - 1 - (position - 1));
                if (lastMessage != null) {
                    long interval = DateUtil.getInterval(lastMessage.getCreateTime(), message.getCreateTime());
                    // show the time when at least five minutes passed since the previous message
                    if (interval >= 300000L) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(DateTimeUtil.getTimeFormatText(DateUtil.parseFromString(message.getCreateTime())));
                    } else {
                        time.setVisibility(View.GONE);
                    }

                }
            } else {
                // The first position always shows its header.
                time.setVisibility(View.VISIBLE);
            }

            if (isImageMessage(message)) {
                layoutImage.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.GONE);
                if (isSelf(message)) {
                    imagePeer.setVisibility(View.GONE);
                    imageMyself.setVisibility(View.VISIBLE);
                    imageMyself.setUrl(message.getPicture()).load();
                    // Own pictures clear the listener, so a holder recycled from a peer picture
                    // row stops opening the preview.
                    layoutImage.setOnClickListener(null);
                } else {
                    imageMyself.setVisibility(View.GONE);
                    imagePeer.setVisibility(View.VISIBLE);
                    imagePeer.setUrl(message.getPicture()).load(true);
                    layoutImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While any row's text reveal is counting down, the preview is refused
                            // with a toast.
                            if (timer != null) {
                                ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.private_message_only_one_support));
                                return;
                            }
                            // Starts the preview from the top activity with the message and the
                            // position captured at bind time; the result goes back to that
                            // activity under REQUEST_CODE_PREVIEW_IMAGE.
                            Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), MessengerBottleImagePreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("messageInfo", message);
                            bundle.putInt("messagePosition",position);
                            intent.putExtras(bundle);
                            RuntimeData.getInstance().getTopActivity().startActivityForResult(intent, Constants.REQUEST_CODE_PREVIEW_IMAGE);
                        }
                    });
                }
            } else {
                layoutImage.setVisibility(View.GONE);
                layoutText.setVisibility(View.VISIBLE);

                if (isSelf(message)) {
                    textContentMyself.setVisibility(View.VISIBLE);
                    textContentPeer.setVisibility(View.GONE);

                    textContentMyself.setText(message.getContent());
                } else {
                    textContentMyself.setVisibility(View.GONE);
                    textContentPeer.setVisibility(View.VISIBLE);
                    // Peer content is not shown at bind time: the row shows the tap prompt, and
                    // the ring stays hidden until the first tick.
                    textContentPeer.setText(BaseApplication.getContext().getString(R.string.private_message_click));
                    countDownPeer.setVisibility(View.GONE);

                    textContentPeer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A timer exists but this row's ring is hidden, meaning another row is
                            // revealing, so the tap is refused.
                            if (timer != null && countDownPeer.getVisibility() == View.GONE) {
                                ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.private_message_only_one_support));
                                return;
                            }


                            if (timer != null && countDownPeer.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            timer = new CountDownTimer(10000, 100) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // If the holder now shows another message, the tick leaves the
                                    // views alone, but the countdown keeps running.
                                    if (boundMessage != message) {
                                        return;
                                    }
                                    countDownPeer.setVisibility(View.VISIBLE);
                                    // Maps the remaining time to 0–100: with 7300 ms left, 7300 /
                                    // 100 = 73, so the progress is 27.
                                    countDownPeer.setProgress(100 - (int) (millisUntilFinished / 100));
                                    countDownPeer.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
                                        @Override
                                        public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                                            // Shows the whole seconds left: a value of 27 gives 10
                                            // - 27 / 10 = 10 - 2 = 8.
                                            return "" + (10 - value / 10);
                                        }
                                    });
                                    // The content is rewritten on every tick, so it reappears if
                                    // the holder is rebound to this message in mid-countdown after
                                    // onBind has reset the prompt.
                                    textContentPeer.setText(message.getContent());
                                }

                                @Override
                                public void onFinish() {
                                    // Cleared first, so a tap in any row can start the next
                                    // reveal.
                                    timer = null;
                                    if (boundMessage == message) {
                                        countDownPeer.setVisibility(View.GONE);
                                        textContentPeer.setText(BaseApplication.getContext().getString(R.string.private_message_click));
                                        // The explosion runs only if the holder still shows this
                                        // message; the end listener only calls the default
                                        // handler.
                                        new ExplosionField(RuntimeData.getInstance().getTopActivity()).explode(textContentPeer, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                            }
                                        });
                                    }
                                    // This looks up the message's current index and mirrors it
                                    // onto the adapter position of the matching element.
                                    int index = mDatas.indexOf(message);
                                    // Removal happens whether or not the row is still on screen.
                                    // Example: with size 5 and index 1 the position is 3; after
                                    // removal the size is 4, so one row, position 3, is rebound,
                                    // because the reverse mapping shifts the rows from there to
                                    // the end.
                                    if (index >= 0) {
                                        int currentPosition = mDatas.size() - 1 - index;
                                        mDatas.remove(index);
                                        notifyItemRemoved(currentPosition);
                                        notifyItemRangeChanged(currentPosition, mDatas.size() - currentPosition);
                                    }

                                }
                            };
                            if (timer != null) {
                                timer.start();
                            }
                        }
                    });
                }
            }
        }

        /**
         * 是否为自己发送的消息
         */
        private boolean isSelf(PrivateMessage message) {
            // Decides which side the bubble goes on; getSenderUserId must not return null, since
            // equals is called on it.
            if (message.getSenderUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * 是否为图片类型消息
         */
        private boolean isImageMessage(PrivateMessage message) {
            // An empty picture string counts as no picture, so that message renders as text.
            return message.getPicture() != null && !"".equals(message.getPicture());
        }
    }

}
