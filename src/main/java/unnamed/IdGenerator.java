package unnamed;

/**
 * Ids take the form prefix + counter. Integer.MIN_VALUE means "no prefix" for prefixId and
 * "nothing generated yet" for currentId.
 */
public final class IdGenerator {
    public final String prefix;
    public final int initialId;
    public final int idStep;
    public int currentId;
    public String id;

    public IdGenerator(int prefixId, int initialId, int idStep) {
        String str;
        this.initialId = initialId;
        this.idStep = idStep;
        if (prefixId == Integer.MIN_VALUE) {
            str = "";
        } else {
            str = prefixId + "/";
        }
        this.prefix = str;
        this.currentId = Integer.MIN_VALUE;
        this.id = "";
    }

    public IdGenerator(int initialId, int idStep) {
        this(Integer.MIN_VALUE, initialId, idStep);
    }

    public final void generateNewId2() {
        int previousId = this.currentId;
        // The first call yields initialId. For example, prefix 7, initial 1 and step 2 give "7/1",
        // then "7/3".
        this.currentId = previousId == Integer.MIN_VALUE ? this.initialId : previousId + this.idStep;
        this.id = this.prefix + this.currentId;
    }

    /**
     * Fails until generateNewId2 has run at least once.
     */
    public final void checkIdGenerated() {
        if (this.currentId != Integer.MIN_VALUE) {
            return;
        }
        ErrorUtil.fail("generateNewId() must be called before retrieving ids.");
    }
}
