package novel

import com.cyrofen.base.quavomex.novel.GetNovelDataListener

/** The novels shown on the search page, from the novel provider set at start (none set: no novels). */
class NovelDataManager private constructor() {

    fun getNovelList(callback: (List<NovelEntity>?) -> Unit) {
        NovelProviderHolder.provider.getNovelList(object : GetNovelDataListener<List<NovelEntity>> {
            override fun getNovelData(data: List<NovelEntity>) = callback(data)
        })
    }

    companion object {
        private val instance = NovelDataManager()

        @JvmStatic
        fun getInstance(): NovelDataManager = instance
    }
}
