package com.cyrofen.base.quavomex.novel

/**
 * Kinds of the novel SDK's views (INovelProvider): the entry-view types (window, icon, banner,
 * float ball) and the book-list card type and style.
 */
enum class NovelConstants {
    WINDOW,
    ICON,
    BANNER,
    FLOAT_BALL,
    FLOWCARD,
    STYLE_DEFAULT
}
