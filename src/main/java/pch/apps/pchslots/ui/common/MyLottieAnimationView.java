/*
 * Loads a Lottie animation from a raw resource chosen by animation type and name. Its images come
 * either from text drawn into bitmaps or from bitmaps in the assets folder. loadAnimation picks
 * the JSON, renders each ImageInfo with createTextImage into imageBitmaps, and installs an image
 * delegate that checks that map before calling loadBitmap. playAnimation shows the view before
 * playing. clear hides it and drops the delegate and bitmaps, so loadAnimation must run again
 * before the next use.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import pch.apps.pchslots.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class MyLottieAnimationView extends LottieAnimationView {

    public interface DrawerHandler {
    }

    /**
     * Stored lowercased and used as the last part of the assets path.
     */
    public String animationName;
    public int animationType;
    /**
     * Kept in the case passed to loadAnimation and appended to the raw resource prefix.
     */
    public String jsonResourceName;
    public HashMap<String, Bitmap> imageBitmaps;

    /**
     * Types 2 and 3 share the rewarded video folder. Any other non-negative type yields the bare
     * name, and a negative type or null name yields an empty string. Type 1 with "bonus" gives
     * "lottie/token_rewarded/bonus".
     */
    private String getLottieAssetsPath() {
        String resultPath = "";

        if (animationType > -1 && animationName != null) {
            switch (animationType) {
                case 2:
                case 3:
                    resultPath += "lottie/rewarded_video/";
                    break;
                case 1:
                    resultPath += "lottie/token_rewarded/";
                    break;
                case 4:
                    resultPath += "lottie/daily_prize/";
                    break;
            }

            resultPath += animationName;
        }
        return resultPath;
    }

    /**
     * Uses the same type mapping with underscores and looks the name up as a raw resource in the
     * app package. getIdentifier returns 0 when no resource matches, including for the empty
     * identifier. Type 4 with "Spin" looks up "lottie_daily_prize_Spin".
     */
    private int getLottieJsonAnimationResource() {
        String identifier = "";

        if (animationType > -1 && jsonResourceName != null) {
            switch (animationType) {
                case 2:
                case 3:
                    identifier += "lottie_rewarded_video_";
                    break;
                case 1:
                    identifier += "lottie_token_rewarded_";
                    break;
                case 4:
                    identifier += "lottie_daily_prize_";
                    break;
            }
            identifier += jsonResourceName;
        }
        return getResources().getIdentifier(identifier, "raw", getContext().getPackageName());
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Not usable: always fails.
    public MyLottieAnimationView() {
        super(null, null);
        throw new NullPointerException();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (true) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    public final void playAnimation() {
        // Visibility is set first, so a view hidden by clear shows again when played.
        super.setVisibility(View.VISIBLE);
        super.playAnimation();
    }

    public final void loadAnimation(int animationType, String animationName,
                                    List<ImageInfo> imagesInfo,
                                    HashMap<String, String> imagesPathList) {
        this.animationType = animationType;
        this.animationName = animationName.toLowerCase();

        // Takes the parameter, not the lowercased field, so "Bonus" gives the asset folder
        // ".../bonus" but the resource name "..._Bonus".
        jsonResourceName = animationName;
        StringBuilder sb = new StringBuilder(jsonResourceName);

        if (!TextUtils.isEmpty(null)) {
            sb.append("_null");
        }

        if (!TextUtils.isEmpty(null)) {
            sb.append("_null");
        }
        jsonResourceName = sb.toString();

        setAnimation(getLottieJsonAnimationResource());
        // Computed once here and captured by the delegate, so later changes to the type or name do
        // not move image lookups.
        String rootPath = getLottieAssetsPath();

        HashMap<String, Bitmap> bitmaps = new HashMap<>();
        // A null imagesInfo leaves the map empty. A failing ImageInfo ends the loop and is only
        // logged; images rendered before it stay in the map.
        try {
            if (imagesInfo != null) {
                for (ImageInfo imageInfo : imagesInfo) {
                    bitmaps.put(imageInfo.key, createTextImage(imageInfo));
                }
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        imageBitmaps = bitmaps;
        // Generated text images first, otherwise the bitmap from the assets folder
        setImageAssetDelegate(asset -> {
            String fileName = asset.getFileName();
            Bitmap textImage = imageBitmaps != null ? imageBitmaps.get(fileName) : null;
            if (textImage != null) {
                return textImage;
            }
            // A per-file folder in imagesPathList overrides the animation's folder: "img_0.png"
            // mapped to "shared" is read from "shared/img_0.png".
            String dirPath = imagesPathList != null && imagesPathList.containsKey(fileName)
                    ? imagesPathList.get(fileName) : rootPath;
            return loadBitmap(dirPath, fileName);
        });
    }

    public FontAssetDelegate getFontDelegate() {
        return new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String name) {
                // Only the name "Roboto" is served, from the asset path in the roboto_regular
                // string; any other name throws a RuntimeException.
                if (name.equals("Roboto")) {
                    return Typeface.createFromAsset(MyLottieAnimationView.this.getContext().getAssets(), getContext().getResources().getString(pch.apps.pchslots.R.string.roboto_regular));
                }
                throw new RuntimeException("UnSupported Font, please add condition for the new font to this method...");
            }
        };
    }

    /**
     * Describes one text bitmap: its lines, font asset, color, text size in pixels, the Lottie
     * image file name it replaces, canvas size, rotation, spacing and optional outline.
     */
    public static class ImageInfo {
        public final String fontPath;
        public final List<String> lines;
        public final int colorRes;
        public final float textSize;
        public final String key;
        public final int width;
        public final int height;
        public final float rotation;
        public final TextBorder border;
        public final Bitmap.Config config;
        public final float lineSpacing;

        public boolean autoFit = false;

        /**
         * Multi-line form with a fixed key, a 500×220 canvas, size 65 text in the white color
         * resource, and 1.75 line spacing.
         */
        public ImageInfo(ArrayList<String> lines, String fontPath, Bitmap.Config config) {
            this.lines = lines;
            this.colorRes = R.color.white;
            this.textSize = 65;
            this.fontPath = fontPath;
            this.key = "10_000_Bonus_TOKENS_before_watchVideoPopup.png";
            this.width = 500;
            this.height = 220;
            this.rotation = 0;
            this.border = null;
            this.config = config;
            this.lineSpacing = 1.75f;
        }

        /**
         * Single-line form with line spacing 1.0 and no rotation.
         */
        public ImageInfo(String text, @ColorRes int colorRes, float textSize, String fontPath, String key, int width, int height, TextBorder border, Bitmap.Config config) {
            this.lines = new ArrayList<>();
            this.lines.add(text);

            this.colorRes = colorRes;
            this.textSize = textSize;
            this.fontPath = fontPath;
            this.key = key;
            this.width = width;
            this.height = height;
            this.rotation = 0;
            this.border = border;
            this.config = config;
            this.lineSpacing = 1.0f;
        }
    }

    public static class TextBorder {
    }

    /**
     * Draws each line centred horizontally on a new bitmap of the given size, stacking lines
     * around the vertical centre. It can draw a stroke outline over each line and return a rotated
     * copy.
     */
    public final Bitmap createTextImage(ImageInfo info) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), info.fontPath);

        Paint paint = new Paint();

        Bitmap bitmap = Bitmap.createBitmap(info.width, info.height, info.config);
        Canvas canvas = new Canvas(bitmap);
        // SRC replaces the destination pixels, alpha included, instead of blending over them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        paint.setTextSize(info.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);

        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), info.colorRes));

        int i = canvas.getWidth() / 2;
        List<String> lines = info.lines;
        int linesCount = lines.size();

        for (int z = 0; z < linesCount; z++) {

            // A single line uses spacing 1, whatever info.lineSpacing says.
            float lineSpacing = linesCount > 1 ? info.lineSpacing : 1;
            // Lines are drawn last first, so the last line gets the lowest baseline and the first
            // line the highest.
            int reverseZ = lines.size() - z - 1;

            // Ascent is negative, so this sum is negative: with an ascent of -60 and a descent of
            // 15 it is -45.
            float textHeight = (paint.descent() + paint.ascent());
            int spacing = (int) (textHeight * lineSpacing) / 2;

            // Take a height of 220, two lines and spacing 1.75: spacing = (int)(-78.75)/2 = -39,
            // so z = 0 sits at 110 + 78 = 188 and z = 1 at 110. One line with spacing 1 gives
            // (int)(-45)/2 = -22 and a baseline at 132, which centres the glyphs.
            int j = canvas.getHeight() / 2 - (linesCount - z * 2) * spacing;

            if (info.autoFit) {
                float width = info.width;
                String widestText = lines.get(reverseZ);
                float widestTextWidth = paint.measureText(widestText);

                // This is a width ratio rather than a size. The loop grows the size one unit at a
                // time until the line reaches the bitmap width, and the last step is then undone.
                // The fitted size stays on the paint for the following lines.
                float targetTextSize = width / widestTextWidth;

                float curSize = targetTextSize;
                do {
                    curSize++;
                    paint.setTextSize(curSize);
                } while (paint.measureText(widestText) < width);

                paint.setTextSize(curSize - 1);
            }

            canvas.drawText(lines.get(reverseZ), i, j, paint);

            // The outline is drawn after the fill with its own paint, as a 3 px stroke in the
            // white color resource.
            if (info.border != null) {
                Paint borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setTextSize(info.textSize);
                borderPaint.setTextAlign(Paint.Align.CENTER);
                borderPaint.setTypeface(typeface);
                borderPaint.setAntiAlias(true);

                int borderWidth = 3;
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                canvas.drawText(lines.get(reverseZ), i, j, borderPaint);
            }
        }

        // Rotation returns a new filtered bitmap sized to the rotated bounds, in place of the one
        // just drawn.
        if (info.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(info.rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
        }
        Timber.d("createTextImage bitmap size(bytes): %s", bitmap.getByteCount());
        return bitmap;
    }

    /**
     * Joins the folder and file name with a slash and decodes the file from the app assets. It
     * returns null when the file cannot be opened or decoded, and closes the stream either way.
     */
    public final Bitmap loadBitmap(String dirPath, String fileName) {
        String relativePath = dirPath.concat("/").concat(fileName);
        AssetManager assetManager = getContext().getAssets();
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(relativePath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            // Missing asset: no bitmap
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Resets the view for reuse: sets it to GONE, removes its listeners, unsets the delegate, and
     * empties and drops the text bitmap map.
     */
    public final void clear() {
        setVisibility(View.GONE);

        removeAllAnimatorListeners();

        this.clearAnimation();

        setImageAssetDelegate(null);
        if (imageBitmaps != null) {
            imageBitmaps.clear();
            imageBitmaps = null;
        }
    }

    public void setDrawerHandler(DrawerHandler drawerHandler) {
    }
}
