package unnamed

/**
 * Java access to kotlin.Result's boxed form, which Java code cannot build itself (the boxing
 * method's JVM name is not a Java identifier).
 */
object KotlinResults {
    /**
     * The boxed Result of [value], an unboxed Result value: a success value, or a
     * `Result.Failure` holding the exception. What a Kotlin caller of a suspend block that returns
     * Result<T> receives and unboxes.
     */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
