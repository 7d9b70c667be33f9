/*
 * The two possible outcomes of a shown snackbar.
 */
package unnamed;

public enum SnackbarResult {
    Dismissed,
    ActionPerformed;

    SnackbarResult() {
    }
}
