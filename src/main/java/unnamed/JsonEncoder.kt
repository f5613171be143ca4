/*
 * A thin Gson wrapper that turns objects into JSON text and back by class.
 */
package unnamed

import com.google.gson.Gson

class JsonEncoder {
    private val gson = Gson()

    fun encode(value: Any): String = gson.toJson(value)

    fun decode(type: Class<*>, json: String): Any? = gson.fromJson(json, type)
}
