package app.channel

public class ChannelTagEvent(channelTag: String) {
    /**
     * This empty default is replaced at once by the init block.
     */
    var channelTag: String = ""

    init {
        this.channelTag = channelTag
    }
}
