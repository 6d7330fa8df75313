/*
 * Abstract base that passes a TextStyleNode to TextStyleNode's constructor and adds nothing else.
 */
package app.textstyle;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;

public abstract class TextStyleRepositoryBase extends TextStyleNode {
    public TextStyleRepositoryBase(TextStyleNode textStyleNode) {
        super(textStyleNode);
    }
}
