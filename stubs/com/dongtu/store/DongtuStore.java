// Stand-in for the Dongtu sticker store SDK (com.dongtu, not served by the registry). A small catalog
// of placeholder stickers and GIFs (solid colours drawn in code), the send listener the store keyboard
// reports picks to, image loading into DTImageView, and the user's collection of stickers / GIFs
// (kept in memory for the process). Answers come on the main thread; before load() they fail.
package com.dongtu.store;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dongtu.sdk.model.DTImage;
import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DongtuStore {
    private static final int NOT_LOADED = 1001;
    private static final String GIF_ADDRESS = "dongtu://gif/";
    /** Sticker code → colour. */
    private static final Map<String, Integer> STICKERS = new LinkedHashMap<>();
    /** GIF id → {colour, width, height}. */
    private static final Map<String, int[]> GIFS = new LinkedHashMap<>();

    static {
        STICKERS.put("[dt_smile]", Color.parseColor("#FFC107"));
        STICKERS.put("[dt_heart]", Color.parseColor("#E53935"));
        STICKERS.put("[dt_leaf]", Color.parseColor("#43A047"));
        STICKERS.put("[dt_wave]", Color.parseColor("#1E88E5"));
        GIFS.put("dt_gif_dance", new int[]{Color.parseColor("#8E24AA"), 240, 180});
        GIFS.put("dt_gif_clap", new int[]{Color.parseColor("#FB8C00"), 200, 200});
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> collectedGifs = new HashSet<>();
    private static final Set<String> collectedStickers = new HashSet<>();
    private static boolean loaded;
    private static DTStoreSendMessageListener sendMessageListener;

    /** Opens the store for the current screen. */
    public static void load() {
        loaded = true;
    }

    /** Closes the store and forgets the send listener. */
    public static void destroy() {
        loaded = false;
        sendMessageListener = null;
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Draws the store image {@code imageId} (or the image at the http address) at width × height px. */
    public static void loadImageInto(DTImageView view, String image, String imageId, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
        int[] gif = GIFS.get(imageId);
        if (gif == null && image != null && image.startsWith(GIF_ADDRESS)) {
            gif = GIFS.get(image.substring(GIF_ADDRESS.length()));
        }
        if (gif != null) {
            view.setImageDrawable(shape(gif[0], width, height, false));
        } else if (image != null && image.startsWith("http")) {
            Glide.with(view).load(image).override(width, height).into(view);
        } else {
            view.setImageDrawable(shape(Color.LTGRAY, width, height, false));
        }
    }

    public static void collectionHasGif(String imageId, CollectionExistsCallback callback) {
        exists(collectedGifs, imageId, callback);
    }

    public static void collectionHasSticker(String code, CollectionExistsCallback callback) {
        exists(collectedStickers, code, callback);
    }

    public static void collectGif(String imageId, DTOutcomeListener listener) {
        change(collectedGifs, imageId, true, listener);
    }

    public static void removeCollectedGif(String imageId, DTOutcomeListener listener) {
        change(collectedGifs, imageId, false, listener);
    }

    public static void collectSticker(String code, DTOutcomeListener listener) {
        change(collectedStickers, code, true, listener);
    }

    public static void removeCollectedSticker(String code, DTOutcomeListener listener) {
        change(collectedStickers, code, false, listener);
    }

    private static void exists(Set<String> collection, String key, CollectionExistsCallback callback) {
        final boolean ready = loaded;
        final boolean exists;
        synchronized (collection) {
            exists = collection.contains(key);
        }
        MAIN.post(() -> {
            if (ready) {
                callback.onSuccess(exists);
            } else {
                callback.onFailure(NOT_LOADED, "DongtuStore is not loaded");
            }
        });
    }

    private static void change(Set<String> collection, String key, boolean add, DTOutcomeListener listener) {
        final boolean ready = loaded && key != null;
        final boolean changed;
        synchronized (collection) {
            changed = ready && (add ? collection.add(key) : collection.remove(key));
        }
        MAIN.post(() -> {
            if (changed) {
                listener.onSuccess();
            } else {
                listener.onFailure(NOT_LOADED, !ready ? "DongtuStore is not loaded" : add ? "already collected" : "not in collection");
            }
        });
    }

    // ---- used by the store widgets (com.dongtu.store.widget) ----

    /** Codes of the store's stickers, then addresses of its GIFs, as the keyboard lists them. */
    public static List<String> catalog() {
        String[] all = new String[STICKERS.size() + GIFS.size()];
        int i = 0;
        for (String code : STICKERS.keySet()) {
            all[i++] = code;
        }
        for (String id : GIFS.keySet()) {
            all[i++] = GIF_ADDRESS + id;
        }
        return Arrays.asList(all);
    }

    /** The picture of a catalog entry (sticker code or GIF address) at the given size, null if unknown. */
    public static Drawable drawable(String entry, int size) {
        if (STICKERS.containsKey(entry)) {
            return shape(STICKERS.get(entry), size, size, true);
        }
        int[] gif = entry.startsWith(GIF_ADDRESS) ? GIFS.get(entry.substring(GIF_ADDRESS.length())) : null;
        return gif == null ? null : shape(gif[0], size, size * gif[2] / gif[1], false);
    }

    /** Hands a keyboard pick (sticker code or GIF address) to the send listener. */
    public static void send(String entry) {
        if (!loaded || sendMessageListener == null) {
            return;
        }
        if (STICKERS.containsKey(entry)) {
            sendMessageListener.onSendSticker(new DTStoreSticker(entry));
        } else if (entry.startsWith(GIF_ADDRESS) && GIFS.containsKey(entry.substring(GIF_ADDRESS.length()))) {
            String id = entry.substring(GIF_ADDRESS.length());
            int[] gif = GIFS.get(id);
            sendMessageListener.onSendDTImage(new DTImage(entry, id, gif[1], gif[2], true));
        }
    }

    private static Drawable shape(int color, int width, int height, boolean round) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
