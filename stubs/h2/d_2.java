package h2;

import com.airbnb.lottie.LottieComposition;

// Stands in for Lottie's LottieComposition under its shrunk name.
public class d_2 extends LottieComposition {
}
