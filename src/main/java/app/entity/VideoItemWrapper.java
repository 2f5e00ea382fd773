/*
 * Stores one InfoFlowVideoEntity passed to its only constructor, exposed as a public field.
 */
package app.entity;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;

public class VideoItemWrapper {

    public InfoFlowVideoEntity video;

    public VideoItemWrapper(InfoFlowVideoEntity video) {
        this.video = video;
    }
}
