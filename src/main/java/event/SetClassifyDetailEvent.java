/*
 * Carries the details of one classified item to the page whose tag matches. The constructor sets
 * every field and the getters read them back. The fields are also public, so a receiver may read
 * or change them directly.
 */
package event;

/**
 * The details of a classified item shown in the page under tag.
 */
public class SetClassifyDetailEvent {
    public String tag;
    public int sourceId;
    public int authorId;
    public int isCollect;
    public int canGetEnvelope;
    public int categoryId;
    public int groupId;
    public int envelopeId;
    public int shareEnvelope;

    /**
     * Arguments are assigned in field order. All but the first are int, so two swapped arguments
     * still compile and pass unnoticed; keep call sites in this exact order.
     */
    public SetClassifyDetailEvent(String tag, int sourceId, int authorId, int isCollect, int canGetEnvelope, int categoryId, int groupId, int envelopeId, int shareEnvelope) {
        this.tag = tag;
        this.sourceId = sourceId;
        this.authorId = authorId;
        this.isCollect = isCollect;
        this.canGetEnvelope = canGetEnvelope;
        this.categoryId = categoryId;
        this.groupId = groupId;
        this.envelopeId = envelopeId;
        this.shareEnvelope = shareEnvelope;
    }

    public String getTag() {
        return tag;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getCanGetEnvelope() {
        return canGetEnvelope;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getEnvelopeId() {
        return envelopeId;
    }

    public int getShareEnvelope() {
        return shareEnvelope;
    }
}
