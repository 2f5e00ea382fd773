/*
 * Holds an attached file with its text, a custom file name and a reward step.
 */
package com.zallalix.forum.newforum.entity

import com.cyrofen.base.entity.forum.newforum.RewardStepBean
import java.io.File

class AccessoryEntity {
    var file: File? = null
    var content: String = ""
    var reName: String = ""//自定义文件名字
    var rewardStepBean: RewardStepBean = RewardStepBean()
}
