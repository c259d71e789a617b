// Stand-in for the config server: GET /<identifier>?sub_id_1=<country> answers FILE's identifier.COUNTRY=link.
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.Properties;

public class ConfigServer {
    public static void main(String[] args) throws Exception {
        Properties links = new Properties();
        links.load(new FileReader(args[1], java.nio.charset.StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            java.net.URI uri = exchange.getRequestURI();
            String link = links.getProperty(uri.getPath().substring(1) + "." + String.valueOf(uri.getQuery()).replace("sub_id_1=", ""));
            byte[] body = ("{\"anway\":" + (link != null) + ",\"anlin\":\"" + (link != null ? link : "") + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
