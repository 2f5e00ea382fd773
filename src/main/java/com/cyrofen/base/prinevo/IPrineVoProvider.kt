/*
 * Declares the calls that pass app, session, user and content events to whichever implementation
 * is supplied, so callers never touch that implementation directly. The init methods take the
 * Application and app-level identifiers, then user details and a channel. The session calls cover
 * start, stop, login and logout. Each remaining call reports one kind of content event, keyed by a
 * uid and a source id. Every method returns Unit, so callers get no result or error back, and the
 * interface enforces no order among the init calls.
 */
package com.cyrofen.base.prinevo

import android.app.Application

interface IPrineVoProvider {
    /**
     * Every setting is a non-null String, so a caller with no value must still pass some string,
     * never null.
     */
    fun sdkInitV2(
        application: Application,
        appId: String,
        areaId: String,
        appVersion: String,
        netType: String,
        channelName: String
    )

    fun sdkInitUserInfoV2(
        appId: String,
        userCode: String,
        userName: String,
        mobile: String,
        headPic: String
    )

    fun sdkInitChannelV2(channel: String)

    fun appStartV2(channelName: String)
    fun appStopV2()
    fun appLoginV2(uid: String)
    fun appLogoutV2(uid: String)


    /**
     * contentLen and isComplete are the only non-String values in this call.
     */
    fun newsVideoPlayV2(
        uid: String,
        sourceId: String,
        programName: String,
        contentLen: Int,
        isComplete: Boolean
    )

    fun newsInfoVisitV2(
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
    )

    /**
     * operationType is a Boolean here but an Int in thumbsUpLogV2, so one caller value cannot feed
     * both without conversion.
     */
    fun newsInfoCollectV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        sourceType: String,
        operationType: Boolean
    )

    /**
     * channelId is an Int here, while newsInfoVisitV2 and pageInfoVisitV2 take their channel
     * values as Strings.
     */
    fun shareLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        channelId: Int,
        sourceType: String
    )

    fun searchLogV2(uid: String, searchKey: String)

    fun thumbsUpLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        operationType: Int,
        sourceType: String
    )

    fun reportLogV2(
        uid: String,
        sourceId: String,
        sourceContent: String,
        blTitle: String,
        sourceType: String
    )

    fun commentaryLogV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        commentDetail: String,
        sourceType: String
    )

    /**
     * hbLen, liveType and totalTime are Ints, while offTime is a String, like offtime in
     * newsInfoVisitV2.
     */
    fun livePlayV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        hbLen: Int,
        liveType: Int,
        totalTime: Int,
        offTime: String
    )

    fun pageInfoVisitV2(
        uid: String,
        sourceId: String,
        sourceName: String,
        timeLength: Int,
        action: String,
        sourceType: String,
        sourcePage: String,
        pChannel: String
    )
}
