package sequence

/**
 * A sequence given by its first value and a function from each value to the next; a null ends it.
 */
class SeedSequence(val initialValue: () -> Any?, val nextFunction: (Any) -> Any?)
