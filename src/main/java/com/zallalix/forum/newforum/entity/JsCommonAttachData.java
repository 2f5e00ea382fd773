/*
 * Wraps a list of CommonAttachEntity attachments under the field name attaches.
 */
package com.zallalix.forum.newforum.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
