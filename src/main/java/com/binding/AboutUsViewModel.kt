package com.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AboutApi
import app.config2.AppConstants
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.Result
import com.zallalix.forum.entity.my.AboutUsEntity
import kotlinx.coroutines.launch

/**
 * The about screen's data: the about text and agreement links from init/about (entityInfo, with
 * loadState while it loads) and the panel texts and flags the screen observes. Only entityInfo has
 * a source in the app (the about api); sync, retry and reload fetch it again. quaternaryText is the
 * app's name and version.
 */
class AboutUsViewModel : BaseViewModel() {
    val entityInfo = MutableLiveData<AboutUsEntity>()
    val panelVisible = MutableLiveData<Boolean>()
    val primaryText = MutableLiveData<String>()
    val secondaryText = MutableLiveData<String>()
    val tertiaryText = MutableLiveData<String>()
    val linkVisible = MutableLiveData<Boolean>()
    val quaternaryText = MutableLiveData<String>()

    init {
        quaternaryText.value = AppConstants.appName + " V" + AppConstants.versionName
        load()
    }

    private fun load() {
        viewModelScope.launch {
            val result = request(AboutApi::class.java) { getAboutUs() }
            if (result is Result.Success) {
                entityInfo.value = result.data
            }
        }
    }

    fun sync() = load()

    fun retry() = load()

    fun reload() = load()

    /** The about info has loaded. */
    fun canConfirm() = entityInfo.value != null

    fun canSave() = entityInfo.value != null

    /** Hides the panel. */
    fun cancel() {
        panelVisible.value = false
    }

    // These actions do nothing: they have names only.
    fun confirm() {}

    fun submit() {}

    fun save() {}

    fun logout() {}

    fun bindInputHost(view: android.view.View) {}
}
