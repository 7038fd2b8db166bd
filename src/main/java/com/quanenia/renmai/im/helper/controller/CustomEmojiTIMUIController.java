/*
 * Renders an emoji message as either an animated image or a sticker, on the sender's or the
 * receiver's side. The layout holds four views: an image view and a sticker view for each side.
 * fillData first shows the pair for the current side, then the emoji type narrows it to one view.
 * GIFs are loaded through DongtuStore at 150 dp wide with their aspect ratio kept, and stickers
 * are shown by their code. A long press toggles the item in the user's DongtuStore collection: an
 * existence check runs first, then a collect or a remove call.
 */
package com.quanenia.renmai.im.helper.controller;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.widget.DTStoreMessageView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quanenia.renmai.common.bean.CustomMessageEmoji;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.EmojiTypeEnum;
import com.quanenia.renmai.im.R;

public class CustomEmojiTIMUIController {
    private static final String TAG = CustomEmojiTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageEmoji customMessageEmoji, MessageInfo msg, ChatLayout chatLayout) {
        Activity activity = RuntimeData.getInstance().getTopActivity();
        // Inflated with no root and not attached, because the holder adds the view through
        // addMessageContentView.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_message_emoji, null, false);
        parent.addMessageContentView(view);
        fillData(view, customMessageEmoji, msg, chatLayout);
    }

    private static void fillData(View view, CustomMessageEmoji customMessageEmoji, MessageInfo msg, ChatLayout chatLayout) {
        DTImageView emojiImageMyself = view.findViewById(R.id.emoji_image_myself);
        DTStoreMessageView emojiMyself = view.findViewById(R.id.emoji_myself);
        DTImageView emojiImagePeer = view.findViewById(R.id.emoji_image_peer);
        DTStoreMessageView emojiPeer = view.findViewById(R.id.emoji_peer);

        // The side is decided here and checked again below. The sticker size (150 dp in pixels)
        // and the unicode emoji span ratio are set only on the sticker view of the side being
        // shown.
        if (isSelf(msg)) {
            emojiMyself.setVisibility(View.VISIBLE);
            emojiMyself.setStickerSize(dp150());
            emojiMyself.setUnicodeEmojiSpanSizeRatio(2.0f);
            emojiImageMyself.setVisibility(View.VISIBLE);
            emojiPeer.setVisibility(View.GONE);
            emojiImagePeer.setVisibility(View.GONE);

        } else {
            emojiMyself.setVisibility(View.GONE);
            emojiImageMyself.setVisibility(View.GONE);
            emojiPeer.setVisibility(View.VISIBLE);
            emojiImagePeer.setVisibility(View.VISIBLE);
            emojiPeer.setStickerSize(dp150());
            emojiPeer.setUnicodeEmojiSpanSizeRatio(2.0f);
        }
        // The type code comes from the payload. The GIF branch hides both sticker views, and every
        // other type hides both image views. A type that is neither GIF nor STICKER ends with that
        // side's sticker view visible, but it gets no content and no listener.
        EmojiTypeEnum emojiTypeEnum = EmojiTypeEnum.getByCode(customMessageEmoji.getEmojiType());
        if (emojiTypeEnum == EmojiTypeEnum.GIF) {
            emojiMyself.setVisibility(View.GONE);
            emojiPeer.setVisibility(View.GONE);
            if (isSelf(msg)) {
                emojiImageMyself.setVisibility(View.VISIBLE);
                emojiImagePeer.setVisibility(View.GONE);
            } else {
                emojiImageMyself.setVisibility(View.GONE);
                emojiImagePeer.setVisibility(View.VISIBLE);
            }
            // The width is fixed at 150 dp in pixels and the height scales by the image's aspect
            // ratio. The float cast keeps the product from being truncated before the division.
            // Example: at 3x density size is 450, so a 200 by 100 image gives round(100 * 450 /
            // 200) = 225.
            int size = dp150();
            DTImageView imageView = isSelf(msg) ? emojiImageMyself : emojiImagePeer;
            DongtuStore.loadImageInto(
                    imageView,
                    customMessageEmoji.getEmojiContent(),
                    customMessageEmoji.getEmojiImageId(),
                    size,
                    Math.round((float) customMessageEmoji.getEmojiImageHeight() * size / customMessageEmoji.getEmojiImageWidth()));

            // Both image views get a listener, the hidden one included, so whichever side is shown
            // responds. Returning true consumes the long press.
            emojiImageMyself.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });
            emojiImagePeer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });

        } else {
            emojiImageMyself.setVisibility(View.GONE);
            emojiImagePeer.setVisibility(View.GONE);
            if (isSelf(msg)) {
                emojiMyself.setVisibility(View.VISIBLE);
                emojiPeer.setVisibility(View.GONE);
            } else {
                emojiMyself.setVisibility(View.GONE);
                emojiPeer.setVisibility(View.VISIBLE);
            }
            // Only stickers get content and a long-press handler. The emoji content is both the
            // sticker code passed to showSticker and the key used for the collection.
            if (emojiTypeEnum == EmojiTypeEnum.STICKER) {
                if (isSelf(msg)) {
                    emojiMyself.showSticker(customMessageEmoji.getEmojiContent());
                } else {
                    emojiPeer.showSticker(customMessageEmoji.getEmojiContent());
                }
                emojiMyself.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }

                });
                emojiPeer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Toggles a GIF in the collection, keyed by its image id. If the existence check reports it
     * absent, the GIF is collected; otherwise it is removed. Outcomes are only logged. If the
     * existence check itself fails, nothing is changed.
     */
    private static void collectOrRemoveGif(final CustomMessageEmoji message) {
        DongtuStore.collectionHasGif(message.getEmojiImageId(), new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (!exists) {
                    DongtuStore.collectGif(message.getEmojiImageId(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Gif collected");
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            Log.i("DongtuStore", "Gif not collected");
                        }
                    });
                } else {
                    DongtuStore.removeCollectedGif(message.getEmojiImageId(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Gif removed from collection");
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            Log.i("DongtuStore", "Gif not removed from collection");
                        }
                    });
                }

            }

            @Override
            public void onFailure(int i, String s) {
                Log.i("DongtuStore", "Gif in collection: unknown");
            }
        });
    }
    /**
     * Works the same way as collectOrRemoveGif, but a sticker is keyed by its emoji content rather
     * than an image id. A failed existence check is logged at error level.
     */
    private static void collectOrRemoveSticker(final CustomMessageEmoji message) {
        DongtuStore.collectionHasSticker(message.getEmojiContent(), new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (!exists) {
                    DongtuStore.collectSticker(message.getEmojiContent(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Sticker collected");
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            Log.i("DongtuStore", "Sticker not collected");
                        }
                    });
                } else {
                    DongtuStore.removeCollectedSticker(message.getEmojiContent(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Sticker removed from Collection");
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            Log.i("DongtuStore", "Sticker not removed from Collection");
                        }
                    });
                }

            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("DongtuStore", "Sticker in collection: unknown");
            }
        });
    }

    /**
     * Compares the IM message's sender id with the logged-in user's id as a string. True means
     * this user sent the message, so it belongs on the "myself" side.
     */
    private static boolean isSelf(MessageInfo msg) {
        return msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    /**
     * Converts 150 dp to pixels for the current display density, and the int cast drops any
     * fraction. For example, 150 dp at density 2.75 is 412.5, which becomes 412.
     */
    private static int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }
}
