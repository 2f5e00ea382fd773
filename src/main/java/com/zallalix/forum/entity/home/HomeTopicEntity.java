/*
 * Declares only an empty nested DataEntity class, and neither type holds any state.
 */
package com.zallalix.forum.entity.home;

public class HomeTopicEntity {

    public static class DataEntity {
    }
}
