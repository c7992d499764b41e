// Stand-in for the weather web service (OpenWeatherMap-style current weather) that the weather page
// calls: a small local HTTP server on the loopback address, answering from its own city table.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the OpenWeatherMap current-weather service (GET /data/2.5/weather) that the
 * weather page calls. It answers from a small table of cities: each answer is worked out from the
 * city's position, base temperature and condition, in the units asked for (metric: Celsius,
 * imperial: Fahrenheit, none: Kelvin). An unknown city gets the service's 404 answer; the API key
 * is not checked. It listens on the loopback address; point the app's weather URL setting
 * (R.string.pref_key__weather_url) at baseUrl().
 */
public final class WeatherServer {

    /** One row of the city table. */
    static final class City {
        final int id;
        final String name, country, condition;
        final double lat, lon, baseCelsius;
        // offset from UTC in seconds
        final int timezone;

        City(int id, String name, String country, double lat, double lon, double baseCelsius, String condition, int timezone) {
            this.id = id;
            this.name = name;
            this.country = country;
            this.lat = lat;
            this.lon = lon;
            this.baseCelsius = baseCelsius;
            this.condition = condition;
            this.timezone = timezone;
        }
    }

    static final City[] CITIES = {
            new City(2643743, "London", "GB", 51.5085, -0.1257, 11.4, "Clouds", 0),
            new City(2988507, "Paris", "FR", 48.8534, 2.3488, 13.2, "Clear", 3600),
            new City(2950159, "Berlin", "DE", 52.5244, 13.4105, 9.6, "Rain", 3600),
            new City(5128581, "New York", "US", 40.7143, -74.006, 15.8, "Clear", -18000),
            new City(1850147, "Tokyo", "JP", 35.6895, 139.6917, 18.3, "Drizzle", 32400),
            new City(1273294, "Delhi", "IN", 28.6667, 77.2167, 31.7, "Haze", 19800),
            new City(2147714, "Sydney", "AU", -33.8679, 151.2073, 21.9, "Clear", 36000),
            new City(524901, "Moscow", "RU", 55.7522, 37.6156, -4.3, "Snow", 10800),
            new City(360630, "Cairo", "EG", 30.0626, 31.2497, 27.5, "Clear", 7200),
            new City(3448439, "Sao Paulo", "BR", -23.5475, -46.6361, 23.1, "Thunderstorm", -10800),
    };

    private final HttpServer server;

