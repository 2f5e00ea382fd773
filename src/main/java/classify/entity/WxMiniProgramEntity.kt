package classify.entity

import java.io.Serializable

/**
 * Every field is nullable, as the server may leave any of them out.
 */
class WxMiniProgramEntity : Serializable
