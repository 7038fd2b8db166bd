// Stand-in for BGAPhotoPicker's preview screen (cn.bingoogolapple.photopicker; the registry's 1.1.9
// has another API). Pages through previewPhotos (files or URLs) from currentPosition in a ViewPager
// made in code; the bottom "选择" box keeps or drops the shown picture from the selection (up to
// maxChooseCount). "完成" returns RESULT_OK and back returns RESULT_CANCELED, both with the selection
// in EXTRA_SELECTED_PHOTOS (read with getSelectedPhotos).
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends PhotoScreen {
    private static final String EXTRA_SELECTED_PHOTOS = BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS;
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> previewPhotos;
    private final ArrayList<String> selectedPhotos = new ArrayList<>();
    private int maxChooseCount;
    private ViewPager pager;
    private TextView titleView;
    private CheckBox chooseBox;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** True when the one picture to preview was just taken: its selection box is hidden. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The selection a preview screen returned. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previewPhotos == null) {
            previewPhotos = new ArrayList<>();
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (selected != null) {
            selectedPhotos.addAll(selected);
        }
        maxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);

        TextView back = barText("返回");
        back.setOnClickListener(v -> onBackPressed());
        titleView = barText("");
        TextView done = barText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, resultIntent());
            finish();
        });
        LinearLayout root = column(back, titleView, done);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        chooseBox = new CheckBox(this);
        chooseBox.setText("选择");
        chooseBox.setTextColor(Color.WHITE);
        chooseBox.setOnClickListener(v -> toggleCurrent());
        if (intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)) {
            chooseBox.setVisibility(View.GONE);
        }
        root.addView(chooseBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        setContentView(root);

        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, previewPhotos.size() - 1)), false);
        refresh();
    }

    private void toggleCurrent() {
        if (previewPhotos.isEmpty()) {
            return;
        }
        toggle(selectedPhotos, previewPhotos.get(pager.getCurrentItem()), maxChooseCount);
        refresh();
    }

    private void refresh() {
        int current = pager.getCurrentItem();
        titleView.setText(previewPhotos.isEmpty() ? "" : (current + 1) + "/" + previewPhotos.size());
        chooseBox.setChecked(!previewPhotos.isEmpty() && selectedPhotos.contains(previewPhotos.get(current)));
    }

    private Intent resultIntent() {
        // Kept in preview order.
        ArrayList<String> result = new ArrayList<>();
        for (String photo : previewPhotos) {
            if (selectedPhotos.contains(photo)) {
                result.add(photo);
            }
        }
        for (String photo : selectedPhotos) {
            if (!result.contains(photo)) {
                result.add(photo);
            }
        }
        return new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, resultIntent());
        super.onBackPressed();
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return previewPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String photo = previewPhotos.get(position);
            Glide.with(image).load(photo.startsWith("http") ? photo : new File(photo)).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
