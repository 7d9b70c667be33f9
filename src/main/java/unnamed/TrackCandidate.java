/*
 * Scores one track in a group against the selection parameters. The constructor computes language
 * match, role-flag overlap, preferred-label position, label match and the default and forced
 * flags. Together with renderer support, these give a 0-or-1 eligibility score. compareCandidates
 * then orders candidates by applying these measures in a fixed sequence, where the first
 * difference decides.
 */
package unnamed;

public final class TrackCandidate extends TrackCandidateBase implements Comparable {

    public final boolean rendererSupported;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean hasCaption;
    public final int languageIndex;
    public final int languageScore;
    public final int labelScore;
    public final int bitrateScore;
    public final int selectionFlagScore;
    public final int score;

    public TrackCandidate(int groupIndex, TrackGroup group, int trackIndex, TrackParameters parameters, int rendererSupport, String label, String language) {
        super(groupIndex, group, trackIndex);
        // A strict support check, because exceeding capabilities is not allowed here. The
        // eligibility score below uses the parameters' own setting instead.
        this.rendererSupported = RendererSupport.isFormatSupported(rendererSupport, false);
        // Flags the parameters ignore are masked out before bit 1 (default) and bit 2 (forced) are
        // tested.
        int selectedFlags = this.format.selectionFlags & ~parameters.ignoredSelectionFlags;
        ImmutableList preferredLanguages = parameters.preferredLanguages;
        this.isDefault = (selectedFlags & 1) != 0;
        this.isForced = (selectedFlags & 2) != 0;
        ImmutableList languages;
        // An explicit language is the only candidate language. Otherwise the preferred languages
        // are used. An empty preference list becomes one empty entry, so the loop still runs once.
        if (language != null) {
            languages = ImmutableList.of(language);
        } else if (preferredLanguages.isEmpty()) {
            languages = ImmutableList.of("");
        } else {
            languages = preferredLanguages;
        }

        // first language that matches the format, or none
        int lIndex = 0;
        int lScore;
        while (true) {
            if (lIndex >= languages.size()) {
                lScore = 0;
                // With no match the index becomes Integer.MAX_VALUE, placing it after every real
                // match index, and the score becomes 0. For languages [en, de] with only de
                // matching, the result is index 1 with de's score.
                lIndex = Integer.MAX_VALUE;
                break;
            }
            lScore = TrackSelectionHelper.languageMatchScore(this.format, (String) languages.get(lIndex), parameters.matchUndeterminedLanguage);
            if (lScore > 0) {
                break;
            }
            lIndex++;
        }
        this.languageIndex = lIndex;
        this.languageScore = lScore;

        // An explicit language swaps the preferred role flags for the fixed value 1088, which is
        // the same bits as the caption mask below.
        int preferredRoleFlags = language != null ? 1088 : parameters.preferredRoleFlags;
        int roleFlags = this.format.roleFlags;
        // An exact non-zero match scores Integer.MAX_VALUE. Otherwise the score is the count of
        // shared bits: roles 0x40 against preferred 0x440 gives 1.
        this.selectionFlagScore = roleFlags != 0 && roleFlags == preferredRoleFlags ? Integer.MAX_VALUE : Integer.bitCount(preferredRoleFlags & roleFlags);
        this.hasCaption = (0x440 & this.format.roleFlags) != 0;
        // The eligibility test treats Integer.MAX_VALUE from this lookup as no preferred-label
        // hit.
        this.bitrateScore = TrackSelectionHelper.indexOfPreferred(this.format, parameters.preferredLabels);
        // A label that normalizes to null turns on undetermined matching for the label score.
        boolean undeterminedLabel = TrackSelectionHelper.normalizeLanguage(label) == null;
        this.labelScore = TrackSelectionHelper.languageMatchScore(this.format, label, undeterminedLabel);
        // Eligible when the language matched, or alwaysSelect is set, or the track is default, or
        // it is forced with a label match. It is also eligible when there are no preferred
        // languages and the track has either a role-flag overlap or a preferred-label hit.
        boolean isWithinRendererCapabilities = !(this.languageScore <= 0
                && (!preferredLanguages.isEmpty() || this.selectionFlagScore <= 0)
                && (!preferredLanguages.isEmpty() || this.bitrateScore == Integer.MAX_VALUE)
                && !this.isDefault
                && (!this.isForced || this.labelScore <= 0)
                && !parameters.alwaysSelect);
        // The score is 1 only if the track is eligible and the renderer supports it under the
        // parameters' exceeding-capabilities setting. Otherwise it is 0.
        this.score = RendererSupport.isFormatSupported(rendererSupport, parameters.allowExceedingCapabilities) && isWithinRendererCapabilities ? 1 : 0;
    }

    @Override
    public final int selectionEligibility() {
        return this.score;
    }

    @Override
    public final boolean isCompatibleWith(TrackCandidateBase other) {
        // Every other candidate is reported incompatible. The cast throws unless other is a
        // TrackCandidate.
        TrackCandidate candidate = (TrackCandidate) other;
        return false;
    }


    /**
     * Criteria in order: renderer support, language index, language score, role score, label
     * index, default flag, forced flag, label score, and caption flag. The forced flag's ordering
     * depends on whether this candidate had a language match. The caption flag counts only when
     * this candidate has no role-flag overlap.
     */
    public final int compareCandidates(TrackCandidate other) {
        ComparisonChain chain = ComparisonChain.a;
        boolean otherRendererSupported = other.rendererSupported;
        boolean thisRendererSupported = this.rendererSupported;
        chain = chain.c(thisRendererSupported, otherRendererSupported);
        Integer languageIndex = this.languageIndex;
        Integer otherIndex = other.languageIndex;
        Ordering reverse = Ordering.c;
        chain = chain.compare(languageIndex, otherIndex, reverse);
        int otherScore = other.languageScore;
        int thisScore = this.languageScore;
        chain = chain.compare(thisScore, otherScore);
        otherScore = other.selectionFlagScore;
        thisScore = this.selectionFlagScore;
        chain = chain.compare(thisScore, otherScore);
        otherScore = other.bitrateScore;
        thisScore = this.bitrateScore;
        chain = chain.compare(Integer.valueOf(thisScore), Integer.valueOf(otherScore), reverse);
        boolean otherBool = other.isDefault;
        boolean thisBool = this.isDefault;
        chain = chain.c(thisBool, otherBool);
        otherBool = other.isForced;
        thisBool = this.isForced;
        Ordering reverseOrder = this.languageScore != 0 ? Ordering.c : Ordering.b;
        chain = chain.compare(Boolean.valueOf(thisBool), Boolean.valueOf(otherBool), reverseOrder);
        otherScore = other.labelScore;
        thisScore = this.labelScore;
        chain = chain.compare(thisScore, otherScore);
        otherBool = other.hasCaption;
        thisBool = this.hasCaption;
        // The caption comparison is skipped whenever role flags already scored an overlap.
        if (this.selectionFlagScore == 0) {
            chain = chain.d(thisBool, otherBool);
        }
        return chain.result();
    }

    public final int compareTo(Object other) {
        // The cast throws ClassCastException unless other is a TrackCandidate.
        TrackCandidate candidate = (TrackCandidate) other;
        return compareCandidates(candidate);
    }
}
