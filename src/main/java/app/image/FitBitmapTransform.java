/*
 * Resizes a bitmap for Glide in two passes: it first fits the source centered inside the requested
 * output size, then scales that result so one side matches the larger bound plus a quarter of the
 * smaller, keeping the fitted aspect ratio. The size picked on the latest call stays readable in
 * targetWidth and targetHeight. A source with zero width or height is returned unchanged.
 */
package app.image;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class FitBitmapTransform extends BitmapTransformation {


    public final int boundWidth;
    public final int boundHeight;


    public double targetWidth;
    public double targetHeight;

    public FitBitmapTransform(int boundWidth, int boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = null;
        if (toTransform.getWidth() != 0 && toTransform.getHeight() != 0) {
            bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
            targetWidth = bitmap.getWidth();
            targetHeight = bitmap.getHeight();
            double aspectRatio =targetWidth / targetHeight;

            // Grow the longer bound by a quarter of the shorter one, keeping the aspect ratio
            if(boundHeight <= boundWidth) {
                // Integer division truncates before doubling: bounds 400 by 100 give 400 + 12 * 2
                // = 424 wide, and a fitted 200 by 100 bitmap (ratio 2) then becomes 212 high.
                targetWidth = boundWidth + boundHeight / 8 * 2;
                targetHeight = targetWidth / aspectRatio;
            } else {
                targetHeight = boundHeight + boundWidth / 8 * 2;
                targetWidth = targetHeight * aspectRatio;
            }
            // The casts truncate fractional sizes, and filter false picks nearest-neighbour
            // sampling.
            Bitmap result = Bitmap.createScaledBitmap(bitmap, (int)targetWidth, (int)targetHeight, false);
            if (result != bitmap) {
                bitmap.recycle();
            }
            return result;
        } else {
            return toTransform;
        }
    }
}
