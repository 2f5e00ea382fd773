/*
 * Carries one InfoFlowPaiEntity.Reply with its list position and a type code. The constants name
 * types 0 to 3 as text, image, video and audio; a new instance's type is 0, so it matches
 * TYPE_TEXT until setType runs, and nothing keeps type within that range.
 */
package app.entity;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;

public class PaiReplyItem {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public int type;
    public int position;
    public InfoFlowPaiEntity.Reply reply;

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public InfoFlowPaiEntity.Reply getReply() {
        return reply;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReply(InfoFlowPaiEntity.Reply reply) {
        this.reply = reply;
    }
}
