/*
 * Writes Double values for fastjson as plain, unquoted decimal text and writes null for null
 * input. BigDecimal(double) keeps the exact binary value, so 0.1 is written as
 * 0.1000000000000000055511151231257827021181583404541015625.
 */
package ai.ave.platform.util

import com.alibaba.fastjson.serializer.JSONSerializer
import com.alibaba.fastjson.serializer.ObjectSerializer
import java.lang.reflect.Type
import java.math.BigDecimal

class DoubleSerializer : ObjectSerializer {
    override fun write(
        serializer: JSONSerializer?,
        any: Any?,
        fieldName: Any?,
        fieldType: Type?,
        features: Int
    ) {
        val out = serializer!!.out
        if (any == null) {
            out.writeNull()
            return
        }
        if(any is Double) out.write(BigDecimal(any).toPlainString()); //转换函数

    }


}
