package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * A service for sending events to a DMP collector.
 */
public interface DmpService {

  /**
   * POST a bulk of events to the events endpoint.
   * @param eventsBulk bulk of events to post
   * @return a stream emitting the server response
   */
  @POST("api/1.0/mobile/events")
  Observable<Response<Void>> postEvents(@Body EventsBulk eventsBulk);
}
