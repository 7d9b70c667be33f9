package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsProvider {
    ContainerExtractor[] createExtractors();

    /**
     * The default ignores both the uri and the map and returns exactly what createExtractors()
     * returns.
     */
    default ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
