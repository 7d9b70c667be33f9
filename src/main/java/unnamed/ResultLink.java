/*
 * An ID3 frame that carries a subtitle and a URL under the frame id passed to the superclass.
 * Equality and hashing both use id, subtitle and URL, so frames that compare equal also hash
 * alike.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Objects;

public final class ResultLink extends Id3Frame {
    public final String subtitle;
    public final String url;

    public ResultLink(String name, String subtitle, String url) {
        super(name);
        this.subtitle = subtitle;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class<?> cl2 = o.getClass();
                if (ResultLink.class != cl2) {
                    return false;
                } else {
                    ResultLink other = (ResultLink) o;
                    // subtitle is compared null-safely. id and url must be non-null, because their
                    // equals is called directly.
                    if (id.equals(other.id) && Objects.equals(this.subtitle, other.subtitle) && this.url.equals(other.url)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Helpers.hashString(527, 31, this.id);
        String str = this.subtitle;
        return this.url.hashCode() + ((hashCode + ((str == null) ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The subtitle is left out of this text form.
        return this.id + ": url=" + this.url;
    }
}
