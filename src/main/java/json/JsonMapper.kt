/*
 * Shares one Jackson ObjectMapper that ignores unknown JSON properties when reading; toJson
 * serializes any value with it, null included.
 */
package json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

object JsonMapper {
    @JvmField
    val mapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun toJson(value: Any?): String = mapper.writeValueAsString(value)
}
