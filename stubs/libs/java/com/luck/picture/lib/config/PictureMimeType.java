// Replacement for PictureSelector 2.x (com.luck.picture.lib), served only on AndroidX:
// the media kind the gallery opens and the test for a network address.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
