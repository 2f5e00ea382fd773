/*
 * Pairs one String with a list of TopicEntity.DataEntity records, each carrying an id, a name, a
 * route link, and int start and end positions.
 */
package com.cyrofen.base.entity.pai;

import java.util.List;

public class PublishMatchTopicEntity {

    /**
     * A plain java String, so it holds no span objects of its own.
     */
    private String spannableString;
    private List<TopicEntity.DataEntity> topics;

    public String getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(String spannableString) {
        this.spannableString = spannableString;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }
}
