package start;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * What the app-core tests read from the server stand-in's log (the user and the band come from
 * com.garmevio.odmframework.Cards).
 */
public final class CoreSteps {

    private CoreSteps() {
    }

    /** How many requests to the path the server has logged. */
    public static int served(String path) {
        int n = 0;
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(System.getProperty("velrerel.server.log",
                    "target/app-server/server.log")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String line : lines) {
            if (line.contains(" /" + path + " ")) {
                n++;
            }
        }
        return n;
    }
}
