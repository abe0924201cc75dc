/*
 * Sends HTTP requests through Gdx.net to an address built from the server, the server version and
 * a path, and reports the outcome through the shared game state instead of callbacks. Most methods
 * set a waiting state first, and the listener later sets NetworkSuccess or NetworkFailed. The
 * response body is kept in status and read back with GetResult once NetworkSuccess is seen. Silent
 * and normal variants differ only in which waiting state they set. All requests share status, so
 * the last one to finish decides what GetResult returns.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpMethods;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.pritelor.demoOne.enums.GameStateType;

public class NetworkHelpG implements INetworkHelp {

	/**
	 * Milliseconds, so 30000 gives each request 30 seconds.
	 */
	public int timeout = 30000;
	/**
	 * Holds the last response body, or "failed" after a failed request.
	 */
	String status;

	/**
	 * This overload posts the string body unchanged, with no JSON conversion.
	 */
	public void SilentWriteURL(String URL, String body) {

		Singletons.GameState.SetState(GameStateType.SilentNetworkWaitingini);
		String encodedUrl = Singletons.NetworkHelper.GetServer()
				+ Singletons.NetworkHelper.GetServerVersion() + URL;
		HttpRequest request = new HttpRequest(HttpMethods.POST);
		request.setUrl(encodedUrl);
		request.setTimeOut(timeout);
		request.setContent(body);
		Gdx.net.sendHttpRequest(request, new HttpResponseListener() {
			public void handleHttpResponse(HttpResponse response) {
				status = response.getResultAsString();
				Singletons.GameState
						.SetState(GameStateType.NetworkSuccess);
			}

			public void failed(Throwable t) {
				status = "failed";
				Singletons.GameState
						.SetState(GameStateType.NetworkFailed);
			}

			public void cancelled() {
			}
		});

	}

	/**
	 * Sets no waiting or success state; only a failure changes the game state.
	 */
	public void NoStateChangeWriteURL(String URL, Object obj) {

		String encodedUrl = Singletons.NetworkHelper.GetServer()
				+ Singletons.NetworkHelper.GetServerVersion() + URL;
		// Sets standard JSON output on the shared Singletons.json instance before serializing,
		// which also affects any other code using it.
		Singletons.json.setOutputType(OutputType.json);
		String body = Singletons.json.toJson(obj);
		HttpRequest request = new HttpRequest(HttpMethods.POST);
		request.setUrl(encodedUrl);
		request.setTimeOut(timeout);
		request.setContent(body);
		Gdx.net.sendHttpRequest(request, new HttpResponseListener() {
			public void handleHttpResponse(HttpResponse response) {
				// the response is ignored
			}

			public void failed(Throwable t) {
				Singletons.GameState
						.SetState(GameStateType.NetworkFailed);
			}

			public void cancelled() {
			}
		});

	}

	public void SilentWriteURL(String URL, Object obj) {

		StringWriteURL(URL, obj, GameStateType.SilentNetworkWaitingini);
	}

	public void StringWriteURL(String URL, Object obj) {

		StringWriteURL(URL, obj, GameStateType.NetworkWaitingini);
	}

	public void StringWriteURL(String URL, Object obj, GameStateType statetype) {

		// The waiting state is set before sending, so code polling the state sees waiting until
		// the listener replaces it.
		Singletons.GameState.SetState(statetype);

		String encodedUrl = Singletons.NetworkHelper.GetServer()
				+ Singletons.NetworkHelper.GetServerVersion() + URL;
		Singletons.json.setOutputType(OutputType.json);
		String body = Singletons.json.toJson(obj);
		HttpRequest request = new HttpRequest(HttpMethods.POST);
		request.setUrl(encodedUrl);
		request.setTimeOut(timeout);
		request.setContent(body);
		Gdx.net.sendHttpRequest(request, new HttpResponseListener() {
			public void handleHttpResponse(HttpResponse response) {
				status = response.getResultAsString();
				Singletons.GameState
						.SetState(GameStateType.NetworkSuccess);
			}

			public void failed(Throwable t) {
				status = "failed";
				Singletons.GameState
						.SetState(GameStateType.NetworkFailed);
			}

			public void cancelled() {
			}
		});

	}

	public void SilentGetURL(String URL) {

		GetURL(URL, GameStateType.SilentNetworkWaitingini);
	}

	public void GetURL(String URL) {

		GetURL(URL, GameStateType.NetworkWaitingini);
	}

	public void GetURL(String URL, GameStateType statetype) {

		Singletons.GameState.SetState(statetype);

		String encodedUrl = Singletons.NetworkHelper.GetServer()
				+ Singletons.NetworkHelper.GetServerVersion() + URL;
		HttpRequest request = new HttpRequest(HttpMethods.GET);
		request.setUrl(encodedUrl);
		request.setTimeOut(timeout);
		

		Gdx.net.sendHttpRequest(request, new HttpResponseListener() {
			public void handleHttpResponse(HttpResponse response) {
				status = response.getResultAsString();
				Singletons.GameState
						.SetState(GameStateType.NetworkSuccess);
			}

			public void failed(Throwable t) {
				status = "failed";
				
				Singletons.GameState
						.SetState(GameStateType.NetworkFailed);
			}

			// Unlike the POST methods, a cancelled GET is reported as NetworkFailed, but status
			// keeps its previous value.
			public void cancelled() {
				Singletons.GameState
				.SetState(GameStateType.NetworkFailed);
			}
		});

	}

	// drops the last four characters of the stored response
	public String GetResult() {
		// Results of length 4 or less come back whole; "abcdefgh" becomes "abcd", and "failed"
		// becomes "fa".
		if(status.length()>4)
			return status.substring(0,status.length()-4);
		return status;
	}

}
