/*
 * Exposes emoji lookups (by type, by name, image path and the full name map) as static calls that
 * delegate to one listener stored in the companion object. Each lookup returns null while no
 * listener is set, so callers must handle null even though the listener interface itself declares
 * non-null results.
 */
package com.cyrofen.base.util

import com.cyrofen.base.entity.emoji.Emojicon

class DisplayRulesProxy {

    companion object {
        /**
         * Shared static state: whichever of setListener or resetListener ran last decides where
         * every lookup goes.
         */
        private var listener: DisplayRulesProxyListener? = null

        @JvmStatic
        fun getEmojisByType(type: Int): List<Emojicon>? {
            return if (getListener() != null) getListener()!!.getAllByType(type) else null
        }

        @JvmStatic
        fun getEmojiByName(name: String): Emojicon? {
            return if (getListener() != null) getListener()!!.getEmojiFromName(name) else null
        }

        fun getListener(): DisplayRulesProxyListener? {
            return listener
        }

        @JvmStatic
        fun getMapAll(): Map<String, Int>? {
            return if (getListener() != null) getListener()!!.getMapAll() else null
        }

        @JvmStatic
        fun getPicPath(name: String): String? {
            return if (getListener() != null) getListener()!!.getPicPathFromName(name) else null
        }

        @JvmStatic
        fun setListener(listener: DisplayRulesProxyListener) {
            this.listener = listener
        }

        /**
         * Takes a nullable listener, so passing null makes every lookup return null again.
         */
        fun resetListener(listener: DisplayRulesProxyListener?){
            this.listener = listener
        }

    }

    interface DisplayRulesProxyListener {
        fun getAllByType(type: Int):  List<Emojicon>
        fun getEmojiFromName(name: String):  Emojicon
        fun getPicPathFromName(name: String):  String
        fun getMapAll():  Map<String, Int>
    }

}
