package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import retrofit2.Response;

import rx.Observable;

/**
 * Allows one to send a bulk of events to a DMP.
 */
public final class DmpEventsClient {
  private final DmpService service;

  public DmpEventsClient(DmpService service) {
    this.service = service;
  }

  /**
   * Send a bulk of events.
   * @param eventBulk bulk of events
   * @return a stream emitting the server response
   */
  public Observable<Response<Void>> send(EventsBulk eventBulk) {
    // Adds nothing of its own: the bulk goes to the service exactly as given.
    return service.postEvents(eventBulk);
  }
}
