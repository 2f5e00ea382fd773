/*
 * Plain holder for an article id, a share URL and an order id.
 */
package com.zallalix.forum.newforum.entity;

public class ForumPreviewResultData {
    public String id ;//文章id
    public String share_url ;//分享url
    public String order_id;//支付成功返回
}
