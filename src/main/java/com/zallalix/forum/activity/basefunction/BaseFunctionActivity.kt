/*
 * Serves as the home screen in base mode and chooses at creation between a paged module feed and a
 * single special-topic fragment, based on BaseSettingUtils.teenModeShowType. In the feed path,
 * initInfoFlow wires the recycler view to loadHomePage. loadHomePage fetches a page through
 * HomeService and hands either the result or an error code back to the recycler view.
 * applyThemeColors then recolors the status bar, title, settings icon and background from the
 * first layout module of the skin config. The settings icon opens either the young-mode screen or
 * BaseFunctionSettingActivity, and a new intent carrying restart_app sends the user back through
 * StartActivity.
 */
package com.zallalix.forum.activity.basefunction

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zallalix.forum.R
import com.zallalix.forum.activity.Setting.young.YoungModeActivity
import com.zallalix.forum.activity.StartActivity
import com.zallalix.forum.databinding.ActivityBaseFunctionBinding
import com.zallalix.forum.fragment.home.HomeSpecialTopicFragment
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter
import com.cyrofen.base.apiservice.HomeService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.tencent.mmkv.MMKV
import callback.ApiCallback
import network.ApiClient
import retrofit2.Call
import ui.StatusBarHelper

class BaseFunctionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseFunctionBinding

    /**
     * Requests page p of the home module data asynchronously. On success the loading view is
     * dismissed and the whole entity goes to the recycler view, while a non-success ret code or an
     * HTTP failure code is passed to onLoadFailed as a number.
     */
    private fun loadHomePage(p: Int) {
        ApiClient.getInstance().create(HomeService::class.java).getHomeDemo(p).enqueue(object :
            ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onSuc(t: BaseEntity<ModuleDataEntity.DataEntity>?) {
                binding.loadingView.dismissLoadingView()
                binding.recyclerView.onLoadSuccess(t)
            }

            override fun onOtherRet(t: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                binding.recyclerView.onLoadFailed(ret)
            }

            override fun onFail(
                call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                binding.recyclerView.onLoadFailed(httpCode)
            }

            override fun onAfter() {

            }

        })
    }

    private fun initInfoFlow() {
        binding.infoFlowLayout.visibility = View.VISIBLE
        binding.subjectLayout.visibility = View.GONE
        // The recycler view gets loadHomePage as its refresh and load-more callback, so it
        // supplies the page number for every later request; this method issues only the first
        // request itself.
        val recyclerView = binding.recyclerView
        // 刷新加载处理
        recyclerView.setOnRefreshOrLoadMoreListener(::loadHomePage)
        recyclerView.setLoadingView(binding.loadingView)
        // addExtraSingleData is overridden with an empty body, so it adds nothing beyond what
        // BaseQfDelegateAdapter does itself; the adapter shares the recycler view's view pool and
        // layout manager.
        recyclerView.setAdapter(object :
            BaseQfDelegateAdapter(this, recyclerView.recycleView.recycledViewPool, recyclerView.getmLayoutManager()) {
            override fun addExtraSingleData(
                adapters: List<QfModuleAdapter<*, *>>?,
                itemEntity: ModuleItemEntity
            ) {
            }
        })
        // The loading view is shown before the first request, and loadHomePage dismisses it once a
        // page arrives successfully.
        binding.loadingView.showLoading()
        loadHomePage(recyclerView.getmPage())
    }

    /**
     * A relaunch with restart_app set to true, as BaseFunctionSettingActivity sends when base mode
     * is switched off, replaces this screen with StartActivity; any other new intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getBooleanExtra("restart_app", false)) {
                startActivity(Intent(this@BaseFunctionActivity, StartActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Only the first entry of layout_setting.modules drives the colors, and nothing changes when
     * the list is empty or that entry is null. Color.parseColor throws on a malformed string, so
     * title_color and every non-empty bar_color entry must be valid color strings.
     */
    private fun applyThemeColors() {
        val storeConfig = ConfigProvider.getInstance(this).config
        val modules = storeConfig.layout_setting.modules
        if (modules.size > 0) {
            val firstModule = modules[0]
            firstModule?.let {
                // Any value other than black, including null, gives light status bar icons.
                if ("black" == firstModule.statusbar_icon_color) {
                    StatusBarHelper.setDarkIcons(this)
                }else {
                    StatusBarHelper.setLightIcons(this)
                }
                // The same title color sets the title text and tints the settings icon.
                binding.tvTitle.setTextColor(Color.parseColor(firstModule.center.title_color))
                val drawable: Drawable =
                    DrawableTintUtil.tint(binding.ivSetting.drawable, Color.parseColor(firstModule.center.title_color))
                binding.ivSetting.setImageDrawable(drawable)
                // Blank entries are dropped before parsing. For example, bar_color of ["#FF0000",
                // "", "#0000FF"] leaves two colors and gives a left-to-right gradient, a single
                // usable entry gives a solid color, and none falls back to ConfigHelper's main
                // color.
                val bar_color: Array<String>? = firstModule.bar_color
                var colorList: MutableList<String?> = ArrayList()
                if (bar_color != null && bar_color.isNotEmpty()) {
                    for (i in bar_color.indices) {
                        if (!TextUtils.isEmpty(bar_color[i])) {
                            colorList.add(bar_color[i])
                        }
                    }
                }
                val colors = IntArray(colorList.size)
                for (i in colorList.indices) {
                    colors[i] = Color.parseColor(colorList[i])
                }
                if ( colors.size > 1) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //方向 从左到右 渐变
                        colors //构建GradientDrawable 时，传递颜色数组
                    )
                    binding.root.background = gradientDrawable
                } else if ( colors.size == 1 ) {
                    val colorDrawable = ColorDrawable(colors[0])
                    binding.root.background = colorDrawable
                } else {
                    val colorDrawable = ColorDrawable(ConfigHelper.getColorMainInt(this))
                    binding.root.background = colorDrawable
                }

            }
        }
    }


    /**
     * Hides the feed and puts a HomeSpecialTopicFragment for BaseSettingUtils.teenModeSubjectId
     * into fl_subject with lazy loading turned off; because it uses replace, a second call swaps
     * the fragment instead of stacking another one.
     */
    private fun showTopicFragment() {
        binding.infoFlowLayout.visibility = View.GONE
        binding.subjectLayout.visibility = View.VISIBLE
        var fragment = HomeSpecialTopicFragment.newInstance(0, 0, BaseSettingUtils.getInstance().teenModeSubjectId, false, null)
        fragment.setLazyLoadEnabled(false)
        val fragmentManager: FragmentManager = this.supportFragmentManager
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fl_subject, fragment)
        beginTransaction.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The young-mode flag is read once here and captured by the settings click listener, so a
        // change to it takes effect only after this activity is created again.
        val mmkv = MMKV.defaultMMKV()

        // 是否打开青少年模式
        val isOpenYoungMode = mmkv.getBoolean("is_open_young_mode", false)

        // 通知状态栏白底黑字
        StatusBarHelper.setTransparent(this)
        // Dark status bar icons are the default; in the feed path applyThemeColors may switch them
        // afterward, while the topic path keeps them.
        StatusBarHelper.setDarkIcons(this)

        // 绑定布局
        binding = ActivityBaseFunctionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 跳转设置页面
        binding.ivSetting.setOnClickListener {
            if (isOpenYoungMode) {
                startActivity(Intent(this@BaseFunctionActivity, YoungModeActivity::class.java))
            } else {
                startActivity(Intent(this@BaseFunctionActivity, BaseFunctionSettingActivity::class.java))
            }
        }

        // A teenModeShowType of 0 selects the paged feed with theme colors; any other value
        // selects the topic fragment.
        if (BaseSettingUtils.getInstance().teenModeShowType == 0) {
            initInfoFlow()

            // 适配主题色
            applyThemeColors()
        } else {
            showTopicFragment()
        }
        BaseSettingUtils.getInstance().register {

        }
    }
}
