package emoji;

import com.zallalix.forum.R;

/**
 * Resources shared by the emoji pages: the key that ends each page and deletes back one emoji.
 */
public class EmojiRes {

    public static final int deleteIcon = R.mipmap.ic_delete;
}
