package form

/** An input form; each of its fields is known to a value-changed callback by its key. */
interface InputForm {
    interface Field {
        val key: String
    }
}
