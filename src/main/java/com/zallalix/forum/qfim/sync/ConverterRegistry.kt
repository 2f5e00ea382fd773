/*
 * Turns an EmSyncMessage into a QfMessage using a fixed list of MessageConverter instances, built
 * once when the object is first used. Each converter's matches() decides whether it handles the
 * message, and its convert() builds the result.
 */
package com.zallalix.forum.qfim.sync

import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import im.sync.message.AudioSyncConverter
import im.sync.message.GifSyncConverter
import im.sync.message.ImageSyncConverter
import im.sync.message.LocationSyncConverter
import im.sync.message.TextSyncConverter
import im.sync.message.VideoSyncConverter

object ConverterRegistry{
    var converters : MutableList<MessageConverter> = mutableListOf();
    var fallbackConverter = TextSyncConverter();
    init{
        converters.add(ImageSyncConverter())
        converters.add(GifSyncConverter())
        converters.add(VideoSyncConverter())
        converters.add(AudioSyncConverter())
        converters.add(LocationSyncConverter())
        converters.add(TextSyncConverter())
    }
    fun convert(emMessage: EmSyncMessage) : QfMessage?{
        var result : QfMessage?= null
        // The loop does not stop at the first match. If several converters match, the result of
        // the last one in list order is returned, and null is returned when none match.
        for(converter in converters){
            if(converter.matches(emMessage)){
                result = converter.convert(emMessage)
            }
        }
        return result
    }
}
