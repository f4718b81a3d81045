/*
 * Declares an empty class whose only member is a shared singleton instance.
 */
package ai.ave.platform.http.api

class ApiConstant {
    companion object {
        @JvmField
        val instance = ApiConstant()
    }

}
