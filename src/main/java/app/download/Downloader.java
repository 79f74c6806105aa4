package app.download;

import java.io.IOException;

import app.network.SourceResponse;

/**
 * Fetches pages over HTTP for the Facebook screen (its downloadHelper): the link lookups read the
 * page source that fetchPage gives.
 */
public interface Downloader {
    /** GETs url with the browser's cookies for its site; fails with IOException when unreachable. */
    SourceResponse fetchPage(String url) throws IOException;
}
