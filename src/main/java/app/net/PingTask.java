/*
 * Measures one server's latency by running the system ping command through a shell, then stores
 * the result as the server's timeout. The first number of ping's "min/avg/max/mdev = a/b/c/d ms"
 * summary is kept, truncated to int, with 1000 used whenever nothing can be parsed. The counter is
 * incremented last, so a caller running many of these tasks can tell when all of them have
 * finished.
 */
package app.net;

import android.text.TextUtils;

import app.style.TextHelper;

import com.fentalia.proxymaster.data.VpsData;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PingTask implements Runnable {
    public final VpsData.Data.NormalServer server;
    public final AtomicInteger counter;

    public PingTask(VpsData.Data.NormalServer server, AtomicInteger counter) {
        this.server = server;
        this.counter = counter;
    }

    @Override
    public void run() {
        // Fallback stored when the address is rejected, the shell fails or the output has no
        // summary line.
        int pingValue = 1000;
        // Sends three probes 0.2 seconds apart and waits at most one second for each reply. The
        // LD_LIBRARY_PATH prefix applies only to this one command.
        String pingCmd = TextHelper.concat("ping -c 3 -i 0.2 -W 1 ", server.getAddress());
        String[] cmds = {TextHelper.concat("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* ", pingCmd)};
        if (!isSafeAddress(server.getAddress())) {
            // the address is written into a shell, so only host and IP characters may pass
            cmds[0] = null;
        }
        // Stays -1 if exec or waitFor throws. In that case errorMsg is still null, ress stays null
        // and 1000 is kept.
        int result = -1;
        StringBuilder errorMsg = null;
        StringBuilder successMsg = null;
        DataOutputStream os = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(process.getOutputStream());

            // A rejected address leaves only the "exit" line written below, so the shell prints
            // nothing and the fallback value is kept.
            for (String command : cmds) {
                if (command == null) {
                    continue;
                }

                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            os.writeBytes("exit\n");
            os.flush();
            // Exit code 0 means ping got replies, and only then is stdout parsed. Any other code
            // parses stderr instead.
            result = process.waitFor();

            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(
                    new InputStreamReader(process.getErrorStream()));
            String s;
            // Lines are joined without separators. The pattern only needs "= a/b/c/" followed
            // later by "ms", so the joins do not affect the match.
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s);
            }
            while ((s = errorResult.readLine()) != null) {
                errorMsg.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs in finally so the shell process is ended even when writing or reading threw.
            if (process != null) {
                process.destroy();
            }
        }

        String ress = null;
        if (result == 0) {
            if (successMsg != null) {
                ress = successMsg.toString();
            }
        } else {
            if (errorMsg != null) {
                ress = errorMsg.toString();
            }
        }

        if (!TextUtils.isEmpty(ress)) {
            // For "rtt min/avg/max/mdev = 10.7/12.3/15.0/2.1 ms", group 1 is "10.7" and group 2 is
            // "12.3".
            String pattern = "=\\s*([\\d\\.]+)/([\\d\\.]+)/([\\d\\.]+)/.*\\s*ms";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(ress);
            if (m.find()) {
                // The cast drops the fraction, so "10.7" becomes 10.
                pingValue = (int)Float.parseFloat((Objects.requireNonNull(m.group(1))));
            }
        }

        // The timeout is written before the increment, so a thread that sees the counter reach its
        // total also sees every timeout set.
        server.setTimeout(pingValue);
        counter.getAndIncrement();
    }

    /**
     * Accepts only letters, digits, dots, colons and hyphens, which covers host names and IPv4 or
     * IPv6 literals. It rejects null, empty input, spaces and shell characters such as ";".
     */
    private static boolean isSafeAddress(String address) {
        return address != null && address.matches("[A-Za-z0-9.:\\-]+");
    }
}
