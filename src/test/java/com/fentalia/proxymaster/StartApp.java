/*
 * Runs the app once under Robolectric to show it step by step, not to check it. AppHost launches
 * it, then applies each comma-separated step from the steps system property in order. After the
 * launch and after every step, show saves a numbered screenshot and prints the screen's text. The
 * launch is always 00.png.
 */
package com.fentalia.proxymaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * The start command (see README): the app under Robolectric as Android runs it, with the API stand-in, driven
 * by the steps of -Dsteps (click:ID, back, wait:SECONDS, comma-separated); after the launch and each step it
 * prints the screen and writes target/start/NN.png. Surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        show(host, 0, "launch");
        // With no steps property the split yields one empty string, which the empty check skips,
        // so only the launch is captured.
        String[] steps = System.getProperty("steps", "").split(",");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) host.back();
            else if (step.startsWith("wait:")) host.pump(Double.parseDouble(step.substring(5)));
            else if (step.startsWith("click:")) host.click(step.substring(6));
            else throw new IllegalArgumentException("step " + step + ": use click:ID, back or wait:SECONDS");
            // The number is i + 1, so it follows the step's position in the property, and a
            // skipped empty entry leaves a gap: "back,,back" writes 01.png and 03.png.
            show(host, i + 1, step);
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        // %02d pads to two digits, so step 7 writes target/start/07.png; from step 100 on the
        // names grow to three digits.
        File png = new File(String.format("target/start/%02d.png", n));
        host.screenshot(png);
        System.out.println("--- " + step + " (" + png + "): " + host.screen());
    }
}
