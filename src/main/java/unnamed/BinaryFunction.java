/*
 * Declares one operation that combines two objects into one result.
 */
package unnamed;

public interface BinaryFunction {
    Object apply(Object obj, Object obj2);
}
