/*
 * Item-click callback with a nullable data item; callers may omit postion, which defaults to 0.
 */
package com.cyrofen.base.myinterface

interface ClickListener<T> {
    fun onClick(postion: Int? = 0, data: T?)

}
