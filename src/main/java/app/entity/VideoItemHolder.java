/*
 * Holds one InfoFlowVideoEntity reference given at construction, with no accessors.
 */
package app.entity;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;

public class VideoItemHolder {
    public InfoFlowVideoEntity video;
    public VideoItemHolder(InfoFlowVideoEntity video) {
        this.video = video;
    }
}