    /** Listens on the loopback address at port, or a free port when port is 0. */
    public WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8123, without a trailing slash */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !"/data/2.5/weather".equals(path)) {
                send(exchange, 404, error("404", "Internal error"));
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            // Only q selects a city here; the real service also locates by id, by lat and lon, or
            // by zip code, but such a request gets 400 from this stub because q is missing.
            String q = query.get("q");
            if (q == null || q.trim().isEmpty()) {
                send(exchange, 400, error("400", "Nothing to geocode"));
                return;
            }
            // Only the ten cities of CITIES are known, where the real service finds far more, so
            // any other name gets the 404 answer here.
            City city = find(q);
            if (city == null) {
                send(exchange, 404, error("404", "city not found"));
                return;
            }
            send(exchange, 200, answer(city, query.get("units"), System.currentTimeMillis() / 1000));
        } finally {
            exchange.close();
        }
    }

    /** "name" or "name,country", case and surrounding spaces ignored. */
    static City find(String q) {
        String[] parts = q.split(",");
        String name = parts[0].trim();
        String country = parts.length > 1 ? parts[1].trim() : null;
        for (City city : CITIES) {
            if (city.name.equalsIgnoreCase(name) && (country == null || country.isEmpty() || city.country.equalsIgnoreCase(country))) {
                return city;
            }
        }
        return null;
    }

    static String error(String cod, String message) {
        return "{\"cod\":\"" + cod + "\",\"message\":\"" + escape(message) + "\"}";
    }

    /** The current weather of city in units ("metric", "imperial", or standard Kelvin). */
    static String answer(City city, String units, long now) {
        // Every field is computed from the city's row and now, unlike the real service, which
        // reports observed weather; a city keeps the same temperature, humidity, wind and pressure
        // at any hour.
        double base = city.baseCelsius;
        // The low and high of the day lie around the base; the spread grows with distance from
        // the equator.
        double spread = 1.0 + Math.abs(city.lat) / 30.0;
        double min = base - spread;
        double max = base + spread * 1.2;
        int humidity = humidity(city.condition);
        double windSpeed = 1.5 + Math.abs(city.lon) % 5.0;
        // feels colder in wind and warmer in damp heat
        double feels = base - windSpeed * 0.4 + (base > 25 ? (humidity - 40) * 0.05 : 0);
        int pressure = 1013 + (int) Math.round(Math.sin(Math.toRadians(city.lat)) * 8) - ("Clear".equals(city.condition) ? 0 : 9);
        int clouds = clouds(city.condition);
        int visibility = "Haze".equals(city.condition) || "Snow".equals(city.condition) ? 4000 : 10000;
        // sunrise and sunset of today at the city's local 6:00 and 18:00
        long dayStart = now - ((now + city.timezone) % 86400 + 86400) % 86400;
        long sunrise = dayStart + 6 * 3600;
        long sunset = dayStart + 18 * 3600;
        boolean day = now >= sunrise && now < sunset;

        StringBuilder json = new StringBuilder();
        json.append("{\"coord\":{\"lon\":").append(num(city.lon)).append(",\"lat\":").append(num(city.lat)).append("},");
        // A lang parameter is ignored and the description is always English, whereas the real
        // service translates it.
        json.append("\"weather\":[{\"id\":").append(conditionId(city.condition))
                .append(",\"main\":\"").append(escape(city.condition))
                .append("\",\"description\":\"").append(escape(description(city.condition)))
                .append("\",\"icon\":\"").append(icon(city.condition)).append(day ? "d" : "n").append("\"}],");
        json.append("\"base\":\"stations\",");
        json.append("\"main\":{\"temp\":").append(num(convert(base, units)))
                .append(",\"feels_like\":").append(num(convert(feels, units)))
                .append(",\"temp_min\":").append(num(convert(min, units)))
                .append(",\"temp_max\":").append(num(convert(max, units)))
                .append(",\"pressure\":").append(pressure)
                .append(",\"humidity\":").append(humidity).append("},");
        json.append("\"visibility\":").append(visibility).append(",");
        json.append("\"wind\":{\"speed\":").append(num("imperial".equals(units) ? windSpeed * 2.23694 : windSpeed))
                .append(",\"deg\":").append((int) Math.round((city.lon + 180) % 360)).append("},");
        json.append("\"clouds\":{\"all\":").append(clouds).append("},");
        json.append("\"dt\":").append(now).append(",");
        json.append("\"sys\":{\"country\":\"").append(city.country).append("\",\"sunrise\":").append(sunrise)
                .append(",\"sunset\":").append(sunset).append("},");
        json.append("\"timezone\":").append(city.timezone).append(",");
        json.append("\"id\":").append(city.id).append(",");
        json.append("\"name\":\"").append(escape(city.name)).append("\",");
        json.append("\"cod\":200}");
        return json.toString();
    }

    static double convert(double celsius, String units) {
        if ("metric".equals(units)) {
            return celsius;
        }
        if ("imperial".equals(units)) {
            return celsius * 9 / 5 + 32;
        }
        return celsius + 273.15;
    }

    static int conditionId(String condition) {
        switch (condition) {
            case "Thunderstorm": return 211;
            case "Drizzle": return 300;
            case "Rain": return 500;
            case "Snow": return 600;
            case "Haze": return 721;
            case "Clouds": return 803;
            default: return 800;
        }
    }

    static String description(String condition) {
        switch (condition) {
            case "Thunderstorm": return "thunderstorm";
            case "Drizzle": return "light intensity drizzle";
            case "Rain": return "light rain";
            case "Snow": return "light snow";
            case "Haze": return "haze";
            case "Clouds": return "broken clouds";
            default: return "clear sky";
        }
    }

    static String icon(String condition) {
        switch (condition) {
            case "Thunderstorm": return "11";
            case "Drizzle": return "09";
            case "Rain": return "10";
            case "Snow": return "13";
            case "Haze": return "50";
            case "Clouds": return "04";
            default: return "01";
        }
    }

    static int humidity(String condition) {
        switch (condition) {
            case "Thunderstorm": return 88;
            case "Drizzle": return 82;
            case "Rain": return 86;
            case "Snow": return 91;
            case "Haze": return 39;
            case "Clouds": return 71;
            default: return 52;
        }
    }

    static int clouds(String condition) {
        switch (condition) {
            case "Clear": return 0;
            case "Haze": return 20;
            case "Clouds": return 75;
            default: return 90;
        }
    }

    /** Two decimals at most, without trailing zeros, e.g. 11.4 or -0.13. */
    static String num(double value) {
        String text = String.format(Locale.ROOT, "%.2f", value);
        if (text.contains(".")) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return "-0".equals(text) ? "0" : text;
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on the port given (default 0: a free one) until the process ends. */
    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("weather stand-in at " + server.baseUrl());
    }
}
