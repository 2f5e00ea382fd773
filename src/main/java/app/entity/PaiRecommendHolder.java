/*
 * Tags a PaiRecommendEntity with an int type; TYPE_RECOMMEND (1) and TYPE_HOT (2) are the named
 * values, though setType accepts any int and a new instance's type is 0.
 */
package app.entity;

import com.zallalix.forum.entity.pai.PaiRecommendEntity;

public class PaiRecommendHolder {

    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_HOT = 2;

    public int type;
    public PaiRecommendEntity recommend;

    public PaiRecommendEntity getRecommend() {
        return recommend;
    }

    public int getType() {
        return type;
    }

    public void setRecommend(PaiRecommendEntity recommend) {
        this.recommend = recommend;
    }

    public void setType(int type) {
        this.type = type;
    }
}
