/*
 * Groups two empty nested types, SortEntity and ThreadEntity, under DataEntity, and none of them
 * carries fields.
 */
package com.zallalix.forum.entity.forum;

public class ForumListActivityEntity {

    public static class DataEntity {

        public static class SortEntity {
        }

        public static class ThreadEntity {
        }
    }
}
