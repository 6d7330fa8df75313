package app.fetch;

import Fc.Unit;

import app.location3.RequestOptions;

import java.util.List;

/**
 * fetch returns Object, so callers must cast its result themselves.
 */
public interface Fetcher {
    Object fetch(List data, RequestOptions option);
    Unit createFlow(int data, boolean invalidateExisting);
}
