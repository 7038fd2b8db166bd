// Stand-in for BGAPhotoPicker's BGAPhotoHelper (cn.bingoogolapple.photopicker; absent from the
// registry's 1.1.9): names the files a camera shot and its crop go to, inside the folder it is given.
package cn.bingoogolapple.photopicker.util;

import java.io.File;

public class BGAPhotoHelper {
    private final File cropFile;

    public BGAPhotoHelper(File cameraFileDir) {
        cropFile = new File(cameraFileDir, "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /** Path of the file a crop of the taken picture is written to. */
    public String getCropFilePath() {
        return cropFile.getAbsolutePath();
    }
}
