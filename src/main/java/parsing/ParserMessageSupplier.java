/*
 * Supplies one of two fixed message-prefix strings through a Function0 that is invoked when a
 * message is needed, chosen by kind.
 */
package parsing;

import kotlin.jvm.functions.Function0;

public final class ParserMessageSupplier implements Function0 {
    // Selects which log message is supplied.
    public final int kind;

    public ParserMessageSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 gives the HTML-meta prefix; any other value gives the action prefix.
        switch (this.kind) {
            case 0:
                return "InApp_6.7.1_ResponseParser htmlMetaFromJson() ";
            default:
                return "InApp_6.7.1_ResponseParser actionFromJson() ";
        }
    }
}
