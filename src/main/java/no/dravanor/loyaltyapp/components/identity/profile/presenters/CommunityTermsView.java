package no.dravanor.loyaltyapp.components.identity.profile.presenters;

public interface CommunityTermsView {

    /**
     * Call this from presenter to load the data.
     */
    void load();

    /**
     * Posted when the response is successful and contains the terms.
     */
    class TermsLoaded {
        /**
         * Never null when posted, because handleResponse checks it before building this.
         */
        public String termsHtml;

        public TermsLoaded(String termsHtml) {
            this.termsHtml = termsHtml;
        }
    }

    /**
     * Posted when the data from server are erroneous or the error happened
     * somewhere in the chain.
     */
    class TermsError {
        /**
         * Either an HttpException for a failing or termless response, or the error raised by the
         * call.
         */
        public Throwable error;

        public TermsError(Throwable error) {
            this.error = error;
        }
    }
}
