// Stand-in for BGAPhotoPicker's picker screen (cn.bingoogolapple.photopicker; the registry's 1.1.9 has
// another API). Lists the image files of the device's pictures folder (Environment.DIRECTORY_PICTURES,
// one level of sub-folders) and of the camera file dir the caller passes, newest first, in a grid made
// in code. Tapping toggles a picture (up to maxChooseCount); "完成" returns the chosen paths in
// EXTRA_SELECTED_PHOTOS; pauseOnScroll pauses image loading while the grid scrolls. With a camera
// dir, the first tile takes a picture with the camera app and saves it as a JPEG into that dir.
package cn.bingoogolapple.photopicker.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BGAPhotoPickerActivity extends PhotoScreen {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int RC_TAKE_PHOTO = 1;

    private File cameraFileDir;
    private int maxChooseCount;
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selectedPhotos = new ArrayList<>();
    private TextView titleView;
    private TextView doneView;
    private BaseAdapter adapter;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where camera pictures go; null = no camera tile. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraFileDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (preselected != null) {
            selectedPhotos.addAll(preselected);
        }
        loadPhotos();

        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        titleView = barText("");
        doneView = barText("完成");
        doneView.setOnClickListener(v -> {
            if (selectedPhotos.isEmpty()) {
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos));
            finish();
        });
        LinearLayout root = column(back, titleView, doneView);

        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new TileAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onTileClick(position);
            }
        });
        if (getIntent().getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        refreshBar();
    }

    private boolean hasCameraTile() {
        return cameraFileDir != null;
    }

    private void onTileClick(int position) {
        if (hasCameraTile() && position == 0) {
            try {
                // This stub starts the camera without an output file and keeps only the small
                // bitmap the camera app returns in the "data" extra; the library has the camera
                // app write a full-size picture to a file in the camera dir.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!toggle(selectedPhotos, photos.get(position - (hasCameraTile() ? 1 : 0)), maxChooseCount)) {
            return;
        }
        adapter.notifyDataSetChanged();
        refreshBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_TAKE_PHOTO || resultCode != RESULT_OK || data == null
                || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        // The camera app hands back its picture as a bitmap: it is saved into the camera dir and chosen.
        Bitmap bitmap = data.getParcelableExtra("data");
        cameraFileDir.mkdirs();
        File file = new File(cameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        photos.add(0, file.getAbsolutePath());
        // The new picture is chosen only while fewer than maxChooseCount are chosen; otherwise it
        // is listed first but left unchosen.
        if (selectedPhotos.size() < maxChooseCount) {
            selectedPhotos.add(file.getAbsolutePath());
        }
        adapter.notifyDataSetChanged();
        refreshBar();
    }

    private void loadPhotos() {
        List<File> files = new ArrayList<>();
        // This stub walks the pictures folder one level deep, plus the camera dir, and sorts the
        // files by modification time; the library instead queries the Android media store for
        // images.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 1);
        if (cameraFileDir != null) {
            collectImages(cameraFileDir, files, 0);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (!photos.contains(file.getAbsolutePath())) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    private static void collectImages(File dir, List<File> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && depth > 0) {
                collectImages(file, out, depth - 1);
            } else if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                out.add(file);
            }
        }
    }

    private void refreshBar() {
        titleView.setText(photos.isEmpty() ? "没有图片" : "选择图片 " + selectedPhotos.size() + "/" + maxChooseCount);
        doneView.setEnabled(!selectedPhotos.isEmpty());
        doneView.setTextColor(selectedPhotos.isEmpty() ? Color.GRAY : Color.WHITE);
    }

    private class TileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (hasCameraTile() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : dp(90);
            FrameLayout tile = new FrameLayout(BGAPhotoPickerActivity.this);
            tile.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            tile.setBackgroundColor(Color.DKGRAY);
            TextView mark = new TextView(BGAPhotoPickerActivity.this);
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            if (hasCameraTile() && position == 0) {
                mark.setText("拍照");
                tile.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return tile;
            }
            String photo = photos.get(position - (hasCameraTile() ? 1 : 0));
            ImageView image = new ImageView(BGAPhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(image).load(new File(photo)).into(image);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            int index = selectedPhotos.indexOf(photo);
            if (index >= 0) {
                // Chosen pictures are dimmed and show their order number.
                image.setAlpha(0.5f);
                mark.setText(String.valueOf(index + 1));
                mark.setTextSize(22);
                tile.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return tile;
        }
    }
}
