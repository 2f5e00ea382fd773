package app.channel

/**
 * Tells the column pages of a channel that the channel with this tag was refreshed.
 */
public class ChannelTagEvent(channelTag: String) {
    @JvmField
    var tag: String = channelTag
}
