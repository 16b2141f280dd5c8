package app.initializer

/**
 * Each dependency refers to another entry by its name value.
 */
internal class InitializerInfo(
    /**
     * Name of an initializable part of SDK
     */
    val name: String,
    /**
     * Name of the class which initializes this part
     */
    val initializerClass: String,
    /**
     * Names of what this initializable part depends on
     */
    val dependencies: List<String>
)
