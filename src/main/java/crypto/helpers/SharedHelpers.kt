/*
 * Groups stateless static helpers. They copy octets out of ASN.1 sequences and build strings from
 * text, OIDs, sizes and class names. Others register algorithm entries on a ConfigurableProvider,
 * create Retrofit services, pair two ints in JSON, intern OIDs, do one elliptic curve field step
 * and move Rx delivery to the main thread. Several register helpers take a StringBuilder, register
 * what it holds, then return a new builder for the next entry, so calls can be chained. An
 * instance also serves as a Firebase ComponentRegistrarProcessor that passes components through as
 * they are.
 */
package crypto.helpers

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import org.json.JSONObject
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1OctetString
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.asn1.ASN1TaggedObject
import org.spongycastle.crypto.CipherParameters
import org.spongycastle.jcajce.provider.config.ConfigurableProvider
import org.spongycastle.math.ec.ECFieldElement
import org.spongycastle.util.Arrays
import pch.apps.pchslots.dagger.modules.NetworkModule
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SharedHelpers : Deferred.DeferredHandler<Any?>, ComponentRegistrarProcessor {
    companion object {
        fun cloneOctetsAt(sequence: org.spongycastle.asn1.ASN1Sequence, index: Int) : ByteArray {
            // getInstance throws IllegalArgumentException when the element is not an octet string.
            // The clone gives the caller its own array, so writes to it do not reach the sequence.
            return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets())
        }

        fun remainingLength(text: String, checkMessage: String, offset: Int) : Int {
            // Example: a six-character text with offset 2 gives 4, and an offset past the end
            // gives a negative result.
            return text.length - offset
        }

        @JvmStatic
        fun createService(networkModule: NetworkModule, retrofit: Retrofit, checkMessage: String, serviceClass: Class<*>, resultCheckMessage: String) : Any? {
            // Retrofit builds a proxy for the interface, and a class that is not an interface
            // throws IllegalArgumentException.
            return retrofit.create(serviceClass)
        }

        /**
         * The same as createService, under the name the other API factories call.
         */
        @JvmStatic
        fun createApi(networkModule: NetworkModule, retrofit: Retrofit, checkMessage: String, serviceClass: Class<*>, resultCheckMessage: String) : Any? =
            createService(networkModule, retrofit, checkMessage, serviceClass, resultCheckMessage)

        fun substringRange(base: Int, length: Int, text: String, start: Int) : String {
            // The end index is base + length, not start + length. For "abcdef" with start 1, base
            // 2 and length 2, the end is 4 and the result is "bcd". An end past the text or before
            // start throws.
            return text.subSequence(start, base + length).toString()
        }

        fun appendClassName(value: Any, prefix: String): String {
            return prefix + value.javaClass.name
        }

        fun appendOid(prefix: String, identifier: ASN1ObjectIdentifier, suffix: String) : String {
            return StringBuilder(prefix).append(identifier).append(suffix).toString()
        }

        fun appendSequenceSize(sequence: ASN1Sequence, stringBuilder: StringBuilder) : String {
            stringBuilder.append(sequence.size())
            return stringBuilder.toString()
        }

        fun appendTagNumber(taggedObject: ASN1TaggedObject, stringBuilder: StringBuilder): String {
            stringBuilder.append(taggedObject.getTagNo())
            return stringBuilder.toString()
        }

        fun appendParamsClassName(cipherParameters: CipherParameters, prefix: String): String {
            return prefix + cipherParameters.javaClass.name
        }

        fun registerAlgorithmAndConcat(configurableProvider: ConfigurableProvider, key: String, value: String, head: String, tail: String) : String {
            configurableProvider.addAlgorithm(key, value)
            return head + tail
        }

        /**
         * The key is registered with everything in the builder, including any text it held before.
         * The builder passed in keeps its contents, and the caller gets an empty one back.
         */
        fun appendAndRegister(stringBuilder: StringBuilder, first: String, second: String, configurableProvider: ConfigurableProvider, key: String): StringBuilder {
            stringBuilder.append(first).append(second)
            configurableProvider.addAlgorithm(key, stringBuilder.toString())
            return StringBuilder()
        }

        fun appendRegisterNext(stringBuilder: StringBuilder, text: String, configurableProvider: ConfigurableProvider, key: String, next: String): StringBuilder {
            stringBuilder.append(text)
            configurableProvider.addAlgorithm(key, stringBuilder.toString())
            // The returned builder already holds next, ready for the following call to append to.
            return StringBuilder().append(next)
        }

        fun appendRegisterOid(stringBuilder: StringBuilder, text: String, configurableProvider: ConfigurableProvider, type: String, identifier: ASN1ObjectIdentifier): StringBuilder {
            stringBuilder.append(text)
            configurableProvider.addAlgorithm(type, identifier, stringBuilder.toString())
            return StringBuilder()
        }

        /**
         * Here the built text becomes the key. A builder holding "X." plus OID 1.2.3 registers
         * value under "X.1.2.3", because an ASN1ObjectIdentifier appends as its dotted text.
         */
        fun appendOidAndRegister(stringBuilder: StringBuilder, identifier: ASN1ObjectIdentifier, configurableProvider: ConfigurableProvider, value: String, next: String): StringBuilder {
            stringBuilder.append(identifier)
            configurableProvider.addAlgorithm(stringBuilder.toString(), value)
            return StringBuilder().append(next)
        }

        fun registerOidAlgorithm(configurableProvider: ConfigurableProvider, type: String, identifier: ASN1ObjectIdentifier, className: String, next: String): StringBuilder {
            configurableProvider.addAlgorithm(type, identifier, className)
            return StringBuilder().append(next)
        }

        /**
         * If both keys are equal, the second put overwrites the first, so the object holds only
         * height.
         */
        fun buildJsonPair(firstKey: String, width: Int, secondKey: String, height: Int): JSONObject {
            val json = JSONObject()
            json.put(firstKey, width)
            json.put(secondKey, height)
            return json
        }

        fun internOid(oid: String): ASN1ObjectIdentifier {
            val identifier = ASN1ObjectIdentifier(oid)
            // intern returns one shared instance for equal OIDs, and a malformed oid string throws
            // in the constructor.
            return identifier.intern()
        }

        fun squareAndAdd(element: ECFieldElement, first: ECFieldElement, second: ECFieldElement): ECFieldElement {
            val square = element.square()
            // Field elements are immutable, so each step returns a new element, giving element² +
            // first + second.
            return square.add(first).add(second)
        }

        fun <T> observeOnMain(observable: Observable<T>, checkMessage: String): Observable<T> {
            // Only downstream notifications move to the main thread; the thread the source
            // subscribes on is unchanged.
            val observed = observable.observeOn(AndroidSchedulers.mainThread())
            return observed
        }

        fun registerConcatOid(prefix: String, suffix: String, configurableProvider: ConfigurableProvider, type: String, identifier: ASN1ObjectIdentifier) {
            configurableProvider.addAlgorithm(type, identifier, prefix + suffix)
        }

        fun appendAndRegisterAlgorithm(stringBuilder: StringBuilder, first: String, second: String, configurableProvider: ConfigurableProvider, key: String) {
            stringBuilder.append(first).append(second)
            configurableProvider.addAlgorithm(key, stringBuilder.toString())
        }

        fun appendAndRegisterSimple(stringBuilder: StringBuilder, text: String, configurableProvider: ConfigurableProvider, key: String) {
            stringBuilder.append(text)
            configurableProvider.addAlgorithm(key, stringBuilder.toString())
        }
    }

    /**
     * Returns the registrar's list unchanged, so no component is filtered or wrapped.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.getComponents()
    }

    override fun handle(provider: Provider<Any?>) {
    }
}
