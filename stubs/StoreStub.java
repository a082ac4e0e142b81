// Stand-in for the app store.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class StoreStub {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/store/apps/details", exchange -> {
            String page = "";
            for (String listed : args) {
                // Only a query of exactly id=<app> matches here, while the store also accepts
                // further parameters.
                if (listed.startsWith(exchange.getRequestURI().getQuery().substring(3) + "=")) {
                    page = "<div itemprop=softwareVersion>" + listed.split("=")[1];
                }
            }
            exchange.sendResponseHeaders(page.isEmpty() ? 404 : 200, page.length());
            exchange.getResponseBody().write(page.getBytes());
            exchange.close();
        });
        server.start();
    }
}
