/*
 * Static helpers for share entrances: they look up a mipmap by its resource entry name through
 * ResourcesHelper, can tint it, and recognize the link that opens the share dialog.
 */
package share.entrance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

/**
 * 分享入口资源工具类
 * 提供从资源名称获取图标 Drawable、染色、URI 判断等静态方法
 */
public class EntranceUtils {

    /**
     * 根据资源名称获取 mipmap 图标 Drawable
     */
    public static Drawable getMipmapDrawable(Context context, String iconName) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, iconName);
    }

    /**
     * 获取带颜色染色的图标 Drawable
     * @param context  上下文
     * @param iconName 图标资源名称
     * @param tintHex  十六进制颜色，如 "#FF0000"，为空则不染色
     */
    public static Drawable getTintedDrawable(Context context, String iconName, String tintHex) {
        Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(context, iconName);
        // The tint is applied only when there is both a color and a drawable. A non-empty but
        // malformed color makes Color.parseColor throw.
        if (!TextUtils.isEmpty(tintHex) && drawable != null) {
            return DrawableTintUtil.tintDrawable(drawable, Color.parseColor(tintHex));
        }
        return drawable;
    }

    /**
     * 判断 URI 是否为显示分享弹窗的特殊链接
     * 格式：xxx://showsharedialog/...
     */
    public static boolean isShareDialogUri(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Only the authority is compared, and the comparison is case-sensitive. A string with
            // no scheme and // part has no authority, so getAuthority returns null and the result
            // is false.
            return "showsharedialog".equals(Uri.parse(link).getAuthority());
        }
        return false;
    }
}
