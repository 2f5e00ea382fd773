/*
 * Appends the entity's content, then the marker, to the caller's builder. Returns the builder's
 * whole text, earlier content included.
 */
package pai.share;

import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;

public final class ShareContentBuilder {

    public static String appendContent(final PaiZhuanFaEntity entity, final StringBuilder builder, final String marker) {
        builder.append(entity.getContent());
        builder.append(marker);
        return builder.toString();
    }
}
