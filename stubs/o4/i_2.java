// Stand-in for Fresco's ImagePipelineFactory: j(config) sets up the pipeline with its config.
package o4;

public class i_2 {
    public static g_2 config;

    public static synchronized void j(g_2 imagePipelineConfig) {
        config = imagePipelineConfig;
    }
}
