package station;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the station's web API and its live stream, which can't be had here. It listens on
 * this machine only:
 * - GET /information answers with the JSON data file (information.json beside this file), read on
 *   each request; a stream_link that is a path is answered as a link to this server.
 * - GET /live streams a 440 Hz tone as 16-bit mono PCM WAV of open-ended length, for as long as
 *   the client reads, as a radio stream does.
 * Run from the project's root: java stubs/java/station/StationServer.java [port [data file]]
 * (port 8080 and stubs/java/station/information.json by default).
 */
public class StationServer {

    private static final int SAMPLE_RATE = 8000;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "station-server");
        thread.setDaemon(true);
        return thread;
    });

    public StationServer(int port, Path information) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/information", exchange -> answerInformation(exchange, information));
        server.createContext("/live", this::stream);
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void answerInformation(HttpExchange exchange, Path information) throws IOException {
        String json = new String(Files.readAllBytes(information), StandardCharsets.UTF_8)
                .replaceAll("(\"stream_link\"\\s*:\\s*\")(/[^\"]*\")",
                        "$1http://" + exchange.getRequestHeaders().getFirst("Host") + "$2");
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void stream(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 0);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(-1)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(-1);
        ByteBuffer samples = ByteBuffer.allocate(SAMPLE_RATE / 10 * 2).order(ByteOrder.LITTLE_ENDIAN);
        long sample = 0;
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            while (!Thread.currentThread().isInterrupted()) {
                samples.clear();
                while (samples.hasRemaining()) {
                    samples.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * sample++ / SAMPLE_RATE)));
                }
                out.write(samples.array());
            }
        } catch (IOException listenerLeft) {
            // the client stopped listening
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path information = Paths.get(args.length > 1 ? args[1] : "stubs/java/station/information.json");
        StationServer server = new StationServer(port, information);
        System.out.println("Station server on http://localhost:" + server.port() + "/");
    }
}
