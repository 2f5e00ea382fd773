/*
 * Implements IPrineVoProvider with every method body empty, so each call takes its arguments and
 * returns without any effect. PrineVoHolder returns this class whenever no provider has been
 * registered. Callers can then make login, playback, visit, share and other log calls without
 * checking for null.
 */
package app.prinevo

import android.app.Application
import com.cyrofen.base.prinevo.IPrineVoProvider

/**
 * It holds no state, so the separate instances that PrineVoHolder creates all behave the same.
 */
class PrineVoProviderStub : IPrineVoProvider {
    override fun appLoginV2(uid: String) {}
    override fun appLogoutV2(uid: String) {}
    override fun appStartV2(channelName: String) {}
    override fun appStopV2() {}
    /**
     * All parameters are ignored here, and no argument is checked or stored.
     */
    override fun commentaryLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        commentDetail: String,
        sourceType: String
    ) {}

    /**
     * hbLen, liveType, totalTime and offTime are dropped the same as the string identifiers.
     */
    override fun livePlayV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        hbLen: Int,
        liveType: Int,
        totalTime: Int,
        offTime: String
    ) {}

    override fun newsInfoCollectV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        sourceType: String,
        operationType: Boolean
    ) {}

    override fun newsInfoVisitV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        sourceTag: String,
        action: String,
        channelId: String,
        timeLength: Int,
        sourceType: String,
        offtime: String,
        path: String,
        summary: String
    ) {}

    override fun newsVideoPlayV2(
        uid: String,
        sourceId: String,
        programName: String,
        contentLen: Int,
        isComplete: Boolean
    ) {}

    override fun pageInfoVisitV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        timeLength: Int,
        action: String,
        sourceType: String,
        sourcePage: String,
        pChannel: String
    ) {}

    override fun reportLogV2(
        uid: String,
        sourceId: String,
        sourceContent: String,
        blTitle: String,
        sourceType: String
    ) {}

    /**
     * The channel and user-info setters keep nothing, so no later call can see values passed to
     * them.
     */
    override fun sdkInitChannelV2(channel: String) {}
    override fun sdkInitUserInfoV2(
        appId: String,
        userCode: String,
        userName: String,
        mobile: String,
        headPic: String
    ) {}

    /**
     * The Application and config strings are not stored, so no other method depends on this
     * running first.
     */
    override fun sdkInitV2(
        application: Application,
        appId: String,
        areaId: String,
        appVersion: String,
        netType: String,
        channelName: String
    ) {}

    override fun searchLogV2(uid: String, searchKey: String) {}
    override fun shareLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        channelId: Int,
        sourceType: String
    ) {}

    /**
     * operationType is discarded whatever its value.
     */
    override fun thumbsUpLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        operationType: Int,
        sourceType: String
    ) {}
}
