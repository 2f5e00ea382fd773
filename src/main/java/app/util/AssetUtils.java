/*
 * Reads files bundled in the app's assets, either decoded as a bitmap or as UTF-8 text.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    public static Bitmap loadBitmapFromAssets(Context context, String fileName){
        AssetManager assets = context.getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream is = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }
        // Stays null when opening or reading fails, because the IOException is swallowed.
        return bitmap;
    }


    public static String readAssetText(Context mContext, String fileName){
        String Result="";
        try {
            InputStream is = mContext.getAssets().open(fileName);
            // Sizes the buffer by available() and fills it in one read; an IOException returns a
            // fixed message string instead of the file's text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            Result = new String(buffer, "utf-8");
        } catch (IOException e) {
            return "读取错误，请检查文件名";
        }
        return Result;
    }
}
