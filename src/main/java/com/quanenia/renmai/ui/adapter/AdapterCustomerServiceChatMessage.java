/*
 * Backs the customer-service chat list. Each row compares the sender id with the logged-in user's
 * id to show either the own side or the peer side, then shows a picture, a tappable audio label,
 * or text through the sticker view. One MediaPlayer is shared by the whole adapter: play swaps it
 * for a new one and release frees it, so the screen has to call release when it goes away.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dongtu.store.widget.DTStoreMessageView;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomerServiceMessage;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import butterknife.BindView;

/**
 * 客服聊天的消息：对方在左、自己在右；文字和表情（动图表情码）用表情控件显示，图片显示缩略图，语音点按播放
 */
public class AdapterCustomerServiceChatMessage extends BaseRecyclerAdapter<CustomerServiceMessage> {
    /** CustomerServiceMessage.type */
    static final int TYPE_PIC = 3;
    static final int TYPE_AUDIO = 4;

    /**
     * At most one player at a time; null when nothing has started, after completion, or after
     * release.
     */
    private MediaPlayer player;

    public AdapterCustomerServiceChatMessage(Context context, List<CustomerServiceMessage> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_customer_service_chat;
    }

    /** 播放语音消息；再点一条则换成那一条 */
    void play(String audioUrl) {
        if (player != null) {
            // Releasing the old player first stops any clip still playing, so a second tap
            // switches clips.
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            // Playback starts only once the asynchronous prepare finishes, so play returns without
            // waiting on the data source.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> {
                mp.release();
                // Clears the field only if it still points at this player, so a finishing clip
                // never drops a newer one.
                if (player == mp) {
                    player = null;
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad URL or illegal state only shows a toast; the unstarted player stays in the
            // field until the next play or release frees it.
            ToastUtil.toastShortMessage(mContext.getString(R.string.chat_audio_play_failed));
        }
    }

    /** 离开聊天界面时调用，释放正在播放的语音 */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    class ViewHolder extends BaseViewHolder<CustomerServiceMessage> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ll_peer)
        LinearLayout llPeer;
        @BindView(R.id.content_peer)
        DTStoreMessageView contentPeer;
        @BindView(R.id.image_peer)
        AsyncImageView imagePeer;
        @BindView(R.id.ll_myself)
        LinearLayout llMyself;
        @BindView(R.id.content_myself)
        DTStoreMessageView contentMyself;
        @BindView(R.id.image_myself)
        AsyncImageView imageMyself;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CustomerServiceMessage data) {
            time.setText(data.getCreateTime());
            // A null sender id always counts as the peer.
            boolean self = data.getSenderId() != null && data.getSenderId().equals(RuntimeData.getInstance().getUserInfo().getId());
            llMyself.setVisibility(self ? View.VISIBLE : View.GONE);
            llPeer.setVisibility(self ? View.GONE : View.VISIBLE);
            DTStoreMessageView content = self ? contentMyself : contentPeer;
            AsyncImageView image = self ? imageMyself : imagePeer;
            // Rows are recycled, so an audio listener left from an earlier message is removed
            // before the new type is applied.
            content.setOnClickListener(null);
            if (data.getType() == TYPE_PIC) {
                content.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setUrl(data.getPictureUrl()).load();
            } else {
                content.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                if (data.getType() == TYPE_AUDIO) {
                    // The label is the chat_audio_message string formatted with the duration;
                    // tapping it plays that message's URL.
                    content.showSticker(mContext.getString(R.string.chat_audio_message, data.getAudioDuration()));
                    content.setOnClickListener(v -> play(data.getAudioUrl()));
                } else {
                    // Every type other than 3 and 4 passes its content straight to showSticker.
                    content.showSticker(data.getContent());
                }
            }
        }
    }
}
