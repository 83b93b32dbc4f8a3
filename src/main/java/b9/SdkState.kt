package b9

object SdkState {
    @Volatile
    var initialized = false
}
