package app.scan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a QR/barcode scan is asked for (ActivityContracts kind 0): the wanted formats and the
 * scanner's extras (PROMPT_MESSAGE, BEEP_ENABLED, ...), which go into the scan intent.
 */
public final class ScanOptions {
    public List<String> desiredFormats;
    public final Map<String, Object> extras = new HashMap<>();
}
