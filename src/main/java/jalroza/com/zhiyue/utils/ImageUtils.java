/*
 * Loads images into ImageViews through Glide in three ways: plain, center-cropped for the banner,
 * and center-cropped then drawn as a circle. The first two use DiskCacheStrategy.ALL, which stores
 * both the source and the transformed image on disk.
 */
package jalroza.com.zhiyue.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageUtils {

    public static void loadImageCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    //轮播图
    public static void loadImageCachelunbo(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
    }

    //圆形头像
    public static void loadImageWithCircle(final Context context, String url, final ImageView imageView) {
        // asBitmap makes setResource receive a Bitmap that RoundedBitmapDrawable can wrap. No disk
        // cache strategy is set here, so Glide's default applies.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // Circular mode clips the drawn bitmap to a circle. The drawable replaces the
                // plain bitmap that the target would otherwise set.
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
