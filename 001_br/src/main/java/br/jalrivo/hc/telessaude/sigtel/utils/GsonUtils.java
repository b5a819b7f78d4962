/*
 * Builds Gson instances for the sync JSON. One writes and reads every Date, subclasses included,
 * as text in FORMATO_DATA; the other is a plain Gson with its default date handling.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The JSON of the sync APIs: both ends use these instances, so a date goes out and comes back as the
 * same text.
 */
public final class GsonUtils {

    /**
     * The pattern has millisecond precision and a numeric zone offset, and a text missing any
     * field of the pattern fails to parse.
     */
    public static final String FORMATO_DATA = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private GsonUtils() {
    }

    public static Gson getInstanceWithStringDateAdapter() {
        // Each call makes its own SimpleDateFormat, a class that is not thread-safe, and
        // formatting uses the JVM default time zone.
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (data, tipo, contexto)
                        -> new JsonPrimitive(new SimpleDateFormat(FORMATO_DATA).format(data)))
                .registerTypeHierarchyAdapter(Date.class, (JsonDeserializer<Date>) (json, tipo, contexto) -> {
                    try {
                        return new SimpleDateFormat(FORMATO_DATA).parse(json.getAsString());
                    } catch (ParseException e) {
                        // A text that does not match the pattern reaches the caller of fromJson as
                        // a JsonParseException wrapping the ParseException.
                        throw new JsonParseException(e);
                    }
                })
                .create();
    }

    /**
     * Dates here use Gson's own default format, not FORMATO_DATA, so its output does not parse
     * with the other instance.
     */
    public static Gson getSimpleInstance() {
        return new Gson();
    }
}
