/*
 * Supplies Media3 extractor arrays; the URI-and-map overload ignores both arguments and delegates
 * to createExtractors().
 */
package unnamed;

import android.net.Uri;
import androidx.media3.extractor.Extractor;

import java.util.Map;

public interface ExtractorsProvider {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
