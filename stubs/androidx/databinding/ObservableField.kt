// Stand-in for androidx.databinding.ObservableField: databinding-runtime is not served. It holds
// one value behind get/set, the only members this app calls.
package androidx.databinding

class ObservableField<T>(private var value: T? = null) {
    fun get(): T? = value

    /**
     * Unlike the library's set, which notifies property-change callbacks when the value changes,
     * this only stores the value.
     */
    fun set(value: T?) {
        this.value = value
    }
}
