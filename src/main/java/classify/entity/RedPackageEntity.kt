package classify.entity

import java.io.Serializable

/**
 * No caller reads its fields yet, so it holds none.
 */
class RedPackageEntity : Serializable
