/*
 * Holds the state of a third-party authorization screen as LiveData and runs a quick-login request
 * when the user allows access. Setters fill in the app name, icon, scope, description and code,
 * and the screen observes them. allowAuth sends the stored code to thirdPlatformQuickLogin; on
 * success it saves and logs in the returned user, then publishes that user and authorized = true.
 * setCode must be called before allowAuth, because without a code no request is sent.
 */
package com.zallalix.forum.activity.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.util.AccountManager
import com.cyrofen.base.apiservice.KtInitService
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.Result
import com.miterix.dbhelper.model.UserDataEntity
import kotlinx.coroutines.launch

/**
 * @describe 三方授权ViewModel
 */
class ThirdPartyAuthViewModel: BaseViewModel() {
    private val mutableName = MutableLiveData<String>()
    val name: LiveData<String> = mutableName

    private val mutableIcon = MutableLiveData<Bitmap>()
    val icon: LiveData<Bitmap> = mutableIcon

    private val mutableScope = MutableLiveData<String>()
    val scope: LiveData<String> = mutableScope

    private val mutableDesc = MutableLiveData<String>()
    val desc: LiveData<String> = mutableDesc

    private val mutableHint = MutableLiveData<String>()
    val hint: LiveData<String> = mutableHint

    private val mutableCode = MutableLiveData<String>()
    val code: LiveData<String> = mutableCode

    private val mutableAuthorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = mutableAuthorized

    private val mutableUser = MutableLiveData<UserDataEntity>()
    val user: LiveData<UserDataEntity> = mutableUser

    fun allowAuth() {
        // A null code means no request starts and authorized keeps its current value.
        mutableCode.value?.let { code ->
            viewModelScope.launch {
                val result = request(KtInitService::class.java) {
                    thirdPlatformQuickLogin(1, code)
                }
                when (result) {
                    is Result.Success -> {
                        val user = result.data
                        // The account is stored, logged in and refreshed before the LiveData
                        // posts, so observers of user and authorized see a ready account.
                        AccountManager.storeUser(user)
                        AccountManager.loginUser(null, user.user_id)
                        AccountManager.refreshUser(user)
                        LoginActivity.getImAccount(false, user.user_id)
                        mutableUser.postValue(user)
                        mutableAuthorized.postValue(true)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    fun denyAuth() {
        // setValue must be called on the main thread, unlike the postValue calls in allowAuth.
        mutableAuthorized.value = false
    }

    fun setScopeAndDesc(scope: String, desc: String) {
        mutableScope.value = scope
        mutableDesc.value = desc
    }

    fun setCode(code: String?) {
        mutableCode.value = code
    }

    fun setNameAndIcon(name: String, icon: Bitmap?) {
        mutableName.value = name
        // A null icon leaves any earlier icon in place rather than clearing it.
        icon?.let {
            mutableIcon.value = icon
        }
    }
}
