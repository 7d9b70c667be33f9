/*
 * Callback contract that receives a value together with the media3 DataSpec it belongs to.
 */
package unnamed;

public interface DataSpecValueCallback {

  void g(Object value, androidx.media3.datasource.DataSpec dataSpec);
}
