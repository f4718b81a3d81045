package ai.ave.platform.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Not proguard these annotation container element:
 * 1. Class
 * 2. Field
 * 3. Constructor
 * 4. Function
 * 5. Type usage
 */
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.CLASS
)
@Retention(
    AnnotationRetention.BINARY
)
annotation class NotProguard
