package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Objects;

/**
 * COMM frame. equals dereferences description and language, so they must not be null; text may be
 * null.
 */
public final class CommentFrame extends Id3Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, keeping the two consistent.
        int hash = ((527 + this.language.hashCode()) * 31 + this.description.hashCode()) * 31;
        String text = this.text;
        return hash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // id is inherited from Frame and is "COMM" here.
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
