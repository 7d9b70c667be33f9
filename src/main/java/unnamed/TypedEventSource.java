/*
 * Interface adding no members of its own beyond those of BaseContract.
 */
package unnamed;

public interface TypedEventSource extends BaseContract {

}
