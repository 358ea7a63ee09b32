/*
 * Retrofit implements getData as a GET of information, relative to the client's base URL, and Gson
 * turns the answer into an EntityInformation.
 */
package tech.renlatix.radiotawasol.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.GET;

import tech.renlatix.radiotawasol.db.EntityInformation;

/**
 * The station's web API: one GET that answers with the station's details.
 */
public interface ApiInformation {

    @GET("information")
    Call<EntityInformation> getData();
}
