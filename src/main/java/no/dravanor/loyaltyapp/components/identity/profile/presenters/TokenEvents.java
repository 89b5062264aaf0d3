package no.dravanor.loyaltyapp.components.identity.profile.presenters;

/**
 * Events posted to {@link org.greenrobot.eventbus.EventBus} from token presenters.
 */
public interface TokenEvents {

    /**
     * Sends the request and posts the result to the event bus.
     */
    void load();

    /**
     * Sent from presenter on successful operation.
     */
    class Success {}

    /**
     * Sent from presenter when the user cancels token renewal.
     */
    class Cancelled {}

    /**
     * Sent from presenter on unsuccessful operation, no matter where it happened.
     */
    class Failure {
        /**
         * In TokenSubmitPresenter this is an HttpException for a bad status, the renewal error, or
         * the error raised by the call itself.
         */
        public final Throwable error;
        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
