package com.cyrofen.base.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.EditInfoEntity;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.cyrofen.base.entity.my.PhotoBackEntity;
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClient;

/**
 * The profile and red packet requests a screen keeps one of: changing a profile field or the
 * avatar (user/update), saving the dating profile (meet/edit), opening a red packet
 * (evnelope/consume-v2). The type argument names what the holder screen loads; the page it was
 * made with is kept.
 */
public class PagedList<T> {

    public int page;

    public PagedList(int page) {
        this.page = page;
    }

    private static UserService service() {
        return ApiClient.getInstance().create(UserService.class);
    }

    /** The profile field a change type names: 1 name, 2 gender, 3 signature, 4 birthday. */
    public static String fieldName(int type) {
        switch (type) {
            case 1:
                return "username";
            case 2:
                return "gender";
            case 3:
                return "sign";
            default:
                return "birthday";
        }
    }

    public void modifyField(int type, String value, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(fieldName(type), value);
        service().userRemoteAvatar(params).enqueue(callback);
    }

    public void updateUserInfo(int type, String value, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        modifyField(type, value, callback);
    }

    /** The avatar: the name of the uploaded picture. */
    public void uploadAvatar(String uid, String avatar, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            params.put("user_id", uid);
        }
        params.put("avatar", avatar);
        service().userRemoteAvatar(params).enqueue(callback);
    }

    /** The dating profile; the flags say whether its avatar, declaration and voice are part of the change. */
    public void saveMakeFriendsInfo(boolean isHeader, boolean isDeclaration, boolean isAudio, EditInfoEntity info,
                                    ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        Map<String, Object> params = new HashMap<>((JSONObject) JSON.toJSON(info));
        params.put("is_header", isHeader ? 1 : 0);
        params.put("is_declaration", isDeclaration ? 1 : 0);
        params.put("is_audio", isAudio ? 1 : 0);
        service().editInfo(params).enqueue(callback);
    }

    public void openPacket(int openMode, int userEnvelopeId, int packetId, String source, String scheme,
                           ApiCallback<BaseEntity<EnvelopeDetail>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("open_mode", openMode);
        params.put("user_envelope_id", userEnvelopeId);
        params.put("envelope_id", packetId);
        params.put("source", source);
        params.put("scheme", scheme);
        service().openRedPacket(params).enqueue(callback);
    }
}
