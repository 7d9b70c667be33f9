/*
 * Value holder for a kind code, an envelope string and a body string, with a readable text form
 * only for kind 1.
 */
package unnamed;

public final class LetterEnvelope {

    public final int kind;
    public final String envelope;
    public final String body;

    public LetterEnvelope(int i, String envelope, String body) {
        this.kind = i;
        this.envelope = envelope;
        this.body = body;
    }

    public final String toString() {
        // Kind 1 prints both strings. Any other kind falls back to Object.toString, which gives
        // the class name and identity hash.
        switch (kind) {
            case 1:
                return Helpers.concatFive("<Letter envelop=", envelope, " body=", body, ">");

            default:
                return super.toString();
        }
    }
}
