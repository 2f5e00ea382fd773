/*
 * Keeps one shared holder for publish state (page data in two shapes, an entry value, a tid and a
 * send status), which callers read and write directly through its public fields. getInstance
 * creates the instance on the first call and does no locking.
 */
package com.zallalix.forum.newforum.utils;

import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {
    public int tid = 0;
    private static FakeDataManager fakeDataManager;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public Integer publishEnter;

    public int mSendStatus = 0;//0 发送中 1 发送成功 其他 发送失败

    private FakeDataManager() {
    }

    /**
     * Status 1 (success) yields an empty label; any value other than 0 or 1 counts as failed.
     */
    public String getStateText() {
        if (mSendStatus == 0) {
            return "发送中...";
        } else if (mSendStatus == 1) {
            return "";
        } else {
            return "发送失败";
        }
    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }


    public void resetData() {
        this.fakeData = null;
        this.oldPublishForumPageData = null;
        // The entry value becomes -1 rather than null, and tid is left unchanged by the reset.
        publishEnter = -1;
        mSendStatus = 0;
    }
}
