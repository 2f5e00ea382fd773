/*
 * Int constants 1 to 7 naming where the publish page was entered from: JS, draft, edit, default
 * page, forum section, activity page, or draft after a network error. With source retention,
 * @ForumPublicEnterFrom only guides lint checks at compile time, and at runtime the values are
 * plain ints.
 */
package com.zallalix.forum.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ForumPublicEnterFrom.FROMJS,ForumPublicEnterFrom.FROMDRAFT,
        ForumPublicEnterFrom.FROMEDIT,ForumPublicEnterFrom.FROMDEFAULT,ForumPublicEnterFrom.FROMFORUM,
        ForumPublicEnterFrom.ACTIVITY,ForumPublicEnterFrom.DRAFTNETERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    /*从JS进入*/
    int FROMJS =1;

    /*从草稿进入*/
    int FROMDRAFT = 2;

    /*从编辑进入*/
    int FROMEDIT = 3;

    /*从默认页面进入*/
    int FROMDEFAULT = 4;

    /*从版块进入*/
    int FROMFORUM = 5;

    /*从活动页面进入*/
    int ACTIVITY = 6;

    /*从草稿网络异常进入*/
    int DRAFTNETERROR = 7;

}
