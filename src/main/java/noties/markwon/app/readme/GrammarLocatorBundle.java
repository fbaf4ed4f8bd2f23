package noties.markwon.app.readme;

import io.noties.prism4j.annotations.PrismBundle;

/**
 * The languages MarkwonUtils highlights in code blocks; prism4j-bundler writes GrammarLocatorDef
 * for them.
 */
@PrismBundle(include = {"clike", "java", "kotlin", "json", "javascript", "python", "markup", "css", "c", "cpp"},
        grammarLocatorClassName = ".GrammarLocatorDef")
class GrammarLocatorBundle {
}
