/*
 * DataSourceException subclass that hands its cause and int error code straight to the media3
 * parent constructor.
 */
package unnamed;

import androidx.media3.datasource.DataSourceException;

public final class WrappedException extends DataSourceException {

    public WrappedException(Exception exception, int i) {
        super(exception, i);
    }
}
